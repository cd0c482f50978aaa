package com.renrazo.base.web

import android.webkit.WebView

/**
 * A web view client bound to one web view. With enable set, links the page opens are handed to
 * the app's router (SchemaHandler) instead of being loaded in place.
 */
open class BaseWebViewClient(private val enable: Boolean, val webView: WebView?) : KYWebViewClient() {

    override fun shouldOverrideUrl(view: WebView?, url: String?): Boolean {
        if (!enable || url == null || url.startsWith("http") || url.startsWith("about:")) {
            return false
        }
        com.renrazo.base.SchemaHandler.openSchema(view?.context ?: return false, url)
        return true
    }
}
