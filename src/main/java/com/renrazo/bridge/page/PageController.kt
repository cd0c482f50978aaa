package com.renrazo.bridge.page

import com.renrazo.base.web.BridgePageController

/** The bridge module of a page's own controls (PageBridge's functions); bound to the page host that it drives. */
class PageController : PageBridge() {
    var controller: BridgePageController? = null
        private set

    fun bind(pageController: BridgePageController) {
        controller = pageController
    }
}
