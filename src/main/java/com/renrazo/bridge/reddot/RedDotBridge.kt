/*
 * Lets a page ask about and clear the red dot of an app entrance, keyed by its display site
 * number, through RedDotManager; both calls answer at once.
 */
package com.renrazo.bridge.reddot

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.renrazo.bridge.BridgeResultFactory
import com.renrazo.xspace.utils.RedDotManager
import org.json.JSONObject
import com.bytedance.sdk.bridge.model.BridgeContext as CallContext

/** The red dots of the app's entrances: app.hasRedDot {redDotDisplaySite} answers {has_red_dot}, app.cleanRedDot clears it. */
open class RedDotBridge {

    @BridgeMethod(a = "app.cleanRedDot")
    fun cleanRedDot(@BridgeContext bridgeContext: CallContext, @BridgeParam(a = "redDotDisplaySite") redDotDisplaySite: Int): BridgeResult {
        // The site number goes to RedDotManager unchanged, and the page gets success whatever that
        // call does.
        RedDotManager.cleanRedDot(redDotDisplaySite)
        return BridgeResultFactory.success()
    }

    @BridgeMethod(a = "app.hasRedDot")
    fun hasRedDot(@BridgeContext bridgeContext: CallContext, @BridgeParam(a = "redDotDisplaySite") redDotDisplaySite: Int): BridgeResult {
        // has_red_dot carries hasDot's answer for that site unchanged.
        return BridgeResultFactory.success(JSONObject().put("has_red_dot", RedDotManager.hasDot(redDotDisplaySite)))
    }
}
