package com.renrazo.base.web

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.renrazo.bridge_js.listener.JsStyleListener
import org.json.JSONObject

/**
 * A page's web view, tied to the page's lifecycle (destroyed with it), through which the app sends
 * events to the web page: each goes to the page's window.onAppEvent, when it has one.
 */
class KYWebViewWrapper(lifecycle: Lifecycle?, @get:JvmName("webView") val webView: WebView?) : LifecycleObserver {

    init {
        lifecycle?.addObserver(this)
    }

    fun getWebView(): WebView? = webView

    /** The view at the top of the wrapped page: the web view itself. */
    val headerView: WebView?
        get() = webView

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

    /** The view's named-handler bridge (registerHandler). */
    @get:JvmName("jsBridge")
    val jsBridge: JsBridge by lazy { JsBridge(webView) }

    fun getJsBridge(): JsBridge = jsBridge

    /** The page's script calls the handler under this name (see JsBridge). */
    fun registerHandler(name: String, handler: JsBridgeHandler) {
        jsBridge.registerHandler(name, handler)
    }

    /** An object whose @BridgeMethod methods the page's script may call, for this view only. */
    fun addBridge(bridge: Any) {
        webView?.let { com.bytedance.sdk.bridge.js.b_2.b.a(bridge, it) }
    }

    /** The page's own @BridgeMethod methods, for this view. */
    fun attachHandler(handler: Any) = addBridge(handler)

    fun registerModule(module: Any) = addBridge(module)

    fun setBridgeHandler(handler: Any) = addBridge(handler)

    /**
     * The page's script sets the look of its host through the handlers "setNavIconColor"
     * {color}, "setTitle" {title}, "setStatusBarStyle" {dark}, "setNavBarVisibility" {hidden}
     * and "setNavBarFade" {threshold}.
     */
    fun setJsStyleListener(listener: JsStyleListener) {
        registerHandler("setNavIconColor", styleHandler { listener.onNavIconColorChanged(it.optString("color")) })
        registerHandler("setTitle", styleHandler { listener.onTitleChanged(it.optString("title")) })
        registerHandler("setStatusBarStyle", styleHandler { listener.onStatusBarStyleChanged(it.optBoolean("dark")) })
        registerHandler("setNavBarVisibility", styleHandler { listener.onNavBarVisibilityChanged(it.optBoolean("hidden")) })
        registerHandler("setNavBarFade", styleHandler { listener.onNavBarFadeEnabled(it.optInt("threshold")) })
    }

    private fun styleHandler(action: (JSONObject) -> Unit) = object : JsBridgeHandler {
        override fun handleJsMessage(message: JsMessage?, data: JSONObject?) {
            action(message?.params ?: JSONObject())
        }
    }

    /** Steps the page back in its history; false when it has no page to go back to. */
    fun goBack(): Boolean {
        val view = webView ?: return false
        if (!view.canGoBack()) return false
        view.goBack()
        return true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun release() {
        webView?.destroy()
    }
}
