package com.renrazo.base.web

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * The app's web view client: onPageLoadFinished follows each finished page load (with its url);
 * shouldOverrideUrl decides for every url the page navigates to (false: the web view loads it).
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

    open fun shouldOverrideUrl(view: WebView?, url: String?): Boolean = false

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean = shouldOverrideUrl(view, url)

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean =
        shouldOverrideUrl(view, request?.url?.toString())
}
