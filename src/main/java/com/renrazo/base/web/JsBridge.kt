package com.renrazo.base.web

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import org.json.JSONObject

/**
 * The named-handler JS bridge of one web view. The page's script calls
 * window.KYJsBridge.call(json) with {"func", "params", "__callback_id"}; the handler registered
 * under func runs on the main thread, and what it puts into the answer goes back to the page as
 * JSBridge._handleMessageFromApp({"__msg_type": "callback", "__callback_id", "__params"}).
 * Events go the same way with "__msg_type": "event".
 */
class JsBridge(private val webView: WebView?) {

    private val handlers = HashMap<String, JsBridgeHandler>()
    private val main = Handler(Looper.getMainLooper())

    init {
        attach()
    }

    @SuppressLint("JavascriptInterface", "AddJavascriptInterface")
    private fun attach() {
        webView?.addJavascriptInterface(this, JS_INTERFACE)
    }

    fun registerHandler(name: String, handler: JsBridgeHandler) {
        handlers[name] = handler
    }

    fun getHandler(name: String): JsBridgeHandler? = handlers[name]

    @JavascriptInterface
    fun call(json: String) {
        main.post { dispatch(json) }
    }

    /** Runs one call of the page; a function with no handler is left unanswered. */
    fun dispatch(json: String) {
        val call = try {
            JSONObject(json)
        } catch (e: Exception) {
            return
        }
        val message = JsMessage(call.optString("func"), call.optJSONObject("params"),
            if (call.has("__callback_id")) call.optString("__callback_id") else null)
        val handler = handlers[message.func] ?: return
        val answer = JSONObject()
        handler.handleJsMessage(message, answer)
        if (message.callbackId != null) {
            callback(message.callbackId, answer)
        }
    }

    /** Answers the page's call with the given id. */
    fun callback(callbackId: String?, params: JSONObject?) {
        val msg = JSONObject()
        msg.put("__msg_type", "callback")
        msg.put("__callback_id", callbackId ?: JSONObject.NULL)
        msg.put("__params", params ?: JSONObject())
        toPage(msg)
    }

    /** Sends an event to the page. */
    fun sendEvent(event: String, params: JSONObject?) {
        val msg = JSONObject()
        msg.put("__msg_type", "event")
        msg.put("__event_id", event)
        msg.put("__params", params ?: JSONObject())
        toPage(msg)
    }

    private fun toPage(msg: JSONObject) {
        val view = webView ?: return
        val script = "window.JSBridge&&JSBridge._handleMessageFromApp($msg)"
        if (Looper.myLooper() == Looper.getMainLooper()) {
            view.evaluateJavascript(script, null)
        } else {
            main.post { view.evaluateJavascript(script, null) }
        }
    }

    companion object {
        const val JS_INTERFACE = "KYJsBridge"
    }
}
