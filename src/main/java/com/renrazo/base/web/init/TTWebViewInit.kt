package com.renrazo.base.web.init

import android.webkit.WebView

/**
 * The web view kernel the app's pages run on. This build carries no TTWebView kernel, so pages run
 * on the system WebView and no kernel library is loaded.
 */
class TTWebViewInit private constructor() {

    companion object {
        private val instance = TTWebViewInit()

        @JvmStatic
        fun inst(): TTWebViewInit = instance
    }

    fun isTTWebViewEnabled(): Boolean = false

    fun isSoLoaded(): Boolean = false

    fun getSoVersion(): String = ""

    /** "SystemWebView" and the system WebView package's version, when there is one. */
    fun getWebViewType(): String {
        val pkg = try {
            WebView.getCurrentWebViewPackage()
        } catch (e: Throwable) {
            null
        }
        return if (pkg == null) "SystemWebView" else "SystemWebView " + pkg.versionName
    }
}
