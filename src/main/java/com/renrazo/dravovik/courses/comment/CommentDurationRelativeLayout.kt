/*
 * Times how long this layout stays visible on screen and reports each interval as a
 * "comment_duration" event. The duration is added to the params given to setup. visibleSince holds
 * the start time, and 0 means no interval is running. Window attach, lifecycle resume,
 * startTracking and scroll changes start an interval when the view is visible. Stop, detach,
 * release and scrolling out of view log the interval and reset it to 0.
 */
package com.renrazo.dravovik.courses.comment

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ss.android.common.logging.AppLogger
import org.json.JSONException
import org.json.JSONObject

open class CommentDurationRelativeLayout @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null,
        defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle), LifecycleObserver {
    private var scrollListener: ViewTreeObserver.OnScrollChangedListener? = null
    /**
     * A value of 0 means no interval is running, so logStayTimeEvents does nothing.
     */
    private var visibleSince: Long = 0
    private var logParams: JSONObject? = null
    private var forceLog: Boolean = false
    private var lifecycle: Lifecycle? = null

    protected fun setup(lifecycle: Lifecycle?, params: JSONObject?, forceLog: Boolean) {
        this.lifecycle = lifecycle
        // A null params becomes an empty JSONObject, so the event still carries a duration.
        this.logParams = params ?: JSONObject()
        this.forceLog = forceLog
        lifecycle?.addObserver(this)
    }

    private fun registerScrollListener() {
        if (scrollListener == null) {
            scrollListener = object: ViewTreeObserver.OnScrollChangedListener {
                // On scroll it either starts timing or, while timing, logs only if the view has
                // scrolled out of sight.
                override fun onScrollChanged() {
                    if (visibleSince == 0L) {
                        markVisibleStart()
                    } else {
                        logStayTimeEvents(true)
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

    fun release() {
        logStayTimeEvents()
        unregisterScrollListener()
    }

    fun startTracking() {
        // Any interval already running is dropped without being logged before a new one starts.
        this.visibleSince = 0
        registerScrollListener()
        markVisibleStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        logStayTimeEvents()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        markVisibleStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle?.removeObserver(this)?: return
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerScrollListener()
        markVisibleStart()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        unregisterScrollListener()
        logStayTimeEvents()
    }

    private fun markVisibleStart() {
        val rect = Rect()
        // getGlobalVisibleRect is false when no part of the view is on screen, so no interval
        // starts then.
        if (visibleSince == 0L &&
                getGlobalVisibleRect(rect)) {
            visibleSince = System.currentTimeMillis()
        }
    }

    private fun logStayTimeEvents(forceLog_: Boolean = false) {
        if (visibleSince == 0L) {
            return
        }
        // on scroll, only log once the view is no longer visible
        if (getGlobalVisibleRect(Rect()) && forceLog_) {
            return
        }
        // Example: visibleSince 1000 and now 4500 gives a duration of 3500 ms, stored under
        // "duration".
        val duration = System.currentTimeMillis() - visibleSince
        try {
            logParams?.put("duration", duration)
        } catch (e:JSONException) {
        }
        AppLogger.onEvent("comment_duration", logParams)
        // Resetting to 0 prevents a second log when stop is followed by detach, and lets the next
        // markVisibleStart begin a fresh interval.
        visibleSince = 0
    }

}
