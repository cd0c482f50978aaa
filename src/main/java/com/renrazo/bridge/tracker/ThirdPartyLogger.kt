package com.renrazo.bridge.tracker

import android.content.Context
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * Events that pages send for the third-party trackers (AppsFlyer, Firebase) and the app's own
 * events sent or posted from the web bridge. With no third-party SDK in the app, every event goes
 * to the app log under its own name; the tracker's name goes along in "tracker".
 */
object ThirdPartyLogger {

    /** The key the cashier reports payment events under. */
    private const val PAYMENT_LOGGER = "payment"

    private fun log(tracker: String, event: String, params: JSONObject?) {
        val json = JSONObject(params?.toString() ?: "{}")
        json.put("tracker", tracker)
        AppLogNewUtils.onEventV3(event, json)
    }

    @JvmStatic
    fun logAppsFlyerEvent(context: Context, event: String, params: JSONObject?) = log("appsflyer", event, params)

    @JvmStatic
    fun logFirebaseEvent(context: Context, event: String, params: JSONObject?) = log("firebase", event, params)

    @JvmStatic
    fun paymentLogger(): String = PAYMENT_LOGGER

    @JvmStatic
    fun sendEvent(context: Context, event: String, params: JSONObject) = log("app", event, params)

    @JvmStatic
    fun postEvent(context: Context, event: String, params: JSONObject) = log("app_post", event, params)
}
