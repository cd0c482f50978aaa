/*
 * Pages a ViewPager forward on a timer, jumping from the last page back to page 0, and pauses
 * while the user touches it. The timer is a single Runnable that is posted to the view, re-posts
 * itself after each step and is removed by stopAutoScroll. Assigning autoScrollEnabled starts or
 * stops it; attach and window focus reapply that flag, while detach and focus loss stop the timer.
 * Touch handling stops the timer on finger down and restarts it on lift, and with wrapAround set
 * it also moves from the last page to the first after a long enough left swipe.
 */
package com.renrazo.dravovik.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.renrazo.dravovik.R
import kotlin.properties.Delegates

/**
 * 自动滚动的ViewPager，可按固定间隔自动翻页
 */
open class AutoScrollViewPager @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null)
    : ViewPager(context, attrs) {

    /**
     * ViewPager滚动间隔，默认2000ms
     */
    private val defaultDuration = 2000
    /**
     * Delay in milliseconds between automatic page steps and before the first one. It is read on
     * each post, so a new value applies from the next scheduled step. It is overridden by the
     * duration XML attribute.
     */
    var duration = defaultDuration

    /**
     * 自动滚动开关
     */
    internal var autoScrollEnabled by Delegates.observable(true) {
        // Assigning true always restarts the timer, even if the value was already true. Assigning
        // false removes any pending step.
        _, _, newValue ->
        if (newValue) {
            startAutoScroll()
        } else {
            stopAutoScroll()
        }
    }

    /**
     * 无限循环开关
     */
    private var wrapAround = true

    /**
     * X of the last ACTION_DOWN, compared with the X at ACTION_UP to measure how far the finger
     * swiped.
     */
    private var lastTouchX = 0F

    /**
     * Reads the XML attributes. Each missing attribute falls back to its default: 2000 ms, auto
     * scroll on, wrap around on.
     */
    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoScrollViewPager)
        duration = typedArray.getInt(R.styleable.AutoScrollViewPager_duration, defaultDuration)
        autoScrollEnabled = typedArray.getBoolean(R.styleable.AutoScrollViewPager_autoScroll, true)
        wrapAround = typedArray.getBoolean(R.styleable.AutoScrollViewPager_indeterminate, true)
        typedArray.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Assigning the flag to itself fires the observer, so the timer restarts if auto scroll is
        // on and stays stopped if it is off.
        autoScrollEnabled = autoScrollEnabled
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the pending step so the Runnable is not left posted after the view leaves the
        // window.
        stopAutoScroll()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            // Reapplies the current flag, as on attach. Losing focus only stops the timer and
            // leaves the flag unchanged.
            autoScrollEnabled = autoScrollEnabled
        } else {
            stopAutoScroll()
        }
    }

    /**
     * 自动翻页任务，到最后一页后回到第一页
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            val currentPosition = currentItem
            val maxPosition = adapter?.count?.minus(1)
            // maxPosition is null when there is no adapter. With 5 pages, maxPosition is 4: at
            // page 4 the step goes to 0, and at any other page it goes to currentItem + 1.
            if (maxPosition != null && currentPosition == maxPosition) {
                setCurrentItem(0)
            } else {
                setCurrentItem(currentItem + 1)
            }
            // The step reschedules itself, so it repeats every duration ms until removeCallbacks
            // clears it.
            postDelayed(this, duration.toLong())
        }
    }

    /**
     * 开始自动滚动
     */
    fun startAutoScroll() {
        // Removing before posting keeps at most one step pending, however many times auto scroll
        // is started.
        stopAutoScroll()
        postDelayed(autoScrollRunnable, duration.toLong())
    }

    /**
     * 停止自动滚动
     */
    fun stopAutoScroll() {
        removeCallbacks(autoScrollRunnable)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            // Touching pauses auto scroll and records x so the swipe
            // distance can be measured on release.
            if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
                stopAutoScroll()
                lastTouchX = ev.x
            }

            super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            // If the parent ViewPager throws while intercepting, the event is reported as
            // intercepted.
            true
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            // Every finger lift restarts the timer below when auto scroll is on, whether or not
            // wrapAround is set.
            if ((ev.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                if (wrapAround) {
                    val lastPosition = currentItem
                    val maxPosition = adapter?.count?.minus(1)
                    if ((lastPosition == 0) || (maxPosition != null && lastPosition == maxPosition)) {
                        // 在最后一页继续左滑时回到第一页
                        if (maxPosition != null && lastPosition == maxPosition && (ev.x < lastTouchX) && (lastTouchX - ev.x > 50) ) {
                            // Example: down at x = 300 and up at x = 220 on the last page is a
                            // left swipe of 80 px, which is more than 50. After 100 ms the pager
                            // jumps to page 0 without animation.
                            postDelayed({ setCurrentItem(0,false) }, 100)
                        }
                    }
                }
                // The timer stopped on ACTION_DOWN restarts only if auto scroll is still enabled.
                if (autoScrollEnabled) {
                    startAutoScroll()
                }
            }

            super.onTouchEvent(ev)
        } catch (e: Exception) {
            // If the parent ViewPager throws while handling the touch, the event is reported as
            // not handled.
            false
        }
    }
}
