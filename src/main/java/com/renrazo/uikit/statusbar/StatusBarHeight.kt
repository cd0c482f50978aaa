package com.renrazo.uikit.statusbar

import android.content.Context

/**
 * The status bar's height in pixels, read from the system dimension; 0 without a context.
 */
object StatusBarHeight {
    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int {
        val res = context?.resources ?: return 0
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    @JvmStatic fun getHeight(context: Context?): Int = getStatusBarHeight(context)
    @JvmStatic fun get(context: Context?): Int = getStatusBarHeight(context)
}
