/*
 * Converts dp to pixels with the app context's display density, and forwards status-bar height
 * queries to StatusBarUtils.
 */
package com.renrazo.base.utils

import android.content.Context
import com.renrazo.base.statusbar.StatusBarUtils

/** Screen sizes and dp conversion. */
object ScreenUtils {

    @JvmStatic
    fun getAppContext(): Context = com.renrazo.doraemon.utility.getAppContext()

    @JvmStatic
    fun getStatusBarHeight(context: Context?): Int = StatusBarUtils.getStatusBarHeight(context)

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 is 27.5, plus
     * 0.5 is 28.0, which gives 28.
     */
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * getAppContext().resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp2px(dp.toFloat())

    /** dp in pixels, unrounded. */
    fun dpToPxFloat(dp: Int): Float = dp * getAppContext().resources.displayMetrics.density
}
