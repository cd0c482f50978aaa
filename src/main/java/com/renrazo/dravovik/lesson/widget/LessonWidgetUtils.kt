package com.renrazo.dravovik.lesson.widget

import android.content.Context

/** Sizes of the lesson page's widgets. */
object LessonWidgetUtils {
    /** dp in pixels, rounded. */
    @JvmStatic
    fun dip2Px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
