package com.renrazo.bridge_js.listener

/** Receives the look a web page asks its host for: nav icon colour, title, status bar, nav bar. */
interface JsStyleListener {
    fun onNavIconColorChanged(colorStyle: String)

    fun onTitleChanged(title: String)

    fun onStatusBarStyleChanged(visibility: Boolean)

    fun onNavBarVisibilityChanged(visibility: Boolean)

    fun onNavBarFadeEnabled(threshold: Int)
}
