/*
 * getSize reports only the width and leaves the line's font metrics as they are. draw paints the
 * drawable on a translated canvas at the chosen size and then restores its earlier bounds, so the
 * drawable keeps its own bounds after each draw.
 */
package com.renrazo.doraemon.utility

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/**
 * Draws a drawable in place of the text it covers, width x height (the drawable's own size while 0),
 * centred on the line.
 */
class DrawableSpan(private val drawable: Drawable) : ReplacementSpan() {
    var width = 0
    var height = 0

    private fun spanWidth() = if (width > 0) width else drawable.intrinsicWidth
    private fun spanHeight() = if (height > 0) height else drawable.intrinsicHeight

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = spanWidth()

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val w = spanWidth()
        val h = spanHeight()
        // bounds may be the drawable's own Rect, which setBounds changes in place, so its four
        // sides are copied out first.
        val saved = drawable.bounds
        val left = saved.left
        val topBound = saved.top
        val right = saved.right
        val bottomBound = saved.bottom
        canvas.save()
        // Centres vertically: with top 0, bottom 40 and h 20, the drawable starts 10 below the
        // line top.
        canvas.translate(x, top + (bottom - top - h) / 2f)
        drawable.setBounds(0, 0, w, h)
        drawable.draw(canvas)
        drawable.setBounds(left, topBound, right, bottomBound)
        canvas.restore()
    }
}
