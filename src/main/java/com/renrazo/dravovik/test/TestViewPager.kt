/*
 * A ViewPager whose touch paging stays off until mCanScroll is set true. While it is false, both
 * touch hooks return false without consulting the base pager.
 */
package com.renrazo.dravovik.test

import android.content.Context
import androidx.viewpager.widget.ViewPager
import android.util.AttributeSet
import android.view.MotionEvent

class TestViewPager : ViewPager {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)


    /**
     * Public and mutable; callers toggle it at runtime.
     */
    var mCanScroll = false
    override fun onInterceptTouchEvent(ev: MotionEvent?) = mCanScroll && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(ev: MotionEvent?) = mCanScroll && super.onTouchEvent(ev)
}
