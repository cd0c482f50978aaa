/*
 * Lesson detail page that renders a lesson's HTML content in a web view and switches off the
 * activity's audio player. initViews creates the web view, which getContentView then hands to the
 * base class. setupLessonHelper builds the web wrapper, wires the word-lookup popup positioning
 * and loads the HTML. If initViews has not run first, the web view reference is still null at that
 * point. The presenter's status moves to its initial value when data initialisation starts and to
 * its loaded value once lesson data arrives.
 */
package com.renrazo.dravovik.lesson.detailnew

import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.webkit.WebChromeClient
import androidx.core.content.ContextCompat
import com.renrazo.base.jsbridge.SearchWordPopupHandler
import com.renrazo.base.web.IESWebView
import com.renrazo.base.web.KYWebViewClient
import com.renrazo.base.web.KYWebViewWrapper
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.dravovik.lesson.LessonDetailActivity
import com.renrazo.dravovik.utility.HtmlUtils

class LessonPanjiDetailFragment : BaseLessonDetailFragment() {

    private var webView: IESWebView? = null
    private var webViewWrapper: KYWebViewWrapper? = null

    private var cachedViews2: HashMap<*, *>? = null

    override fun initViews(view: View?) {
        super.initViews(view)
        // Built with the application context rather than the activity.
        webView = IESWebView(activity?.applicationContext)

        (activity as? LessonDetailActivity)?.getPlayerLayout()?.setPlayerEnabled(false)
    }

    /**
     * Returns null until initViews has run.
     */
    override fun getContentView(): View? {
        return webView
    }

    override fun setupLessonHelper() {
        super.setupLessonHelper()
        bindLessonInfo()
    }

    override fun onInitData(view: View?) {
        super.onInitData(view)
        val presenter = getPresenter() as LessonDetailPresenter
        // Initial status is set here; onLessonDataLoaded later replaces it with the loaded status.
        presenter.updateStatus(presenter.getInitialStatus())
    }

    override fun initHeaderGradient(headerGradientView: View?) {
        headerGradientView?.setBackgroundResource(R.drawable.lite_panji_header_gradient_bg)
    }

    override fun initHeaderContent(headerContentView: View?) {
        headerContentView?.setBackgroundColor(ContextCompat.getColor(headerContentView.context, R.color.wh500))
    }

    /**
     * Builds the web wrapper with a fresh WebViewClient and WebChromeClient tied to this
     * fragment's lifecycle, then loads the lesson HTML.
     */
    private fun bindLessonInfo() {
        webViewWrapper = KYWebViewWrapper(lifecycle, webView).apply {
            setWebViewClient(KYWebViewClient(true))
            setWebChromeClient(WebChromeClient())
        }
        // Yields null if the bridge has no handler with this name or it is of another type, and
        // then its callback is not set.
        val searchWordPopup = webViewWrapper?.getBridge()?.getHandler("searchWordPopup") as? SearchWordPopupHandler
        // Positions the word popup below the header, corrected by the current scroll offset
        val callBack = { word: String, left: Int, top: Int, bottom: Int, right: Int ->
            val offsetY = headerView?.height ?: 0
            val offsetY2 = pullZoomView?.scrollY ?: 0
            Pair(offsetY, top - offsetY2)
        }
        // The same lambda serves the bridge handler and the wrapper's helper, so both place the
        // popup the same way. With a 120 px header, a scrollY of 40 and a word top of 300, it
        // returns (120, 260).
        searchWordPopup?.setCallback(callBack)
        webViewWrapper?.getSearchWordHelper()?.setCallback(callBack)
        // Falls back to color 0 (transparent) when there is no context.
        headerView?.setBackgroundColor(context?.resources?.getColor(R.color.wh500) ?: 0)

        val fullHtml = HtmlUtils.buildHtml((getPresenter() as LessonDetailPresenter).getLessonDetail()?.pjLesson?.content)
        // A null base URL leaves relative links in the HTML without a base to resolve against.
        webView?.loadDataWithBaseURL(null, fullHtml, "text/html", "UTF-8", null)

        // Long presses are consumed, so the web view's own long-press handling does not start.
        webView?.setOnLongClickListener(ConsumeLongClickListener)
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
    }

    override fun onLessonDataLoaded(lessonDetail: LessonDetailEntity?) {
        super.onLessonDataLoaded(lessonDetail)
        val presenter = getPresenter() as LessonDetailPresenter
        presenter.updateStatus(presenter.getLoadedStatus())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches any child views from the web view once the base view is torn down.
        webView?.removeAllViews()
        clearViewCache()
    }

    // Consumes long clicks on the web view
    object ConsumeLongClickListener : View.OnLongClickListener {
        /**
         * Always reports the long click as handled.
         */
        override fun onLongClick(v: View?): Boolean {
            return true
        }
    }

    /**
     * Empties the map if it exists; called from onDestroyView.
     */
    override fun clearViewCache() {
        val views = this.cachedViews2
        if (views != null)
            views.clear()
    }
}
