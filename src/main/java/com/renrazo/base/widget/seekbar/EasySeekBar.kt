/*
 * Maps the base SeekBar's integer position 0..sections onto a float value range and back, so the
 * raw progress is a section index. applyConfig is the only path that changes the range: the
 * builder copies the current state, collects changes and hands them over on build, and
 * setProgress(Float) reuses it with the range unchanged. One internal SeekBar listener turns every
 * position event into value callbacks for the single outside listener. onDraw paints an optional
 * text tip above the thumb.
 */
package com.renrazo.base.widget.seekbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.SeekBar

/**
 * A seek bar over a value range [min, max] split into sectionCount equal sections; the thumb snaps
 * to the section marks. The listener gets the value (not the raw position) on every change, when
 * the value settles and when the finger lifts. Set the range with configBuilder...build().
 */
class EasySeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : SeekBar(context, attrs, defStyleAttr) {

    /**
     * Every callback carries the value twice, rounded to Int and as Float.
     */
    interface OnProgressChangedListener {
        fun onProgressChanged(seekBar: EasySeekBar, progress: Int, progressFloat: Float, fromUser: Boolean)
        /**
         * Fires right after onProgressChanged for programmatic changes, and for user drags only
         * when the finger lifts.
         */
        fun onProgressFinally(seekBar: EasySeekBar, progress: Int, progressFloat: Float, fromUser: Boolean)
        fun onActionUp(seekBar: EasySeekBar, progress: Int, progressFloat: Float)
    }

    /**
     * With these defaults the range is 0..100 in 100 sections, so one position step equals one
     * value unit until build changes them.
     */
    private var minValue = 0f
    private var maxValue = 100f
    private var sections = 100
    private var listener: OnProgressChangedListener? = null

    /**
     * Each read makes a new builder seeded with the current settings, so any field left unset
     * keeps its value.
     */
    val configBuilder: ConfigBuilder
        get() = ConfigBuilder(this)

    /** The value the thumb stands at. */
    val progressFloat: Float
        get() = minValue + (maxValue - minValue) * super.getProgress() / sections.coerceAtLeast(1)

    init {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The value is recomputed from the current position; for example, a range of 0..10
                // with 4 sections at position 3 gives 7.5, passed on as 8 and 7.5.
                val value = progressFloat
                listener?.onProgressChanged(this@EasySeekBar, Math.round(value), value, fromUser)
                if (!fromUser) {
                    listener?.onProgressFinally(this@EasySeekBar, Math.round(value), value, false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            // onActionUp comes before onProgressFinally, and both carry the value at the moment of
            // lift.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val value = progressFloat
                listener?.onActionUp(this@EasySeekBar, Math.round(value), value)
                listener?.onProgressFinally(this@EasySeekBar, Math.round(value), value, true)
            }
        })
    }

    private var thumbTip: String? = null
    /**
     * The tip text is centred on its x coordinate and drawn at 12 sp.
     */
    private val tipPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12 * context.resources.displayMetrics.scaledDensity
    }

    /** Moves the thumb to this value. */
    fun setProgress(progress: Float) {
        // Keeps the range and section count and only moves the thumb; the value is clamped into
        // range and snapped to the nearest mark.
        applyConfig(minValue, maxValue, progress, sections)
    }

    /** A tip drawn above the thumb (null or blank: none). */
    fun setThumbTip(tip: String?) {
        thumbTip = tip
        invalidate()
    }

    fun setThumbTextColor(color: Int) {
        tipPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val tip = thumbTip
        if (!tip.isNullOrBlank()) {
            // The baseline sits one text size below the view's top, and x adds the left padding to
            // the centre of the thumb's bounds.
            canvas.drawText(tip, paddingLeft + (thumb?.bounds?.exactCenterX() ?: 0f), tipPaint.textSize, tipPaint)
        }
    }

    fun setOnProgressChangedListener(listener: OnProgressChangedListener?) {
        this.listener = listener
    }

    private fun applyConfig(min: Float, max: Float, progress: Float, sectionCount: Int) {
        minValue = min
        // A max that is not above min collapses the range to the single value min.
        maxValue = if (max > min) max else min
        // A count of zero or less becomes 1.
        sections = if (sectionCount > 0) sectionCount else 1
        // setMax runs before setProgress so that the new position is checked against the new
        // section count, not the old one.
        setMax(sections)
        val span = maxValue - minValue
        // For example, a range of 0..10 with 4 sections and progress 6 gives round(0.6 × 4) = 2,
        // which is the value 5; an empty range puts the thumb at 0.
        val position = if (span <= 0f) 0 else Math.round((progress.coerceIn(minValue, maxValue) - minValue) / span * sections)
        // Calls the base class's Int overload; when the position changes, the listener fires with
        // fromUser false, so onProgressFinally follows.
        setProgress(position)
    }

    class ConfigBuilder internal constructor(private val seekBar: EasySeekBar) {
        private var min = seekBar.minValue
        private var max = seekBar.maxValue
        private var progress = seekBar.progressFloat
        private var sectionCount = seekBar.sections

        fun min(min: Float): ConfigBuilder = apply { this.min = min }

        fun max(max: Float): ConfigBuilder = apply { this.max = max }

        fun max(max: Int): ConfigBuilder = max(max.toFloat())

        fun progress(progress: Float): ConfigBuilder = apply { this.progress = progress }

        fun sectionCount(count: Int): ConfigBuilder = apply { this.sectionCount = count }

        /**
         * Nothing takes effect until this call, which applies all four values together.
         */
        fun build() {
            seekBar.applyConfig(min, max, progress, sectionCount)
        }
    }
}
