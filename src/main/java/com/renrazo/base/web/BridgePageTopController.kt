package com.renrazo.base.web

import com.renrazo.bridge_js.listener.JsStyleListener

/** A web page's host that the bridge's top-page controller drives (the top bar of the page: its look, as JsStyleListener). */
interface BridgePageTopController : JsStyleListener
