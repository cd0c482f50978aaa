package com.renrazo.dravovik.studyplan.make

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * A chosen value in a sentence: bold text in textColor, underlined in lineColor; sizePx above 0
 * sets its size. A transparent textColor keeps a placeholder's room with only the line showing.
 */
class ColorSizeSpan(private val lineColor: Int, private val textColor: Int, private val sizePx: Int) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val p = styled(paint)
        return p.measureText(text, start, end).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val p = styled(paint)
        p.color = textColor
        canvas.drawText(text ?: "", start, end, x, y.toFloat(), p)
        p.color = lineColor
        p.strokeWidth = 2 * paint.density.coerceAtLeast(1f)
        val lineY = y + p.descent()
        canvas.drawLine(x, lineY, x + p.measureText(text, start, end), lineY, p)
    }

    private fun styled(paint: Paint): Paint = Paint(paint).apply {
        if (sizePx > 0) textSize = sizePx.toFloat()
        isFakeBoldText = true
    }

    private val Paint.density: Float
        get() = textSize / 14f
}
