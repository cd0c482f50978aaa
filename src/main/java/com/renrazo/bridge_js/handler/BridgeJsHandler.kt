package com.renrazo.bridge_js.handler

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.c
import com.renrazo.base.AppRouter
import com.renrazo.dravovik.entities.WillpowerChallengeMsgEntity

/** The web pages' common bridge calls: app.openSchema {schema} opens an app page from the web page. */
class BridgeJsHandler {

    /** The willpower challenge message of the page that hosts the web view (its share content). */
    private var willpowerMsg: WillpowerChallengeMsgEntity? = null

    fun setWillpowerMsg(msg: WillpowerChallengeMsgEntity?) {
        willpowerMsg = msg
    }

    @BridgeMethod(a = "app.openSchema")
    fun openSchema(@BridgeContext bridgeContext: c, @BridgeParam(a = "schema") schema: String): BridgeResult {
        if (schema.isEmpty()) return BridgeResult.a.a("no schema")
        AppRouter.open(bridgeContext.d(), schema)
        return BridgeResult.a.a()
    }
}
