/*
 * Turns touches on a full-size overlay view into player gestures: single and double taps,
 * horizontal drags that move a seek position, and vertical drags that change volume on the right
 * half or window brightness on the left half. onTouch sends each event to a down, move or up
 * handler. The down handler records where the touch started and reads duration and position from
 * x(). The move handler picks a direction once and then applies each move's delta. The up handler
 * sorts out taps, hides the panels and commits any seek. Touch fields are reset on every up. The
 * handler and edgeSlop are set only in a(context, inflater), which must run before touches arrive.
 */
package com.renrazo.dravovik.videoshop.layer.gesture

import android.content.Context
import android.os.Looper
import android.os.Message
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bytedance.common.utility.collection.WeakHandler
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.gone
import com.renrazo.doraemon.utility.inflateView
import com.renrazo.doraemon.utility.isViewVisible
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.videoshop.event.DraggingFullscreenEvent
import com.renrazo.dravovik.videoshop.helper.FloatClamper
import com.renrazo.dravovik.videoshop.layer.LayerTypes
import com.renrazo.dravovik.videoshop.layer.gesture.widget.BrightnessDialog
import com.renrazo.dravovik.videoshop.layer.gesture.widget.SlideFrameLayout
import com.renrazo.dravovik.videoshop.layer.gesture.widget.VolumeDialog
import com.ss.android.videoshop.d.h
import com.ss.android.videoshop.d.i
import com.ss.android.videoshop.d.n
import com.ss.android.videoshop.e.a.b_2
import com.ss.android.videoshop.h.g

import java.util.Locale

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Listens to touches on gestureView and to messages from its own WeakHandler. The fullScreen,
 * isLocked and currentPosition fields are also changed by incoming events, not only by touches.
 */
class VideoGestureLayer : b_2(), View.OnTouchListener, WeakHandler.IHandler {
    /**
     * Created on the main looper in a(context, inflater). Until then it is null, and the
     * single-tap message is not scheduled.
     */
    private var handler: WeakHandler? = null
    private var volumeDialog: VolumeDialog? = null
    private var brightnessDialog: BrightnessDialog? = null
    // 1: horizontal seek, 2: volume (right half), 3: brightness (left half)
    private var gestureDirection = 0
    private var touchDownX = 0f
    private var touchDownY = 0f
    /**
     * Set lazily on the first touch down to half the platform's scaled touch slop, then reused. It
     * is both the threshold that starts a drag and the limit for a tap.
     */
    private var touchSlop = 0f
    private var screenWidth = 0
    private var screenHeight = 0
    private var isLocked = false
    private var fullScreen = false
    /**
     * Pixel margin set from 30.toPx() in a(context, inflater). Twice this value is the dead band
     * at the top and bottom edges, and it also shrinks the seek and brightness ranges.
     */
    private var edgeSlop = 0
    /**
     * Integer copy of the down point that stays fixed for the whole gesture, unlike touchDownX and
     * touchDownY, which move with each move event. Tap detection and the edge check compare
     * against it.
     */
    private var touchStartX = 0
    private var touchStartY = 0
    private var duration = 0L
    private var currentPosition = 0L
    private var touchStartTime = 0L
    /**
     * Non-zero only while a first tap waits for its delayed message. handleTouchUp treats any
     * non-zero value as "a tap is pending", so handleMsg must clear it.
     */
    private var lastTapTime = 0L
    private var slideFrameLayout: SlideFrameLayout? = null

    private val gestureView: View by unsafeLazy {
        inflateView(com.renrazo.dravovik.R.layout.we)
    }

    private val playbackState by unsafeLazy {
        // A single instance reused for every call to postSeekState. Its fields are overwritten
        // before each dispatch.
        DraggingFullscreenEvent()
    }

    @JvmField
    var container: ShapeConstraintLayout? = null
    private var iconView: ImageView? = null
    private var currentTimeView: TextView? = null
    private var totalTimeView: TextView? = null

    override fun a(
        context: Context,
        inflater: LayoutInflater
    ): List<Pair<View, RelativeLayout.LayoutParams>> {
        // The touch listener is attached here, so gestures work only after this method has run.
        edgeSlop = 30.toPx()
        handler = WeakHandler(Looper.getMainLooper(), this)
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        // The size is MATCH_PARENT on
        // both axes.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        gestureView.setOnTouchListener(this)
        return listOf(Pair(gestureView, layoutParams))
    }

    override fun b(): Int {
        return LayerTypes.instance.getLayerType2()
    }

    private val supportedEvents = arrayListOf(
        101,
        102,
        300,
        208,
        106,
        104,
        1002,
        1003
    )

    override fun c(): ArrayList<Int> = supportedEvents

    /**
     * Events not listed in supportedEvents go straight to super. Handled ones update local state
     * first and then also reach super.
     */
    override fun a(event: i): Boolean {
        when (event.a()) {
            // Both codes hide the panels and clear the cached position, so a later up with no drag
            // compares against 0.
            101, 102 -> {
                dismissPanels()
                currentPosition = 0L
            }
            300 -> {
                // Leaving full screen also drops the brightness override set by a left-half swipe.
                fullScreen = (event as h).a
                if (!fullScreen) {
                    resetScreenBrightness()
                    dismissPanels()
                }
            }
            208 -> {
                // Keeps currentPosition in step with positions reported from outside between
                // gestures.
                currentPosition = (event as n).a
            }
            1002 -> {
                isLocked = true
            }
            1003 -> {
                isLocked = false
            }
            else -> return super.a(event)
        }
        return super.a(event)
    }

    /**
     * Uses non-short-circuit calls, so every panel is hidden regardless of the results of the
     * others.
     */
    private fun dismissPanels() {
        hideVolumeDialog()
        hideBrightnessDialog()
        scheduleContainerHide()
    }

    /**
     * Walks up from t()'s parent chain to the first SlideFrameLayout and caches it. If none is
     * found, the walk repeats on every call. Nothing is changed while in full screen.
     */
    fun setSlideEnabled(enable: Boolean) {
        if (fullScreen) {
            return
        }
        if (slideFrameLayout == null && t() != null) {
            var parent = t().parent
            while (parent != null) {
                if (parent is SlideFrameLayout) {
                    slideFrameLayout = parent
                    break
                }
                parent = parent.parent
            }
        }
        if (slideFrameLayout == null) {
            return
        }
        slideFrameLayout!!.setSlideable(enable)
    }

    /**
     * Fires 200 ms after a lone tap unless a second tap removed it. It passes a d built with code
     * 304 to r().a and ends the pending-tap window.
     */
    override fun handleMsg(msg: Message) {
        if (msg.what == 0) {
            r().a(com.ss.android.videoshop.d.d(304))
            lastTapTime = 0
        }
    }

    /**
     * Only down, move, up and cancel are handled. Other actions, such as pointer changes, return
     * false.
     */
    override fun onTouch(v: View, motionEvent: MotionEvent?): Boolean {
        if (motionEvent == null) {
            return false
        }
        val x = motionEvent.x
        val y = motionEvent.y
        return when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> handleTouchDown(x, y)
            MotionEvent.ACTION_MOVE -> handleTouchMove(x, y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> handleTouchUp(motionEvent, x, y)
            else -> false
        }
    }

    /**
     * A tap is an up within 200 ms that stays within touchSlop of the down point on both axes. A
     * second tap while lastTapTime is set cancels the pending single-tap message. It then sends
     * code 208 if x().e() is true, or code 207 if x().f() is true.
     */
    private fun handleTouchUp(motionEvent: MotionEvent, x: Float, y: Float): Boolean {
        if (isLocked) {
            // While locked, every up counts as a tap, so taps still produce the delayed message.
            // No seek or dialog handling runs.
            scheduleSingleTap(motionEvent)
            return true
        }
        val videoStateInquirer = this.x()
        var tap = false
        val duration = System.currentTimeMillis() - touchStartTime
        var needUpdatePlayState = 0L
        if (duration < 200L && abs(x - touchStartX) < touchSlop && abs(y - touchStartY) < touchSlop) {
            if (lastTapTime > 0L) {
                handler?.removeMessages(0)
                if (videoStateInquirer != null) {
                    if (videoStateInquirer.e()) {
                        r().a(
                            com.ss.android.videoshop.a.a_2(
                                208,
                                if (fullScreen) "fullplayer_double_click" else "player_double_click"
                            )
                        )
                    } else if (videoStateInquirer.f()) {
                        r().a(com.ss.android.videoshop.a.a_2(207))
                    }
                }
                lastTapTime = 0L
            } else {
                scheduleSingleTap(motionEvent)
            }
            tap = true
        }
        touchDownX = 0f
        touchDownY = 0f
        touchStartX = 0
        touchStartY = 0
        gestureDirection = 0
        touchStartTime = 0L
        // `or` evaluates both sides, so both dialogs are hidden even when the first one was
        // showing.
        val dialogHidden = hideVolumeDialog() or hideBrightnessDialog()
        // The time container is visible only after seekByDelta has run, so its visibility tells
        // whether this gesture was a seek.
        val seeked = scheduleContainerHide()
        if (!fullScreen) {
            setSlideEnabled(true)
        }
        if (!seeked) {
            return tap || dialogHidden
        }
        if (videoStateInquirer != null) {
            this.duration = videoStateInquirer.c().toLong()
            needUpdatePlayState = videoStateInquirer.d().toLong()
        }
        // If the drag ended where x().d() already reports the position, only the drag state is
        // cleared and nothing is dispatched.
        if(currentPosition == needUpdatePlayState) {
            gestureView.parent.requestDisallowInterceptTouchEvent(false)
            postSeekState(false)
            return false
        }
        // Returns intercept control to the parent, which the horizontal drag had blocked.
        gestureView.parent.requestDisallowInterceptTouchEvent(false)
        postSeekState(false)
        // A position at or past the end is sent as the duration itself. Otherwise code 207 is
        // dispatched first when x().e() is false, and then code 209 with the new position.
        return (if (currentPosition >= this.duration) {
            a(com.ss.android.videoshop.a.a_2(209, this.duration))
            true
        } else {
            if (!isFullScreenState()) {
                a(com.ss.android.videoshop.a.a_2(207))
            }
            a(com.ss.android.videoshop.a.a_2(209, currentPosition))
            true
        }) || tap || dialogHidden
    }

    /**
     * Sends duration, position and a dragging flag together. The flag is true while dragging and
     * false when the drag is released.
     */
    private fun postSeekState(needStartPlay: Boolean) {
        playbackState.isDragging = needStartPlay
        playbackState.duration = duration
        playbackState.position = currentPosition
        d(playbackState)
    }

    /**
     * Carries the MotionEvent as the message's obj. handleMsg does not read it.
     */
    private fun scheduleSingleTap(motionEvent: MotionEvent) {
        lastTapTime = System.currentTimeMillis()
        val message = Message.obtain()
        message.what = 0
        message.obj = motionEvent
        handler?.sendMessageDelayed(message, 200L)
    }

    /**
     * While locked, the touch is still consumed so that the up arrives, but nothing is recorded.
     */
    private fun handleTouchDown(x: Float, y: Float): Boolean {
        if (isLocked) {
            return true
        }
        touchStartTime = System.currentTimeMillis()
        gestureDirection = 0
        touchDownX = x
        touchDownY = y
        touchStartX = x.toInt()
        touchStartY = y.toInt()
        // The screen size is read again on each down, so ranges follow rotation.
        screenWidth = com.bytedance.common.utility.o.a(u())
        screenHeight = com.bytedance.common.utility.o.b(u())
        if (touchSlop == 0f) {
            touchSlop = ViewConfiguration.get(u()).scaledTouchSlop.toFloat() / 2
        }
        this.x()?.run {
            this@VideoGestureLayer.duration = c().toLong()
            // When isPlayingState() is true, the starting position is set to the duration;
            // otherwise it is taken from d().
            this@VideoGestureLayer.currentPosition = if (isPlayingState()) this@VideoGestureLayer.duration else d().toLong()
        }
        if (!fullScreen) {
            // Stops an enclosing SlideFrameLayout from sliding during the gesture. The up handler
            // turns it back on.
            setSlideEnabled(false)
        }
        return true
    }

    private fun handleTouchMove(x: Float, y: Float): Boolean {
        if (isLocked) {
            return false
        }
        val deltaX = x - touchDownX
        val deltaY = y - touchDownY
        var deltaX2 = abs(deltaX)
        var deltaY2 = abs(deltaY)
        // The direction is fixed once, the first time either axis moves past touchSlop. A mostly
        // horizontal move means seek; otherwise the half of the screen picks volume or brightness.
        // If g.a or g.b reports true for gestureView, the move is dropped and the direction stays
        // unset.
        if (gestureDirection <= 0) {
            if (deltaX2 > touchSlop || deltaY2 > touchSlop) {
                gestureDirection = when {
                    deltaX2 > deltaY2 -> 1
                    x > screenWidth / 2 -> {
                        if (isSystemGestureArea()) {
                            return false
                        }
                        2
                    }
                    else -> {
                        if (isSystemGestureArea()) {
                            return false
                        }
                        3
                    }
                }
                // Moving the reference point here keeps the slop distance from counting as the
                // first step.
                touchDownX = x
                touchDownY = y
            }
        }
        // Gestures that start too close to the top or bottom edge are ignored
        if (touchStartY >= edgeSlop * 2 && screenHeight - touchStartY >= edgeSlop * 2) {
            when (gestureDirection) {
                1 -> {
                    // The seek range is 90% of the width inside the side margins. For example,
                    // screenWidth 1080 and edgeSlop 90 give (1080 - 180) * 0.9 = 810 px for the
                    // full duration.
                    val duration = ((screenWidth - edgeSlop * 2) * 0.9f).toInt()
                    when {
                        deltaX > 0 -> seekByDelta(true, deltaX2, duration)
                        deltaX < 0 -> seekByDelta(false, deltaX2, duration)
                    }
                    gestureView.parent.requestDisallowInterceptTouchEvent(true)
                }
                2 -> {
                    when {
                        deltaY > 0 -> adjustVolume(false, deltaY2)
                        deltaY < 0 -> adjustVolume(true, deltaY2)
                    }
                }
                3 -> {
                    applySwipeBrightness(deltaY, (screenHeight - edgeSlop * 2) * 0.8f)
                }
            }
        }
        // Deltas are measured per move event, so each step adds only the distance since the
        // previous move.
        touchDownX = x
        touchDownY = y
        return false
    }

    private fun isPlayingState(): Boolean {
        return x()?.h() ?: false
    }

    private fun isFullScreenState(): Boolean {
        return x()?.e() ?: false
    }

    private fun isSystemGestureArea(): Boolean {
        return g.a(gestureView) || g.b(gestureView)
    }

    /**
     * Converts a pixel step into time relative to the full range. With width 810, deltaX 81 and a
     * duration of 600000 ms, the offset is 60000 ms. The result is clamped to 0..duration, and
     * nothing happens when the duration is 0.
     */
    private fun seekByDelta(increaseProgress: Boolean, deltaX: Float, width: Int) {
        if (duration == 0L) {
            return
        }
        val offset = (deltaX / (width.takeIf { it > 0 } ?: 1) * duration).toInt()
        currentPosition = if (increaseProgress) currentPosition + offset else currentPosition - offset
        if (currentPosition > duration) {
            currentPosition = duration
        }
        if (currentPosition < 0L) {
            currentPosition = 0L
        }
        postSeekState(true)
        updateTimeViews(increaseProgress, currentPosition, duration)
    }

    /**
     * The starting point is the shown dialog's progress if it is within 50 points of the system
     * level or no level is known; otherwise it is the system level. Example: max 15 and current 6
     * give 40. Dialog progress 45 is kept. A delta of 20 is halved to 10, and 10 / 3 adds 3.33, so
     * the target is 48. The value sent is 15 * 48 / 100 = 7.
     */
    private fun adjustVolume(increaseVolume: Boolean, deltaY: Float) {
        val currentProgress = getVolumeProgress()
        var maxVolume = 0
        var currentVolume = 0
        x()?.let {
            maxVolume = it.b().toInt()
            currentVolume = it.a().toInt()
        }
        val systemProgress = if (maxVolume == 0) -1 else currentVolume * 100 / maxVolume
        var baseProgress = 0
        if (maxVolume > 0) {
            baseProgress = if (currentProgress > 0 && (systemProgress < 0 || abs(systemProgress - currentProgress) < 50)) {
                currentProgress
            } else {
                currentVolume * 100 / maxVolume
            }
        }
        var delta = deltaY
        // maxVolume * 3 / 3f equals maxVolume, so a large step is halved until it is below the
        // maximum volume.
        while (maxVolume > 0 && delta >= maxVolume * 3 / 3f) {
            delta /= 2f
        }
        val step = delta / 3
        val targetProgress = (if (increaseVolume) {
            (baseProgress + step).roundToInt()
        } else {
            (baseProgress - step).roundToInt()
        }).coerceIn(0, 100)
        r()?.a(com.ss.android.videoshop.a.a_2(213, maxVolume * targetProgress / 100))
        showVolumeDialog(targetProgress)
    }

    /**
     * The range is 80% of the height inside the margins. For example, height 1920 and edgeSlop 90
     * give 1392. A move of -139.2 px changes brightness by 0.1.
     */
    private fun applySwipeBrightness(deltaY: Float, swipeRange: Float) {
        if (deltaY == 0f || (swipeRange <= 0)) {
            return
        }
        // A return of -1 becomes 0 after coerceAtLeast, so the dialog still receives a value in
        // 0..100.
        val percent = changeBrightness(deltaY / swipeRange).times(100).toInt().coerceAtLeast(0)
        showBrightnessDialog(percent.coerceAtMost(100))
    }

    /**
     * The first Long is written to currentTimeView and the second to totalTimeView. The flag picks
     * between two icons.
     */
    private fun updateTimeViews(increaseVolume: Boolean, duration: Long, totalTime: Long) {
        if (container == null) {
            container = gestureView.findViewById(R.id.bth)
            currentTimeView = gestureView.findViewById(R.id.btc)
            totalTimeView = gestureView.findViewById(R.id.bte)
            iconView = gestureView.findViewById(R.id.btd)
        }
        currentTimeView?.text = com.ss.android.videoshop.h.b_2.a(duration)
        totalTimeView?.let {
            val totalText = com.ss.android.videoshop.h.b_2.a(totalTime)
            it.text = String.format(Locale.getDefault(), " / %s", totalText)
        }
        if (increaseVolume) {
            iconView?.setImageResource(R.drawable.a5t)
        } else {
            iconView?.setImageResource(R.drawable.a5s)
        }

        container?.visible()
    }

    /**
     * Hides the container on a later main-thread pass and reports whether it was visible at call
     * time.
     */
    private fun scheduleContainerHide(): Boolean {
        var haveReference = false
        if (container.isViewVisible()) {
            haveReference = true
            MainHandler.getInstance().post {
                container?.gone()
            }
        }
        return haveReference
    }

    /**
     * The dialog is created once, on the first change, and is updated after that. A null u() skips
     * the update.
     */
    private fun showVolumeDialog(progress: Int) {
        val appContext = u()
        if (appContext != null) {
            if (volumeDialog == null) {
                volumeDialog = VolumeDialog.create(com.ss.android.videoshop.h.d.a(appContext), progress, 100)
                volumeDialog?.show()
            } else {
                volumeDialog?.setVolume(progress)
            }
        }
    }

    /**
     * Volume uses a delayed dismiss, while brightness below is dismissed at once.
     */
    private fun hideVolumeDialog(): Boolean {
        if (volumeDialog?.isShowing ?: false) {
            volumeDialog?.dismissDelayed()
            return true
        }
        return false
    }

    private fun showBrightnessDialog(progress: Int) {
        if (progress < 0 || u() == null) {
            return
        }
        if (brightnessDialog == null) {
            brightnessDialog = BrightnessDialog.create(com.ss.android.videoshop.h.d.a(u()), progress, 100)
            brightnessDialog?.show()
        } else {
            brightnessDialog?.setBrightness(progress)
        }
    }

    private fun hideBrightnessDialog(): Boolean {
        if (brightnessDialog?.isShowing ?: false) {
            brightnessDialog?.dismissNow()
            return true
        }
        return false
    }

    private fun resetScreenBrightness() {
        val act = com.ss.android.videoshop.h.d.a(u())
        if (act != null) {
            act.window?.let { window ->
                window.attributes?.run {
                    // Removing the window's brightness override lets the system setting apply
                    // again.
                    screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                    window.attributes = this
                }
            }
        }
    }

    /**
     * Subtracting the change means an upward swipe, with negative deltaY, raises brightness: 0.5 -
     * (-0.1) = 0.6. An unset or out-of-range window value is replaced by the reading from
     * com.bytedance.common.utility.a.a_2.a. The result is clamped to 0..1. The method returns -1
     * when there is no activity, window or attributes.
     */
    private fun changeBrightness(changeValue: Float): Float {
        val activity = com.ss.android.videoshop.h.d.a(u())
        if (activity != null) {
            activity.window?.let { window ->
                window.attributes?.run {
                    val percentage = if (screenBrightness < 0 || screenBrightness > 1.0f) {
                        com.bytedance.common.utility.a.a_2.a(activity)
                    } else {
                        screenBrightness
                    }.minus(changeValue)
                    screenBrightness = FloatClamper.instance.clamp(percentage, 0f, 1f)
                    window.attributes = this
                    return screenBrightness
                }
                return -1f
            }
            return -1f
        }
        return -1f
    }

    /**
     * Returns -1 when no volume dialog has been created, which adjustVolume treats as having no
     * previous progress.
     */
    private fun getVolumeProgress(): Int {
        return volumeDialog?.progress ?: -1
    }
}
