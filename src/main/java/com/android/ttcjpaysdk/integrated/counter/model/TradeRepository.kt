/*
 * Network layer for the counter's four gateway calls: trade creation, confirmation, status query
 * and merchant order lookup. Each public method only picks the gateway method name and bean class
 * and hands them to post. post registers the call with ApiCallManager so it can be cancelled, and
 * it runs the call on OkHttp's dispatcher. Failures carry "-1" for I/O errors, the HTTP status for
 * non-2xx answers, the server's code for business errors, and "-2" for parse errors. Every
 * instance shares one OkHttpClient and one main-thread Handler from the companion.
 */
package com.android.ttcjpaysdk.integrated.counter.model

import android.os.Handler
import android.os.Looper
import com.android.ttcjpaysdk.base.json.JsonConverter
import com.android.ttcjpaysdk.base.mvp.presenter.ApiCallManager
import com.android.ttcjpaysdk.base.network.NetworkRequest
import com.android.ttcjpaysdk.base.network.PageLoadListener
import com.android.ttcjpaysdk.base.network.ResultCallback
import com.android.ttcjpaysdk.integrated.counter.data.CJPayCashdeskResponse
import com.android.ttcjpaysdk.integrated.counter.data.CounterInfo
import com.android.ttcjpaysdk.integrated.counter.data.OrderInfoBean
import com.android.ttcjpaysdk.integrated.counter.data.TradeQueryBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import standin.backend.BackendHost
import java.io.IOException

/**
 * The counter's requests to the cashier gateway (the backend host setting stands in for it): each
 * posts its parameters as a form, reads the JSON answer into its bean on a worker thread and answers
 * on the main thread. An answer whose "code" is set and does not end in "0000" is a failure with that
 * code and its "msg".
 */
class TradeRepository : ApiCallManager() {

    /**
     * Only trade creation passes a PageLoadListener; the other calls pass null, so they get no
     * parse notifications.
     */
    fun createTrade(params: Map<String, String>?, callback: ResultCallback<CounterInfo>, listener: PageLoadListener?) {
        post("trade_create", params, CounterInfo::class.java, callback, listener)
    }

    fun confirmTrade(params: Map<String, String>?, callback: ResultCallback<CJPayCashdeskResponse>) {
        post("trade_confirm", params, CJPayCashdeskResponse::class.java, callback, null)
    }

    fun queryTrade(queryParams: Map<String, String>?, bizParams: JSONObject?, callback: ResultCallback<TradeQueryBean>) {
        // Copies the caller's map so that adding biz_content leaves it unchanged, and a null map
        // becomes empty. For example, {trade_no=T1} with bizParams {"a":1} posts trade_no=T1 and
        // biz_content={"a":1}. A caller's own biz_content key is overwritten.
        val params = HashMap<String, String>(queryParams ?: emptyMap())
        if (bizParams != null) {
            params["biz_content"] = bizParams.toString()
        }
        post("trade_query", params, TradeQueryBean::class.java, callback, null)
    }

    fun queryOrderInfo(outTradeNo: String?, callback: ResultCallback<OrderInfoBean>) {
        // A null order number is still sent, as an empty out_trade_no field.
        post("order_info", mapOf("out_trade_no" to (outTradeNo ?: "")), OrderInfoBean::class.java, callback, null)
    }

    private fun <T> post(
        method: String,
        params: Map<String, String>?,
        type: Class<T>,
        callback: ResultCallback<T>,
        listener: PageLoadListener?
    ) {
        val form = FormBody.Builder()
        // Null params produce an empty form body.
        params?.forEach { (key, value) -> form.add(key, value) }
        val request = Request.Builder()
            .url(BackendHost.rewrite("$GATEWAY/$method"))
            .post(form.build())
            .build()
        val call = client.newCall(request)
        // Wraps the OkHttp call so that ApiCallManager, which collects it through addRequest, can
        // cancel it.
        addRequest(object : NetworkRequest {
            override fun cancel() {
                call.cancel()
            }
        })
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A cancelled call gets no callback at all, so a view that is already gone is
                // never called back; other I/O failures report "-1" with the exception message.
                if (!call.isCanceled()) {
                    main.post { callback.onFailure("-1", e.message) }
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // The body is read before the status check; string() consumes it, and an absent
                // body counts as empty.
                val body = response.body()?.string() ?: ""
                if (!response.isSuccessful) {
                    // A non-2xx answer uses the HTTP status as the code, so a 502 reports "502"
                    // with the reason phrase.
                    main.post { callback.onFailure(response.code().toString(), response.message()) }
                    return
                }
                // onParseStart and onParseFinish run on OkHttp's worker thread, not on the main
                // thread.
                listener?.onParseStart()
                try {
                    // A blank body parses as {}, which has no code, so it passes the code check
                    // and becomes a bean built from {}.
                    val json = if (body.isBlank()) JSONObject() else JSONObject(body)
                    val code = json.optString("code", "")
                    // Only the suffix is checked: "CD0000" and an absent code pass, while "CD1005"
                    // fails with the answer's msg.
                    if (code.isNotEmpty() && !code.endsWith("0000")) {
                        main.post { callback.onFailure(code, json.optString("msg", "")) }
                        return
                    }
                    // The already parsed object is turned back into text because JsonConverter
                    // takes a string.
                    val bean = JsonConverter.fromJson(json.toString(), type)
                    listener?.onParseFinish()
                    main.post { callback.onSuccess(bean) }
                } catch (e: Exception) {
                    // Malformed JSON or a converter error reports "-2"; callback exceptions are
                    // outside this try because they run later on the main thread.
                    main.post { callback.onFailure("-2", e.message) }
                }
            }
        })
    }

    companion object {
        /** The cashier gateway; requests go to the backend host setting's host. */
        private const val GATEWAY = "https://tp-pay.example/gateway-u"
        /**
         * Shared by all repository instances, so they share one connection pool and dispatcher.
         */
        private val client = OkHttpClient()
        private val main = Handler(Looper.getMainLooper())
    }
}
