package com.renrazo.bridge.toppage

import com.renrazo.base.web.BridgePageTopController

/** The bridge module of a page's top bar; bound to the page host that it drives. */
class TopPageController {
    var controller: BridgePageTopController? = null
        private set

    fun bind(pageTopController: BridgePageTopController) {
        controller = pageTopController
    }
}
