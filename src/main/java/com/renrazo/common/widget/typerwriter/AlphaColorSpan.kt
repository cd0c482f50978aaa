/*
 * Colors text with a fixed color whose alpha channel comes from an adjustable span alpha; the
 * default 0 draws fully transparent text.
 */
package com.renrazo.common.widget.typerwriter

import android.text.TextPaint
import android.text.style.ForegroundColorSpan

class AlphaColorSpan(val color: Int, spanAlpha: Float = 0f) : ForegroundColorSpan(color),
    AlphaSpan {

    private var spanAlpha = spanAlpha

    fun getColor(color: Int): Int {
        return AlphaSpan.AlphaSpanHelper.getColorWithAlpha(this, color)
    }

    override fun setSpanAlpha(spanAlpha: Float) {
        this.spanAlpha = spanAlpha
    }

    override fun getSpanAlpha(): Float {
        return spanAlpha
    }

    override fun setAlpha(alpha: Float) {
        AlphaSpan.AlphaSpanHelper.clampSpanAlpha(this, alpha)
    }

    override fun updateDrawState(tp: TextPaint) {
        // Only the color is set, and the constructor color replaces whatever color the paint held.
        tp.color = getColor(foregroundColor)
    }

}
