package com.renrazo.bridge.navigation

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.renrazo.bridge.BridgeResultFactory
import com.renrazo.bridge_js.listener.JsStyleListener
import com.bytedance.sdk.bridge.model.BridgeContext as CallContext

/**
 * The page's top bar: the back button's colour, the status bar's style ("black" gives dark
 * icons), the title, hiding the bar, and fading it in over the given scroll height. The host of
 * the bar (styleListener) applies them.
 */
open class NavigationBarBridge {

    /** The host of the page's top bar; none: the page has no bar to set. */
    protected open val styleListener: JsStyleListener?
        get() = null

    private fun withBar(action: (JsStyleListener) -> Unit): BridgeResult {
        val listener = styleListener ?: return BridgeResultFactory.error("no navigation bar")
        action(listener)
        return BridgeResultFactory.success()
    }

    @BridgeMethod(a = "view.setBackButtonStyle")
    fun setBackButtonStyle(@BridgeContext bridgeContext: CallContext, @BridgeParam(a = "color") color: String): BridgeResult =
        withBar { it.onNavIconColorChanged(color) }

    @BridgeMethod(a = "view.setStatusBarStyle", c = "SYNC")
    fun setStatusBarStyle(@BridgeContext bridgeContext: CallContext, @BridgeParam(a = "color") color: String): BridgeResult =
        withBar { it.onStatusBarStyleChanged("black".equals(color, ignoreCase = true)) }

    @BridgeMethod(a = "view.setTitle")
    fun setTitle(@BridgeContext bridgeContext: CallContext, @BridgeParam(a = "title") title: String): BridgeResult =
        withBar { it.onTitleChanged(title) }

    @BridgeMethod(a = "view.hideNavigationBar")
    fun hideNavigationBar(@BridgeContext bridgeContext: CallContext, @BridgeParam(a = "hide") hide: Boolean): BridgeResult =
        withBar { it.onNavBarVisibilityChanged(hide) }

    @BridgeMethod(a = "view.changeNavBarByScroll")
    fun changeNavBarByScroll(@BridgeContext bridgeContext: CallContext, @BridgeParam(a = "height") height: Int): BridgeResult =
        withBar { it.onNavBarFadeEnabled(height) }
}
