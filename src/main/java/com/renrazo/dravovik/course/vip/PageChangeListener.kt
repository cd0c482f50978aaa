/*
 * Relays swipes on the VIP course pager into the fragment's shared selected-tab index.
 * setupViewPager attaches one instance to the pager, and only onPageSelected does any work.
 */
package com.renrazo.dravovik.course.vip

import androidx.viewpager.widget.ViewPager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Stores the selected page as the fragment's current tab.
 */
class PageChangeListener internal constructor() : ViewPager.OnPageChangeListener {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override public fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override public fun onPageSelected(position: Int) {
        // When a Robust patch is loaded into changeQuickRedirect, PatchProxy routes the call to
        // the patched body and the default body below is skipped.
        if (PatchProxy.isSupport(arrayOf<Any>(position), this, changeQuickRedirect, false, 12551, arrayOf<Class<*>>(Int::class.java), Void.TYPE as Class<*>)) {
            PatchProxy.accessDispatch(arrayOf<Any>(position), this, changeQuickRedirect, false, 12551, arrayOf<Class<*>>(Int::class.java), Void.TYPE)
            return
        }
        VipExclusiveFragment.setSelectedTab(position)
    }

    override public fun onPageScrollStateChanged(state: Int) {
    }
}
