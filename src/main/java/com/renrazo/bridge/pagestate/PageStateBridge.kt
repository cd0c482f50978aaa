package com.renrazo.bridge.pagestate

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.renrazo.bridge.BridgeResultFactory
import com.renrazo.bridge.WebViewEventRegistry
import org.json.JSONObject
import com.bytedance.sdk.bridge.model.BridgeContext as CallContext

/**
 * The page's state events: a page calling view.onPageVisible / view.onPageInvisible /
 * view.onPageStateChange listens for that event, which the app sends when its page is shown,
 * hidden or changes state (WebBridgeModule.onPageVisible, ...).
 */
open class PageStateBridge {

    private fun listen(bridgeContext: CallContext, event: String): BridgeResult {
        WebViewEventRegistry.instance.registerViewEvent(bridgeContext.a(), event)
        return BridgeResultFactory.success()
    }

    @BridgeMethod(a = "view.onPageVisible")
    fun onPageVisible(@BridgeContext bridgeContext: CallContext): BridgeResult = listen(bridgeContext, "view.onPageVisible")

    @BridgeMethod(a = "view.onPageInvisible")
    fun onPageInvisible(@BridgeContext bridgeContext: CallContext): BridgeResult = listen(bridgeContext, "view.onPageInvisible")

    @BridgeMethod(a = "view.onPageStateChange")
    fun onPageStateChange(@BridgeContext bridgeContext: CallContext, @BridgeParam(a = "__all_params__") params: JSONObject?): BridgeResult =
        listen(bridgeContext, "view.onPageStateChange")
}
