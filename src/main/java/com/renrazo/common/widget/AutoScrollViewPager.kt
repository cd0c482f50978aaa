/*
 * Extends ViewPager to advance one page on a timer, using a self-reposting Runnable on the view's
 * handler that returns to page 0 after the last page. The timer starts at construction and on
 * attach. It is cancelled on detach, on loss of window focus and on each touch down, and it
 * restarts when a touch is released. The touch handlers also record where a drag begins, so a
 * leftward swipe on the last page can jump back to the first without animation. Every override
 * first gives a Robust patch the chance to take over through PatchProxy.
 */
package com.renrazo.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.uistandard.R

open class AutoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * This value is in milliseconds, since duration goes straight to postDelayed, and it is the
     * fallback when the duration attribute is absent.
     */
    private val defaultDuration = 2000
    var duration: Int = defaultDuration
    private var autoScrollEnabled: Boolean = true
    /**
     * Read from the indeterminate attribute; only onTouchEvent checks it, to allow the jump from
     * the last page to the first on release.
     */
    private var wrapEnabled: Boolean = true
    /**
     * Holds the x of the latest ACTION_DOWN seen in onInterceptTouchEvent, which onTouchEvent
     * compares with the release position.
     */
    private var lastTouchX: Float = 0.toFloat()

    /**
     * Each run advances one page and posts itself again, so the loop goes on until stopAutoScroll
     * removes it. With 3 pages the last index is 2, so item 2 goes to 0 and items 0 or 1 go up by
     * one. With no adapter the count is null and it still adds one. This object has its own
     * changeQuickRedirect, separate from the companion field.
     */
    private val autoScrollTask = object : Runnable {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun run() {
            if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 12481, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 12481, arrayOfNulls<Class<*>>(0), Void.TYPE)
                return
            }

            val currentItem = this@AutoScrollViewPager.currentItem
            val count = adapter?.count?.minus(1)

            if (count == null || currentItem != count) {
                this@AutoScrollViewPager.currentItem = this@AutoScrollViewPager.currentItem + 1
            } else {
                this@AutoScrollViewPager.currentItem = 0
            }
            postDelayed(this, duration.toLong())
        }
    }

    /**
     * Because setAutoScrollEnabled runs here, a view built with autoScroll true has a task posted
     * before it is attached.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AutoScrollViewPager)
        duration = array.getInt(R.styleable.AutoScrollViewPager_duration, defaultDuration)
        setAutoScrollEnabled(array.getBoolean(R.styleable.AutoScrollViewPager_autoScroll, true))
        wrapEnabled = array.getBoolean(R.styleable.AutoScrollViewPager_indeterminate, true)
        array.recycle()
    }

    /**
     * Passing false only stores the flag; a task already posted is not removed and keeps posting
     * itself until stopAutoScroll runs.
     */
    internal fun setAutoScrollEnabled(value: Boolean) {
        if (PatchProxy.isSupport(arrayOf(java.lang.Boolean.valueOf(value)), this, changeQuickRedirect, false, 12471, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(java.lang.Boolean.valueOf(value)), this, changeQuickRedirect, false, 12471, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)
            return
        }

        autoScrollEnabled = value
        if (autoScrollEnabled) {
            startAutoScroll()
        }
    }

    public override fun onAttachedToWindow() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 12472, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 12472, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        super.onAttachedToWindow()
        setAutoScrollEnabled(autoScrollEnabled)
    }

    public override fun onDetachedFromWindow() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 12473, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 12473, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    /**
     * Regaining focus restarts the timer only when auto scroll is enabled, while losing focus
     * always cancels the pending step.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        if (PatchProxy.isSupport(arrayOf(java.lang.Boolean.valueOf(hasWindowFocus)), this, changeQuickRedirect, false, 12474, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(java.lang.Boolean.valueOf(hasWindowFocus)), this, changeQuickRedirect, false, 12474, arrayOf(java.lang.Boolean.TYPE), Void.TYPE)
            return
        }

        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            setAutoScrollEnabled(autoScrollEnabled)
        } else {
            stopAutoScroll()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any>(ev), this, changeQuickRedirect, false, 12475, arrayOf<Class<*>>(MotionEvent::class.java), Boolean::class.javaPrimitiveType!!)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(ev), this, changeQuickRedirect, false, 12475, arrayOf<Class<*>>(MotionEvent::class.java), Boolean::class.javaPrimitiveType!!) as Boolean
        }

        // Any touch down cancels the pending step, so the page does not move under the finger. If
        // the superclass throws, the event is intercepted.
        try {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    stopAutoScroll()
                    lastTouchX = ev.x
                }
            }
            return super.onInterceptTouchEvent(ev)
        } catch (ex: Exception) {
            return true
        }

    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (PatchProxy.isSupport(arrayOf<Any>(ev), this, changeQuickRedirect, false, 12476, arrayOf<Class<*>>(MotionEvent::class.java), Boolean::class.javaPrimitiveType!!)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(ev), this, changeQuickRedirect, false, 12476, arrayOf<Class<*>>(MotionEvent::class.java), Boolean::class.javaPrimitiveType!!) as Boolean
        }

        try {
            // Masking with 0xff gives the same value as actionMasked, dropping the pointer index
            // bits.
            when (ev.action and 0xff) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (wrapEnabled) {
                        val currentItem = this@AutoScrollViewPager.currentItem
                        val count = adapter?.count?.minus(1)
                        if (currentItem == 0 || currentItem == count) {
                            val currentItem = this@AutoScrollViewPager.currentItem
                            val count = adapter?.count?.minus(1)
                            // Swiping left past the last page jumps back to the first one
                            if (count != null && currentItem == count) {
                                val offset = ev.x - lastTouchX
                                // Both tests need a leftward move, and the second needs it to
                                // exceed 50 pixels, so a down at x 400 and a release at x 320 (80
                                // pixels) qualifies. The jump runs 100 ms later without animation,
                                // after the superclass has handled the release.
                                if (offset < 0 && lastTouchX - ev.x > 50) {
                                    postDelayed({ this@AutoScrollViewPager.setCurrentItem(0, false) }, 100)
                                }
                            }
                        }
                    }
                    // Restarts the timer after any release when auto scroll is enabled, so the
                    // next automatic step comes a full duration after the touch ends.
                    if (autoScrollEnabled) startAutoScroll()
                }
            }
            // An exception from the superclass is swallowed and the event is reported as not
            // handled.
            return super.onTouchEvent(ev)
        } catch (ex: Exception) {
            return false
        }

    }

    fun startAutoScroll() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 12477, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 12477, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }

        // Removing first keeps repeated starts from queueing extra steps, so the next step always
        // comes one full duration after the latest start.
        stopAutoScroll()
        postDelayed(autoScrollTask, duration.toLong())
    }

    fun stopAutoScroll() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 12478, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 12478, arrayOfNulls<Class<*>>(0), Void.TYPE)
            return
        }

        removeCallbacks(autoScrollTask)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
