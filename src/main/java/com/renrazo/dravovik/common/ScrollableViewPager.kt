/*
 * Wraps ViewPager so that touch paging happens only while mCanScroll is true.
 */
package com.renrazo.dravovik.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class ScrollableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ViewPager(context, attrs) {
    /**
     * Starts false, so both touch methods return false without calling super until a caller
     * enables it.
     */
    var mCanScroll: Boolean = false

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return mCanScroll && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return mCanScroll && super.onTouchEvent(ev)
    }
}
