/*
 * getSize reserves the measured text width plus padding on both sides. draw paints a rounded
 * rectangle of that same width, from the top to the bottom of the line, then draws the text inset
 * by one padding. Both take the padding from the paint's text size, so the two widths agree.
 */
package com.renrazo.profile.coursemall.audio.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan

/**
 * Draws the digits of a countdown on a rounded block: the block in bgColor, the digits in textColor.
 * The day block (isDay) gets wider padding.
 */
class CountDownSpan(
    private val isDay: Boolean,
    private val radius: Float,
    private val bgColor: Int,
    private val textColor: Int
) : ReplacementSpan() {

    /**
     * For a 40px text size, this is 12px per side for the day block and 6px for the others.
     */
    private fun padding(paint: Paint): Float = paint.textSize * if (isDay) 0.3f else 0.15f

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (text == null) {
            return 0
        }
        return (paint.measureText(text, start, end) + 2 * padding(paint)).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int,
                      bottom: Int, paint: Paint) {
        if (text == null) {
            return
        }
        val oldColor = paint.color
        val width = paint.measureText(text, start, end) + 2 * padding(paint)
        paint.color = bgColor
        canvas.drawRoundRect(RectF(x, top.toFloat(), x + width, bottom.toFloat()), radius, radius, paint)
        paint.color = textColor
        canvas.drawText(text, start, end, x + padding(paint), y.toFloat(), paint)
        paint.color = oldColor
    }
}
