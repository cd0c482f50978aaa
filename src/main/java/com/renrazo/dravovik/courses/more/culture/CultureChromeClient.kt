/*
 * Chrome client for the culture web view; progress updates go straight to the default handling.
 */
package com.renrazo.dravovik.courses.more.culture

import android.webkit.WebChromeClient
import android.webkit.WebView

class CultureChromeClient : WebChromeClient() {

    override fun onProgressChanged(view: WebView, newProgress: Int) {

        super.onProgressChanged(view, newProgress)
    }
}
