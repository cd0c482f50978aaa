package com.renrazo.base.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import org.json.JSONObject

/**
 * A page's web view, tied to the page's lifecycle (destroyed with it), through which the app sends
 * events to the web page: each goes to the page's window.onAppEvent, when it has one.
 */
class KYWebViewWrapper(lifecycle: Lifecycle?, val webView: WebView?) : LifecycleObserver {

    init {
        lifecycle?.addObserver(this)
    }

    fun getWebView(): WebView? = webView

    fun setWebViewClient(client: WebViewClient) {
        webView?.webViewClient = client
    }

    fun setWebChromeClient(client: WebChromeClient) {
        webView?.webChromeClient = client
    }

    /** Hands the event to the web page. */
    fun sendEvent(event: JSONObject?) {
        event ?: return
        webView?.evaluateJavascript("window.onAppEvent && window.onAppEvent($event)", null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        webView?.destroy()
    }
}
