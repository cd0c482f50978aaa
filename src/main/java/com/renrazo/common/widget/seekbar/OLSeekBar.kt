/*
 * Draws a horizontal track with a buffered segment, a filled segment and a round thumb, and turns
 * touches into a progress value. Every progress change, from setProgress or from a touch, goes
 * through updateProgress, which clamps the value, redraws and notifies the listener. onDraw and
 * onTouchEvent share one geometry: the track is inset by half the view height at each end, so the
 * thumb's centre can reach both ends.
 */
package com.renrazo.common.widget.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The player's seek bar: progress and buffered (secondary) progress from 0 to 100, drawn as a
 * track with a thumb. A drag moves the progress and tells the listener (start, each change with
 * fromUser true, stop).
 */
class OLSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnOLSeekBarChangeListener {
        fun onProgressChanged(seekBar: OLSeekBar?, progress: Float, fromUser: Boolean)
        fun onStartTrackingTouch(seekBar: OLSeekBar?)
        fun onStopTrackingTouch(seekBar: OLSeekBar?)
    }

    private var listener: OnOLSeekBarChangeListener? = null
    private var progress = 0f
    /**
     * Clamped to 0..100 and only drawn; the listener is not told when it changes.
     */
    private var secondaryProgress = 0
    private val density = context.resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(80, 255, 255, 255) }
    private val secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(160, 255, 255, 255) }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 200, 0) }

    fun setOnOLSeekBarChangeListener(listener: OnOLSeekBarChangeListener?) {
        this.listener = listener
    }

    fun getProgress(): Float = progress

    fun setProgress(progress: Float) {
        updateProgress(progress, false)
    }

    fun setSecondaryProgress(progress: Int) {
        secondaryProgress = progress.coerceIn(0, 100)
        invalidate()
    }

    /**
     * For example, 120 is stored and reported as 100. setProgress also notifies the listener, with
     * fromUser false.
     */
    private fun updateProgress(value: Float, fromUser: Boolean) {
        progress = value.coerceIn(0f, 100f)
        invalidate()
        listener?.onProgressChanged(this, progress, fromUser)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val radius = height / 2f
        val trackHeight = 2 * density
        val top = (height - trackHeight) / 2
        val left = radius
        val width = (this.width - 2 * radius).coerceAtLeast(0f)
        canvas.drawRect(left, top, left + width, top + trackHeight, trackPaint)
        canvas.drawRect(left, top, left + width * secondaryProgress / 100f, top + trackHeight, secondaryPaint)
        val x = left + width * progress / 100f
        canvas.drawRect(left, top, x, top + trackHeight, progressPaint)
        // The thumb radius is half the view height, capped at 6 dp.
        canvas.drawCircle(x, height / 2f, radius.coerceAtMost(6 * density), progressPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val radius = height / 2f
        // coerceAtLeast(1f) keeps the division below from dividing by zero on a view no wider than
        // its height.
        val width = (this.width - 2 * radius).coerceAtLeast(1f)
        // Maps the touch x onto the inset track. For example, width 220 and height 20 give radius
        // 10 and track width 200, so a touch at x 110 gives (110 - 10) / 200 * 100 = 50. Values
        // past either end are clamped in updateProgress.
        val value = (event.x - radius) / width * 100f
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops the parent from intercepting the rest of the drag; the flag is cleared
                // again on up or cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                updateProgress(value, true)
            }
            MotionEvent.ACTION_MOVE -> updateProgress(value, true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                updateProgress(value, true)
                listener?.onStopTrackingTouch(this)
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning true for every action, even unhandled ones, keeps the rest of the gesture
        // coming to this view.
        return true
    }
}
