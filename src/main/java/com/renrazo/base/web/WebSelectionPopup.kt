package com.renrazo.base.web

import android.webkit.WebView
import android.widget.PopupWindow

/**
 * A popup for a word selected in a web page: shown at the selection's place in the web view.
 */
interface WebSelectionPopup {
    fun showForWebView(webView: WebView, baseOffset: Int, searchText: String, selectionLeft: Int, selectionTop: Int,
                       selectionWidth: Int, selectionHeight: Int, onDismissListener: PopupWindow.OnDismissListener?)
}
