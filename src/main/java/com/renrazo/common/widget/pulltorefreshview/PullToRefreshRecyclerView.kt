/*
 * Wraps a RecyclerView and takes over the gesture when the finger drags down at the list's top or
 * up at its bottom, shifting the whole list by the drag distance up to a maximum per side.
 * onInterceptTouchEvent decides when a pull starts and records which side it is on. onTouchEvent
 * moves the list and reports the distances, and reset animates the shift back to zero. The header
 * and footer views are handed to the list's adapter only when that adapter is a BaseQuickAdapter.
 */
package com.renrazo.common.widget.pulltorefreshview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * A RecyclerView that can be pulled past its top (header) and its bottom (footer). The header and
 * footer views go in as the list adapter's header and footer; the list moves with the finger up to
 * the max pull height, and the listener hears each pull distance (and whether it passed the max)
 * and, on release, whether the pull went far enough to load (show).
 */
class PullToRefreshRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * For each pull, onPullStart comes first, then any number of pull calls for one side, then
     * that side's release call and finally onPullEnd.
     */
    interface PullListener {
        fun onPullStart()
        fun onPullEnd()
        fun onHeaderPull(distance: Int, overThreshold: Boolean)
        fun onHeaderRelease(show: Boolean)
        fun onFooterPull(distance: Int, overThreshold: Boolean)
        fun onFooterRelease(show: Boolean)
    }

    private val recyclerView = RecyclerView(context)
    private var headerView: View? = null
    private var footerView: View? = null
    private var hideHeader = false
    private var hideFooter = false
    private var maxHeaderPull = 0
    private var maxFooterPull = 0
    private var listener: PullListener? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    /**
     * 0 while no pull is in progress.
     */
    private var pulling = 0 // 1 header, -1 footer
    private var distance = 0

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getRecyclerView(): RecyclerView = recyclerView

    /**
     * null when the list has no adapter or its adapter is not a BaseQuickAdapter.
     */
    private fun adapter(): BaseQuickAdapter<*, *>? = recyclerView.adapter as? BaseQuickAdapter<*, *>

    /**
     * If no such adapter is set yet, the view is only stored here and is not added to the list.
     */
    fun setHeaderView(view: View) {
        headerView = view
        adapter()?.setHeaderView(view)
    }

    fun setFooterView(view: View) {
        footerView = view
        adapter()?.setFooterView(view)
    }

    /**
     * Hiding also stops header pulls from starting; INVISIBLE keeps the view's space in the list.
     */
    fun setHideHeader(hide: Boolean) {
        hideHeader = hide
        headerView?.visibility = if (hide) View.INVISIBLE else View.VISIBLE
    }

    fun setHideFooter(hide: Boolean) {
        hideFooter = hide
        footerView?.visibility = if (hide) View.INVISIBLE else View.VISIBLE
    }

    fun setMaxPullHeaderHeight(height: Int) {
        maxHeaderPull = height
    }

    fun setMaxPullFooterHeight(height: Int) {
        maxFooterPull = height
    }

    fun setOnPullListener(listener: PullListener?) {
        this.listener = listener
    }

    fun resetHeader(duration: Long = 200L) = reset(duration)

    fun resetFooter(duration: Long = 200L) = reset(duration)

    /**
     * Both sides share this, since a pull only moves the list's translationY; a duration of 0 or
     * less snaps back at once.
     */
    private fun reset(duration: Long) {
        val from = recyclerView.translationY
        if (from == 0f) return
        if (duration <= 0L) {
            recyclerView.translationY = 0f
            return
        }
        ValueAnimator.ofFloat(from, 0f).apply {
            this.duration = duration
            addUpdateListener { recyclerView.translationY = it.animatedValue as Float }
        }.start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                pulling = 0
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                // canScrollVertically(-1) is false once the list is at its top; the drag must also
                // pass the touch slop, so small moves still reach the list.
                if (dy > touchSlop && !hideHeader && !recyclerView.canScrollVertically(-1)) {
                    startPull(1)
                    // Returning true sends the rest of the gesture to onTouchEvent.
                    return true
                }
                if (dy < -touchSlop && !hideFooter && !recyclerView.canScrollVertically(1)) {
                    startPull(-1)
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private fun startPull(direction: Int) {
        pulling = direction
        distance = 0
        listener?.onPullStart()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (pulling == 0) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val dy = event.y - downY
                if (pulling == 1) {
                    // The distance is measured from the down point, so the slop counts toward it:
                    // down at 100, finger at 180 and a max of 60 give 60 with overThreshold true.
                    // A max of 0 keeps the distance at 0 and reports true.
                    distance = dy.toInt().coerceIn(0, maxHeaderPull)
                    recyclerView.translationY = distance.toFloat()
                    listener?.onHeaderPull(distance, distance >= maxHeaderPull)
                } else {
                    distance = (-dy).toInt().coerceIn(0, maxFooterPull)
                    recyclerView.translationY = -distance.toFloat()
                    listener?.onFooterPull(distance, distance >= maxFooterPull)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (pulling == 1) {
                    // show is true only when the pull reached the max height.
                    listener?.onHeaderRelease(distance >= maxHeaderPull)
                } else {
                    listener?.onFooterRelease(distance >= maxFooterPull)
                }
                pulling = 0
                listener?.onPullEnd()
            }
        }
        return true
    }
}
