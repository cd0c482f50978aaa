package com.renrazo.base.web

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.renrazo.base.SchemaHandler

/**
 * The app's web view client: onPageLoadFinished follows each finished page load (with its url);
 * shouldOverrideUrl decides for every url the page navigates to (false: the web view loads it); by
 * default the app opens its own links (its schemes) and the web view loads the others.
 */
open class KYWebViewClient : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view != null) {
            onPageLoadFinished(view, url?.let { Uri.parse(it) })
        }
    }

    open fun onPageLoadFinished(view: WebView, url: Uri?) {
    }

    open fun shouldOverrideUrl(view: WebView?, url: String?): Boolean {
        if (view == null || !SchemaHandler.isSelfScheme(Uri.parse(url ?: "").scheme)) return false
        SchemaHandler.openSchema(view.context, url)
        return true
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = shouldOverrideUrl(view, url)

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        shouldOverrideUrl(view, request?.url?.toString())
}
