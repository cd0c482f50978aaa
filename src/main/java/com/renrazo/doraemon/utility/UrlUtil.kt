/*
 * Splits, reads and rewrites URL strings through android.net.Uri. Each method parses its own
 * input. The object holds no state apart from the patch hook. The two query helpers treat an empty
 * URL or an empty key as nothing to do.
 */
package com.renrazo.doraemon.utility

import android.net.Uri
import android.text.TextUtils
import android.util.Pair
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object UrlUtil {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 将一个 url 分为 host 和 path 部分
     * @param url
     * @return Pair<host, path>
     */
    @Throws(Exception::class)
    fun splitUrl(url: String): Pair<String, String> {
        val patchProxyResult = PatchProxy.proxy(arrayOf(url), this, changeQuickRedirect, false, 28255)
        @Suppress("UNCHECKED_CAST")
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as Pair<String, String>
        } else {
            val uri = Uri.parse(url)

            val host = StringBuilder()
            val scheme = uri.scheme
            val hostname = uri.host
            val port = uri.port // If a port number is not specified, the value -1 is returned.

            // The host part stays empty when the URI has no host, as with a bare relative path.
            // The scheme and a positive port are only added around a host that exists.
            if (hostname != null) {
                if (scheme != null) {
                    host.append(scheme).append("://")
                }
                host.append(hostname)
                if (port > 0) {
                    host.append(':').append(port)
                }
            }

            var path = uri.path ?: ""
            val query = uri.query

            if (query != null) {
                path += "?$query"
            }

            Pair(host.toString(), path)
        }
    }

    fun getQueryValue(url: String?, key: String?): String? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(url, key), this, changeQuickRedirect, false, 28254)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String?
        } else if (TextUtils.isEmpty(url)) {
            ""
        } else if (TextUtils.isEmpty(key)) {
            ""
        } else {
            val uri = Uri.parse(url)
            // getQueryParameter throws on opaque URIs such as mailto:, so an opaque URI maps to an
            // empty string. A key absent from a hierarchical URI yields null.
            if (uri.isHierarchical) uri.getQueryParameter(key) else ""
        }
    }

    fun replaceQueryParam(url: String?, key: String?, newValue: String?): String? {
        val patchProxyResult = PatchProxy.proxy(arrayOf(url, key, newValue), this, changeQuickRedirect, false, 28253)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as String?
        } else if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            val uri = Uri.parse(url)
            // The query is cleared and then rebuilt name by name in its original order.
            // getQueryParameter returns only the first value, so a repeated name keeps one value.
            // A key that was not already present is not added.
            val builder = uri.buildUpon().clearQuery()
            uri.queryParameterNames?.forEach {
                builder.appendQueryParameter(it, if (TextUtils.equals(it, key)) newValue else uri.getQueryParameter(it))
            }
            builder.build().toString()
        } else {
            url
        }
    }
}
