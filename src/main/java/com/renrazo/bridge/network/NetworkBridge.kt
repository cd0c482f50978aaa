/*
 * Runs a page's HTTP request with OkHttp and answers later: fetch builds the URL, method, headers
 * and body, then enqueues the call on a fresh client. The callbacks post the result through the
 * main-thread handler, since OkHttp calls back on its own threads.
 */
package com.renrazo.bridge.network

import android.os.Handler
import android.os.Looper
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.renrazo.bridge.BridgeResultFactory
import com.ss.android.common.applog.NetUtil
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import java.util.concurrent.TimeUnit
import com.bytedance.sdk.bridge.model.BridgeContext as CallContext

/**
 * app.fetch: the page's request made by the app: url, method (GET when empty), header and params
 * (JSON objects as text; params go into the query, with the app's common params when
 * needCommonParams), data (the body; requestType its content type, JSON by default), timeout in ms
 * (-1: none given). The answer is {status, response, headers}; a request that fails answers an
 * error with the reason.
 */
open class NetworkBridge {

    /**
     * Both callbacks post through it.
     */
    private val main = Handler(Looper.getMainLooper())

    /**
     * Returns nothing; the answer is given later through bridgeContext.a.
     */
    @BridgeMethod(a = "app.fetch")
    fun fetch(
        @BridgeContext bridgeContext: CallContext,
        @BridgeParam(a = "url") url: String,
        @BridgeParam(a = "method") method: String,
        @BridgeParam(a = "header") header: String,
        @BridgeParam(a = "requestType") requestType: String,
        @BridgeParam(a = "params") params: String,
        @BridgeParam(a = "data") data: String,
        @BridgeParam(a = "needCommonParams") needCommonParams: Boolean,
        @BridgeParam(a = "recvJsFirstTime") recvJsFirstTime: Long,
        @BridgeParam(a = "timeout") timeout: Long
    ) {
        // Text that HttpUrl.parse can't read as an http or https URL gives null, then an error,
        // and no request is sent.
        val httpUrl = HttpUrl.parse(url)
        if (httpUrl == null) {
            bridgeContext.a(BridgeResultFactory.error("url is invalid"))
            return
        }
        val urlBuilder = httpUrl.newBuilder()
        // Each key is appended, so a name already in the URL repeats: ?a=1 with {"a":"2"} gives
        // ?a=1&a=2.
        jsonObject(params)?.let { query -> query.keys().forEach { urlBuilder.addQueryParameter(it, query.optString(it)) } }
        if (needCommonParams) {
            val common = HashMap<String, String>()
            NetUtil.putCommonParams(common, false)
            common.forEach { (key, value) -> urlBuilder.addQueryParameter(key, value) }
        }
        // Empty means GET; "post" becomes POST.
        val requestMethod = if (method.isEmpty()) "GET" else method.toUpperCase()
        val builder = Request.Builder().url(urlBuilder.build())
        jsonObject(header)?.let { headers -> headers.keys().forEach { builder.header(it, headers.optString(it)) } }
        // OkHttp refuses a body on GET and HEAD; other methods send data with requestType as its
        // content type, or application/json when requestType is empty.
        val body = if (requestMethod == "GET" || requestMethod == "HEAD") null else
            RequestBody.create(MediaType.parse(if (requestType.isEmpty()) "application/json" else requestType), data)
        builder.method(requestMethod, body)
        var client = OkHttpClient()
        // A timeout of 0 or -1 keeps the client's default timeouts.
        if (timeout > 0) {
            client = client.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build()
        }
        client.newCall(builder.build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { bridgeContext.a(BridgeResultFactory.error(e.toString())) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = JSONObject()
                result.put("status", response.code())
                // Any HTTP status, 404 included, answers success, with the code in status.
                result.put("response", response.body()?.string() ?: "")
                val headers = JSONObject()
                // A repeated header keeps only its last value.
                response.headers().names().forEach { headers.put(it, response.header(it)) }
                result.put("headers", headers)
                main.post { bridgeContext.a(BridgeResultFactory.success(result)) }
            }
        })
    }

    /**
     * Empty text or text that isn't a JSON object gives null, so a bad header or params string is
     * skipped rather than failing the call.
     */
    private fun jsonObject(text: String): JSONObject? =
        if (text.isEmpty()) null else try { JSONObject(text) } catch (e: Exception) { null }
}
