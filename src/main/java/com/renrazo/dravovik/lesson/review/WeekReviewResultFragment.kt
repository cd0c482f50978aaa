/*
 * Routable page for the week-review result. Unlike its siblings, it extends CommonWebFragment
 * directly, so it posts no PageResumeEvent on resume. Its presenter is a new ExerciseWebDelegate,
 * and once the views are set up, the page's web view is attached to the fragment's web module.
 */
package com.renrazo.dravovik.lesson.review

import android.content.Context
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.web.CommonWebFragment
import com.renrazo.base.web.CommonWebPresenter
import com.renrazo.dravovik.lesson.more.exercise.ExerciseWebDelegate

@RouteFragment
class WeekReviewResultFragment : CommonWebFragment() {

    /**
     * Delegates to createWebPresenter, so a patch on that method also supplies the MVP presenter.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return createWebPresenter(context)
    }

    override fun createWebPresenter(context: Context?): CommonWebPresenter {
        return if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 18137, arrayOf<Class<*>>(Context::class.java), CommonWebPresenter::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeQuickRedirect, false, 18137, arrayOf<Class<*>>(Context::class.java), CommonWebPresenter::class.java) as CommonWebPresenter
        } else ExerciseWebDelegate(context)
    }

    override fun setupViews(view: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 18138, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 18138, arrayOf<Class<*>>(View::class.java), Void.TYPE)
        } else {
            super.setupViews(view)
            // Nothing is attached when the wrapper or web view is null, or when getWebModule
            // returns null.
            getWebViewWrapper()?.getWebView()?.run {
                getWebModule()?.attachWebView(this)
            }
        }
    }

    private var findViewCache: HashMap<*, *>? = null

    /**
     * Does not call super, so it clears only the cache declared in this class.
     */
    override fun clearFindViewByIdCache() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18140, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18140, arrayOfNulls<Class<*>>(0), Void.TYPE)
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
