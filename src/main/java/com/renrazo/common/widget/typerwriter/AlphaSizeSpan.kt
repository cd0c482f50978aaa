/*
 * Sets an absolute text size and fades whatever color the paint already has by an adjustable span
 * alpha, which defaults to 0, fully transparent.
 */
package com.renrazo.common.widget.typerwriter

import android.text.TextPaint
import android.text.style.AbsoluteSizeSpan

class AlphaSizeSpan(spanSize: Int, spanAlpha: Float = 0f) : AbsoluteSizeSpan(spanSize), AlphaSpan {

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
        // The size is applied first, then the span alpha replaces only the alpha byte of the
        // existing paint color.
        super.updateDrawState(tp)
        tp.color = getColor(tp.color)
    }

}
