/*
 * Turns dp and sp sizes into pixels. Each call reads the display metrics again through the
 * application context. Every whole-pixel dp helper ends in dpToPx, so they all round the same way.
 */
package com.renrazo.base.kt

import android.content.Context
import android.util.TypedValue

/** dp and sp to pixels with the display of the application context. */
object ThrowableUtils {

    @JvmStatic
    fun getAppContext(): Context = com.renrazo.doraemon.utility.getAppContext()

    private val metrics get() = getAppContext().resources.displayMetrics

    @JvmStatic
    fun dpToPxFloat(dp: Number): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics)

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is 27.5 px,
     * which becomes 28.
     */
    @JvmStatic
    fun dpToPx(dp: Number): Int = (dpToPxFloat(dp) + 0.5f).toInt()

    @JvmStatic
    fun dp2px(dp: Number): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Number): Int = dpToPx(dp)

    @JvmStatic
    fun toPx(dp: Number): Int = dpToPx(dp)

    @JvmStatic
    fun spToPx(sp: Number): Int = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), metrics) + 0.5f).toInt()
}
