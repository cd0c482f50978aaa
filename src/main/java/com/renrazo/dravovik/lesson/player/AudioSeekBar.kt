/*
 * Draws a horizontal audio seek track with a background bar, a cycle bar, round segment markers
 * and a two-circle thumb, and turns drags into progress values that can snap to segment
 * timestamps. onDraw maps progress, cycle bounds and each segment timeStamp to x positions, and it
 * rebuilds segmentMarkers on every draw, so the touch code always reads the marker positions from
 * the last frame. While a finger is down, isTracking blocks outside writes to progress, and
 * touches write currentProgress directly and report fromUser true. The cycleEnd setter clamps
 * against maxProgress and cycleStart, so the order in which those three are set changes the stored
 * result.
 */
package com.renrazo.dravovik.lesson.player

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.entities.AudioModuleStampEntity
import kotlin.math.abs
import kotlin.math.min

@Suppress("NestedLambdaShadowedImplicitParameter")
class AudioSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object

    /**
     * Only thumb hits on ACTION_DOWN call onStartTracking, but every ACTION_UP or ACTION_CANCEL
     * calls onStopTracking.
     */
    interface OnAudioSeekBarChangeListener {
        fun onProgressChanged(seekBar: AudioSeekBar, progress: Int, fromUser: Boolean)
        fun onStartTracking(seekBar: AudioSeekBar)
        fun onStopTracking(seekBar: AudioSeekBar)
    }

    private val popupWindow by lazy {
        SeekBarPopupWindow(this)
    }
    /**
     * Index of the marker whose popup was last shown; during a move, the popup is dismissed only
     * when this marker falls out of range.
     */
    private var selectedSegmentIndex = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // Colors
    private var backgroundColor = Color.parseColor("#f5f5f5")
    private var progressColor = Color.parseColor("#06ba7e")
    private var cycleColor = Color.parseColor("#00d9ad")
    private var inactiveStampColor = Color.parseColor("#c9c9c9")
    private var activeStampColor = Color.parseColor("#ffffff")
    private var thumbColor = Color.parseColor("#0ccc8c")
    private var thumbInnerColor = Color.parseColor("#ffffff")
    private var shadowColor = Color.parseColor("#5e00a3a0")
    private var strokeWidth = 3.toPxF()
    private var thumbRadius = 8.toPxF()

    /**
     * Assigning segments does not redraw the view; markers follow the new list only after the next
     * onDraw.
     */
    var segments: ArrayList<AudioModuleStampEntity> = arrayListOf()
        set(value) {
            field = value
        }

    private var segmentMarkers: ArrayList<SegmentMarker> = arrayListOf()

    var onAudioSeekBarChangeListener: OnAudioSeekBarChangeListener? = null

    // pointer that indicates where thumb will go at minimum
    var minProgress = 0

    // pointer that indicates where thumb will go at maximum
    var maxProgress = 100
        set(value) {
            // This runs before the field is written, so the cycleEnd setter still clamps against
            // the old maxProgress.
            if (cycleEnd == 0) {
                cycleEnd = value
            }
            field = value
        }

    // pointer that indicates where cycle will start at minimum
    var cycleStart = 0
    // pointer that indicates where cycle will end at maximum
    var cycleEnd = Int.MAX_VALUE
        set(value) {
            // Out-of-range ends fall back to maxProgress; with maxProgress 100 and cycleStart 20,
            // 150 and 20 both become 100, while 50 stays 50.
            field = if (value > maxProgress || value <= cycleStart || value <= 0) {
                maxProgress
            } else {
                value
            }
        }

    private var isTracking = false

    // backing value, written directly while the user drags
    private var currentProgress = 0

    /**
     * Writes are ignored during a drag, and the listener is notified even when the value did not
     * change.
     */
    var progress: Int
        set(value) {
            if (isTracking) return
            // Only the upper bound is clamped: 120 with maxProgress 100 becomes 100, while values
            // below minProgress are kept.
            currentProgress = if (value >= maxProgress) maxProgress else value
            invalidate()
            onAudioSeekBarChangeListener?.onProgressChanged(this, currentProgress, false)
        }
        get() = currentProgress

    private var trackStartX = 0F
    private var trackEndX = 0F

    private var progressX = 0F
    private var cycleStartX = 0F
    private var cycleEndX = 0F

    private var lastTouchX = 0F

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the height is computed here; the width is passed straight through from the spec.
        val w = widthMeasureSpec
        val h = measureHeight(heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    private fun measureHeight(measureSpec: Int): Int {
        val specSize = MeasureSpec.getSize(measureSpec)
        val specMode = MeasureSpec.getMode(measureSpec)
        return when (specMode) {
            MeasureSpec.AT_MOST -> {
                // Wrap-content height is the vertical padding plus the thumb diameter, capped by
                // the spec size: padding 4+4 and thumbRadius 24 give 56, so a 200 limit yields 56.
                min(this.paddingBottom + this.paddingTop + thumbRadius.toInt() * 2, specSize)
            }
            else -> specSize
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // The track is inset by thumbRadius at both ends so the thumb circle stays inside the
        // padding at 0 and at maxProgress.
        trackStartX = paddingLeft + thumbRadius
        trackEndX = width - paddingRight - thumbRadius
        val centerY = paddingTop.toFloat()
        val height = height.toFloat()
        // The origin moves to half the view height, so every shape is drawn at height/2 +
        // paddingTop.
        canvas?.translate(0F, height / 2)

        // draw background bar
        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = backgroundColor
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeCap = Paint.Cap.ROUND
        // Each end is pulled out by thumbRadius minus half the stroke; the round cap adds that
        // half stroke back, so the bar's left edge lands exactly on paddingLeft.
        canvas?.drawLine(
            trackStartX - thumbRadius + strokeWidth / 2, centerY, trackEndX + thumbRadius - strokeWidth / 2, centerY, paint
        )

        // draw selected cycle bar
        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        // Values map linearly onto the track: with trackStartX 10, trackEndX 310 and maxProgress
        // 100, cycleStart 25 gives 10 + 300*25/100 = 85.
        cycleStartX = trackStartX + (trackEndX - trackStartX) * cycleStart / maxProgress
        // A cycle starting at 0 is stretched to the background bar's left edge so both rounded
        // caps line up.
        if (cycleStart == 0) {
            cycleStartX = cycleStartX - thumbRadius + strokeWidth / 2
        }
        progressX = trackStartX + (trackEndX - trackStartX) * progress / maxProgress
        cycleEndX = trackStartX + (trackEndX - trackStartX) * cycleEnd / maxProgress
        if (cycleEnd == maxProgress) {
            cycleEndX = cycleEndX + thumbRadius - strokeWidth / 2
        }
        paint.color = cycleColor
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeCap = Paint.Cap.ROUND
        // The cycle bar runs from the cycle start to the thumb, not to cycleEnd.
        canvas?.drawLine(cycleStartX, centerY, progressX, centerY, paint)

        // draw points
        segmentMarkers.clear()
        for (i in 0 until segments.size) {
            paint.reset()
            paint.flags = Paint.ANTI_ALIAS_FLAG
            // A marker is active when its timestamp lies between cycleStart and progress, both
            // ends included.
            paint.color = if (cycleStart <= segments[i].timeStamp && progress >= segments[i].timeStamp) {
                activeStampColor
            } else inactiveStampColor
            val currentMarkedX = trackStartX + (trackEndX - trackStartX) * segments[i].timeStamp / maxProgress
            segmentMarkers.add(SegmentMarker(currentMarkedX, segments[i].moduleName))
            canvas?.drawCircle(currentMarkedX, centerY, strokeWidth / 2, paint)
        }

        // draw thumb
        paint.reset()
        setLayerType(LAYER_TYPE_HARDWARE, null)
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = thumbColor
        paint.style = Paint.Style.FILL
        canvas?.drawCircle(progressX, centerY, thumbRadius, paint)

        // draw thumb inner
        paint.reset()
        paint.flags = Paint.ANTI_ALIAS_FLAG
        paint.color = thumbInnerColor
        paint.style = Paint.Style.FILL
        canvas?.drawCircle(progressX, centerY, 2.toPxF(), paint)
    }

    private fun xToProgress(x: Float): Int {
        // This is the inverse of the draw mapping, truncated by toInt: x 85 on the 10..310 track
        // gives 75*100/300 = 25, and anything past trackEndX gives maxProgress.
        val progress = ((x - trackStartX) * maxProgress / (trackEndX - trackStartX)).toInt()
        return if (progress < maxProgress) {
            // Results below minProgress are raised to minProgress.
            if (progress > minProgress) progress else minProgress
        } else maxProgress
    }

    override fun performClick(): Boolean {
        // Called on ACTION_DOWN so click listeners and the accessibility click event fire for
        // touches.
        return super.performClick()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return true
        when (event.actionMasked) {
            // Tracking starts on every down, and the parent is told not to steal the gesture, so a
            // scrolling container cannot take over the drag.
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                performClick()
                isTracking = true
                parent.requestDisallowInterceptTouchEvent(true)
                // The thumb is checked first, so a press near the thumb starts a drag instead of
                // jumping progress.
                when {
                    isThumbHit(event) -> {
                        onAudioSeekBarChangeListener?.onStartTracking(this)
                    }
                    isCycleHandleHit(event) -> {
                        // A tap elsewhere in the widened band jumps progress straight to the
                        // touched position.
                        currentProgress = xToProgress(event.x)
                        invalidate()
                        onAudioSeekBarChangeListener?.onProgressChanged(this, currentProgress, true)
                    }
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Movement is accepted at any height as long as x stays within the track.
                if (isTouchInTrack(event)) {
                    currentProgress = xToProgress(event.x)
                    invalidate()
                    onAudioSeekBarChangeListener?.onProgressChanged(this, currentProgress, true)
                    val popWindowLocation = IntArray(2)
                    getLocationOnScreen(popWindowLocation)
                    // The popup is rechecked only after the finger has moved more than 1px since
                    // the last check.
                    if (abs(event.x - lastTouchX) > 1) {
                        lastTouchX = event.x
                        for (i in segmentMarkers.indices) {
                            // Both branches act the same way, so the first marker within 10 (as
                            // given by toPxF) wins; its popup is placed at fixed offsets from the
                            // view's screen position, and returning stops the loop.
                            if (abs(segmentMarkers[i].segmentX - event.x) <= 2.toPxF()) {
                                selectedSegmentIndex = i
                                popupWindow.show(
                                    segmentMarkers[i].moduleName,
                                    popWindowLocation[0] + segmentMarkers[i].segmentX.toInt() - 54.toPx(),
                                    popWindowLocation[1] - 55.toPx()
                                )
                                return true
                            } else if (abs(segmentMarkers[i].segmentX - event.x) <= 10.toPxF()) {
                                selectedSegmentIndex = i
                                popupWindow.show(
                                    segmentMarkers[i].moduleName,
                                    popWindowLocation[0] + segmentMarkers[i].segmentX.toInt() - 54.toPx(),
                                    popWindowLocation[1] - 55.toPx()
                                )
                                return true
                            } else if (selectedSegmentIndex == i) {
                                popupWindow.dismiss()
                            }
                        }
                    }
                }
            }
            // Tracking ends on both up and cancel, and the parent may intercept again; a disabled
            // view only closes the popup.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                var newProgress = 0
                parent.requestDisallowInterceptTouchEvent(false)
                isTracking = false
                if (!isEnabled) {
                    popupWindow.dismiss()
                    return true
                }
                val touchX = event.x
                var newTouchX = event.x
                for (i in segmentMarkers.indices) {
                    // Snapping picks the first marker near the release point. It skips a marker
                    // that sits within 20 of the one before it: with markers at 100 and 112, a
                    // release at 110 snaps to marker 0, and a release at 120 does not snap.
                    if (abs(segmentMarkers[i].segmentX - touchX) <= 10.toPxF()) {
                        if (i > 0 && segmentMarkers[i].segmentX - segmentMarkers[i - 1].segmentX < 20.toPxF()) continue
                        newTouchX = segmentMarkers[i].segmentX
                        // The bound check guards against segments changing after the last draw
                        // built the markers.
                        newProgress = if (i < segments.size) {
                            segments[i].timeStamp
                        } else newProgress
                        break
                    }
                }
                popupWindow.dismiss()
                // A snapped timestamp of 0 counts as no snap, so progress falls back to
                // xToProgress at the marker's x, which can be off by one through truncation.
                currentProgress = if (newProgress > 0) {
                    newProgress
                } else {
                    xToProgress(newTouchX)
                }
                invalidate()
                onAudioSeekBarChangeListener?.onProgressChanged(this, currentProgress, true)
                onAudioSeekBarChangeListener?.onStopTracking(this)
            }
        }
        return true
    }

    private fun isCycleHandleHit(event: MotionEvent): Boolean {
        // Horizontally the touch must lie within the padding and the extended track; vertically
        // the band reaches three thumb radii beyond the top and bottom padding.
        return isEnabled && event.x >= paddingLeft && event.x <= measuredWidth - paddingRight &&
                event.y >= paddingTop - thumbRadius * 3 && event.y < measuredHeight - paddingBottom + thumbRadius * 3 &&
                event.x >= trackStartX - thumbRadius && event.x <= trackEndX + thumbRadius
    }

    private fun isTouchInTrack(event: MotionEvent): Boolean {
        return isEnabled && event.x >= paddingLeft && event.x <= measuredWidth - paddingRight &&
                event.x >= trackStartX - thumbRadius && event.x <= trackEndX + thumbRadius
    }

    private fun isThumbHit(event: MotionEvent): Boolean {
        if (!isEnabled) {
            return false
        }
        // a touch within 12dp of the thumb counts as a hit
        return abs(event.x - progressX) <= 12.toPx()
    }

    /**
     * Built fresh on each draw to cache a marker's x position and label for the touch handler.
     */
    class SegmentMarker(@JvmField var segmentX: Float = 0F, @JvmField var moduleName: String = "") {
        override operator fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as SegmentMarker

            // Float.compareTo is used, so NaN equals NaN while 0.0 and -0.0 differ, and this stays
            // consistent with hashCode.
            if (segmentX.compareTo(other.segmentX) != 0) return false
            if (moduleName != other.moduleName) return false

            return true
        }

        override fun hashCode(): Int {
            var result = segmentX.hashCode()
            result = 31 * result + moduleName.hashCode()
            return result
        }

        override fun toString(): String {
            return "SeekBarSegmentX(segmentX=$segmentX, moduleName=$moduleName)"
        }

    }

}
