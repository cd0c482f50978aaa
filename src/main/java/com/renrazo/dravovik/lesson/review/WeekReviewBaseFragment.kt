/*
 * Base for the week-review web pages: it posts a PageResumeEvent on the message bus on each resume
 * and clears a view cache when the view is destroyed. Each method first asks PatchProxy.isSupport
 * with its own method number; when a Robust patch in changeQuickRedirect claims it, accessDispatch
 * runs the patch and the body is skipped.
 */
package com.renrazo.dravovik.lesson.review

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.event.PageResumeEvent
import com.renrazo.base.web.CommonWebFragment
import com.ss.android.messagebus.BusProvider

open class WeekReviewBaseFragment : CommonWebFragment() {
    override fun onResume() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18117, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18117, arrayOfNulls<Class<*>>(0), Void.TYPE)
        } else {
            super.onResume()
            // Posted on every resume, after super.onResume, so listeners hear each return to this
            // page and not just the first.
            BusProvider.post(PageResumeEvent())
        }
    }

    private var findViewCache: HashMap<*, *>? = null

    /**
     * Open so subclasses can replace it; onDestroyView below calls whichever version the instance
     * has.
     */
    open fun clearFindViewByIdCache() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18119, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18119, arrayOfNulls<Class<*>>(0), Void.TYPE)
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
