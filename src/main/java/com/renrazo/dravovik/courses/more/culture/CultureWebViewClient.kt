/*
 * Web view client that, after the base handling of a finished page, hides the owning fragment's
 * loading view. This ends the loading state that hideError shows.
 */
package com.renrazo.dravovik.courses.more.culture

import android.webkit.WebView
import com.renrazo.base.web.BaseWebViewClient

class CultureWebViewClient(enable: Boolean, webView: WebView?, fragment: CultureFragment) : BaseWebViewClient(enable, webView) {

    private val fragment: CultureFragment = fragment


    override fun onPageFinished(view: WebView, url: String) {

        super.onPageFinished(view, url)
        fragment.exceptionView?.hideLoading()
    }

}
