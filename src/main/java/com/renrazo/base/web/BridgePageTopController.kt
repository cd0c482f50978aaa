package com.renrazo.base.web

/** A web page's host that the bridge's top-page controller drives (the top bar of the page). */
interface BridgePageTopController
