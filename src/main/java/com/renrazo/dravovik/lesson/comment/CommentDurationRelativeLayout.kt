/*
 * Base layout that measures how long it stays visible on screen and reports each interval as a
 * "comment_duration" event, carrying the init data plus a "duration" in milliseconds. startTime is
 * the shared state: zero means no interval is open. recordStartTime opens an interval only while
 * the view is visible, and logStayTime closes it and sets startTime back to zero. Attaching,
 * resuming, scrolling and startTracking open intervals; detaching, stopping, stopTracking and
 * scrolling off screen close them. Subclasses must call init first.
 */
package com.renrazo.dravovik.lesson.comment

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ss.android.common.c.a
import org.json.JSONException
import org.json.JSONObject

open class CommentDurationRelativeLayout : RelativeLayout, LifecycleObserver {
    private var lifecycle: Lifecycle? = null
    private var durationData: JSONObject? = null
    var startTime: Long = 0
    private var tracking: Boolean = false
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    /**
     * A null data object is replaced with an empty one, so the duration can still be added to it.
     */
    protected fun init(lifecycle: Lifecycle?, data: JSONObject?, tracking: Boolean) {
        this.lifecycle = lifecycle
        this.durationData = data ?: JSONObject()
        this.tracking = tracking
        if (lifecycle != null) {
            lifecycle.addObserver(this)
        }
    }

    private fun registerScrollListener() {
        if (scrollListener == null) {
            scrollListener = object : ViewTreeObserver.OnScrollChangedListener {
                override fun onScrollChanged() {
                    // With no open interval, a scroll may have brought the view back on screen, so
                    // it tries to start one. Otherwise it checks whether the view has scrolled
                    // away.
                    if (startTime == 0L) {
                        recordStartTime()
                    } else {
                        logStayTime(true)
                    }
                }
            }
            viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }
    }

    private fun unregisterScrollListener() {
        if (scrollListener != null) {
            viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            scrollListener = null
        }
    }

    fun stopTracking() {
        logStayTime(false)
        unregisterScrollListener()
    }

    fun startTracking() {
        // Clearing startTime drops any open interval without reporting it, so timing restarts from
        // now.
        startTime = 0
        registerScrollListener()
        recordStartTime()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        logStayTime(false)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        recordStartTime()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        if (lifecycle != null) {
            lifecycle!!.removeObserver(this)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerScrollListener()
        recordStartTime()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterScrollListener()
        logStayTime(false)
    }

    fun recordStartTime() {
        val rect = Rect()
        if (startTime == 0L && getGlobalVisibleRect(rect)) {
            startTime = System.currentTimeMillis()
        }
    }

    fun logStayTime(scrolling: Boolean = false) {
        if (startTime == 0L) {
            return
        }
        val rect = Rect()
        // While scrolling, only log once the view has left the screen
        if (!getGlobalVisibleRect(rect) || !scrolling) {
            // For example, a startTime of 1000 and a current time of 4500 report a duration of
            // 3500.
            val duration = System.currentTimeMillis() - startTime
            try {
                durationData?.put("duration", duration)
            } catch (e: JSONException) {
            }

            a.a("comment_duration", durationData)
            // Resetting lets the next visible moment start a fresh interval and stops a second
            // call from reporting the same span.
            startTime = 0
        }
    }
}
