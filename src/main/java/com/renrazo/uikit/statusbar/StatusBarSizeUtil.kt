package com.renrazo.uikit.statusbar

import android.content.Context

/** The status bar's height in pixels (see StatusBarHeight). */
object StatusBarSizeUtil {
    @JvmStatic fun getStatusBarHeight(context: Context?): Int = StatusBarHeight.getStatusBarHeight(context)
}
