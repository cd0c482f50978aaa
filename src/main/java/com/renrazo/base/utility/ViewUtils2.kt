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

    /** Sets the view's margins (px); -3 keeps a margin as it is. */
    @JvmStatic
    fun setMargins(view: android.view.View?, left: Int, top: Int, right: Int, bottom: Int) {
        val params = view?.layoutParams as? android.view.ViewGroup.MarginLayoutParams ?: return
        if (left != -3) params.leftMargin = left
        if (top != -3) params.topMargin = top
        if (right != -3) params.rightMargin = right
        if (bottom != -3) params.bottomMargin = bottom
        view.layoutParams = params
    }

    /** The activity [view] is shown in, null when it is not in one. */
    @JvmStatic
    fun findActivity(view: android.view.View?): android.app.Activity? =
        com.renrazo.doraemon.utility.ActivityUtils.findActivity(view?.context)
}
