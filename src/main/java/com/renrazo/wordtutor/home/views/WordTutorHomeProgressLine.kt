package com.renrazo.wordtutor.home.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A flat progress bar: a grey track with the reached part (a fraction from 0 to 1) drawn over it.
 */
class WordTutorHomeProgressLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFE8EBF0.toInt() }
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFF2F7DF6.toInt() }
    private val rect = RectF()

    var progress = 0f
        private set

    fun setProgress(fraction: Float) {
        progress = if (fraction.isNaN()) 0f else fraction.coerceIn(0f, 1f)
        invalidate()
    }

    /** As setProgress, but a started unit (above 0) always shows at least a short bar. */
    fun setProgressWithMin(fraction: Float) {
        setProgress(if (fraction > 0f) Math.max(fraction, MIN_SHOWN) else fraction)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, trackPaint)
        rect.right = width * progress
        canvas.drawRoundRect(rect, radius, radius, reachedPaint)
    }

    companion object {
        private const val MIN_SHOWN = 0.05f
    }
}
