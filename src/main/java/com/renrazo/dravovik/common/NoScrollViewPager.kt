/*
 * A ViewPager whose touch handling can be switched off: while enableScroll is false, it neither
 * intercepts nor handles touch events, so the user cannot swipe between pages.
 */
package com.renrazo.dravovik.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class NoScrollViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {

    /**
     * Starts false, so swiping stays off until setEnableScroll(true) is called.
     */
    private var enableScroll = false

    fun setEnableScroll(enableScroll: Boolean) {
        this.enableScroll = enableScroll
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false leaves the event unhandled by this pager, so the parent ViewPager never
        // sees the drag.
        return if (!enableScroll) {
            false
        } else {
            super.onTouchEvent(event)
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        return if (!enableScroll) {
            false
        } else {
            super.onInterceptTouchEvent(event)
        }
    }
}
