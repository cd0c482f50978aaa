/*
 * Starts a payment through the TTCJPay SDK and turns its result into toasts, a callback and a bus
 * event. configure should run first: it stores the URL whose cookies become the login token, and
 * it initializes the SDK. startPayment hands payInfo to launchCashier, which builds request
 * params, risk info and a cookie token map, then executes the SDK with a PayObserver. For final
 * result codes the observer posts a PayResultEvent and releases the SDK. JSON work goes through
 * the JsonSupport defaults.
 */
package com.renrazo.payment

import android.app.Application
import android.content.Context
import android.os.Handler
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebView
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayObserver
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayResult
import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.framwork.core.monitor.MonitorUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.CommonApplication
import com.renrazo.common.toast.ToastUtils
import com.ss.android.common.applog.TeaAgent
import com.ss.android.messagebus.BusProvider
import java.lang.ref.WeakReference
import org.json.JSONObject

object CashierPayManager : JsonSupport {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Set by configure. launchCashier reads the cookies for this URL, so until configure runs,
     * that lookup uses the empty string.
     */
    private var payUrl: String = ""

    override fun toJsonString(data: Map<String, String>?): String {
        val patchProxy =
            PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false, 64733)
        if (patchProxy.isSupported) {
            return patchProxy.result as String
        }

        return super.toJsonString(data)
    }

    override fun parseJsonObject(json: String?): JSONObject {
        val patchProxy =
            PatchProxy.proxy(arrayOf<Any?>(json), this, changeQuickRedirect, false, 64730)
        if (patchProxy.isSupported) {
            return patchProxy.result as JSONObject
        }

        return super.parseJsonObject(json)
    }

    fun configure(
        context: Application,
        isDebug: Boolean,
        url: String,
        iapKey: String
    ) {
        if (PatchProxy.proxy(
                arrayOf(context, if (isDebug) 1.toByte() else 0.toByte(), url, iapKey), this, changeQuickRedirect, false, 64734
            ).isSupported
        ) {
            return
        }

        this.payUrl = url
        // Initializes the SDK with the aid and server device id; launchCashier sets both again for
        // each payment.
        TTCJPayUtils.getInstance().setContext(context)
            .setAid("${CommonApplication.getAppContext().getAid()}")
            .setDid(TeaAgent.getServerDeviceId())
            .init()
    }

    /**
     *  <p>提供给外部拉起支付</p>
     *  @param context 页面上下文信息
     *  @param payInfo 支付信息
     */
    fun startPayment(
        context: Context,
        payType: Int,
        payInfo: String,
        userId: String,
        callback: Handler.Callback?
    ) {
        if (PatchProxy.proxy(
                arrayOf(context, payType, payInfo, userId, callback),
                this,
                changeQuickRedirect,
                false,
                64736
            ).isSupported
        ) {
            return
        }

        launchCashier(context, payInfo, callback)
    }

    private fun launchCashier(context: Context, payInfo: String, callback: Handler.Callback?) {
        if (PatchProxy.proxy(
                arrayOf(context, payInfo, callback),
                this,
                changeQuickRedirect,
                false,
                64731
            ).isSupported
        ) {
            return
        }

        // payInfo carries "request_params" as a JSON string of string pairs, e.g.
        // {"request_params":"{\"a\":\"1\"}"} gives a map with "a" -> "1"; without it the map is empty.
        val requestParamsJson = parseJsonObject(payInfo).optString("request_params", "") ?: ""
        val requestParamsMap: Map<String, String> =
            Gson().fromJson(requestParamsJson, RequestParamsType().type) ?: emptyMap()

        // Created before CookieManager is read, because older Android versions need a
        // CookieSyncManager instance first.
        CookieSyncManager.createInstance(CommonApplication.getAppContext())
        // Null when the URL has no cookies; the safe calls below then leave only tp_tt_aid in the
        // map.
        val cookieString = CookieManager.getInstance().getCookie(this.payUrl)
        // Splitting "a=1; b=2" gives keys "a" and " b"; the key is trimmed to "b". A pair whose
        // value contains '=' has more than two parts and is skipped.
        val cookie = cookieString?.split(";")
        val loginTokenMap = HashMap<String, String>()
        // Put before the cookies, so a cookie named tp_tt_aid replaces this value.
        loginTokenMap.put("tp_tt_aid", "${CommonApplication.getAppContext().getAid()}")
        cookie?.forEach { item ->
            val subItem = item.split("=")
            if (subItem.size == 2) {
                // Only the key is trimmed, so for "a=1 ; b=2" the value of a is stored as "1 ".
                loginTokenMap[subItem[0].trim()] = subItem[1]
            }
        }

        // Reconfigures the shared SDK instance with this page's context before execute. risk_info
        // is itself a JSON string inside the request params; when it is missing, Gson gets null
        // and setRiskInfoParams receives null.
        TTCJPayUtils.getInstance().setContext(context)
            .setAid("${CommonApplication.getAppContext().getAid()}")
            .setDid(TeaAgent.getServerDeviceId())
            .setRiskInfoParams(Gson().fromJson(requestParamsMap["risk_info"], RiskInfoType().type))
            .setRequestParams(requestParamsMap)
            .setLoginToken(loginTokenMap)
            .setObserver(PayObserver(callback))
            .execute()
    }

    /**
     * These TypeToken subclasses keep the Map<String, String> type argument, which erasure would
     * drop, so Gson builds string maps.
     */
    class RequestParamsType : TypeToken<Map<String, String>>()

    class RiskInfoType : TypeToken<Map<String, String>>()

    /**
     *  <p>通过实现TTCJPayObserver来监听支付结果和SDK内部事件</p>
     *
     */
    class PayObserver(val callback: Handler.Callback?) : TTCJPayObserver {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onWebViewInit(webViewWeakReference: WeakReference<WebView>?) {

        }

        override fun onMonitor(serviceType: String?, status: Int, info: JSONObject?) {
            if (PatchProxy.proxy(
                    arrayOf(serviceType, status, info),
                    this,
                    changeQuickRedirect,
                    false,
                    64728
                ).isSupported
            ) {
                return
            }

            // Passes the SDK's monitor arguments unchanged to MonitorUtils.a.
            MonitorUtils.a(serviceType, status, info)
        }

        override fun onEvent(action: String?, paramMap: MutableMap<String, String>?) {
        }

        /**
         * SDK支付回调
         */
        override fun onPayCallback(ttcjPayResult: TTCJPayResult?) {
            if (PatchProxy.proxy(arrayOf(ttcjPayResult), this, changeQuickRedirect, false, 64729)
                    .isSupported
            ) {
                return
            }

            // Callback info as JSON text, or "{}" when the result or its info is null or empty.
            val msg = CashierPayManager.toJsonString(ttcjPayResult?.callBackInfo)
            // A null result matches no branch, so it gets no toast and no callback.
            when (ttcjPayResult?.code) {
                0 -> ToastUtils.showToast(
                    CommonApplication.getAppContext(), "支付成功"
                )

                102 -> {
                    ToastUtils.showToast(CommonApplication.getAppContext(), "支付失败")
                    // Passes the serialized callback info to ExceptionMonitor along with the
                    // failure toast.
                    ExceptionMonitor.ensureNotReachHere(msg)
                }

                // The callback receives a null Message, so its handleMessage must accept null.
                108 -> callback?.handleMessage(null)
            }
            // Codes 108, 110 and 111 end here with no event and no release. Any other code, and
            // also a null result, posts the event and releases the SDK; for example, code 102
            // posts success=false.
            if (ttcjPayResult?.code != 111 &&
                ttcjPayResult?.code != 110 &&
                ttcjPayResult?.code != 108
            ) {
                JSONObject().apply {
                    put("pay_result_code", ttcjPayResult?.code)
                    put("pay_result_message", msg)
                }
                BusProvider.post(PayResultEvent(ttcjPayResult?.code == 0))
                // Frees the SDK after a final result; the next launchCashier sets the context,
                // parameters and observer again before execute.
                TTCJPayUtils.getInstance().releaseAll()
            }

        }
    }

    fun release() {

    }
}
