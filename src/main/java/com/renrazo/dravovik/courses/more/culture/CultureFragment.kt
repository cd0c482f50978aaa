/*
 * Shows a lesson's culture text as an HTML page in a web view, driven by a CulturePresenter
 * through the CultureView callbacks. initActions starts the load, and the presenter answers with
 * showContent or onCultureDataLoadFail. Meanwhile an ExceptionView shows loading and retry states,
 * and CultureWebViewClient clears the loading state once the page finishes. Visibility changes are
 * forwarded to the presenter and logged. setupWebView also wires a selection action menu and a
 * word locator for the record module. Page speed is recorded under the "lessonCulture" key across
 * onCreateView, onResume and onDestroyView.
 */
package com.renrazo.dravovik.courses.more.culture

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.renrazo.apm.slardar.PageSpeedMonitor
import com.renrazo.apm.slardar.SpeedRecordFrameLayout
import com.renrazo.base.arch.BaseFragment
import com.renrazo.base.web.ActionSelectListener
import com.renrazo.base.web.IESWebView
import com.renrazo.base.web.KYWebViewWrapper
import com.renrazo.base.widget.ExceptionView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.LessonHtmlHelper
import com.renrazo.dravovik.courses.detailnew.LessonNormalDetailFragment
import com.renrazo.dravovik.courses.step.StepTracker
import com.renrazo.dravovik.courses.widget.BubbleGuideHelper
import com.renrazo.dravovik.courses.widget.SelectionActionHelper
import com.renrazo.modulemanager.ModuleManager

class CultureFragment : LessonNormalDetailFragment.ArgsProvider, BaseFragment(), CultureView {

    companion object {

        /**
         * Returns null when no presenter is set; a presenter of another type throws.
         */
        private fun presenterOf(fragment: CultureFragment): CulturePresenter? {
            return fragment.presenter as CulturePresenter?
        }
    }

    var webViewWrapper: KYWebViewWrapper? = null
    var exceptionView: ExceptionView? = null
    /**
     * One-shot switch: when set, the next word locator call returns null and clears it.
     */
    var suppressWordPopup = false
    private val menuActions = listOf("复制", "记笔记", "翻译")

    /**
     * Filled in onCreate, empty when BubbleGuideHelper returns null, and passed to
     * SelectionActionHelper on each menu click.
     */
    var sourceName = ""

    override fun createPresenter(context: Context?): CulturePresenter {
        return newPresenter(context)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.h_
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {

    }

    override fun bindViews(view: View?) {
        super.bindViews(view)
        exceptionView = view?.findViewById(R.id.am0)
        setupWebView(view?.findViewById(R.id.bvj))
    }

    fun newPresenter(context: Context?): CulturePresenter {
        return CulturePresenter(context!!)
    }

    override fun initData() {

        // Logs the page view only if already visible; otherwise setUserVisibleHint logs it once
        // content exists.
        if (isUserVisible) {
            presenterOf(this)?.logGoDetail()
        }
    }

    override fun initActions(contentView: View?) {

        // Throws if the presenter is missing.
        presenterOf(this)!!.load()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        presenterOf(this)?.cancelRequest()
        sourceName = BubbleGuideHelper.getNoteDetailSchema() ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The same key used in onResume and onDestroyView, so all three speed events refer to one
        // page.
        return SpeedRecordFrameLayout.wrap("lessonCulture", super.onCreateView(inflater, container,
                savedInstanceState))
    }

    override fun onResume() {

        super.onResume()
        PageSpeedMonitor.getInstance().onPageResume("lessonCulture")
    }

    override fun onDestroyView() {

        super.onDestroyView()
        PageSpeedMonitor.getInstance().onPageDestroy("lessonCulture")
    }

    override fun attachArgs(args: Bundle) {

        // The args are ignored; attaching only triggers a culture fetch.
        presenterOf(this)!!.fetchCulture()
    }

    override fun showContent(content: String?) {

        StepTracker.track(presenterOf(this)!!.lessonId, 7)
        // Rendered with no base URL, so the page comes from the HTML string built by
        // LessonHtmlHelper.
        webViewWrapper?.webView?.loadDataWithBaseURL(null, LessonHtmlHelper.buildHtml(content),
                "text/html", "utf-8", null)
    }

    /**
     * 课程数据加载出错，此处做异常处理
     */
    override fun onCultureDataLoadFail(errorMsg: String?) {

        // The retry callback reloads through the presenter and returns true to mark the message
        // handled.
        exceptionView?.showRetryErrorWithMessage(Handler.Callback {
            presenterOf(this)!!.load()
            true
        }, errorMsg)
    }

    override fun hideError() {

        // Clearing an error means showing loading again until CultureWebViewClient hides it on
        // page finish.
        exceptionView?.showLoading()
    }

    override fun isVisibleToUser(): Boolean {
        return isUserVisible
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {

        super.setUserVisibleHint(isVisibleToUser)
        // The presenter's hidden state is always the inverse of the visibility hint.
        presenterOf(this)?.setHidden(!isVisibleToUser)
        if (isVisibleToUser) {
            val content = presenterOf(this)?.cultureContent
            // Null or empty content skips logging, so a page not yet loaded is not counted.
            if (content != null && content.isNotEmpty()) {
                presenterOf(this)?.logGoDetail()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        exceptionView?.hideLoading()
    }

    private fun setupWebView(iesWebView: IESWebView?) {
        // The wrapper is bound to this fragment's lifecycle.
        webViewWrapper = KYWebViewWrapper(lifecycle, iesWebView)
        webViewWrapper?.run {
            // The fragment is passed in so the client can reach exceptionView when a page
            // finishes.
            setWebViewClient(com.e.c.c.a(CultureWebViewClient(true, webView, this@CultureFragment)))
            setWebChromeClient(CultureChromeClient())
        }
        webViewWrapper?.webView?.let {
            // The module takes the JVM interface kotlin.jvm.functions.Function5, which Kotlin keeps
            // apart from the function type; every Kotlin lambda implements it.
            val wordLocator = locator@{ _: String, _: Int, y: Int, _: Int, _: Int ->
                if (suppressWordPopup) {
                    // Resetting here means suppression applies to exactly one lookup.
                    suppressWordPopup = false
                    return@locator null as Pair<Int, Int>?
                }
                val xy = IntArray(2)
                iesWebView?.getLocationOnScreen(xy)
                // Pairs the web view's screen top with the given y, e.g. a view at screen y 200
                // and y 50 give Pair(200, 50).
                return@locator Pair(xy[1], y)
            }
            @Suppress("UNCHECKED_CAST")
            ModuleManager.getRecordModule()?.setWordLocator(it,
                    wordLocator as kotlin.jvm.functions.Function5<String, Int, Int, Int, Int, Pair<Int, Int>?>)
        }
        // Labels are set before the menu is enabled.
        iesWebView?.setActionList(menuActions)
        iesWebView?.enableActionMenu()
        iesWebView?.setActionSelectListener(object : ActionSelectListener {
            override fun onActionSelected(action: String?, language: String?) {
                // Every selected action is handed on with this page's sourceName and the fixed
                // "audio_extend_study" origin.
                SelectionActionHelper.handleMenuClick(context, action, language, sourceName, "audio_extend_study", webViewWrapper?.webView)
            }
        })
        iesWebView?.setOnMenuShowListener(CultureMenuShowListener())
    }
}
