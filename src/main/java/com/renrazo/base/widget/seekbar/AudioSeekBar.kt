/*
 * Draws a horizontal audio seek track with a coloured run from cycleStart to the current progress,
 * a dot for each segment time stamp and a round thumb, and turns touches into progress. onDraw is
 * the only place that derives pixel positions (content span, thumb x, marker list), and touch
 * handling reads them, so touches rely on an earlier draw. On down, a touch near the thumb starts
 * tracking and a tap elsewhere on the track jumps there. A move updates progress and shows a
 * bubble naming a nearby marker, and release may snap to a marker before reporting stop. While a
 * drag is active, the public progress setter is ignored.
 */
package com.renrazo.base.widget.seekbar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.bytedance.common.utility.Logger
import com.renrazo.base.kt.ThrowableUtils
import com.renrazo.base.widget.AudioBubblePopupWindow
import com.renrazo.dravovik.entities.AudioModuleStampEntity

import kotlin.math.abs

class AudioSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(
    context, attrs, defStyle
) {
    /**
     * Touch paths report fromUser true, and the progress setter reports false.
     */
    interface OnAudioSeekBarChangeListener {
        fun onStartTrackingTouch(seekBar: AudioSeekBar)
        fun onProgressChanged(seekBar: AudioSeekBar, progress: Int, fromUser: Boolean)
        fun onStopTrackingTouch(seekBar: AudioSeekBar)
    }

    /**
     * Pixel x of one segment marker, rebuilt on every draw.
     */
    data class SeekBarSegmentX(val segmentX: Float = 0f, val moduleName: String = "")

    companion object {
        private const val AUDIO_SEEK_BAR_TAG = "AudioSeekBar"
        /**
         * Distances in dp: 10 is the bubble and snap radius, 2 is a tighter bubble radius, and 20
         * is the minimum gap after the previous marker for snapping.
         */
        private const val SEGMENT_TIP_THRESHOLD = 10
        private const val SEGMENT_WITH_TOUCH_THRESHOLD = 2
        private const val SEGMENT_MARKER_THRESHOLD = 20
    }

    var onAudioSeekBarChangeListener: OnAudioSeekBarChangeListener? = null
    /**
     * Linear map from the content span to 0..maxProgress, clamped to minProgress..maxProgress;
     * e.g. span 20..220 with max 100 turns x 120 into 50.
     */
    private fun positionToProgress(position: Float): Int {
        var progress =
            ((position - contentStartX) * maxProgress / (contentEndX - contentStartX)).toInt()
        if (progress >= maxProgress) {
            progress = maxProgress
        } else if(progress <= minProgress) {
            progress = minProgress
        }
        return progress
    }

    //the min progress
    var minProgress = 0

    //the max progress
    var maxProgress = 100
        set(value) {
            Logger.d(AUDIO_SEEK_BAR_TAG, "maxProgress $value")
            // cycleEnd is assigned before field, so its setter still compares against the previous
            // maxProgress.
            if(cycleEnd == 0) cycleEnd = value
            field = value
        }
    var cycleStart = 0

    /**
     * The initializer bypasses the setter; afterwards, with cycleStart 10 and max 100, 50 is kept
     * while 5, 0 and 150 become 100.
     */
    var cycleEnd = Integer.MAX_VALUE
        set(value) {
            // Falls back to maxProgress when the new value exceeds it, or when the new value
            // is not above cycleStart or not positive.
            field = if(value > this.maxProgress || value <= this.cycleStart || value <= 0) this.maxProgress else value
        }
    /**
     * Touch handling writes this directly, bypassing the progress setter and its isDragging check.
     */
    private var process = 0

    var progress : Int
        get() {
            return process
        }
        set(value) {
            Logger.d(AUDIO_SEEK_BAR_TAG, "progress $value")
            // External writes are dropped mid-drag so they cannot move the thumb under the finger;
            // only the upper bound is clamped.
            if (!isDragging) {
                process = if(value >= maxProgress) maxProgress else value
                invalidate()
                onAudioSeekBarChangeListener?.onProgressChanged(this@AudioSeekBar, this.process, false)
            }
        }
    private var cycleStartX = 0f
    private var cycleEndX = 0f
    private var contentStartX = 0f
    private var contentEndX = 0f
    private var isDragging = false
    private var progressX = 0f
    /**
     * Time stamps are in progress units; markers[i] corresponds to segment[i] as of the last draw.
     */
    var segment = arrayListOf<AudioModuleStampEntity>()
    private var markers = arrayListOf<SeekBarSegmentX>()
    private var touchDownX = 0f
    /**
     * Marker whose bubble was last shown, used to dismiss the bubble once the finger moves away
     * from it.
     */
    private var selectedMarkerIndex = 0
    private val popupWindow: AudioBubblePopupWindow by lazy {
        AudioBubblePopupWindow(this@AudioSeekBar)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var trackColor = Color.parseColor("#f5f5f5")
    private var progressColor = Color.parseColor("#06ba7e")
    private var cycleColor = Color.parseColor("#00d9ad")
    private var dimmedMarkerColor = Color.parseColor("#c9c9c9")
    private var markerColor = Color.parseColor("#ffffff")

    private var thumbColor = Color.parseColor("#0ccc8c")
    private var thumbInnerColor = Color.parseColor("#ffffff")
    private var cycleOverlayColor = Color.parseColor("#5e00a3a0")

    private var strokeWidth = ThrowableUtils.dpToPxFloat(3).toFloat()
    private var thumbRadius = ThrowableUtils.dpToPxFloat(8).toFloat()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width keeps the incoming spec; only height is resolved.
        val height = resolveMeasuredHeight(heightMeasureSpec)
        setMeasuredDimension(widthMeasureSpec, height)
    }

    private fun resolveMeasuredHeight(heightMeasureSpec: Int): Int {
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        // EXACTLY or UNSPECIFIED takes the spec size, AT_MOST wraps to padding plus the thumb
        // diameter; both are capped at the spec size.
        return if (View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.AT_MOST) {
            heightSize
        } else {
            paddingTop + paddingBottom + thumbRadius.toInt() * 2
        }.coerceAtMost(heightSize)
    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Insetting by the thumb radius keeps the whole thumb inside the view at 0 and at max.
        contentStartX = paddingLeft + thumbRadius
        contentEndX = width - paddingRight - thumbRadius
        val top = paddingTop.toFloat()
        val bottom = height.toFloat()
        // After this, y = top means paddingTop below the vertical centre.
        canvas?.translate(0f, bottom  / 2 )

        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = trackColor
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeCap = Paint.Cap.ROUND
        // The track reaches the padding edges, pulled in by half a stroke so the round caps stay
        // inside.
        canvas?.drawLine(contentStartX - thumbRadius + strokeWidth / 2, top, contentEndX + thumbRadius - strokeWidth /2, top,  paint)

        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        cycleStartX = (contentEndX - contentStartX) * cycleStart / maxProgress + contentStartX
        // At cycleStart 0, the coloured run is stretched to the track's left end.
        if(cycleStart == 0) cycleStartX = cycleStartX - thumbRadius + strokeWidth / 2
        progressX = (contentEndX - contentStartX) * process / maxProgress + contentStartX
        cycleEndX = (contentEndX - contentStartX) * cycleEnd / maxProgress + contentStartX
        if(cycleEnd == maxProgress) cycleEndX = cycleEndX + thumbRadius - strokeWidth / 2

        paint.color = cycleColor
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeCap = Paint.Cap.ROUND
        canvas?.drawLine(cycleStartX, top, progressX, top,  paint)


        // Rebuilding here keeps marker positions in step with the current width and maxProgress.
        markers.clear()
        for (i in 0 until segment.size) {
            paint.reset()
            paint.flags = Paint.ANTI_ALIAS_FLAG
            // Lit only when cycleStart <= stamp <= process; e.g. with cycleStart 10 and process
            // 50, stamp 30 is lit and 60 is dimmed.
            paint.color = if(cycleStart > segment[i].timeStamp || process < segment[i].timeStamp) dimmedMarkerColor else markerColor
            val segmentX = (contentEndX - contentStartX) * segment[i].timeStamp / maxProgress + contentStartX
            markers.add(SeekBarSegmentX(segmentX, segment[i].moduleName))
            canvas?.drawCircle(segmentX, top, strokeWidth / 2, paint)
        }

        paint.reset()
        setLayerType(View.LAYER_TYPE_HARDWARE, null)

        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = thumbColor
        paint.style = Paint.Style.FILL
        // The thumb is drawn last so it covers the track and markers, followed by a 2 dp inner
        // dot.
        canvas?.drawCircle(progressX, top, thumbRadius, paint)

        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = thumbInnerColor
        paint.style = Paint.Style.FILL
        canvas?.drawCircle(progressX, top, ThrowableUtils.dpToPxFloat(2).toFloat(), paint)
    }


    override fun performClick(): Boolean {
        return super.performClick()
    }
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event is simply consumed.
        event ?: return true
        when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                performClick()
                // isDragging blocks the public setter, and the parent is kept from stealing the
                // drag until release.
                this.isDragging = true
                parent.requestDisallowInterceptTouchEvent(true)
                // A touch within 12 dp of the thumb starts tracking without moving it; otherwise a
                // touch on the track jumps there without an onStartTrackingTouch call.
                when {
                    isNearProgressThumb(event) -> {
                        onAudioSeekBarChangeListener?.onStartTrackingTouch(this)
                    }
                    isTouchOnTrack(event) -> {
                        process = positionToProgress(event.x)
                        invalidate()
                        onAudioSeekBarChangeListener?.onProgressChanged(this@AudioSeekBar, process, true)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Only horizontal bounds are checked here, so a drag keeps working when the finger
                // leaves the view vertically.
                if (isTouchWithinThumbRange(event)) {
                    process = positionToProgress(event.x)
                    invalidate()
                    onAudioSeekBarChangeListener?.onProgressChanged(this@AudioSeekBar, process, true)
                    val locations = IntArray(2)
                    getLocationOnScreen(locations)
                    // Markers are rescanned only after the finger has moved more than 1 px since
                    // the last scan.
                    if(abs(event.x - touchDownX) > 1) {
                        touchDownX = event.x
                        // The first marker within 10 dp shows the bubble, 54 dp left of its screen
                        // x and 55 dp above the view, and ends the scan. Every 2 dp hit also
                        // passes the 10 dp test.
                        for (i in 0 until markers.size) {
                            if (abs(markers[i].segmentX - event.x) <= ThrowableUtils.dpToPxFloat(SEGMENT_WITH_TOUCH_THRESHOLD)) {
                                selectedMarkerIndex = i
                                popupWindow.showBubble(markers[i].moduleName, locations[0] + markers[i].segmentX.toInt() - ThrowableUtils.dpToPx(54), locations[1] - ThrowableUtils.dpToPx(55))
                                break
                            } else if (abs(markers[i].segmentX - event.x) <= ThrowableUtils.dpToPxFloat(SEGMENT_TIP_THRESHOLD)) {
                                selectedMarkerIndex = i
                                popupWindow.showBubble(markers[i].moduleName, locations[0] + markers[i].segmentX.toInt() - ThrowableUtils.dpToPx(54), locations[1] - ThrowableUtils.dpToPx(55))
                                break
                            } else if (selectedMarkerIndex == i) {
                                popupWindow.dismissBubble()
                            }
                        }
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL-> {
                parent.requestDisallowInterceptTouchEvent(false)
                this.isDragging = false
                // When disabled, the drag ends without any callback.
                if (!isEnabled) {
                    popupWindow.dismissBubble()
                    return true
                }
                var x = event.x
                var progress = 0
                // Snap to a nearby segment marker on release
                for (i in 0 until markers.size) {
                    // Snaps to the first marker within 10 dp that is either first or at least 20
                    // dp after its predecessor, so crowded markers are skipped.
                    if (abs(markers[i].segmentX - event.x) <= ThrowableUtils.dpToPxFloat(SEGMENT_TIP_THRESHOLD) && (i <= 0 || markers[i].segmentX - markers[i-1].segmentX >= ThrowableUtils.dpToPxFloat(SEGMENT_MARKER_THRESHOLD))) {
                        x = markers[i].segmentX
                        // Guards against segment having shrunk since markers were built; a stamp
                        // of 0 falls back to mapping the marker's x.
                        progress = if(i < segment.size) segment[i].timeStamp else 0
                        break
                    }
                }
                popupWindow.dismissBubble()
                this.process = if(progress > 0) progress else positionToProgress(x)
                invalidate()
                // Release always reports the final progress before stop.
                onAudioSeekBarChangeListener?.onProgressChanged(this@AudioSeekBar, process, true)
                onAudioSeekBarChangeListener?.onStopTrackingTouch(this)
            }

        }

        return true
    }
    private fun isTouchOnTrack(event: MotionEvent): Boolean {
        // Accepts x within the padding and the content span widened by the thumb radius, and y up
        // to three thumb radii beyond the vertical padding.
        val result = isEnabled && event.x >= paddingLeft && event.x <= (measuredWidth - paddingRight) && (event.y >= (paddingTop - 3 * thumbRadius)
                && event.y < measuredHeight - paddingBottom + 3 * thumbRadius) && (event.x >= contentStartX - thumbRadius && event.x <= contentEndX + thumbRadius)
        return result
    }
    private fun isTouchWithinThumbRange(event: MotionEvent) = isEnabled && event.x >= paddingLeft && event.x <= measuredWidth - paddingRight && (event.x >= contentStartX - thumbRadius && event.x <= contentEndX + thumbRadius)
    /**
     * Only the horizontal distance to the thumb, 12 dp at most, is checked.
     */
    private fun isNearProgressThumb(event: MotionEvent) = isEnabled && (abs(event.x - progressX) <= ThrowableUtils.dpToPx(12))

}
