package com.renrazo.base.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The app's web view: JavaScript and DOM storage on, as its pages need. */
@SuppressLint("SetJavaScriptEnabled")
open class IESWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : WebView(context, attrs) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }

    /** Told the page's vertical scroll offset on each scroll. */
    interface OnScrollChangedListener {
        fun onScrollChanged(scrollY: Int)
    }

    private var scrollListener: OnScrollChangedListener? = null

    fun setListener(listener: OnScrollChangedListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.onScrollChanged(t)
    }
}
