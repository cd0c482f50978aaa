package com.renrazo.base.web

/** A web page's host that the bridge's page controller drives (the page's own controls). */
interface BridgePageController
