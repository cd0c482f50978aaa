/*
 * Hosts the weekly review web page and lets its script open a native result dialog. setupViews
 * registers this fragment as a JS bridge target on the web view, which exposes app.showWeekDialog
 * to the page. That call fills a lazily created ReviewResultDialog from the JSON parameters, shows
 * it, and then tells the WeekReviewPresenter the dialog was shown. Both presenter factories build
 * a new WeekReviewPresenter through createWeekReviewPresenter.
 */
package com.renrazo.dravovik.lesson.review

import android.content.Context
import android.view.View
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.c
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.web.CommonWebPresenter
import com.renrazo.modulemanager.ModuleManager
import org.json.JSONObject

@RouteFragment
class WeekReviewFragment : WeekReviewBaseFragment() {
    /**
     * Routed through createWeekReviewPresenter, so a patch on that one method changes the
     * presenter for both overrides.
     */
    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return createWeekReviewPresenter(context)
    }

    override fun createWebPresenter(context: Context?): CommonWebPresenter {
        return createWeekReviewPresenter(context)
    }


    override fun setupViews(view: View?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(view), this, changeQuickRedirect, false, 18125, arrayOf<Class<*>>(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(view), this, changeQuickRedirect, false, 18125, arrayOf<Class<*>>(View::class.java), Void.TYPE)
        } else {
            super.setupViews(view)
            // If the wrapper, web view or web module is null, nothing is registered and the page
            // cannot reach showWeekDialog.
            getWebViewWrapper()?.getWebView()?.run {
                ModuleManager.getWebModule()?.registerJsBridge(this, this@WeekReviewFragment)
            }
        }
    }

    private var findViewCache: HashMap<*, *>? = null

    fun createWeekReviewPresenter(context: Context?): WeekReviewPresenter {
        return if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 18126, arrayOf<Class<*>>(Context::class.java), WeekReviewPresenter::class.java)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeQuickRedirect, false, 18126, arrayOf<Class<*>>(Context::class.java), WeekReviewPresenter::class.java) as WeekReviewPresenter
        } else WeekReviewPresenter(context)
    }

    /**
     * Called from page script through the bridge set up in setupViews; every parameter of the call
     * arrives in the one JSONObject.
     */
    @BridgeMethod(a = "app.showWeekDialog")
    fun showWeekDialog(@BridgeContext context: c, @BridgeParam(a = "__all_params__") params: JSONObject) {
        if (PatchProxy.isSupport(arrayOf<Any?>(context, params), this, changeQuickRedirect, false, 18127, arrayOf<Class<*>>(c::class.java, JSONObject::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(context, params), this, changeQuickRedirect, false, 18127, arrayOf<Class<*>>(c::class.java, JSONObject::class.java), Void.TYPE)
        } else {
            showResultDialog(params = params)
        }
    }

    /**
     * Created on first use and then kept, so later calls rebind and reshow the same dialog.
     */
    private var reviewDialog: ReviewResultDialog? = null

    private fun showResultDialog(params: JSONObject?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(params), this, changeQuickRedirect, false, 18128, arrayOf<Class<*>>(JSONObject::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(params), this, changeQuickRedirect, false, 18128, arrayOf<Class<*>>(JSONObject::class.java), Void.TYPE)
        } else {
            if (reviewDialog == null) {
                // Built with the activity attached at the time of the first call.
                reviewDialog = ReviewResultDialog(activity)
            }
            reviewDialog?.run {
                // optInt gives 0 for a missing or non-numeric key, so the empty-string fallback
                // applies only when params is null. For example, {"score":85,"rightCount":9} binds
                // "85" and "9", with empty button text and schema.
                val score = params?.optInt("score")?.toString() ?: ""
                val rightCount = params?.optInt("rightCount")?.toString() ?: ""
                val buttonText = params?.optString("buttonText") ?: ""
                val schema = params?.optString("schema") ?: ""
                // The two literal strings are fixed text passed alongside the parsed values.
                bindData(score, rightCount, buttonText, "答对题目", "道", schema)
            }
            reviewDialog?.run {
                show()
            }
            (getPresenter() as? WeekReviewPresenter)?.run {
                // Runs only after show(), and only when the presenter is a WeekReviewPresenter;
                // otherwise the notice is skipped.
                this.onWeekDialogShown()
            }
        }
    }

    /**
     * Does not call super, so only this class's cache is cleared.
     */
    override fun clearFindViewByIdCache() {
        if (PatchProxy.isSupport(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18130, arrayOfNulls<Class<*>>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 18130, arrayOfNulls<Class<*>>(0), Void.TYPE)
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
