package com.renrazo.bridge

import android.webkit.WebView
import java.lang.ref.WeakReference

/** The events each WebView's page listens for (WebViewEventRegistry keeps it). */
object JsEventStore {
    private val eventMap = LinkedHashMap<WeakReference<WebView?>, ArrayList<String>>()

    @JvmStatic
    fun getEventMap(): MutableMap<WeakReference<WebView?>, ArrayList<String>> = eventMap
}
