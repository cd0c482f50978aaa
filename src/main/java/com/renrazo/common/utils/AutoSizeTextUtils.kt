package com.renrazo.common.utils

import android.util.TypedValue
import android.widget.TextView

/** Fits a one-line text to its view: the largest size from max down to min that fits the width. */
object AutoSizeTextUtils {

    @JvmStatic
    fun autoSizeText(view: TextView, text: CharSequence?, maxSize: Int, minSize: Int, unit: Int = TypedValue.COMPLEX_UNIT_SP) {
        val content = text?.toString() ?: ""
        val available = view.width - view.paddingLeft - view.paddingRight
        var size = maxSize
        view.setTextSize(unit, size.toFloat())
        if (available <= 0) return
        val metrics = view.resources.displayMetrics
        val paint = android.text.TextPaint(view.paint)
        while (size > minSize) {
            paint.textSize = TypedValue.applyDimension(unit, size.toFloat(), metrics)
            if (paint.measureText(content) <= available) break
            size--
        }
        view.setTextSize(unit, size.toFloat())
    }
}
