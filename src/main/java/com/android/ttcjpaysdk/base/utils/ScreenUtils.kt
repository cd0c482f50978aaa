package com.android.ttcjpaysdk.base.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import java.util.Locale

/**
 * Screen sizes, dp conversions and amounts (in cents) as the cashier shows them.
 */
object ScreenUtils {

    @JvmStatic
    fun dipToPx(context: Context?, dp: Float): Int = dp2px(context, dp)

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Int {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return (dp * density + 0.5f).toInt()
    }

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = context?.resources?.displayMetrics?.widthPixels ?: 0

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = context?.resources?.displayMetrics?.heightPixels ?: 0

    /** The height the activity's window content has, or 0 when it is not laid out (or no activity). */
    @JvmStatic
    fun getAvailableHeight(context: Context?): Int {
        val activity = context as? Activity ?: return 0
        return activity.window?.decorView?.height ?: 0
    }

    /** 1990 cents gives "19.90". */
    @JvmStatic
    fun formatAmount(cents: Long): String = String.format(Locale.US, "%.2f", cents / 100.0)

    @JvmStatic
    fun formatAmount(cents: Int): String = formatAmount(cents.toLong())

    /** The cashier pages draw under a transparent status bar. */
    @JvmStatic
    fun updateWindowStyle(activity: Activity?) {
        val window = activity?.window ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = Color.TRANSPARENT
        }
    }
}
