/*
 * Draws a row of equal rounded segments, one per integer in the list passed to setProcessData.
 * Each segment is a grey track with a green fill from its left edge in proportion to its value.
 * Setting the list triggers a redraw, and onDraw splits the width between the segments after
 * leaving a 2 dp gap between each pair.
 */
package com.renrazo.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A progress bar in segments: one segment per value of the process data, each filled by its value
 * in percent (0 to 100), with a small gap between segments.
 */
class NCProcessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E8EAEE") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#0CCC8C") }
    private val rect = RectF()
    private var processData: List<Int> = emptyList()

    fun setProcessData(data: List<Int>?) {
        processData = data ?: emptyList()
        invalidate()
    }

    fun getProcessData(): List<Int> = processData

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = processData.size
        // An empty list or a view not yet laid out draws nothing, and this return comes before the
        // division by count.
        if (count == 0 || width == 0) {
            return
        }
        val gap = resources.displayMetrics.density * 2
        // With width 300 px, density 1 and three values: the gap is 2 and each segment is (300 -
        // 4) / 3 ≈ 98.7 px.
        val segment = (width - gap * (count - 1)) / count
        val radius = height / 2f
        for (i in 0 until count) {
            val left = i * (segment + gap)
            rect.set(left, 0f, left + segment, height.toFloat())
            canvas.drawRoundRect(rect, radius, radius, trackPaint)
            // Values are clamped, so 150 fills the whole segment and a negative value leaves only
            // the track.
            val percent = processData[i].coerceIn(0, 100)
            if (percent > 0) {
                rect.right = left + segment * percent / 100f
                canvas.drawRoundRect(rect, radius, radius, fillPaint)
            }
        }
    }
}
