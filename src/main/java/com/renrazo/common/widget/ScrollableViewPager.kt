/*
 * A ViewPager with user swiping off by default. Both touch hooks return false unless mCanScroll is
 * true, and only in that case pass the event on to the stock paging logic. Flipping mCanScroll
 * turns user paging on or off for the next touch events.
 */
package com.renrazo.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

class ScrollableViewPager : ViewPager {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Starts false, so a new pager ignores swipes until a caller sets this to true.
     */
    var mCanScroll = false

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(ev), this, patchRedirect, false, 27132)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // With mCanScroll false, the short-circuit skips super, so children keep the gesture and
        // the pager never starts a drag.
        return mCanScroll && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(ev), this, patchRedirect, false, 27133)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Returning false here also tells the parent that this view did not consume the touch.
        return mCanScroll && super.onTouchEvent(ev)
    }

}
