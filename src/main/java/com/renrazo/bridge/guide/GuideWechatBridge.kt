package com.renrazo.bridge.guide

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.model.BridgeResult
import com.renrazo.bridge.BridgeResultFactory
import com.renrazo.dravovik.home.WechatFollowPopupHandler
import com.bytedance.sdk.bridge.model.BridgeContext as CallContext

/**
 * app.showGuideWechat: shows the follow-our-account popup the server sent for web pages (display
 * site 0, the site no app screen takes), if one is waiting.
 */
open class GuideWechatBridge {

    @BridgeMethod(a = "app.showGuideWechat")
    fun showGuideWechatPopup(@BridgeContext bridgeContext: CallContext): BridgeResult {
        return if (WechatFollowPopupHandler.getInstance().showPendingPopup(0)) {
            BridgeResultFactory.success()
        } else {
            BridgeResultFactory.error("no popup")
        }
    }
}
