/*
 * Helpers for web URLs: an http(s) scheme check, a feedback link, and analytics for loaded URLs.
 * getFeedbackSchema appends language, platform, OS, network type and carrier parameters to a
 * sandbox or production help address, then passes it under the key url to the builder made for
 * //webview. reportLoadUrl decodes a URL, skips hosts on the app's own domain and logs the
 * lowercased URL with its host.
 */
package com.renrazo.xspace.utils

import android.content.Context
import android.net.Uri
import android.telephony.TelephonyManager

import com.bytedance.services.apm.api.EnsureManager
import com.renrazo.doraemon.utility.appContext
import com.renrazo.network.NetworkStateUtils
import com.ss.android.common.lib.AppLogNewUtils

import java.net.URLDecoder

import org.json.JSONObject

internal object WebUrlHelper {
    /**
     * true if url is http(s)
     */
    fun isHttpUrl(url: String): Boolean {
        if (com.bytedance.common.utility.n.a(url)) {
            return false
        } else {
            return url.startsWith("http://") || url.startsWith("https://")
        }
    }

    fun getFeedbackSchema(isSandbox: Boolean): String {
        val builder = com.bytedance.frameworks.baselib.network.http.util.e("//webview")
        val urlPathBuilder = StringBuffer()
        if (isSandbox) {
            urlPathBuilder.append("https://help-sandbox.example")
        } else {
            urlPathBuilder.append("https://help.example")
        }

        // If a lookup throws, the error is reported and the link is still built from the
        // parameters appended so far.
        try {
            urlPathBuilder.append("?sdk_language=${"zh-CN"}")

            urlPathBuilder.append("&platform_type=ez")

            urlPathBuilder.append("&os=Android")

            // A null network name or carrier becomes an empty value, so the key is still present.
            urlPathBuilder.append("&net=${NetworkStateUtils.getNetworkTypeName(appContext) ?: ""}")
            val carrier =
                (appContext.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
                    ?: ""
            urlPathBuilder.append("&carrier=" + carrier)
        } catch (e: Exception) {
            EnsureManager.ensureNotReachHere("客服,getFeedBackSchema异常：" + e.message)
        }
        builder.a("url", urlPathBuilder.toString())
        return builder.a()
    }

    fun reportLoadUrl(url: String) {
        try {
            var url = url
            // Decoding happens before the host is parsed, so an encoded host is checked in plain
            // form. Malformed encoding throws, and the URL then goes unreported.
            url = URLDecoder.decode(url, "UTF-8")
            val host: String? = Uri.parse(url).host
            // URLs on the app's own domain are not reported
            if (host != null && host.endsWith(".lessons.example")) {
                return
            }
            url = url.toLowerCase()

            val eventJsonObject = JSONObject()
            eventJsonObject.put("host", host)
            eventJsonObject.put("url", url)
            AppLogNewUtils.onEventV3("loadUrl", eventJsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
