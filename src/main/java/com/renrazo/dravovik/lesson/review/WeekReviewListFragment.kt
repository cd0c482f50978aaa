/*
 * Routable week-review list page that keeps all of the base web fragment's behaviour, including
 * the resume event, and adds only its own view cache and patch hook.
 */
package com.renrazo.dravovik.lesson.review

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.annotation.base.RouteFragment

@RouteFragment
class WeekReviewListFragment : WeekReviewBaseFragment() {
    private var findViewCache: HashMap<*, *>? = null

    /**
     * The base onDestroyView also dispatches to this override, so it runs twice per view
     * destruction. The base's own cache is not touched, because super is never called.
     */
    override fun clearFindViewByIdCache() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18132, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18132, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            if (findViewCache != null) {
                findViewCache!!.clear()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearFindViewByIdCache()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
