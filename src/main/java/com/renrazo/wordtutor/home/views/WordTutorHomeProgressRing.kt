package com.renrazo.wordtutor.home.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * The home page's ring of today's words: a 270 degree track opening at the bottom, filled up to
 * the day's progress (0..1). The points it reports (start, end, current) are in this view's
 * coordinates, where the page puts its icons.
 */
class WordTutorHomeProgressRing @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val strokeWidthPx = 10 * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = 0xFFE8EBF0.toInt()
    }
    private val reachedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = 0xFF2F7DF6.toInt()
    }
    private val oval = RectF()
    private var animator: ValueAnimator? = null

    var progress = 0f
        private set

    /** Where the ring starts (progress 0). */
    val startPosition: Point
        get() = pointAt(0f)

    /** Where the ring ends (progress 1). */
    val endPosition: Point
        get() = pointAt(1f)

    /** The tip of the filled part. */
    val nowPosition: Point
        get() = pointAt(progress)

    fun setProgress(fraction: Float) {
        animator?.cancel()
        progress = clamp(fraction)
        invalidate()
    }

    /** Fills from `from` to `to`, reporting the tip on each frame and calling onEnd at the end. */
    fun animateTo(to: Float, from: Float, onUpdate: (Point?) -> Unit, onEnd: (() -> Unit)?) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(clamp(from), clamp(to)).apply {
            duration = 600
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
                onUpdate(nowPosition)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }
            })
            start()
        }
    }

    private fun clamp(value: Float) = if (value.isNaN()) 0f else value.coerceIn(0f, 1f)

    private fun pointAt(fraction: Float): Point {
        val radius = (Math.min(width, height) - strokeWidthPx) / 2f
        val angle = Math.toRadians((START_ANGLE + SWEEP * fraction).toDouble())
        return Point((width / 2f + radius * Math.cos(angle)).toInt(), (height / 2f + radius * Math.sin(angle)).toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val half = strokeWidthPx / 2
        val size = Math.min(width, height).toFloat()
        oval.set((width - size) / 2 + half, (height - size) / 2 + half, (width + size) / 2 - half, (height + size) / 2 - half)
        canvas.drawArc(oval, START_ANGLE, SWEEP, false, trackPaint)
        if (progress > 0f) {
            canvas.drawArc(oval, START_ANGLE, SWEEP * progress, false, reachedPaint)
        }
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }

    companion object {
        private const val START_ANGLE = 135f
        private const val SWEEP = 270f
    }
}
