/*
 * Intercepts network calls and inspects only responses from passport URLs. A failed response is
 * reported and passed through. A successful string body whose data.error_code is 2051 fires the
 * passport error callback, is reported, and raises an ApiError to the caller. Each method first
 * offers the call to PatchProxy and returns its result when supported.
 */
package com.renrazo.dravovik.account

import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.retrofit2.SsResponse
import com.bytedance.retrofit2.b.c
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.network.ResponseMonitor
import com.renrazo.network.ApiError
import com.renrazo.network.NetworkConfig
import org.json.JSONObject

class AccountInterceptor : com.bytedance.retrofit2.c.a_2 {

    override fun a(chain: com.bytedance.retrofit2.c.a_2.a_3): SsResponse<*> {
        // When the patch redirect supports this call, its result replaces everything below.
        val proxyResult = PatchProxy.proxy(arrayOf(chain), this, changeQuickRedirect, false, 29884)
        if (proxyResult.isSupported) {
            return proxyResult.result as SsResponse<*>
        }
        var request = chain.a() as c
        // The chain runs before the URL check, so non-passport requests are still sent and their
        // response returned unchanged.
        var response = chain.a(request) as SsResponse<*>
        val url = request.c
        if (!isPassportUrl(url)) {
            return response
        }
        return handleResponse(request, response)
    }

    private fun isPassportUrl(url: String): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf(url), this, changeQuickRedirect, false, 29882)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // This is a plain substring match, so "/passport/" anywhere in the URL counts.
        return url.contains("/passport/")
    }

    private fun handleResponse(
        request: c,
        response: SsResponse<*>
    ): SsResponse<*> {
        val proxyResult = PatchProxy.proxy(
            arrayOf(request, response),
            this,
            changeQuickRedirect,
            false,
            29883
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as SsResponse<*>
        }
        // Non-successful responses are reported but returned, never thrown.
        if (response.isSuccessful == false) {
            ResponseMonitor.report(request, response)
            return response
        }
        val body = response.body()
        if (body is String) {
            try {
                val json = JSONObject(body)
                val data = JSONObject(body).optJSONObject("data")
                val message = json.optString("message")
                val code = data.optInt("error_code")
                // Only this exact code throws; any other code falls through and returns the
                // response.
                if (code == 2051) {
                    val error = ApiError(code, "")
                    NetworkConfig.getCallback()?.onPassportError()
                    ExceptionMonitor.ensureNotReachHere(error)
                    ResponseMonitor.report(request, response)
                    throw error
                }
            } catch (e: Throwable) {
                // Only the ApiError escapes; an unparseable body or missing data object is
                // swallowed and the response returned.
                if (e is ApiError) throw e
            }
        }
        return response
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
