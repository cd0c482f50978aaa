/*
 * Sets size and boldness in the measure step too, so the text is laid out with the same metrics it
 * is drawn with. Colour applies only when drawing.
 */
package com.renrazo.dravovik.studyplan.make

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/** Text in this colour and size (px), bold when asked. */
class SizedTextSpan(private val color: Int, private val sizePx: Int, private val bold: Boolean) : MetricAffectingSpan() {

    override fun updateMeasureState(paint: TextPaint) {
        paint.textSize = sizePx.toFloat()
        paint.isFakeBoldText = bold
    }

    override fun updateDrawState(paint: TextPaint) {
        updateMeasureState(paint)
        paint.color = color
    }
}
