/*
 * Shows a lite lesson detail screen in which the lesson's content groups are flattened into
 * paragraphItems: one title item per group, followed by an item for each of that group's
 * sentences. These items are shown in a list view held inside a pull-to-zoom container. The list
 * also carries an intro header, a key-expressions footer and, when privilege status is 0, an
 * unlock footer. The adapter is handed the same paragraphItems list, so refills by
 * setupLessonHelper and highlight flags set by highlightAtTime appear once notifyDataSetChanged
 * runs. Player callbacks drive highlighting and scrolling. Header scroll values from the list are
 * clamped and passed to the base scrollListener only when they change.
 */
package com.renrazo.dravovik.lesson.detailnew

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
import androidx.core.content.ContextCompat
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.l
import com.renrazo.base.settings.AppSettings
import com.renrazo.base.utility.IntentRouter
import com.renrazo.base.widget.pulltozoomview.callback.PullToZoomScrollListener
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.dravovik.entities.SentenceHighlightEntity
import com.renrazo.dravovik.lesson.CommentCountEvent
import com.renrazo.dravovik.lesson.LessonDetailActivity
import com.renrazo.dravovik.lesson.lite.LessonLitePullToZoomView
import com.renrazo.dravovik.lesson.lite.LiteLessonAdapter
import com.renrazo.dravovik.lesson.lite.LiteLessonListView
import com.renrazo.dravovik.lesson.lite.LiteParagraphItem
import com.renrazo.dravovik.lesson.player.LessonPlayerListener
import com.renrazo.dravovik.lesson.widget.BubblePopupListener
import com.renrazo.dravovik.lesson.widget.BubblePopupWindow
import com.renrazo.dravovik.lesson.widget.SentenceTextView
import com.ss.android.messagebus.Subscriber
import java.lang.ref.WeakReference
import java.util.HashMap
import kotlin.math.ceil

class LessonLiteDetailFragment : BaseLessonDetailFragment() {
    private var pullToZoomView: LessonLitePullToZoomView? = null
    private var listView: LiteLessonListView? = null
    private var adapter: LiteLessonAdapter? = null
    private var detailActivity: LessonDetailActivity? = null
    /**
     * Set by popupListener when a popup shows and cleared when it is dismissed, so onDestroy can
     * dismiss a popup that is still open.
     */
    private var popupWindowRef: WeakReference<BubblePopupWindow>? = null
    /**
     * Cached screen y of the player seek bar, where 0 means not yet measured (see bindLessonInfo).
     */
    private var seekBarY: Int = 0

    /**
     * Created lazily by getScrollListener2 and reused on every later call.
     */
    private var scrollListener2: PullToZoomScrollListener? = null

    /**
     * Last scroll value sent to scrollListener, used to skip repeated identical values.
     */
    private var scrollOffset: Int = 0
    private var unlockFooter: View? = null
    private var keyExpressionsView: View? = null
    /**
     * True when onInitData ran before any playback start time was recorded; the next
     * onPlaybackStarted then jumps to the highlight once and clears the flag.
     */
    private var followPlayback: Boolean = false
    private var viewCache: HashMap<*, *>? = null

    private val paragraphItems = ArrayList<LiteParagraphItem>()
    /**
     * -1L means no playback start time has been recorded yet.
     */
    private var playbackPosition: Long = -1L

    private val popupListener = object : BubblePopupListener {
        override fun onPopupDismiss(window: BubblePopupWindow?) {
            popupWindowRef = null
        }

        override fun onPopupShow(window: BubblePopupWindow?) {
            popupWindowRef = WeakReference(window)
        }
    }

    /**
     * Progress updates re-highlight without jumping. A start event either jumps once, when
     * onInitData asked for it, or only records the time for onInitData to use later.
     */
    private val playerListener = object : LessonPlayerListener {
        override fun onProgressChanged(time: Long?, smooth: Boolean) {
            highlightAtTime(time, false, smooth)
        }

        override fun onPlaybackStarted(time: Long?) {
            if (followPlayback) {
                followPlayback = false
                detailActivity?.runOnUiThread {
                    highlightAtTime(time, true, false)
                }
            } else {
                // A null start time is stored as 0, which later gives timeInSec 0, so
                // highlightAtTime does nothing for it.
                playbackPosition = time ?: 0
            }
        }
    }

    /**
     * Updates the toolbar comment count only when the event's lesson id equals the loaded lesson's
     * id; events that are null or carry a null id are ignored.
     */
    @Subscriber
    private fun onCommentCountRefreshEvent(event: CommentCountEvent?) {
        if (event != null) {
            val eventLessonId = event.lessonId
            if (eventLessonId != null) {
                val id = (presenter as LessonDetailPresenter?)?.getLessonDetail()?.lessonMeta?.lessonId
                if (eventLessonId != id) return
                toolbarLayout?.setCommentCount(event.commentCount)
            }
        }
    }

    override val layoutId: Int
        get() {
            return R.layout.lite_lesson_new_detail_fragment
        }

    override fun initViews(rootView: View?) {
        super.initViews(rootView)
        headerView = rootView?.findViewById(R.id.detail_header)
        // Keeps a typed reference to the host activity, which later calls use to reach the player
        // layout and its UI thread.
        detailActivity = activity as? LessonDetailActivity
        (activity as? LessonDetailActivity)?.getPlayerLayout()?.setLiteMode(true)
    }

    /**
     * Rebuilds paragraphItems from scratch. Example: two groups, the first with two sentences and
     * the last with none, give title0, s0, s1, title1, and only title1 gets the last flag. If the
     * last group has sentences, its final sentence is flagged instead.
     */
    override fun setupLessonHelper() {
        super.setupLessonHelper()
        paragraphItems.clear()

        // When there is no presenter or no lite lesson, this returns after the clear and leaves
        // the list empty.
        val presenter = (presenter as LessonDetailPresenter? ?: return)
        val lessonDetail = presenter.getLessonDetail()
        val lesson = lessonDetail?.liteLesson ?: return
        // A missing privilege status counts as 1; updateUnlockFooter treats 0 as locked.
        val canListen = (lessonDetail?.lessonMeta?.privilegeStatus) ?: 1

        val content = lesson.liteContent
        if (content != null && content.size > 0) {
            val groupCount = content.size
            for (i in 0 until groupCount) {
                val isLastGroup = (i == content.size - 1)
                val group = content[i]
                paragraphItems.add(LiteParagraphItem(
                    group.title,
                    (presenter as LessonDetailPresenter).getDisplayMode(),
                    canListen,
                    isLastGroup && (group.sentences?.size ?: 0) <= 0))

                val sentences = group.sentences
                if (sentences != null && sentences.size > 0) {
                    val count = sentences.size
                    for (j in 0 until count) {
                        val isLastSentence = (isLastGroup && j == sentences.size - 1)
                        paragraphItems.add(LiteParagraphItem(
                            sentences[j],
                            (presenter as LessonDetailPresenter).getDisplayMode(),
                            canListen,
                            isLastSentence))
                    }
                }
            }
        }

    }

    /**
     * The intro header, unlock footer and key-expression footer are added to the list before the
     * adapter is attached.
     */
    override fun initContent(rootView: View?, savedInstanceState: Bundle?) {
        super.initContent(rootView, savedInstanceState)

        addIntroHeader(listView)
        updateUnlockFooter(listView)

        buildKeyExpressions()

        adapter = LiteLessonAdapter(context, popupListener, paragraphItems)
        listView?.setHeaderDividersEnabled(false)
        listView?.setOverScrollMode(View.OVER_SCROLL_NEVER)
        listView?.setAdapter(adapter)
    }

    /**
     * Called from both initContent and onLessonDataLoaded. On a repeat call it reuses the existing
     * footer and clears its children so expressions are not added twice. When there are no
     * expressions it changes nothing, so a footer from an earlier call stays as it was.
     */
    private fun buildKeyExpressions() {
        val lessonDetail = (presenter as LessonDetailPresenter).getLessonDetail()
        val expressions = lessonDetail?.liteLesson?.liteKeyExprs?.keyExprs
        if (expressions != null && !expressions.isEmpty()) {
            var container: LinearLayout?
            if (keyExpressionsView != null) {
                container = keyExpressionsView?.findViewById(R.id.container) as? LinearLayout
                container?.removeAllViews()
            } else {
                keyExpressionsView = LayoutInflater.from(context).inflate(R.layout.lite_key_layout, listView, false)
                container = keyExpressionsView?.findViewById(R.id.container) as? LinearLayout
                listView?.addFooterView(keyExpressionsView)
            }

            container?.setTag("KeyExpressionView_Container")
            keyExpressionsView?.setTag("KeyExpressionView")

            val lessonDetail = (presenter as LessonDetailPresenter).getLessonDetail()
            val expressions = lessonDetail?.liteLesson?.liteKeyExprs?.keyExprs
            if (expressions != null) {
                for (item in expressions) {
                    val view = LayoutInflater.from(context).inflate(R.layout.lite_key_item,
                            container, false)
                    val titleView = view?.findViewById(R.id.lite_key_item_title) as? SentenceTextView
                    val contentView = view?.findViewById(R.id.lite_key_item_content) as? SentenceTextView
                    titleView?.setClickableText(item.title)
                    contentView?.setClickableText(item.content)
                    contentView?.setPopupWindowListener(popupListener)
                    // Must run after setClickableText, because applyHighlights restyles whatever
                    // text the view currently holds.
                    applyHighlights(contentView, item.highLights)

                    container?.addView(view)
                }
            }
        }
    }

    /**
     * Applies underline and bold to each valid character range and skips ranges that are out of
     * bounds. Example: with text length 10, start 2 and end 5 styles characters 2 to 4; end 11 is
     * skipped, and start 5 with end 5 is skipped.
     */
    private fun applyHighlights(textView: TextView?, highLights: List<SentenceHighlightEntity?>?) {
        val text = textView?.text
        if (highLights == null || highLights.isEmpty()) return
        val spannableString = SpannableStringBuilder(text)
        val len = spannableString.length

        for (item in highLights) {
            if (item == null) continue
            val start = item.startIndex
            val end = item.endIndex
            if (start < 0 || end < 1 || end <= start || end > len) continue
            // insert highlight
            spannableString.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The bold span is inclusive at both ends, so text inserted at a range edge would also
            // become bold, while the underline span is exclusive and would not extend.
            spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        textView?.text = spannableString
    }

    /**
     * Refreshes the footer and the rows, sets the header scroll state after layout, rebuilds the
     * key expressions and moves the presenter to its loaded state.
     */
    override fun onLessonDataLoaded(lessonDetail: LessonDetailEntity?) {
        super.onLessonDataLoaded(lessonDetail)
        updateUnlockFooter(listView)

        adapter?.notifyDataSetChanged()

        // Posted so the measurement runs after the list has laid out the new data; it exits if the
        // list is gone or the fragment is no longer added.
        listView?.post {
            val listView = listView ?: return@post
            if (!isAdded) return@post

            var scrollTop = 0
            val scrollHeight = resources.getDimensionPixelOffset(R.dimen.lesson_detail_header_height)
            // The header counts as fully scrolled when the list has moved past its first item, or
            // when child 1's top has reached title bar height plus header bottom height plus l.e.
            // Example: with 100, 60 and 50 the limit is 210, so a top of 200 gives scrollTop =
            // scrollHeight, while a top of 220 keeps it at 0.
            if (listView.getFirstVisiblePosition() == 0) {
                if (listView.getHeaderViewsCount() > 1) {
                    val headerView = listView.getChildAt(1)
                    if (headerView != null) {
                        val offset = resources.getDimensionPixelOffset(R.dimen.title_bar_height) + resources
                                .getDimensionPixelOffset(R.dimen.lesson_header_bottom_height) + l.
                        e(headerView.context)
                        if (headerView.top <= offset) {
                            scrollTop = scrollHeight
                        }
                    }
                }
            } else {
                scrollTop = scrollHeight
            }

            scrollListener.onHeaderScroll(scrollTop, scrollHeight)
        }

        buildKeyExpressions()
        (presenter as LessonDetailPresenter).updateState((presenter as LessonDetailPresenter).getLoadedState())
    }

    /**
     * Registers the player listener. If a start time was recorded earlier, it jumps to that
     * highlight at once; otherwise it sets followPlayback so the first start event performs the
     * jump. A missing privilege status is passed to the presenter as 1.
     */
    override fun onInitData(rootView: View?) {
        super.onInitData(rootView)
        detailActivity?.getPlayerLayout()?.addPlayerListener(playerListener)

        if (playbackPosition != -1L) {
            followPlayback = false
            detailActivity?.runOnUiThread {
                highlightAtTime(playbackPosition, true, false)
            }
        } else {
            followPlayback = true
        }

        (presenter as LessonDetailPresenter).setPrivilegeStatus((presenter as LessonDetailPresenter).getLessonDetail()?.lessonMeta?.privilegeStatus ?: 1)

        (presenter as LessonDetailPresenter).updateState((presenter as LessonDetailPresenter).getInitialState())
    }

    /**
     * Unregisters the player listener so progress callbacks stop reaching this fragment, and
     * dismisses any popup that is still open.
     */
    override fun onDestroy() {
        super.onDestroy()
        detailActivity?.getPlayerLayout()?.removePlayerListener(playerListener)
        popupWindowRef?.get()?.dismissPopup()
    }

    override fun bindContainerViews(container: View?) {
        pullToZoomView = container?.findViewById(R.id.lite_lesson_list) as? LessonLitePullToZoomView
    }

    /**
     * listView is bound only when the pull root is a LiteLessonListView. The header is sized to
     * the width from l.a and the lesson header height dimension, with parallax turned off.
     */
    override fun addContentView(container: View?, savedInstanceState: Bundle?) {
        val list = pullToZoomView?.getPullRootView()
        if (list != null && list is LiteLessonListView) {
            listView = list
            listView?.fragment = this
            pullToZoomView?.setOnScrollListener(getScrollListener2())
        }
        val width = l.a(activity)
        val headerParams = AbsListView.LayoutParams(width, resources.getDimensionPixelSize(R.dimen.lesson_detail_header_height))
        pullToZoomView?.setHeaderLayoutParams(headerParams)
        pullToZoomView?.setParallax(false)
    }

    override fun initHeaderGradient(header: View?) {
        header?.setBackgroundResource(R.drawable.lite_panji_header_gradient_bg)
    }

    override fun initHeaderContent(header: View?) {
        header?.setBackgroundColor(ContextCompat.getColor(header.context, R.color.wh500))
    }

    /**
     * Inflates the intro header, fills it with the lesson description and adds it as a list
     * header.
     */
    private fun addIntroHeader(listView: LiteLessonListView?) {
        val view = LayoutInflater.from(context).inflate(R.layout.lesson_lite_detail_content_header,
                listView, false)
        val text = view?.findViewById(R.id.lite_lesson_introduction) as? TextView
        if (text != null) {
            text.text = (presenter as LessonDetailPresenter?)?.getLessonDetail()?.lessonMeta?.description
        }
        listView?.addHeaderView(view)
    }

    /**
     * When privilege status is 0, any earlier unlock footer is removed and a freshly inflated one
     * is added, so repeated calls do not stack footers. For any other status, an existing unlock
     * footer is removed.
     */
    private fun updateUnlockFooter(listView: LiteLessonListView?) {
        val lesson = (presenter as LessonDetailPresenter?)?.getLessonDetail()
        val canListen = lesson?.lessonMeta?.privilegeStatus ?: 1
        if (canListen == 0) {
            if (listView?.getFooterViewsCount() ?: 0> 0 && unlockFooter != null) {
                listView?.removeFooterView(unlockFooter)
            }
            unlockFooter = LayoutInflater.from(this.context).inflate(R.layout.lesson_lite_detail_content_footer,
                    listView, false)
            val unlockBtn = unlockFooter?.findViewById(R.id.lite_lesson_unlock) as? TextView
            unlockBtn?.setOnClickListener(PurchaseClickListener)
            listView?.addFooterView(unlockFooter)
        } else {
            if (unlockFooter != null) {
                listView?.removeFooterView(unlockFooter)
            }
        }
    }

    /**
     * Measures the seek bar's screen y only while the cache is 0 and the player is visible, and
     * returns 0 until then. Any exception is printed and the previous cached value is returned.
     */
    fun bindLessonInfo(): Int {
        try {
            if (seekBarY == 0 && isPlayerVisible()) {
                val loc = intArrayOf(0, 0)
                detailActivity?.getPlayerLayout()?.getSeekBar()?.getLocationOnScreen(loc)
                seekBarY = loc[1]
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
        return seekBarY
    }

    fun isPlayerVisible(): Boolean {
        // False when the activity or its player layout is null, as well as when the layout is not
        // visible.
        return detailActivity?.getPlayerLayout()?.getVisibility() == View.VISIBLE
    }

    fun isPlayerExpanded(): Boolean {
        return detailActivity?.getPlayerLayout()?.isExpanded() == true
    }

    /**
     * Rounds the millisecond time up to whole seconds. Example: 4200 becomes 5, which selects a
     * sentence with begin 4 and end 6 because 5 > 4 and 5 <= 6. A time from 0 to 1000 does
     * nothing. Only items whose flag changes are touched, and curHighlightPosition holds the last
     * item that became selected.
     */
    private fun highlightAtTime(time: Long?, jump: Boolean, smooth: Boolean) {
        if (paragraphItems.size > 0 && time != null) {
            val timeInSec = ceil(time / 1000.0).toInt()
            if (timeInSec > 0) {
                val size = paragraphItems.size
                var needUpdate = false
                var curHighlightPosition = -1

                for (i in 0 until size) {
                    val item = paragraphItems.get(i)
                    // Title items have no sentence and are never highlighted.
                    val sentence = item.sentence ?: continue
                    val newSelect = (timeInSec > sentence.beginTime && timeInSec <= sentence
                            .endTime)
                    if (item.highlighted != newSelect) {
                        item.highlighted = newSelect
                        needUpdate = true
                        if (newSelect) {
                            // find sentence!
                            curHighlightPosition = i
                        }
                    }
                }

                if (needUpdate) {
                    // The header count converts an item index into a list position, and the
                    // toolbar bottom is used as the top padding so the row lands below the
                    // toolbar.
                    val offset = listView?.getHeaderViewsCount() ?: 0
                    val scrollPadding = listView?.getToolBarBottom() ?: 0
                    adapter?.notifyDataSetChanged()
                    listView?.setCurHighlightPosition(curHighlightPosition)
                    // When the only changes are unhighlights, for example playback passing the end
                    // of a sentence into a gap, the list returns to the top.
                    if (curHighlightPosition == -1) {
                        listView?.setCurHighlightPosition(-1)
                        listView?.setSelectionFromTop(0, 0)
                    } else {
                        // Scrolling happens only when auto scroll is enabled. A jump places the
                        // row directly; otherwise scrollToHighlight moves to it, animated when
                        // smooth is true.
                        if (AppSettings.isAutoScrollEnabled()) {
                            if (jump) {
                                listView?.setCurHighlightPosition(curHighlightPosition)
                                listView?.setSelectionFromTop(curHighlightPosition + offset, scrollPadding)
                            } else {
                                listView?.setCurHighlightPosition(curHighlightPosition)
                                listView?.scrollToHighlight(smooth, false)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Clamps each header scroll value into the range 0 to offset and sends it to scrollListener
     * only when it differs from scrollOffset. Raw scroll and scroll-state events are passed on to
     * the list view's own listener.
     */
    private fun getScrollListener2(): PullToZoomScrollListener {
        if (scrollListener2 == null) {
            scrollListener2 = object : PullToZoomScrollListener() {
                // Example: with offset 300, an incoming 350 becomes 300 and -10 becomes 0. When
                // the first item is visible, the more-than-one-header case with an incoming 0 uses
                // the same child-1 threshold test as onLessonDataLoaded. When the first item is
                // not visible, the value becomes offset.
                override fun onHeaderScroll(unused: Int, offset: Int) {
                    var scroll = unused
                    val listView = listView
                    if (listView != null) {
                        var offsetReal = offset
                        if (listView.getFirstVisiblePosition() == 0) {
                            if (listView.getHeaderViewsCount() > 1 && scroll == 0) {
                                val headerView = listView.getChildAt(1)
                                if (headerView != null) {
                                    offsetReal = resources.getDimensionPixelOffset(R.dimen
                                            .title_bar_height) + resources.getDimensionPixelOffset(R.dimen.lesson_header_bottom_height) + l.e(headerView.context)
                                    if (headerView.top <= offsetReal) {
                                        scroll = offset
                                    }
                                }
                            }
                        } else {
                            scroll = offsetReal
                        }
                    }
                    if (scroll > offset) {
                        scroll = offset
                    }
                    if (scroll < 0) {
                        scroll = 0
                    }
                    if (scrollOffset != scroll) {
                        scrollOffset = scroll
                        scrollListener.onHeaderScroll(scroll, offset)
                    }
                }

                override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int,
                               totalItemCount: Int) {
                    val listView = listView
                    listView?.getOnScrollListener()?.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount)
                }

                override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                    val listView = listView
                    listView?.getOnScrollListener()?.onScrollStateChanged(view, scrollState)
                }
            }
        }
        // Never null here, since the field is assigned above whenever it was null.
        return scrollListener2!!
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {

    }

    override fun getContentView(): View? {
        return null
    }

    /**
     * Drops cached views along with the view hierarchy so none outlive it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

    override fun addHeaderView() {

    }

    override fun clearCachedViews() {
        viewCache?.clear()
    }

    /**
     * One shared listener serves every unlock button. It reports the click, then opens the route
     * built for "//purchase" with enter_from set to lesson_detail; if the router returns null,
     * nothing is opened.
     */
    object PurchaseClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            ClickAgent.onClick(view)
            val bundle = Bundle()
            bundle.putString("enter_from", "lesson_detail")

            val schema = IntentRouter.buildIntent(view.context, "//purchase")
            if (schema != null) {
                schema.putExtras(bundle)
                view.context?.startActivity(schema)
            }
        }
    }

}
