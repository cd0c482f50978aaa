/*
 * Callback for the pinned top tab strip, twin of PageTabSelectListener: a selected position is
 * written to the fragment's shared selected-tab index, and reselect and unselect do nothing.
 */
package com.renrazo.dravovik.course.vip

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.tablayout.listener.TabSelectCallback as OnTabSelectListener

class SubTabSelectListener internal constructor() : OnTabSelectListener {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override public fun onTabSelect(position: Int): Boolean {
        // With a Robust patch loaded in changeQuickRedirect, the patched result is returned
        // instead of running the body below.
        if (PatchProxy.isSupport(arrayOf<Any>(position), this, changeQuickRedirect, false, 12550, arrayOf<Class<*>>(Int::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(position), this, changeQuickRedirect, false, 12550, arrayOf<Class<*>>(Int::class.java), Boolean::class.javaPrimitiveType) as Boolean
        } else {
            VipExclusiveFragment.setSelectedTab(position)
            return true
        }
    }

    override public fun onTabReselect(position: Int) {
    }

    public fun onTabUnselect(position: Int) {
    }
}
