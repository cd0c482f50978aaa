package com.renrazo.uikit.swipeback.widget

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.customview.widget.ViewDragHelper

/**
 * Holds an activity's content and lets a drag from the left edge move it aside; released past a
 * third of the width (or flung right) it slides out and the activity finishes, else it slides
 * back. Disabled (isEnabled = false) it passes every touch through.
 */
class SwipeBackLayout(context: Context) : FrameLayout(context) {

    /** Told of the drag; each callback has an empty default so a listener takes only what it needs. */
    interface SwipeBackListener {
        fun onEdgeTouched(edgeFlag: Int) {}
        fun onScrollPercent(percent: Float) {}
        fun onScrollPercentChanged(percent: Float) {}
        fun onScrollStateChanged(state: Int) {}
    }

    private val listeners = ArrayList<SwipeBackListener>()
    private var activity: Activity? = null
    private var content: View? = null
    private var percent = 0f

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            child === content && dragHelperRef.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId)

        override fun getViewHorizontalDragRange(child: View): Int = width

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(0, width)

        override fun onEdgeTouched(edgeFlags: Int, pointerId: Int) {
            listeners.forEach { it.onEdgeTouched(edgeFlags) }
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            percent = if (width > 0) left.toFloat() / width else 0f
            listeners.forEach {
                it.onScrollPercent(percent)
                it.onScrollPercentChanged(percent)
            }
            if (left >= width) {
                activity?.let {
                    it.finish()
                    it.overridePendingTransition(0, 0)
                }
            }
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            val target = if (xvel > 0 || percent > 1f / 3) width else 0
            dragHelperRef.settleCapturedViewAt(target, 0)
            invalidate()
        }

        override fun onViewDragStateChanged(state: Int) {
            listeners.forEach { it.onScrollStateChanged(state) }
        }
    })

    private val dragHelperRef: ViewDragHelper get() = dragHelper

    init {
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT)
    }

    /** Moves the activity's content view into this layout. */
    fun attachToActivity(activity: Activity) {
        this.activity = activity
        val decor = activity.window.decorView as? FrameLayout ?: return
        val child = decor.getChildAt(0) ?: return
        decor.removeView(child)
        addView(child)
        content = child
        decor.addView(this)
    }

    fun addSwipeListener(listener: SwipeBackListener) {
        listeners.add(listener)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        isEnabled && dragHelper.shouldInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return super.onTouchEvent(event)
        dragHelper.processTouchEvent(event)
        return true
    }

    override fun computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation()
        }
    }
}
