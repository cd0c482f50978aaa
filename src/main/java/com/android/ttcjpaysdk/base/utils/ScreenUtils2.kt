package com.android.ttcjpaysdk.base.utils

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.util.DisplayMetrics

/**
 * Sizes of the cashier's dialogs and the guard against double taps.
 */
object ScreenUtils2 {
    private const val CLICK_INTERVAL_MS = 500L
    private var lastClickTime = 0L

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return (dp * density + 0.5f).toInt()
    }

    /** True when the tap counts: the last counted tap was at least 500 ms ago. */
    @JvmStatic
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < CLICK_INTERVAL_MS) {
            return false
        }
        lastClickTime = now
        return true
    }

    /** The same guard as isFastClick, under the name the confirm dialog calls. */
    @JvmStatic
    fun isNotFastClick(): Boolean = isFastClick()

    @JvmStatic
    fun getScreenWidth(activity: Activity?): Int = metrics(activity)?.widthPixels ?: 0

    @JvmStatic
    fun getScreenHeight(activity: Activity?): Int = metrics(activity)?.heightPixels ?: 0

    private fun metrics(activity: Activity?): DisplayMetrics? = activity?.resources?.displayMetrics
}
