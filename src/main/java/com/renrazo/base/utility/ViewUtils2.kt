package com.renrazo.base.utility

import android.graphics.Color
import kotlin.math.roundToInt

/** Colour helpers for views that fade with scrolling. */
object ViewUtils2 {

    /** [color] with its alpha scaled by [factor] (0 transparent, 1 as given). */
    @JvmStatic
    fun adjustAlpha(color: Int, factor: Float): Int {
        val alpha = (Color.alpha(color) * factor).roundToInt()
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color))
    }
}
