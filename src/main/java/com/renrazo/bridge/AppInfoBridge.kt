/*
 * Answers the app.getAppInfo bridge call by gathering device, account, build, network and carrier
 * details into one JSON object. The user id, access token and carrier fall back to an empty string
 * when absent. If any step throws, the partly filled JSON is still returned, paired with an error
 * message instead of "success".
 */
package com.renrazo.bridge

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.d
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.utility.appContext
import com.renrazo.modulemanager.ModuleManager
import com.ss.android.common.applog.TeaAgent
import org.json.JSONObject

open class AppInfoBridge : BaseBridge() {
    override fun getAppInfo(@BridgeContext bridgeContext: d): BridgeResult {
        val resultJson = JSONObject()
        try {
            resultJson.put("device_id", TeaAgent.getServerDeviceId())
            resultJson.put("uid", ModuleManager.getAccountModule()?.getLoginUserId() ?: "")
            resultJson.put("channel", BaseApplication.getApp().channel)
            resultJson.put("version_name", BaseApplication.getApp().version)
            // The result of bridgeContext.d() is cast to Context; if it is anything else the cast
            // throws, and the catch branch returns whatever keys were already put.
            resultJson.put("netType", NetworkUtils.getNetworkAccessType(bridgeContext.d() as Context))
            resultJson.put("aid", "1335")
            resultJson.put("access_token", ModuleManager.getAccountModule()?.getAccessToken() ?: "")
            resultJson.put("x_tt_version", BaseApplication.getApp().updateVersionCode)
            resultJson.put("platform_type", "ez")
            resultJson.put("os", "Android")
            resultJson.put("os_version", Build.VERSION.RELEASE)
            resultJson.put("device_type", Build.MODEL)
            // The safe cast leaves manager null when the service is not a TelephonyManager, so
            // carrier then becomes an empty string.
            val manager = appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            resultJson.put("carrier", manager?.networkOperatorName ?: "")
            return BridgeResult.e.a(resultJson, "success")
        } catch (e: Exception) {
            return BridgeResult.e.a("get app info error", resultJson)
        }
    }
}
