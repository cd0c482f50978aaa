package com.renrazo.dravovik.courses.widget

import android.widget.TextView

/**
 * Text offsets of a TextView under a point given in the view's own coordinates.
 */
object LessonWidgetUtils {

    /**
     * The offset of the character nearest to (x, y); defaultOffset while the view has no layout.
     */
    @JvmStatic
    @JvmOverloads
    fun getOffsetForPoint(textView: TextView, x: Int, y: Int, defaultOffset: Int = -1): Int {
        val layout = textView.layout ?: return defaultOffset
        val line = layout.getLineForVertical(y - textView.totalPaddingTop + textView.scrollY)
        return layout.getOffsetForHorizontal(line, (x - textView.totalPaddingLeft + textView.scrollX).toFloat())
    }
}
