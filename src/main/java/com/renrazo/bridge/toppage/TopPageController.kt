package com.renrazo.bridge.toppage

import com.renrazo.base.web.BridgePageTopController
import com.renrazo.bridge.navigation.NavigationBarBridge
import com.renrazo.bridge_js.listener.JsStyleListener

/** The bridge module of a page's top bar (NavigationBarBridge's functions); bound to the page host that it drives. */
class TopPageController : NavigationBarBridge() {
    var controller: BridgePageTopController? = null
        private set

    override val styleListener: JsStyleListener?
        get() = controller

    fun bind(pageTopController: BridgePageTopController) {
        controller = pageTopController
    }
}
