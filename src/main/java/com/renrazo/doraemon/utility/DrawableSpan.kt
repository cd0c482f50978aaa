package com.renrazo.doraemon.utility

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ReplacementSpan

/** Draws the drawable in place of the spanned text, at width x height, centred on the line. */
class DrawableSpan(private val drawable: Drawable) : ReplacementSpan() {
    var width = drawable.intrinsicWidth
    var height = drawable.intrinsicHeight

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = width

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        canvas.save()
        canvas.translate(x, (top + (bottom - top - height) / 2).toFloat())
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        canvas.restore()
    }
}
