package com.renrazo.wordtutor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The summary page's pack progress bar: a track with the reached part (a percentage from 0 to 100)
 * drawn over it. getReachedRectF gives where the reached part ends, for the avatar placed on it.
 */
class WordTutorProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE8EBF0.toInt() }
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF2F7DF6.toInt() }
    private val trackRect = RectF()
    private val reachedRect = RectF()
    private var percent = 0f

    fun setProgress(percent: Float) {
        this.percent = percent.coerceIn(0f, 100f)
        updateRects()
        invalidate()
    }

    fun getReachedRectF(): RectF? = if (width == 0) null else reachedRect

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateRects()
    }

    private fun updateRects() {
        trackRect.set(0f, 0f, width.toFloat(), height.toFloat())
        reachedRect.set(0f, 0f, width * percent / 100f, height.toFloat())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        canvas.drawRoundRect(trackRect, radius, radius, trackPaint)
        canvas.drawRoundRect(reachedRect, radius, radius, reachedPaint)
    }
}
