/*
 * Lesson detail fragment whose body is a WebView that shows the lesson's HTML content with a
 * text-selection menu. bindViews creates the IESWebView, and createBodyView hands it to the base
 * fragment as the body. initData calls startPlayingAnimation to set up the wrapper, the clients,
 * the word locator and the page. The note schema comes from the presenter in initActions, is
 * replaced in onLessonLoaded, and is read by the selection menu only when an item is picked.
 */
package com.renrazo.dravovik.courses.detailnew

import android.support.v4.media.MediaMetadataCompat
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.webview.client.WebViewHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.Analytics
import com.renrazo.base.web.ActionSelectListener
import com.renrazo.base.web.BaseWebViewClient
import com.renrazo.base.web.IESWebView
import com.renrazo.base.web.KYWebViewWrapper
import com.renrazo.base.web.WebMenuListener
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.LessonDetailActivity
import com.renrazo.dravovik.courses.LessonHtmlHelper
import com.renrazo.dravovik.courses.widget.BubbleGuideHelper
import com.renrazo.dravovik.courses.widget.SelectionActionHelper
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.modulemanager.ModuleManager

class LessonWebFragment : LessonDetailBaseFragment() {

    /**
     * Built in bindViews with the application context rather than the activity, and null before
     * that.
     */
    var webView: IESWebView? = null
    private var webViewWrapper: KYWebViewWrapper? = null
    private var cache: HashMap<Any, Any>? = null
    /**
     * Labels of the text-selection menu; they are given to the WebView and come back as the action
     * string passed to SelectionActionHelper.
     */
    private val actionList: List<String> = listOf("复制", "记笔记", "翻译")
    /**
     * Stays empty until initActions or onLessonLoaded finds a note detail schema; a null schema is
     * stored as empty.
     */
    var noteSchema: String = ""

    override fun bindViews(parent: View?) {
        if (PatchProxy.proxy(arrayOf(parent), this, changeQuickRedirect, false, 33817).isSupported) {
            return
        }
        super.bindViews(parent)
        webView = IESWebView(requireActivity().applicationContext)
        (activity as? LessonDetailActivity)?.playerLayout?.let {
            // Turns off the controls of the host's player layout; in any host other than
            // LessonDetailActivity the cast gives null and nothing changes.
            it.isControlsEnabled = false
        }
        titleView?.setTextSize(24f)
    }

    override fun createBodyView(): View? {
        // Returns null if the base fragment asks before bindViews has created the WebView.
        return webView
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33819).isSupported) {
            return
        }
        super.initData()
        startPlayingAnimation()
    }

    override fun initActions(contentView: View?) {
        if (PatchProxy.proxy(arrayOf(contentView), this, changeQuickRedirect, false, 33818).isSupported) {
            return
        }
        super.initActions(contentView)
        // allLessonsFinished is observed from here on, while eventRegistry is observed only once a
        // lesson is loaded.
        presenter.observe(presenter.allLessonsFinished)
        // The same schema goes to BubbleGuideHelper and to noteSchema; onLessonLoaded later
        // refreshes only noteSchema.
        BubbleGuideHelper.setNoteDetailSchema(presenter.lessonDetail?.lessonCommon?.noteDetailSchema)
        noteSchema = presenter.lessonDetail?.lessonCommon?.noteDetailSchema ?: ""
    }

    private fun startPlayingAnimation() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33821).isSupported) {
            return
        }
        // The wrapper takes the fragment lifecycle together with the WebView, and the header view
        // used below comes from it.
        webViewWrapper = KYWebViewWrapper(lifecycle, webView)
        webViewWrapper?.setWebViewClient(WebViewHelper.wrapClient(BaseWebViewClient(true,
                webViewWrapper?.headerView)))
        webViewWrapper?.setWebChromeClient(WebChromeClient())
        // Places the word bubble relative to the visible, scrolled content
        val locationOnScreenProvider: (String, Int, Int, Int, Int) -> Pair<Int, Int> =
                { wordText: String, x: Int, y: Int, localX: Int, localY: Int ->
                    val displayHeight = contentView?.height ?: 0
                    val offset = y - (pullZoomView?.scrollY ?: 0)
                    Pair(displayHeight, offset)
                }

        webViewWrapper?.headerView?.let {
            // The module's parameter is declared as the JVM interface kotlin.jvm.functions.Function5,
            // which Kotlin keeps apart from the function type; every Kotlin lambda implements it.
            @Suppress("UNCHECKED_CAST")
            ModuleManager.getRecordModule()?.setWordLocator(it,
                    locationOnScreenProvider as kotlin.jvm.functions.Function5<String, Int, Int, Int, Int, Pair<Int, Int>?>)
        }
        // Without a context the color falls back to 0, which is fully transparent.
        contentView?.setBackgroundColor(
                context?.resources?.getColor(R.color.i) ?: 0)

        val html = LessonHtmlHelper.buildHtml(presenter.lessonDetail?.pjLesson?.content)
        webView?.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        webView?.actionList = actionList
        webView?.prepare()
        webView?.setActionSelectListener(object : ActionSelectListener {
            override fun onActionSelected(action: String, content: String) {
                if (PatchProxy.proxy(arrayOf(action, content), this, changeQuickRedirect, false, 33811).isSupported) {
                    return
                }
                // noteSchema is read at click time, so a value set later in onLessonLoaded still
                // reaches the menu.
                SelectionActionHelper.handleMenuClick(context, action, content, noteSchema, "FM", webView)
            }
        })
        webView?.setOnMenuShowListener(BubbleShowListener())
    }

    override fun onLessonLoaded(lessonDetailEntity: LessonDetailEntity?) {
        if (PatchProxy.proxy(arrayOf(lessonDetailEntity), this, changeQuickRedirect, false, 33815).isSupported) {
            return
        }
        super.onLessonLoaded(lessonDetailEntity)
        presenter.observe(presenter.eventRegistry)
        noteSchema = lessonDetailEntity?.lessonCommon?.noteDetailSchema ?: ""
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33820).isSupported) {
            return
        }
        super.onDestroyView()
        // Clears the WebView's child views when the fragment's view is destroyed, then empties the
        // local cache.
        webView?.removeAllViews()
        clearViewCache()
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
    }

    override fun clearViewCache() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33814).isSupported) {
            return
        }
        cache?.clear()
    }

    class BubbleShowListener internal constructor() : WebMenuListener {
        override fun onMenuShow() {
            if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33812).isSupported) {
                return
            }
            // Logged each time the WebView shows its selection menu, under the same "FM" source
            // that menu clicks pass to SelectionActionHelper.
            Analytics.logEvent("show", "slide_word_bubble", "FM")
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
