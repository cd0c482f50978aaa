/*
 * Callback for the fragment's in-header tab strip: selecting a tab writes its position into the
 * fragment's shared selected-tab index, and reselect and unselect are ignored.
 */
package com.renrazo.dravovik.course.vip

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.tablayout.listener.TabSelectCallback as OnTabSelectListener

class PageTabSelectListener internal constructor() : OnTabSelectListener {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override public fun onTabSelect(position: Int): Boolean {
        // When a Robust patch is loaded, its result is returned and the body below never runs.
        if (PatchProxy.isSupport(arrayOf<Any>(position), this, changeQuickRedirect, false, 12549, arrayOf<Class<*>>(Int::class.java), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf<Any>(position), this, changeQuickRedirect, false, 12549, arrayOf<Class<*>>(Int::class.java), Boolean::class.javaPrimitiveType) as Boolean
        } else {
            // SubTabSelectListener performs the same write, so both tab strips share one index.
            VipExclusiveFragment.setSelectedTab(position)
            return true
        }
    }

    override public fun onTabReselect(position: Int) {
    }

    public fun onTabUnselect(position: Int) {
    }
}
