/*
 * Shows a lesson in lite mode as a scrolling list of paragraph titles and timed sentences that
 * follows audio playback. initData flattens the presenter's lesson detail into paragraphItems, and
 * initViews wraps them with a description header, an optional course-mall footer and a
 * key-expressions footer before binding LiteLessonAdapter. Player progress flows from
 * playerListener through dispatchPlayerSeek into highlightParagraphs, which flags the sentence
 * holding the current second and scrolls the list to it. Header scrolling from the pull-to-zoom
 * container is clamped and passed on to the base scroll listener, and word-bubble popups are
 * tracked weakly so onDestroy can dismiss them. Each method first offers its call to PatchProxy
 * with its own numeric id and returns early, or returns the supplied result, when that reports
 * isSupported.
 */
package com.renrazo.dravovik.courses.detailnew

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.common.utility.o
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.base.arch.Analytics
import com.renrazo.base.settings.AppSwitchSettings
import com.renrazo.base.utility.IntentRouter
import com.renrazo.common.widget.pulltozoomview.PullToZoomListViewEx
import com.renrazo.doraemon.utility.appContext
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.CommentCountEvent
import com.renrazo.dravovik.courses.LessonDetailActivity
import com.renrazo.dravovik.courses.lite.LessonLitePullToZoomView
import com.renrazo.dravovik.courses.lite.LiteLessonAdapter
import com.renrazo.dravovik.courses.lite.LiteLessonListView
import com.renrazo.dravovik.courses.lite.LiteLessonItem as LiteParagraphItem
import com.renrazo.dravovik.lesson.player.PlayerProgressListener
import com.renrazo.dravovik.courses.widget.BubbleGuideHelper
import com.renrazo.dravovik.courses.widget.BubbleListener
import com.renrazo.dravovik.courses.widget.BubblePopupWindow
import com.renrazo.dravovik.courses.widget.SelectionActionHelper
import com.renrazo.dravovik.courses.widget.SentenceTextView
import com.renrazo.dravovik.courses.widget.WordBubbleGuideView
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.dravovik.entities.LessonKeyExpressionsEntity
import com.renrazo.dravovik.entities.SentenceHighlightEntity
import com.ss.android.messagebus.Subscriber
import java.lang.ref.WeakReference
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * liteListView is assigned only in attachContent, so the header, footers and adapter added in
 * initViews reach a list only if attachContent ran before it; otherwise every list call here is a
 * null-safe no-op.
 */
open class LessonLiteDetailFragment : LessonDetailBaseFragment() {

    @JvmField
    var liteListView: LiteLessonListView? = null
    /**
     * Set in bindViews by a safe cast; if the host is not a LessonDetailActivity it stays null,
     * and player listening, seeking and seek-bar measuring all do nothing.
     */
    var lessonActivity: LessonDetailActivity? = null
    /**
     * Set by onPopupShown and cleared by onPopupDismissed; onDestroy dismisses whatever popup it
     * still points to.
     */
    var bubbleWindowRef: WeakReference<BubblePopupWindow?>? = null
    /**
     * Last header offset sent to getScrollListener(), kept so that onHeaderScrolled forwards a
     * value only when it changes.
     */
    var scrollOffset = 0
    /**
     * Together with initialPlaybackTime, lets the first-position seek happen once, whichever of
     * initActions and onFirstPosition runs first. If onFirstPosition comes first, this flag is
     * still false, so the position is stored and initActions seeks to it. If initActions comes
     * first, it sets this flag and onFirstPosition performs the seek.
     */
    var pendingInitialSeek = false
    /**
     * -1 means no first position has been stored yet; onFirstPosition stores 0 for a null
     * position.
     */
    var initialPlaybackTime: Long = -1
    @JvmField
    var wordBubbleGuideView2: WordBubbleGuideView? = null
    /**
     * Found in bindScrollViews; its pull root view becomes liteListView in attachContent.
     */
    private var pullToZoomView: LessonLitePullToZoomView? = null
    private var liteAdapter: LiteLessonAdapter? = null
    /**
     * Cached screen y of the player's seek bar; 0 means not measured yet, so
     * getStartPlayingAnimation tries again.
     */
    private var seekBarTop = 0
    private var pullToZoomScrollListener: PullToZoomListViewEx.ScrollListener? = null
    /**
     * Course-mall footer; updateFooter inflates a new one on each call with privilege status 0,
     * after removing the previous one.
     */
    private var descriptionFooterView: View? = null
    /**
     * Inflated once and reused, so repeated addKeyExpressions calls (initViews, then
     * onLessonLoaded) refill one footer instead of stacking copies.
     */
    private var keyExpressionView: View? = null
    /**
     * Flat list of title and sentence items handed to LiteLessonAdapter; initData clears and
     * refills this same list object rather than assigning a new one.
     */
    private var paragraphItems = ArrayList<LiteParagraphItem>()
    /**
     * Filled by addKeyExpressions from lessonCommon, with an empty string when that is absent, and
     * passed to every selection menu it builds.
     */
    private var noteDetailSchema: String = ""
    /**
     * Shared by the adapter's rows and the key-expression content views, so every bubble in the
     * screen reports here.
     */
    private val bubbleListener: BubbleListener = object : BubbleListener {

        override fun onPopupDismissed(bubble: BubblePopupWindow?) {
            if (PatchProxy.proxy(arrayOf<Any?>(bubble), this, changeQuickRedirect, false, 33710).isSupported) {
                return
            }
            // The reference is dropped before the guide is shown; the guide appears only for a
            // real bubble and only when BubbleGuideHelper allows it, and onGuideShown is called
            // right after.
            bubbleWindowRef = null
            if (bubble != null && BubbleGuideHelper.shouldShowGuide()) {
                wordBubbleGuideView2?.showGuide()
                BubbleGuideHelper.onGuideShown()
            }
        }

        override fun onPopupShown(bubble: BubblePopupWindow?) {
            if (PatchProxy.proxy(arrayOf<Any?>(bubble), this, changeQuickRedirect, false, 33712).isSupported) {
                return
            }
            // A null bubble is still recorded, but logged with type slide_word_bubble instead of
            // word_bubble.
            bubbleWindowRef = WeakReference<BubblePopupWindow?>(bubble)
            if (bubble != null) {
                Analytics.logBubbleEvent("show", "", "lite", "word_bubble")
            } else {
                Analytics.logBubbleEvent("show", position = "lite", type = "slide_word_bubble")
            }
        }
    }

    /**
     * Delivered through the message bus; the toolbar count changes only when the event's lessonId
     * equals the loaded lesson's id, and a null event or null id is ignored.
     */
    @Subscriber
    private fun onCommentCountRefreshEvent(event: CommentCountEvent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 33738).isSupported) {
            return
        }
        if (event == null) {
            return
        }
        val lessonId = event.lessonId
        if (lessonId != null) {
            val presenter = getPresenter()
            if (lessonId == presenter?.lessonDetail?.lessonMeta?.lessonId) {
                toolbarLayout?.setCommentCount(event.commentCount)
            }
        }
    }

    /**
     * Runs super first, then looks up the content and guide views and switches the host's player
     * layout into lite mode.
     */
    override fun bindViews(parent: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(parent), this, changeQuickRedirect, false, 33737).isSupported) {
            return
        }
        super.bindViews(parent)
        contentView = parent?.findViewById(R.id.w8)
        lessonActivity = activity as? LessonDetailActivity
        (activity as? LessonDetailActivity)?.playerLayout?.setLiteMode(true)
        wordBubbleGuideView2 = parent?.findViewById(R.id.bzf)
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33731).isSupported) {
            return
        }
        super.initData()
        paragraphItems.clear()
        // Missing detail or meta counts as status 1, the same default updateFooter uses, so
        // missing data never shows the course-mall footer.
        val privilegeStatus: Int = getPresenter()?.lessonDetail?.let { lessonDetailEntity ->
            lessonDetailEntity.lessonMeta?.privilegeStatus ?: 1
        } ?: 1
        // When liteContent is null or empty nothing is added, and highlightParagraphs then returns
        // straight away.
        getPresenter()?.lessonDetail?.liteLesson?.liteContent?.let { contentList ->
            if (contentList.isNotEmpty()) {
                // Worked example: content A with sentences [s1, s2] followed by content B with no
                // sentences gives title A (isEnd false), s1 false, s2 false, title B true. If A
                // were last instead, s2 would be true and title A false. A null sentences list is
                // handled like an empty one, because isEmpty() then yields null and takeIf falls
                // back to isLastContentItem.
                for ((contentIndex, entity) in contentList.withIndex()) {
                    val isLastContentItem = contentIndex == contentList.size - 1
                    // A title only ends the list when it is the last paragraph and has no sentences
                    val isContentBodyEmpty: Boolean = entity.sentences?.isEmpty().takeIf { it == false } ?: isLastContentItem

                    paragraphItems.add(
                            LiteParagraphItem(
                                    entity.title,
                                    (getPresenter() as LessonDetailPresenter).lessonId,
                                    privilegeStatus,
                                    isEnd = isContentBodyEmpty
                            )
                    )

                    entity.sentences?.let { sentenceList ->
                        if (sentenceList.isNotEmpty()) {
                            for (sentenceIndex in sentenceList.indices) {
                                // Only the final sentence of the final paragraph is marked as the
                                // end.
                                val isLastSentenceInLastContentItem = isLastContentItem && sentenceIndex == sentenceList.size - 1

                                paragraphItems.add(
                                        LiteParagraphItem(
                                                sentenceList[sentenceIndex],
                                                (getPresenter() as LessonDetailPresenter).lessonId, privilegeStatus, isEnd = isLastSentenceInLastContentItem
                                        )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Header, footers and key expressions are attached before the adapter is set; onLessonLoaded
     * later rebuilds the mall footer and key expressions on the same list.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, savedInstanceState), this, changeQuickRedirect, false, 33735).isSupported) {
            return
        }
        super.initViews(view, savedInstanceState)
        addDescriptionHeader(liteListView)
        updateFooter(liteListView)
        addKeyExpressions()
        liteAdapter = LiteLessonAdapter(context, bubbleListener, paragraphItems)
        liteListView?.apply {
            setHeaderDividersEnabled(false)
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = liteAdapter
        }
    }

    /**
     * Runs only when key expressions exist and are non-empty. The first call inflates the footer
     * and adds it to the list, and later calls empty its container and refill it. Because
     * updateFooter removes and re-adds the mall footer, after onLessonLoaded the mall footer can
     * end up below this one.
     */
    private fun addKeyExpressions() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33734).isSupported) {
            return
        }
        var container: LinearLayout? = null
        (getPresenter() as LessonDetailPresenter).
        lessonDetail?.
        liteLesson?.
        liteKeyExprs
        ?.let { liteKeyExprs: LessonKeyExpressionsEntity ->
            if (liteKeyExprs.getKeyExprs()?.isNotEmpty() == true) {
                noteDetailSchema = (getPresenter() as LessonDetailPresenter).lessonDetail?.lessonCommon?.noteDetailSchema ?: ""
                if (keyExpressionView != null) {
                    container = keyExpressionView?.findViewById(R.id.s6)
                    container?.removeAllViews()
                } else {
                    keyExpressionView = LayoutInflater.from(context).inflate(R.layout.lite_key_expressions, liteListView, false) // R.layout.nt is a master-class view's
                    container = keyExpressionView?.findViewById(R.id.s6)
                    liteListView?.addFooterView(keyExpressionView)
                }
                container?.tag = "KeyExpressionView_Container"
                keyExpressionView?.tag = "KeyExpressionView"
                (getPresenter() as LessonDetailPresenter).lessonDetail?.liteLesson?.liteKeyExprs?.getKeyExprs()?.let {
                    for (entity in it) {
                        LayoutInflater.from(context).inflate(R.layout.lite_key_expression_item, container, false).run { // R.layout.ns is a master-class view's
                            val title: SentenceTextView? = this?.findViewById(R.id.al8)
                            val content: SentenceTextView? = this?.findViewById(R.id.al7)
                            title?.setClickableText(entity.getTitle())
                            // Empty content leaves the view with its layout text. One trailing
                            // newline is cut, so "look up\n" becomes "look up" while "a\n\n"
                            // becomes "a\n".
                            if (entity.getContent().isNotEmpty()) {
                                content?.setClickableText(
                                        if (entity.getContent().endsWith("\n")) entity.getContent().substring(0, entity.getContent().length - 1)
                                        else entity.getContent()
                                )
                            }
                            content?.setPopupWindowListener(bubbleListener)
                            title?.setupSelectionMenu(
                                    SelectionActionHelper.buildMenuItems(),
                                    SelectionActionHelper.createSelectionListener(appContext, noteDetailSchema, "lite"),
                                    noteDetailSchema
                            )
                            content?.setupSelectionMenu(
                                    SelectionActionHelper.buildMenuItems(),
                                    SelectionActionHelper.createSelectionListener(appContext, noteDetailSchema, "lite"),
                                    noteDetailSchema
                            )
                            // Must come after setClickableText, because applyHighlights rebuilds
                            // the spans from the view's current text.
                            applyHighlights(content, entity.getHighLights())
                            container?.addView(this@run)
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies the view's text, with any spans it already has, into a SpannableStringBuilder,
     * underlines and bolds each valid range, then writes the result back. Example with a
     * 10-character text: (2,5) is styled, while (5,5), (8,12), (-1,3) and null entries are
     * skipped. End indices are exclusive.
     */
    private fun applyHighlights(textView: TextView?, highlightEntities: List<SentenceHighlightEntity?>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(textView, highlightEntities), this, changeQuickRedirect, false, 33726).isSupported) {
            return
        }
        if (highlightEntities.isNullOrEmpty()) return

        val sb = SpannableStringBuilder(textView?.text)
        val len = sb.length
        val indices = highlightEntities?.indices
        if (indices != null) {
            for (indice in indices) {
                val entity = highlightEntities[indice] ?: continue
                val start = entity.getStartIndex()
                val end = entity.getEndIndex()
                if (start < 0 || end < 1 || end <= start || end > len) {
                    continue
                }
                sb.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The bold span is inclusive on both ends, so text later typed at a range edge
                // also turns bold, but the underline is exclusive and does not spread.
                sb.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }
        textView?.text = sb
    }

    /**
     * Refreshes the footer and list for the new detail, posts the header-offset fix, then rebuilds
     * key expressions and pushes the presenter's loadedStatus.
     */
    override fun onLessonLoaded(detailEntity: LessonDetailEntity?) {
        if (PatchProxy.proxy(arrayOf<Any?>(detailEntity), this, changeQuickRedirect, false, 33717).isSupported) {
            return
        }
        super.onLessonLoaded(detailEntity)
        updateFooter(liteListView)
        liteAdapter?.notifyDataSetChanged()
        // Posted so it runs after the list has laid out the new data; the isAdded check skips it
        // once the fragment is detached.
        liteListView?.post(Runnable {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33716).isSupported) {
                return@Runnable
            }
            liteListView?.takeIf {
                isAdded
            }?.let { liteListView ->
                val pullOffset = resources.getDimensionPixelOffset(R.dimen.hd)
                var offset = 0
                // At the top with more than one header, offset is 0 when the child at index 1 sits
                // lower than the toolbar threshold (two dimens plus o.e), else pullOffset. Away
                // from the top it is always pullOffset. If there is one header or the child is
                // missing, it stays 0.
                if (liteListView.firstVisiblePosition == 0) {
                    if (liteListView.headerViewsCount > 1) {
                        val firstChild = liteListView.getChildAt(1)
                        if (firstChild != null) {
                            val toolbarHeight = resources.getDimensionPixelOffset(R.dimen.kk) + resources.getDimensionPixelOffset(R.dimen.hf) + o.e(firstChild.context)
                            offset = if (firstChild.top > toolbarHeight) 0 else pullOffset
                        }
                    }
                } else {
                    offset = pullOffset
                }
                getScrollListener().onScroll(offset, pullOffset)
            }
        })
        // Runs synchronously, before the posted runnable above.
        addKeyExpressions()
        (getPresenter() as LessonDetailPresenter).run { updateLessonStatus(loadedStatus) }
    }

    /**
     * Registers playerListener with the player layout, starts or defers the first-position seek,
     * copies privilegeStatus into the presenter (default 1), applies initialStatus and hands the
     * note schema to BubbleGuideHelper.
     */
    override fun initActions(contentView: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(contentView), this, changeQuickRedirect, false, 33723).isSupported) {
            return
        }
        super.initActions(contentView)
        val playerLayout = lessonActivity?.playerLayout
        playerLayout?.addProgressListener(playerListener)
        // A stored value means onFirstPosition already fired, so seek now with seekTo true to jump
        // the list to that sentence.
        if (-1L != initialPlaybackTime) {
            pendingInitialSeek = false
            lessonActivity?.runOnUiThread(Runnable {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33709).isSupported) {
                    return@Runnable
                }
                dispatchPlayerSeek(this, initialPlaybackTime, true, false)
            })
        } else {
            pendingInitialSeek = true
        }

        (getPresenter() as LessonDetailPresenter).run { this.privilegeStatus = (getPresenter() as LessonDetailPresenter).lessonDetail?.lessonMeta?.privilegeStatus ?: 1 }
        (getPresenter() as LessonDetailPresenter).run { updateLessonStatus((getPresenter() as LessonDetailPresenter).initialStatus) }

        BubbleGuideHelper.setNoteDetailSchema((getPresenter() as LessonDetailPresenter).lessonDetail?.lessonCommon?.noteDetailSchema)
    }

    /**
     * Initialized during construction, so it is already non-null when initActions registers it and
     * when onDestroy removes it.
     */
    private val playerListener: PlayerProgressListener = object : PlayerProgressListener() {

        override fun onProgressUpdate(position: Long?, animate: Boolean) {
            if (PatchProxy.proxy(arrayOf<Any?>(position, animate), this, changeQuickRedirect, false, 33714).isSupported) {
                return
            }
            // Ordinary ticks pass seekTo false, so the list moves only through checkAutoScroll,
            // with animate used as notifyTip.
            dispatchPlayerSeek(this@LessonLiteDetailFragment, position, false, animate)
        }

        override fun onFirstPosition(position: Long?) {
            if (PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 33715).isSupported) {
                return
            }
            if (pendingInitialSeek) {
                pendingInitialSeek = false
                lessonActivity?.runOnUiThread(Runnable {
                    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33713).isSupported) {
                        return@Runnable
                    }
                    dispatchPlayerSeek(this@LessonLiteDetailFragment, position, true, false)
                })
            } else {
                // A null position is stored as 0; once initActions seeks with it,
                // highlightParagraphs returns early because the second count is 0.
                initialPlaybackTime = position ?: 0L
            }
        }
    }

    /**
     * Removing the listener stops the player layout from calling into this fragment after destroy;
     * any bubble still held is dismissed.
     */
    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33724).isSupported) {
            return
        }
        super.onDestroy()
        lessonActivity?.playerLayout?.run { removeProgressListener(playerListener) }
        bubbleWindowRef?.get()?.dismissPopup()
    }

    override fun bindScrollViews(parent: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(parent), this, changeQuickRedirect, false, 33718).isSupported) {
            return
        }
        pullToZoomView = parent?.findViewById(R.id.al_)
    }

    /**
     * liteListView is set only when the pull root is a LiteLessonListView. The header height comes
     * from R.dimen.hd, the same dimen onLessonLoaded uses as its pull offset.
     */
    override fun attachContent(view: View?, bundle: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(view, bundle), this, changeQuickRedirect, false, 33732).isSupported) {
            return
        }
        pullToZoomView?.getPullRootView()?.let {
            if (it is LiteLessonListView) {
                liteListView = it
                liteListView?.fragment = this
                pullToZoomView?.setOnScrollListener(getScrollListener2())
            }
        }
        val headerParams = AbsListView.LayoutParams(
                o.a(activity as Context?),
                resources.getDimensionPixelSize(R.dimen.hd)
        )
        pullToZoomView?.setHeaderLayoutParams(headerParams)
        pullToZoomView?.setParallax(false)
    }

    /**
     * Inflates the description header and fills its text from lessonMeta.description; a null
     * description leaves the TextView empty.
     */
    private fun addDescriptionHeader(listView: LiteLessonListView?) {
        if (PatchProxy.proxy(arrayOf<Any?>(listView), this, changeQuickRedirect, false, 33720).isSupported) {
            return
        }
        LayoutInflater.from(context).inflate(R.layout.mb, listView, false)?.run {
            this.findViewById<TextView>(R.id.al9)?.text = getPresenter()?.lessonDetail?.lessonMeta?.description
            listView?.addHeaderView(this)
        }
    }

    /**
     * Status 0 removes any earlier mall footer and adds a fresh one, and any other status removes
     * it. The field is not cleared, so a later status-0 call tries to remove it again.
     */
    private fun updateFooter(listView: LiteLessonListView?) {
        if (PatchProxy.proxy(arrayOf<Any?>(listView), this, changeQuickRedirect, false, 33719).isSupported) {
            return
        }
        val privilegeStatus = getPresenter()?.lessonDetail?.lessonMeta?.privilegeStatus ?: 1
        // Without privilege, a footer linking to the course mall is shown
        if (privilegeStatus == 0) {
            if ((listView?.footerViewsCount ?: 0) > 0 && null != descriptionFooterView && null != listView) {
                listView.removeFooterView(descriptionFooterView)
            }

            descriptionFooterView = LayoutInflater.from(context).inflate(R.layout.lite_course_mall_footer, listView, false) // R.layout.ma is the learn home's
            descriptionFooterView?.run {
                // All footers share the single CourseMallClickListener instance.
                this.findViewById<TextView>(R.id.ale)?.setOnClickListener(CourseMallClickListener.instance)
                listView?.addFooterView(this@run)
            }
        } else {
            if (null != descriptionFooterView && null != listView) {
                listView.removeFooterView(descriptionFooterView)
            }
        }
    }

    /**
     * Measures the seek bar once, only while the player layout is visible, and swallows any error.
     * Example: a seek bar at y=1650 is cached and returned from then on, while a hidden player
     * gives 0 and a new attempt on the next call.
     */
    fun getStartPlayingAnimation(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33728)
        if (result.isSupported) {
            return result.result as Int
        }
        try {
            if (seekBarTop == 0 && refreshViews()) {
                val locationOnScreen = intArrayOf(0, 0)
                lessonActivity?.playerLayout?.seekBar?.getLocationOnScreen(locationOnScreen)
                seekBarTop = locationOnScreen[1]
            }
        } catch (ignored: Throwable) {
        }
        return seekBarTop
    }

    fun refreshViews(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33729)
        // True only when the host activity and its player layout exist and the layout is VISIBLE.
        return if (result.isSupported) result.result as Boolean else View.VISIBLE == (lessonActivity?.playerLayout?.visibility ?: View.GONE)
    }

    fun isPlayerPlaying(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33739)
        return if (result.isSupported) result.result as Boolean else lessonActivity?.playerLayout?.isPlaying() ?: false
    }

    /**
     * Converts the player position to whole seconds, rounding up (12001 ms gives 13 and 12000
     * gives 12), and returns for 0 or less. It flips each item's isHighlighted and, only if some
     * flag changed, refreshes the adapter and picks a scroll target.
     */
    private fun highlightParagraphs(curPosition: Long?, seekTo: Boolean, notifyTip: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(curPosition, seekTo, notifyTip), this, changeQuickRedirect, false, 33725).isSupported) {
            return
        }

        if (paragraphItems.size <= 0 || curPosition == null) return
        var currentTimeSecond = Math.ceil(curPosition.toDouble() / 1000.0).toInt()
        if (currentTimeSecond <= 0) return

        var shouldRefresh = false
        var curPos = -1
        var fstPos = -1
        var size = paragraphItems.size
        for (i in 0 until size) {
            val paragraph = paragraphItems[i]
            // Items whose sentence is null are skipped and never change highlight.
            if (paragraph.sentence == null) continue

            val time = paragraph.sentence
            // The window is open at the start and closed at the end: with begin 10 and end 15,
            // seconds 11 to 15 match and second 10 does not.
            var isCurrent = time != null && (currentTimeSecond > time.beginTime && currentTimeSecond <= time.endTime)

            if (paragraph.isHighlighted != isCurrent) {
                paragraph.isHighlighted = isCurrent // 更新
                shouldRefresh = true
                if (isCurrent) {
                    // curPos records only an item that has just turned on; an item that stays
                    // highlighted does not set it.
                    curPos = i
                }
            }
            // fstPos is the first sentence not yet finished, and it becomes the fallback target
            // when no item turned on in this pass.
            if (time != null && time!!.endTime > currentTimeSecond && fstPos == -1) {
                fstPos = i
            }
        }

        if (!shouldRefresh) {
            return
        }

        // List positions count header views and adapter indices do not, so the header count is
        // added when selecting a row.
        val offset = liteListView?.headerViewsCount ?: 0
        val realHeight = liteListView?.toolBarBottom ?: 0
        liteAdapter?.notifyDataSetChanged()
        if (curPos == -1 && fstPos != -1) {
            curPos = fstPos
        }
        liteListView?.setCurHighlightPosition(curPos)

        // Every sentence has ended, so the highlight is cleared and the list returns to the top.
        if (curPos == -1) {
            liteListView?.run {
                setCurHighlightPosition(-1)
                setSelectionFromTop(0, 0)
            }
        } else if (AppSwitchSettings.isLiteLessonAutoScrollEnabled()) {
            if (seekTo) {
                liteListView?.run {
                    setCurHighlightPosition(curPos)
                    setSelectionFromTop(curPos + offset, realHeight)
                }
            } else {
                liteListView?.run {
                    setCurHighlightPosition(curPos)
                    checkAutoScroll(notifyTip, false)
                }
            }
        }
    }

    /**
     * Built once and cached. onHeaderScrolled derives the header offset and clamps it. Example
     * with totalOffset 300: scrollY 0 at the top with child 1 at or above the threshold gives 300,
     * any scroll past the first item gives 300, 450 becomes 300 and -20 becomes 0. Each result is
     * forwarded only when it differs from scrollOffset.
     */
    private fun getScrollListener2(): PullToZoomListViewEx.ScrollListener {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33733)
        if (result.isSupported) {
            return result.result as PullToZoomListViewEx.ScrollListener
        }
        if (pullToZoomScrollListener == null) {
            pullToZoomScrollListener = object : PullToZoomListViewEx.ScrollListener {
                override fun onHeaderScrolled(scrollY: Int, totalOffset: Int) {
                    var offset = scrollY
                    if (PatchProxy.proxy(arrayOf(offset, totalOffset), this, changeQuickRedirect, false, 33706).isSupported) {
                        return
                    }
                    liteListView?.let { listView ->
                        if (listView.firstVisiblePosition == 0) {
                            if (listView.headerViewsCount > 1 && offset == 0) {
                                listView.getChildAt(1)?.let { child ->
                                    val pullOffset = resources.getDimensionPixelOffset(R.dimen.kk) + resources.getDimensionPixelOffset(R.dimen.hf) + o.e(child.context)
                                    if (child.top <= pullOffset) {
                                        offset = totalOffset
                                    }
                                }
                            }
                        } else {
                            offset = totalOffset
                        }
                    }

                    if (offset > totalOffset) {
                        offset = totalOffset
                    }

                    if (offset < 0) {
                        offset = 0
                    }

                    if (scrollOffset != offset) {
                        scrollOffset = offset
                        getScrollListener().onScroll(offset, totalOffset)
                    }
                }

                override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                    if (PatchProxy.proxy(arrayOf(view, firstVisibleItem, visibleItemCount, totalItemCount), this, changeQuickRedirect, false, 33707).isSupported) {
                        return
                    }
                    // Relays list scroll events to the listener kept on liteListView, so it still
                    // receives them while this object is registered with the container.
                    liteListView?.onScrollListener?.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount)
                }

                override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                    if (PatchProxy.proxy(arrayOf(view, scrollState), this, changeQuickRedirect, false, 33708).isSupported) {
                        return
                    }
                    liteListView?.onScrollListener?.onScrollStateChanged(view, scrollState)
                }
            }
        }
        return pullToZoomScrollListener!!
    }

    /**
     * Lite mode shows no lesson header, ignores metadata changes, inflates no extra content and
     * creates no body view; its layout is R.layout.nu.
     */
    override fun shouldShowLessonHeader() = false
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {}
    override fun inflateContentView() {}
    override fun getContentViewLayoutId() = R.layout.nu
    override fun createBodyView(): View? = null

    /**
     * Shared single instance; a click opens the //course_mall route with gd_ext_json set to
     * {"enter_from":"lesson_detail"}, and nothing happens if the router returns no intent.
     */
    class CourseMallClickListener private constructor() : View.OnClickListener {

        companion object {
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
            val instance = CourseMallClickListener()
        }

        override fun onClick(v: View) {
            if (PatchProxy.proxy(arrayOf<Any?>(v), this, LessonLiteDetailFragment.CourseMallClickListener.patchRedirect, false, 33704).isSupported) {
                return
            }
            val args = Bundle()
            val gdExtJson = JSONObject()
            try {
                gdExtJson.put("enter_from", "lesson_detail")
            } catch (ignored: JSONException) {
            }

            args.putString("gd_ext_json", gdExtJson.toString())
            val intent = IntentRouter.buildIntent(v.context, "//course_mall")
            intent?.run {
                putExtras(args)
                v.context?.startActivity(this@run)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Static entry point used by the seek runnables and playerListener; it only forwards to
         * the instance's highlightParagraphs.
         */
        @JvmStatic
        fun dispatchPlayerSeek(instance: LessonLiteDetailFragment, currentPosition: Long?, seekTo: Boolean, notifyTip: Boolean) {
            if (PatchProxy.proxy(
                            arrayOf<Any?>(instance, currentPosition, seekTo, notifyTip),
                            null,
                            changeQuickRedirect, true, 33730
                    ).isSupported
            ) {
                return
            }
            instance.highlightParagraphs(currentPosition, seekTo, notifyTip)
        }
    }
}
