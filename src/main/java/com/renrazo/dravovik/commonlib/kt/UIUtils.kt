package com.renrazo.dravovik.commonlib.kt

import android.content.Context

/** Colour resources and dp conversion. */
object UIUtils {

    /** The colour of a colour resource. */
    @JvmStatic
    fun getColorValue(colorRes: Int): Int = getResColor(colorRes)

    @JvmStatic
    fun dip2Px(context: Context?, dp: Float): Float =
        dp * (context ?: getAppContext()).resources.displayMetrics.density
}
