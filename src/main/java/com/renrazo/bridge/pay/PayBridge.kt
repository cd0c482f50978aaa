/*
 * Turns the page's payment calls into one payment info JSON and hands it to the cashier through
 * startPayment. app.pay passes data as it is; the product calls put the product and activity
 * fields, as a JSON string, under request_params. Each call answers once, on its first failed
 * check or after the cashier start.
 */
package com.renrazo.bridge.pay

import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.renrazo.bridge.BridgeResultFactory
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.payment.CashierPayManager
import org.json.JSONObject
import com.bytedance.sdk.bridge.model.BridgeContext as CallContext

/**
 * The page's payments, through the app's cashier: app.pay {version, data} hands the order (data)
 * to it; app.adrPurchase {productId} and app.adrPay {productId, activityType, activityID} pay for
 * a product. The call is answered once the cashier is open; the cashier tells the result
 * (PayResultEvent).
 */
open class PayBridge {

    @BridgeMethod(a = "app.pay")
    fun pay(@BridgeContext bridgeContext: CallContext, @BridgeParam(a = "version") version: String, @BridgeParam(a = "data") data: JSONObject?) {
        // A null data is refused before the screen is checked.
        if (data == null) {
            bridgeContext.a(BridgeResultFactory.error("data is empty"))
            return
        }
        startPayment(bridgeContext, data)
    }

    @BridgeMethod(a = "app.adrPurchase")
    fun adrPay(@BridgeContext bridgeContext: CallContext, @BridgeParam(a = "productId") productId: String) {
        // app.adrPurchase is app.adrPay with activity type 0 and id 0.
        adrPay(bridgeContext, productId, 0, 0L)
    }

    @BridgeMethod(a = "app.adrPay")
    fun adrPay(
        @BridgeContext bridgeContext: CallContext,
        @BridgeParam(a = "productId") productId: String,
        @BridgeParam(a = "activityType") activityType: Int,
        @BridgeParam(a = "activityID") activityID: Long
    ) {
        if (productId.isEmpty()) {
            bridgeContext.a(BridgeResultFactory.error("productId is empty"))
            return
        }
        // All three values go in as strings, e.g. "p1" gives
        // {"product_id":"p1","activity_type":"0","activity_id":"0"}.
        val request = JSONObject()
            .put("product_id", productId)
            .put("activity_type", activityType.toString())
            .put("activity_id", activityID.toString())
        // request_params holds the request as text, not as a nested object.
        startPayment(bridgeContext, JSONObject().put("request_params", request.toString()))
    }

    private fun startPayment(bridgeContext: CallContext, payInfo: JSONObject) {
        val activity = bridgeContext.d()
        if (activity == null) {
            bridgeContext.a(BridgeResultFactory.error("Activity is null"))
            return
        }
        // With no account module or no login id, an empty user id is sent.
        val userId = ModuleManager.getAccountModule()?.getLoginUserId() ?: ""
        CashierPayManager.startPayment(activity, 0, payInfo.toString(), userId, null)
        // Success means only that startPayment returned.
        bridgeContext.a(BridgeResultFactory.success())
    }
}
