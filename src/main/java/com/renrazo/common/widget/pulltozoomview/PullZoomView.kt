package com.renrazo.common.widget.pulltozoomview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ScrollView

/**
 * A scrolling page whose header picture grows when the page is pulled down at its top and springs
 * back on release. setupViews names the header, the picture that zooms and the content; the
 * scroll listener hears each scroll (content height shown, scrolled distance, top padding and the
 * longest scroll possible).
 */
class PullZoomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ScrollView(context, attrs, defStyleAttr) {

    open class OnScrollListener {
        open fun onScroll(visibleContentHeight: Int, scrolledY: Int, mPaddingTop: Int, maxOverScrollY: Int) {
        }
    }

    /**
     * The listener in the form a page's toolbar follows: how far the page is scrolled and the
     * longest scroll possible.
     */
    open class PullZoomScrollListener : OnScrollListener() {
        open fun onScroll(verticalOffset: Int, maxOffset: Int) {
        }

        override fun onScroll(visibleContentHeight: Int, scrolledY: Int, mPaddingTop: Int, maxOverScrollY: Int) {
            onScroll(scrolledY, maxOverScrollY)
        }
    }

    private var headerView: View? = null
    private var zoomView: View? = null
    private var contentView: View? = null
    private var scrollListener: OnScrollListener? = null
    private var pullStartY = -1f

    fun setupViews(headerView: View?, zoomView: View?, contentView: View?) {
        this.headerView = headerView
        this.zoomView = zoomView
        this.contentView = contentView
    }

    fun setOnScrollListener(listener: OnScrollListener?) {
        scrollListener = listener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val child = if (childCount > 0) getChildAt(0) else null
        val maxScroll = ((child?.height ?: 0) - height).coerceAtLeast(0)
        scrollListener?.onScroll(height - paddingTop - paddingBottom, t, paddingTop, maxScroll)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val zoom = zoomView
        if (zoom != null) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_MOVE -> {
                    if (scrollY == 0) {
                        if (pullStartY < 0) pullStartY = ev.y
                        val pulled = ev.y - pullStartY
                        if (pulled > 0 && zoom.height > 0) {
                            val scale = 1f + pulled / 2f / zoom.height
                            zoom.pivotY = 0f
                            zoom.scaleX = scale
                            zoom.scaleY = scale
                            return true
                        }
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    pullStartY = -1f
                    if (zoom.scaleY != 1f) {
                        zoom.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
                    }
                }
            }
        }
        return super.onTouchEvent(ev)
    }
}
