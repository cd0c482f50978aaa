/*
 * Declares app.getAppInfo as abstract, so a subclass such as AppInfoBridge supplies the body while
 * the annotation stays here.
 */
package com.renrazo.bridge

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.d

abstract class BaseBridge {
    @BridgeMethod(a = "app.getAppInfo", b = "public", c = "SYNC")
    abstract fun getAppInfo(@BridgeContext bridgeContext: d): BridgeResult
}
