package com.renrazo.dravovik.lesson.step

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.pagelist.BasePageListFragment
import com.renrazo.base.utility.ViewBackPressHelper

/**
 * Page-list fragment base that also implements ViewBackPressHelper.OnBackPressListener. The
 * abstract class leaves the listener's handling, presenter and adapter to subclasses. (The page-list
 * base is not generic: the presenter and adapter type parameters were dropped.)
 */
abstract class BackpressInterceptRecyclerView : BasePageListFragment(), ViewBackPressHelper.OnBackPressListener {
    private var findViewCache: HashMap<*, *>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Here setupRecyclerView just clears findViewCache. Overriding it also changes what runs
        // when the view is destroyed.
        setupRecyclerView()
    }

    open fun setupRecyclerView() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18222, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18222, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            if (findViewCache != null) {
                findViewCache!!.clear()
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
