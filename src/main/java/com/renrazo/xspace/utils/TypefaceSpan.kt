/*
 * A span that puts its typeface on both the drawing and the measuring paint. It fakes bold or
 * italic when the paint's previous style asked for one that the new typeface lacks.
 */
package com.renrazo.xspace.utils

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(drawState: TextPaint) {
        drawState.applyTypeface()
    }

    override fun updateMeasureState(paint: TextPaint) {
        paint.applyTypeface()
    }

    private fun Paint.applyTypeface() {
        val oldStyle: Int = this.typeface?.style ?: 0
        // For example, an old style of BOLD_ITALIC with a bold typeface gives fake = 3 and not 1 =
        // 2, which is italic only, so the text is skewed.
        val fake: Int = oldStyle and this@TypefaceSpan.typeface.style.inv()
        if (fake and Typeface.BOLD != 0) {
            this.isFakeBoldText = true
        }
        if (fake and Typeface.ITALIC != 0) {
            this.textSkewX = -0.25f
        }
        this.typeface = this@TypefaceSpan.typeface
    }
}
