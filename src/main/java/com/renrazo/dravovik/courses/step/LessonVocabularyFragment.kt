/*
 * Shows a lesson's vocabulary step, whose words switch between swipeable horizontal cards and a
 * vertical list, inside the lesson detail screen. The presenter loads the words, and onDataLoaded
 * picks the starting mode once: list mode when this lesson's audio is already playing, otherwise
 * the saved switch mode. After that, toolbar action 1 toggles the mode, persists the choice and
 * sends it to the server. In card mode, the snap helper, scroll listener and next button track
 * currentPosition, save it per lesson and user in preferences, and post autoSlideTask, which plays
 * the snapped card's audio after a delay. The trailing card, the footer and gotoManuscript lead to
 * the next lesson block through LessonAccessChecker.navigate, and the audio player is replaced,
 * paused, resumed and released as visibility and the lifecycle change.
 */
package com.renrazo.dravovik.courses.step

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.DimensionUtils
import com.bytedance.common.utility.StringUtils
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.contract.FragmentHostContract
import com.renrazo.base.event.LessonVocabularyChangedEvent
import com.renrazo.base.kt.ThrowableUtils
import com.renrazo.base.monitor.PerfMonitor
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.ApiRequestHelper
import com.renrazo.base.pagelist.PageLoadTracker
import com.renrazo.base.utility.ViewUtils2 as ColorUtils
import com.renrazo.base.utility.MainHandler
import com.renrazo.base.utility.PreferenceHelper
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.audio2.AudioPlaybackController
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.dravovik.courses.LessonDetailActivity
import com.renrazo.dravovik.courses.LessonContext
import androidx.recyclerview.widget.DividerItemDecoration as VocabularyListDecoration
import com.renrazo.dravovik.courses.detailnew.LessonNormalDetailFragment
import com.renrazo.dravovik.lesson.step.BackpressInterceptRecyclerView
import com.renrazo.dravovik.lesson.step.LessonAccessChecker
import com.renrazo.dravovik.lesson.step.LessonStepListener
import com.renrazo.dravovik.lesson.step.LessonVocabularyAdapter
import com.renrazo.dravovik.lesson.step.StepStudyFooter
import com.renrazo.dravovik.lesson.step.VocabularyCardDecoration
import com.renrazo.dravovik.model.nano.LessonBlockExtend
import com.renrazo.dravovik.model.nano.ReqOfUserChangeMode
import com.renrazo.dravovik.model.nano.RespOfUserChangeMode
import com.ss.android.article.base.util.ViewAnimator
import com.ss.android.common.log.AppLogger
import com.ss.android.messagebus.BusProvider
import org.json.JSONObject

/**
 * A page-list fragment whose one adapter serves both modes: viewType 1 is cards on a horizontal
 * layout manager and viewType 2 is the list on a vertical one.
 */
class StepDetailWordFragment : BackpressInterceptRecyclerView(), FragmentHostContract.BaseView, LessonNormalDetailFragment.ArgsProvider, LessonStepListener, LessonVocabularyAdapter.Listener {
    private var cardLayoutManager: LinearLayoutManager? = null
    private var listLayoutManager: LinearLayoutManager? = null
    /**
     * Built in setupViews with a snap preference of -1, which is
     * LinearSmoothScroller.SNAP_TO_START.
     */
    private var smoothScroller: RecyclerView.SmoothScroller? = null
    /**
     * Set in onViewReady from whether any audio was playing at that moment.
     */
    private var pendingScroll = false
    private var audioActive = false
    /**
     * Created in onViewReady, so scheduleAutoSlide and onDestroyView act on it only after the
     * first view is ready.
     */
    private var autoSlideTask: Runnable? = null
    private var guideView: View? = null
    /**
     * Set by onStepPause when it stops this lesson's audio; onResume resumes playback once and
     * then clears the flag.
     */
    private var resumeAudioFlag = false
    private val modeChangeCallback = ModeChangeCallback()
    private var audioManager: AudioPlayer? = null
    private var toolbar: CommonToolbarLayout? = null
    /**
     * Passed to LessonAccessChecker.navigate as the next block's fragment; it stays null unless
     * something assigns it.
     */
    private var detailFragment: Fragment? = null
    /**
     * Distance from the toolbar's bottom to the header title, captured on the first pre-draw that
     * yields a nonzero value and used as the full-fade span.
     */
    private var headerOffset = 0f
    private var playButton: TextView? = null
    private var headerView: View? = null
    private var footer: StepStudyFooter? = null
    private var snapHelper: SnapHelper? = null
    private var nextButton: TextView? = null
    /**
     * Adapter positions in card mode, headers included: data size plus headerLayoutCount. For
     * example, 5 words, the trailing card and the guide header give 7.
     */
    private var cardCount = 0
    /**
     * Adapter position of the snapped card, headers included. The saved index subtracts
     * headerLayoutCount, so it survives the guide header being present or absent.
     */
    private var currentPosition = 0
    private var lastPosition = 0
    /**
     * Makes onDataLoaded choose the display mode only on the first load; later loads only rebind
     * the footer and header.
     */
    private var dataLoaded = false
    /**
     * Set by the next button so the idle event at the end of its smooth scroll is not recorded a
     * second time as a swipe.
     */
    private var scrollPending = false
    private var cardDecoration: RecyclerView.ItemDecoration? = null
    private var listDecoration: VocabularyListDecoration? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Route of the next lesson block, copied from the block item in onDataLoaded; empty until
     * then.
     */
    private var schema = ""
    /**
     * Privilege value of the next block, defaulting to 1 when there is no block item; it is used
     * for the play-button access check and for navigation.
     */
    private var privilegeStatus = 1
    /**
     * Kept so bindTitleAndPlay can remove the previous listener before adding a new one, since it
     * runs on every load.
     */
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    // The page-list base is not generic: the step reads its presenter with this type.
    override fun getPresenter(): VocabularyPresenter = super.getPresenter() as VocabularyPresenter

    /**
     * The context must be non-null here, or the !! throws.
     */
    override fun createPresenter(context: Context?): VocabularyPresenter {
        return VocabularyPresenter(context!!)
    }

    /**
     * The adapter calls back into this fragment for word details and next-block taps, and gets the
     * activity only when it implements LessonContext.
     */
    override fun createAdapter(): LessonVocabularyAdapter {
        return LessonVocabularyAdapter(this.presenter.lessonId, this, this.activity as? LessonContext)
    }

    /**
     * Starts the presenter's initial load before any view exists; the visible-state loading
     * happens later in onViewReady or setUserVisibleHint.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (this.presenter as? VocabularyPresenter)?.loadInitialData()
    }

    /**
     * The tag matches the PerfMonitor calls in onResume and onDestroyView, so page-load tracking
     * and performance timing cover the same page.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val onCreateView = super.onCreateView(inflater, container, savedInstanceState)
        return PageLoadTracker.wrapRootView("lessonVocabulary", onCreateView)
    }

    // The lesson page hands fresh arguments to its steps after each full load (ArgsProvider).
    override fun attachArgs(args: Bundle) {
        // The incoming args are not read; the step only has its view cache the vocabulary response
        // under the current lesson id.
        val vocabularyPresenter = this.presenter
        vocabularyPresenter.view.cacheResponse("RespOfLessonVocabulary", vocabularyPresenter.lessonId)
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        this.toolbar = view?.findViewById<CommonToolbarLayout>(R.id.title_bar)
        this.nextButton = view?.findViewById<TextView>(R.id.next)
    }

    /**
     * The next button and toolbar start hidden: the toolbar appears in onDataLoaded, and the next
     * button appears only when card mode is entered.
     */
    override fun setupViews(view: View?, savedInstanceState: Bundle?) {
        super.setupViews(view, savedInstanceState)
        this.nextButton?.setVisibility(View.GONE)
        this.toolbar?.setVisibility(View.GONE)
        // Inflated without attaching, because it becomes an adapter header only in list mode.
        this.headerView = LayoutInflater.from(getContext()).inflate(R.layout.lesson_vocabulary_header, this.mRecyclerView, false) as View
        this.footer = StepStudyFooter(this.context!!)
        // Orientation 0 is horizontal for cards and 1 is vertical for the list. Both managers are
        // kept so that mode switches reuse them, and cards are the starting layout.
        this.cardLayoutManager = LinearLayoutManager(getContext(), 0, false)
        this.listLayoutManager = LinearLayoutManager(getContext(), 1, false)
        this.mRecyclerView.setLayoutManager(cardLayoutManager)
        this.snapHelper = PagerSnapHelper()
        this.smoothScroller = object : LinearSmoothScroller(getContext()) {
            override fun getHorizontalSnapPreference(): Int {
                return -1
            }
        }
        val dp0 = DimensionUtils.dpToPx(this.context!!, 0.0f).toInt()

        this.cardDecoration = VocabularyCardDecoration(dp0)
        // Orientation 1 is DividerItemDecoration.VERTICAL. The !! on the drawable throws if the
        // context or its resources are missing.
        this.listDecoration = VocabularyListDecoration(this.context!!, 1)
        this.listDecoration?.setDrawable(this.getContext()?.getResources()?.getDrawable(R.drawable.comment_divider)!!)
        this.scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State 0 is SCROLL_STATE_IDLE, so the snapped card is read only after a swipe
                // settles.
                if (newState == 0) {
                    // a scroll started by the next button ends here without counting as a slide
                    if (scrollPending == true) {
                        scrollPending = false
                        return
                    }
                    val view = snapHelper?.findSnapView(this@StepDetailWordFragment.mRecyclerView?.getLayoutManager())
                    // Falls back to position 0 when the snap helper finds no view.
                    val newPosition = if (view != null) recyclerView.getChildLayoutPosition(view) else 0
                    lastPosition = currentPosition
                    currentPosition = newPosition
                    val ctx = context
                    if (ctx != null) {
                        val pref = PreferenceHelper.getInstance(ctx, "vocabulary_card_index")
                        val vocabularyPresenter = presenter
                        // Saves the data index rather than the adapter position. For example, with
                        // the guide header, position 3 is stored as 2 under lessonKey_userId.
                        pref.putInt(vocabularyPresenter.view.lessonKey + "_" + LoginManager.getInstance().userId, currentPosition - ((this@StepDetailWordFragment.mQuickAdapter as? LessonVocabularyAdapter)?.headerLayoutCount ?: 0))
                    }
                    // Only a real change of card restarts the auto-play delay and logs a slide; a
                    // swipe that settles back on the same card does neither.
                    if (currentPosition != lastPosition) {
                        scheduleAutoSlide(200L)
                        val obj = JSONObject()
                        obj.put("position", "key_words")
                        AppLogger.onEvent("slide_card", obj)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lm = recyclerView.getLayoutManager() as? LinearLayoutManager
                val position = lm?.findFirstCompletelyVisibleItemPosition() ?: -1
                // When no item is fully visible, position is -1, which falls to the "next" label
                // unless cardCount is 0.
                updateNextButtonText(position)
            }
        }
        this.nextButton?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                ClickAgent.onClick(view)
                // Positions before the last card advance by one. With cardCount 7, a tap at
                // position 5 scrolls to 6, and a tap at 6 opens the manuscript.
                if (currentPosition < cardCount - 1) {
                    // Raised before the scroll so the listener's idle callback skips its own save
                    // and log; the click saves, logs and schedules playback itself.
                    scrollPending = true
                    val rv = mRecyclerView
                    currentPosition++
                    val ctx = context
                    if (ctx != null) {
                        PreferenceHelper.getInstance(ctx, "vocabulary_card_index").putInt(presenter.view.lessonKey + "_" + LoginManager.getInstance().userId, currentPosition - ((mQuickAdapter as? LessonVocabularyAdapter)?.headerLayoutCount ?: 0))
                    }
                    rv.smoothScrollToPosition(currentPosition)
                    val obj = JSONObject()
                    obj.put("button_type", "next_words")
                    obj.put("position", "key_words")
                    AppLogger.onEvent("click_button", obj)
                    // A 300 ms delay, longer than a swipe's 200 ms, because the smooth scroll has
                    // only just started.
                    scheduleAutoSlide(300L)
                    val obj3 = JSONObject()
                    obj3.put("position", "key_words")
                    AppLogger.onEvent("slide_card", obj3)
                } else if (currentPosition == cardCount - 1) {
                    this@StepDetailWordFragment.gotoManuscript(null)
                }
            }
        })
    }

    /**
     * Position 0 in card mode is the guide header when guidance is shown, so it takes the guidance
     * button text; the last position takes the manuscript label and everything else takes "next".
     */
    private fun updateNextButtonText(index: Int) {
        var buttonText: String?
        val resources: Resources?
        if (index == 0) {
            val guidance = (this.presenter as? VocabularyPresenter)?.view?.guidance
            if (guidance == null || !guidance.hasShow()) {
                resources = this.getContext()?.getResources()
                buttonText = resources?.getString(R.string.label_next)
            } else {
                buttonText = guidance.btnText
            }
        } else if (index == cardCount - 1) {
            resources = this.getContext()?.getResources()
            buttonText = resources?.getString(R.string.goto_manuscript)
        } else {
            resources = this.getContext()?.getResources()
            buttonText = resources?.getString(R.string.label_next)
        }

        this.nextButton?.setText(buttonText)
    }

    // The base's first load (onViewReady) is the step's own: it loads once the views are set up.
    override fun onViewReady(view: View?) {
        // Sets up the toolbar title, the mode-switch action and the back action, despite the
        // method's name.
        this.getRecyclerParent()
        this.presenter.refresh()
        if (visibleToUser) {
            if ((this.presenter as? VocabularyPresenter)?.lessonId.isNullOrEmpty() != true) {
                (this.presenter as? VocabularyPresenter)?.startLoading()
                this.audioManager?.release()
                // The old player is released before a new one is created, and the adapter is given
                // the new one so card playback uses it.
                this.audioManager = AudioPlayer(this.context!!)
                (this.mQuickAdapter as LessonVocabularyAdapter).setAudioPlayer(this.audioManager)
            }
        }
        this.pendingScroll = this.isAudioPlaying()
        // Runs on the main handler after a swipe or a mode entry: it stops current playback and
        // plays the snapped card's word.
        this.autoSlideTask = Runnable {
            AudioPlaybackController.stopPlayback()
            val index = this@StepDetailWordFragment.currentPosition - (this@StepDetailWordFragment.mQuickAdapter as LessonVocabularyAdapter).getHeaderLayoutCount()
            // A negative index means the snapped item is a header, such as the guide, so there is
            // nothing to play.
            if (index < 0) {
                return@Runnable
            }
            val item = (this@StepDetailWordFragment.mQuickAdapter as LessonVocabularyAdapter).getItem(index)
            val vocabularyAdapter = this@StepDetailWordFragment.mQuickAdapter as LessonVocabularyAdapter
            var buttonView: LottieAnimationView? = null
            if (this@StepDetailWordFragment.snapHelper != null) {
                val snapView: View? = this@StepDetailWordFragment.snapHelper?.findSnapView(this@StepDetailWordFragment.mRecyclerView?.layoutManager)
                // The snapped card's animation view is handed to the adapter for playback; it is
                // null when there is no snap helper or no snapped view.
                buttonView = if (snapView != null) snapView.findViewById<LottieAnimationView>(R.id.lottie_voice) else null
            }
            vocabularyAdapter.startPlayback(1, item, buttonView)
            vocabularyAdapter.continuePlayback()
        }
    }

    private fun getRecyclerParent() {
        toolbar?.setTitle(this.presenter.title)
        toolbar?.setActionVisibility(1, 0)
        toolbar?.setActionIcon(1, null, this.resources?.getDrawable(R.drawable.ic_dankeliucheng_switcher))
        // Action 1 toggles the display mode and action 4 acts as back; other actions are ignored.
        toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(action: Int) {
                if (action != 1) {
                    if (action == 4) {
                        this@StepDetailWordFragment.activity?.onBackPressed()
                    }
                } else {
                    val obj = JSONObject()
                    obj.put("position", "key_words")
                    val netParam = ReqOfUserChangeMode()
                    netParam.type = 2
                    // Orientation 0 means the cards are showing, so this tap switches to the list,
                    // and the other way round. The request's mode value follows the same 2 for
                    // list and 1 for card.
                    if ((this@StepDetailWordFragment.mRecyclerView.layoutManager as LinearLayoutManager).orientation == 0) {
                        this@StepDetailWordFragment.showListMode()
                        obj.put("button_type", "key_words_list")
                        AppLogger.onEvent("click_button", obj)
                        netParam.lessonVocabularyMode = 2
                    } else {
                        this@StepDetailWordFragment.checkFillAndLoadMore()
                        obj.put("button_type", "key_words_card")
                        AppLogger.onEvent("click_button", obj)
                        netParam.lessonVocabularyMode = 1
                    }
                    val vocabularyPresenter = this@StepDetailWordFragment.presenter
                    // Stores the adapter's new viewType on the view. The preference then saves the
                    // view's switchMode under "vocabulary_switch_mode", which onDataLoaded later
                    // reads back through the view.
                    vocabularyPresenter.view.mode = (this@StepDetailWordFragment.mQuickAdapter as LessonVocabularyAdapter).viewType
                    val pref = PreferenceHelper.getInstance(ThrowableUtils.getAppContext(), "lesson_detail_switch")
                    pref.putInt("vocabulary_switch_mode", this@StepDetailWordFragment.presenter.view.switchMode)
                    val call = ApiFactory.getEzClientApi().userChangeMode(netParam)
                    ApiRequestHelper.request(call, this@StepDetailWordFragment.modeChangeCallback)
                }
            }
        })
    }

    /**
     * Enters card mode: it hides the activity's bottom bar, swaps in the card layout, decorations
     * and snap helper, drops the list header and footer, and restores the saved card.
     */
    private fun checkFillAndLoadMore() {
        (this.getActivity() as? LessonDetailActivity)?.setBottomVisible(false)
        val rv = this.mRecyclerView
        rv.setLayoutManager(this.cardLayoutManager)
        val adapter = (this.mQuickAdapter as LessonVocabularyAdapter)
        adapter.viewType = 1
        this.snapHelper?.attachToRecyclerView(this.mRecyclerView)
        // The listener is removed before it is added so that repeated switches never register it
        // twice.
        this.scrollListener?.let {
            this.mRecyclerView.removeOnScrollListener(it)
            this.mRecyclerView.addOnScrollListener(it)
        }
        val rv2 = this.mRecyclerView
        listDecoration?.let { rv2.removeItemDecoration(it) }
        val rv3 = this.mRecyclerView
        cardDecoration?.let {
            rv3.removeItemDecoration(it)
            rv3.addItemDecoration(it)
        }
        var lp = mRecyclerView.getLayoutParams() as ConstraintLayout.LayoutParams
        // This is a raw 28 px bottom margin; list mode sets it back to 0.
        lp.bottomMargin = 28
        mRecyclerView.setLayoutParams(lp)
        (this.mQuickAdapter as LessonVocabularyAdapter).removeHeaderView(this.headerView)
        (this.mQuickAdapter as LessonVocabularyAdapter).removeFooterView(this.footer)
        // The guide is added before headerLayoutCount is read below, so the restored position and
        // cardCount include it.
        val guidance = (this.presenter as? VocabularyPresenter)?.view?.guidance
        if (guidance != null) {
            if (guidance.hasShow() == true) {
                this.showGuide()
            }
        }
        this.nextButton?.setVisibility(View.VISIBLE)
        // card mode ends with an extra card that leads to the manuscript
        val entities = (this.mQuickAdapter as LessonVocabularyAdapter).getData()
        // The trailing card is appended only when the data is non-empty and does not already end
        // with one, so repeated switches add it once.
        if (entities.size != 0) {
            if (entities.get(entities.size - 1).lastCard != true) {
                val entity = VocabularyEntity()
                entity.lastCard = true
                entities.add(entity)
            }
        }
        if (this.context != null) {
            val index = PreferenceHelper.getInstance(this.context!!, "vocabulary_card_index").getInt(this.presenter.view.lessonKey + "_" + LoginManager.getInstance().userId, -1)
            val adapter = this.mQuickAdapter as LessonVocabularyAdapter
            // When nothing was saved (-1), the position is 0. Otherwise the header count is added
            // back: saved index 2 plus one guide header gives position 3.
            this.currentPosition = if (index != -1) adapter.headerLayoutCount + index else 0
        }
        val adapter2 = this.mQuickAdapter as LessonVocabularyAdapter
        this.cardCount = adapter2.getData().size + adapter2.headerLayoutCount
        // A saved index past the end, for example after the word list shrank, resets the position
        // to 0 without scrolling or scheduling playback.
        if (this.currentPosition < this.cardCount) {
            if (this.currentPosition != 0) {
                val layoutManager = this.mRecyclerView.getLayoutManager() as LinearLayoutManager
                // The offset from getCardOffset leaves the restored card where the snap helper
                // would place it.
                layoutManager.scrollToPositionWithOffset(this.currentPosition, this.getCardOffset())
            }
            this.scheduleAutoSlide(200L)
        } else {
            this.currentPosition = 0
        }
        (this.mQuickAdapter as LessonVocabularyAdapter).notifyDataSetChanged()
    }

    /**
     * Enters list mode: it first strips the trailing card and entries without ids, then swaps in
     * the vertical layout, list divider, header and footer.
     */
    private fun showListMode() {
        (this.getActivity() as? LessonDetailActivity)?.setBottomVisible(true)
        this.removeEmptyCards()
        val rvLayoutManager = this.mRecyclerView
        rvLayoutManager.setLayoutManager(this.listLayoutManager)
        (this.mQuickAdapter as LessonVocabularyAdapter).viewType = 2
        // Passing null detaches the snap helper, so list scrolling is free.
        this.snapHelper?.attachToRecyclerView(null)
        this.scrollListener?.let { this.mRecyclerView.removeOnScrollListener(it) }
        val rvDecor = this.mRecyclerView
        listDecoration?.let {
            rvDecor.removeItemDecoration(it)
            rvDecor.addItemDecoration(it)
        }
        val rvDecor2 = this.mRecyclerView
        cardDecoration?.let { rvDecor2.removeItemDecoration(it) }
        val lp = this.mRecyclerView.getLayoutParams() as ConstraintLayout.LayoutParams
        lp.bottomMargin = 0
        this.mRecyclerView.setLayoutParams(lp)
        (this.mQuickAdapter as LessonVocabularyAdapter).removeHeaderView(this.headerView)
        (this.mQuickAdapter as LessonVocabularyAdapter).addHeaderView(this.headerView, 0, 1)
        (this.mQuickAdapter as LessonVocabularyAdapter).removeFooterView(this.footer)
        (this.mQuickAdapter as LessonVocabularyAdapter).addFooterView(this.footer)
        val lp2 = this.footer?.getLayoutParams()
        // The footer is laid out as wrap-content height in the list.
        lp2?.let { it.height = ViewGroup.LayoutParams.WRAP_CONTENT }
        this.nextButton?.setVisibility(View.GONE)
        // The guide header is removed and the next button hidden, since both belong to card mode
        // only.
        this.hideGuide()
        (this.mQuickAdapter as LessonVocabularyAdapter).notifyDataSetChanged()
    }

    /**
     * Reuses one inflated guide view. Its text is guidance.desc when present and non-empty;
     * otherwise it is the preview hint string.
     */
    private fun showGuide() {
        if (this.guideView == null) {
            this.guideView = LayoutInflater.from(this.context).inflate(R.layout.vocabulary_guide_layout, this.mRecyclerView, false)
        }
        val textView = this.guideView?.findViewById<TextView>(R.id.text)
        val guidance = (this.presenter as? VocabularyPresenter)?.view?.guidance
        if (guidance != null) {
            val desc = guidance.desc
            if (desc != null) {
                if (desc.isNotEmpty() == true) {
                    textView?.text = desc
                } else {
                    textView?.text = this.getResources().getString(R.string.preview_hint)
                }
            } else {
                textView?.text = this.getResources().getString(R.string.preview_hint)
            }
        } else {
            textView?.text = this.getResources().getString(R.string.preview_hint)
        }
        (this.mQuickAdapter as? LessonVocabularyAdapter)?.removeHeaderView(this.guideView)
        val adapter = this.mQuickAdapter as LessonVocabularyAdapter
        adapter.addHeaderView(this.guideView, 0, 0)
    }

    private fun hideGuide() {
        if (this.guideView != null) {
            (this.mQuickAdapter as? LessonVocabularyAdapter)?.removeHeaderView(this.guideView)
        }
    }

    // drops the trailing card and any entries without a vocabulary id
    private fun removeEmptyCards() {
        // Removing at i without advancing keeps the walk in step. For example, [A, B without id,
        // C, trailing] becomes [A, C]: B is removed at i=1, C stays, and the trailing card is
        // removed at i=2.
        val adapter = this.mQuickAdapter as LessonVocabularyAdapter
        var dataSize = adapter.getData().size
        var i = 0
        while (true) {
            if (i >= dataSize) break
            val item = adapter.getData().get(i)
            if (item.lastCard == true) {
                adapter.getData().removeAt(i)
                dataSize = dataSize - 1
            } else {
                if (StringUtils.isEmpty(item.vocabularyId)) {
                    adapter.getData().removeAt(i)
                    dataSize = dataSize - 1
                } else {
                    i++
                }
            }
        }
    }

    /**
     * A pending task is cancelled first, so quick successive slides play only the card that was
     * last settled on.
     */
    private fun scheduleAutoSlide(delay: Long) {
        MainHandler.getInstance().removeCallbacks(this.autoSlideTask)
        // Auto-play is skipped while the controller is playing this lesson's audio, so the lesson
        // track is not cut off by a card sound.
        if (this.isAudioPlaying()) {
            val lessonId = (this.presenter as VocabularyPresenter).lessonEntity?.lessonId ?: ""
            if (AudioPlaybackController.isCurrentLesson(lessonId)) {
                return
            }
        }
        MainHandler.getInstance().postDelayed(this.autoSlideTask, delay)
    }

    /**
     * Runs after every load: it shows the toolbar, marks the lesson viewed, posts the change event
     * and wires the footer to the next block from the root lesson fragment.
     */
    public override fun onDataLoaded(isFirstPage: Boolean, isDestroy: Boolean, hasMore: Boolean, list: List<*>?) {
        super.onDataLoaded(isFirstPage, isDestroy, hasMore, list)
        this.toolbar?.setVisibility(View.VISIBLE)
        LessonAccessChecker.markViewed((this.presenter as? VocabularyPresenter)?.lessonId, 1)
        BusProvider.post(LessonVocabularyChangedEvent((this.presenter as? VocabularyPresenter)?.lessonId))
        val lessonDetailFragment = this.getActivity()?.getSupportFragmentManager()?.findFragmentByTag("lesson_detail_root_fragment") as? LessonNormalDetailFragment
        // getBlockItem(1) supplies the next block's route, privilege and type; it is null when the
        // root lesson fragment is not found.
        val nextBlockItem = if (lessonDetailFragment != null) lessonDetailFragment.getBlockItem(1) else null
        (this.mQuickAdapter as LessonVocabularyAdapter).lessonBlockItem = nextBlockItem
        this.schema = nextBlockItem?.schema ?: ""
        this.privilegeStatus = nextBlockItem?.privilegeStatus ?: 1
        (this.mQuickAdapter as LessonVocabularyAdapter).privilegeStatus = this.privilegeStatus
        this.attachDetailFragment()
        // The footer tap releases the audio player, builds the detail arguments, navigates to the
        // next block and logs the click.
        this.footer?.bind(nextBlockItem) {
            this@StepDetailWordFragment.audioManager?.release()
            val bundle = Bundle()
            bundle.putBoolean("use_offline_data", this@StepDetailWordFragment.presenter.useOfflineData)
            this@StepDetailWordFragment.putDetailArguments(bundle)
            LessonAccessChecker.navigate(this@StepDetailWordFragment.getActivity()?.getSupportFragmentManager(), this@StepDetailWordFragment, this@StepDetailWordFragment.detailFragment, this@StepDetailWordFragment.schema, bundle, this@StepDetailWordFragment.privilegeStatus, nextBlockItem?.type, this@StepDetailWordFragment.presenter.lessonEntity?.lessonId ?: "")
            val obj = JSONObject()
            obj.put("button_type", "detail_next_block")
            obj.put("position", "key_words")
            AppLogger.onEvent("click_button", obj)
        }
        this.bindTitleAndPlay((this.presenter as? VocabularyPresenter)?.view?.lessonBlockExtend, this.headerView)
        if (this.dataLoaded) {
            return
        }
        val adapter = this.mQuickAdapter as LessonVocabularyAdapter
        // If the media now playing is this lesson's audio, the step opens in list mode no matter
        // what mode was saved.
        if (!StringUtils.isEmpty(this.getCurrentVid())) {
            if (StringUtils.equals(this.getCurrentVid(), this.presenter.view.audioEntity?.vid)) {
                adapter.viewType = 2
                this.audioActive = true
                this.showListMode()
                this.dataLoaded = true
                return
            }
        }
        this.audioActive = false
        // Otherwise the saved switch mode decides: 2 shows the list, and any other value shows the
        // cards.
        adapter.viewType = this.presenter.view.switchMode
        if (adapter.viewType == 2) {
            this.showListMode()
        } else {
            this.checkFillAndLoadMore()
        }
        this.dataLoaded = true
    }

    // The lesson page sets the hint right after adding the step, before its presenter is made: the
    // presenter is read here as it may still be absent.
    public override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Showing the step starts loading with a fresh audio player and disables further data
        // loading; hiding it enables loading again. Being visible without a lesson id does
        // neither.
        super.setUserVisibleHint(isVisibleToUser)
        this.attachDetailFragment()
        if (isVisibleToUser) {
            // The base presenter is read through super with a safe cast because it may still be
            // null at this point.
            if ((super.getPresenter() as? VocabularyPresenter)?.lessonId.isNullOrEmpty() != true) {
                LessonAccessChecker.markViewed(presenter.lessonId, 1)
                BusProvider.post(LessonVocabularyChangedEvent(presenter.lessonId))
                this.audioManager?.release()
                this.audioManager = AudioPlayer(this.context!!)
                (this.mQuickAdapter as LessonVocabularyAdapter).setAudioPlayer(this.audioManager)
                (super.getPresenter() as? VocabularyPresenter)?.startLoading()
                (super.getPresenter() as? VocabularyPresenter)?.setDataLoadEnabled(false)
                return
            }
        }
        if (!isVisibleToUser) {
            (super.getPresenter() as? VocabularyPresenter)?.setDataLoadEnabled(true)
        }
    }

    /**
     * Presenter loading resumes only when the step is visible to the user, and audio is resumed
     * only if onStepPause stopped it.
     */
    override fun onResume() {
        super.onResume()
        PerfMonitor.getInstance().onResume("lessonVocabulary")
        if (visibleToUser) {
            (this.presenter as VocabularyPresenter).onResumeLoad()
        }
        if (this.resumeAudioFlag == true) {
            AudioPlaybackController.resume()
        }
        this.resumeAudioFlag = false
    }

    override fun onStop() {
        super.onStop()
        if (visibleToUser) {
            (this.presenter as? VocabularyPresenter)?.onPauseLoad()
        }
    }

    private fun attachDetailFragment() {
        // Runs only when a next-block route is known and the step is visible.
        if (!TextUtils.isEmpty(this.schema) && this.visibleToUser == true) {
            if (this.detailFragment == null) {
                val bundle = Bundle()
                bundle.putBoolean("use_offline_data", (this.presenter as VocabularyPresenter).useOfflineData)
                this.putDetailArguments(bundle)
                val fragment = this.detailFragment
                if (fragment != null) {
                    val fm = this.getActivity()?.getSupportFragmentManager()
                    // A fragment already held by the manager is not added again; a new one is
                    // added hidden, allowing state loss.
                    if (fm != null && fm.fragments.contains(fragment)) {
                        return
                    }
                    val ft = this.getActivity()?.getSupportFragmentManager()?.beginTransaction()
                    if (ft != null) {
                        ft.add(R.id.fragment_container, fragment, fragment.javaClass.simpleName).hide(fragment).commitAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * Fills the arguments that LessonAccessChecker.navigate passes to the next block: lesson
     * metadata, id, source, offline flag, open URL, extra JSON and the note schema.
     */
    private fun putDetailArguments(bundle: Bundle) {
        val vp = this.presenter
        bundle.putParcelable("lesson_meta", vp.lessonEntity)
        bundle.putString("lesson_id", vp.lessonId)
        bundle.putString("enter_from", this.enterFrom)
        bundle.putBoolean("use_offline_data", vp.useOfflineData)
        bundle.putString("open_url", vp.openUrl)
        bundle.putString("gd_ext_json", vp.gdExtJson)
        bundle.putString("lesson_note_detail_schema", vp.noteSchema)
    }

    private fun bindTitleAndPlay(ext: LessonBlockExtend?, header: View?) {
        this.playButton = header?.findViewById(R.id.play_btn) as? TextView
        // Shifts the play button down by 4 units converted to pixels.
        ViewAnimator.with(this.playButton).translateY(ThrowableUtils.toPx(4).toFloat())
        val titleView = header?.findViewById(R.id.title) as? TextView
        val titleText = ext?.title
        // The word count is shown only when the block title and the word data are both non-empty;
        // a null context leaves the title text set to null.
        if (!titleText.isNullOrEmpty()) {
            val data = (this.mQuickAdapter as LessonVocabularyAdapter).getData()
            if (!data.isNullOrEmpty()) {
                if (titleView != null) {
                    var countText: String? = null
                    val ctx = this.getContext()
                    if (ctx != null) {
                        // the trailing card is not a word
                        val count = if (data.last().lastCard) data.size - 1 else data.size
                        countText = ctx.getString(R.string.vocabulary_list_count, count)
                    }
                    titleView.text = countText
                }
            }
        }

        preDrawListener?.let { toolbar?.viewTreeObserver?.removeOnPreDrawListener(it) }
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself once the fragment is detaching or finishing, and
                // returns false to cancel that draw.
                if (isDetachedOrFinishing()) {
                    toolbar?.viewTreeObserver?.removeOnPreDrawListener(this)
                    return false
                }
                val toolbarHeight = (toolbar?.height ?: 0).toFloat()
                val location = IntArray(2)
                titleView?.getLocationOnScreen(location)
                if (headerOffset == 0.0f) {
                    // The first frame's gap becomes the fade span. For example, a title at y=400
                    // under a 100-px toolbar gives 300.
                    headerOffset = location[1] - toolbarHeight
                }
                // toolbar fades in as the header title scrolls under it
                val alpha = 1.0f - (location[1] - toolbarHeight) / headerOffset
                val toolbarAlpha: Float
                if (alpha > 1) {
                    toolbarAlpha = 1.0f
                } else if (alpha < 0) {
                    toolbarAlpha = 0.0f
                } else {
                    toolbarAlpha = alpha
                }
                val adjustedColor = ColorUtils.adjustAlpha(this@StepDetailWordFragment.getResources().getColor(R.color.wh500), toolbarAlpha)
                toolbar?.setBackgroundColor(adjustedColor)
                return true
            }
        }
        preDrawListener = listener
        toolbar?.viewTreeObserver?.addOnPreDrawListener(listener)
        val view = playButton ?: return
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ClickAgent.onClick(v)
                // Without access for the next block's privilege status, the tap does nothing
                // further.
                if (!LessonAccessChecker.checkAccess(this@StepDetailWordFragment.context, true, privilegeStatus)) {
                    return
                }
                (this@StepDetailWordFragment.mQuickAdapter as LessonVocabularyAdapter).stopPlayback()
                val vocabularyPresenter = presenter as VocabularyPresenter
                val audio = vocabularyPresenter.view?.audioEntity
                val list = AudioPlaybackController.buildPlayItems(vocabularyPresenter.lessonEntity!!, vocabularyPresenter.openUrl)
                // Only this lesson's audio list is started (the player has no auto-play switch;
                // audio must be non-null here as before).
                audio!!
                // Plays this lesson's item list, tagged with source "manual" and position
                // "detail".
                AudioPlaybackController.playLesson(vocabularyPresenter.lessonId, list, Bundle().apply { putString("source", "manual"); putString("position", "detail") })
                this@StepDetailWordFragment.audioActive = true
                val controller = this@StepDetailWordFragment.getActivity() as? LessonContext
                if (controller != null) {
                    // Lets the hosting activity update its own playback state.
                    controller.onPlayStateChanged()
                }
            }
        })
    }

    /**
     * Always reports the press as handled, after letting LessonAccessChecker process it and
     * showing the bottom bar again.
     */
    override fun onBackPressed(): Boolean {
        LessonAccessChecker.onBack(this)
        (this.getActivity() as? LessonDetailActivity)?.setBottomVisible(true)
        return true
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat) {
        // State codes 3, 6 and 8 are PlaybackStateCompat STATE_PLAYING, STATE_BUFFERING and
        // STATE_CONNECTING; each one rebinds every card.
        if (state != null && (state.state == 6 || state.state == 3 || state.state == 8)) {
            val audio = this.presenter.view?.audioEntity
            AudioPlaybackController.isCurrentLesson(audio?.playId ?: "")
            (this.mQuickAdapter as LessonVocabularyAdapter).notifyDataSetChanged()
        }
    }

    public override fun getLayoutId(): Int {
        return R.layout.lesson_vocabulary_layout
    }

    /**
     * Only turns off the adapter's load-more.
     */
    fun scheduleFillCheck() {
        (this.mQuickAdapter as LessonVocabularyAdapter).setEnableLoadMore(false)
    }

    public override fun onLoadMore() {
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat) {
    }

    /**
     * Stops audio only when it is playing and belongs to this lesson, and records that so onResume
     * can restart it.
     */
    fun onStepPause() {
        if (this.isAudioPlaying() == true) {
            if (AudioPlaybackController.isPlayingLesson((this.presenter as? VocabularyPresenter)?.lessonEntity?.lessonId ?: "") == true) {
                AudioPlaybackController.stopPlayback()
                this.resumeAudioFlag = true
            }
        }
    }

    override fun onDictionaryOpen() {
    }

    override fun onWordMore(vocabularyEntity: VocabularyEntity) = showVocabularyDetail(vocabularyEntity)

    override fun onNextBlock(vocabularyEntity: VocabularyEntity) = gotoManuscript(vocabularyEntity)

    /**
     * A null entity gives the dialog empty strings; the word's target is passed twice.
     */
    fun showVocabularyDetail(vocabularyEntity: VocabularyEntity?) {
        val ctxDetail = this.context
        if (ctxDetail != null) {
            val dialogTop = WordDialog(ctxDetail)
            dialogTop.setData(vocabularyEntity?.vocabularyId ?: "", vocabularyEntity?.target ?: "", vocabularyEntity?.target ?: "", 0)
            dialogTop.show()
        }
    }

    /**
     * Navigates to the next block the same way as the footer does, then clears the saved card
     * index so the next card-mode entry starts at position 0.
     */
    fun gotoManuscript(vocabularyEntity: VocabularyEntity?) {
        val fragmentNext = this.getActivity()?.getSupportFragmentManager()?.findFragmentByTag("lesson_detail_root_fragment") as? LessonNormalDetailFragment
        val nextBlockItem = if (fragmentNext != null) fragmentNext.getBlockItem(1) else null
        this.audioManager?.release()
        val args = Bundle()
        args.putBoolean("use_offline_data", (this.presenter as VocabularyPresenter).useOfflineData)
        this.putDetailArguments(args)
        LessonAccessChecker.navigate(this.getActivity()?.getSupportFragmentManager(), this, this.detailFragment, this.schema, args, this.privilegeStatus, nextBlockItem?.type, (this.presenter as VocabularyPresenter).lessonEntity?.lessonId ?: "")
        val ctxRemove = this.context
        if (ctxRemove != null) {
            val pref = PreferenceHelper.getInstance(ctxRemove, "vocabulary_card_index")
            val key = this.presenter.view.lessonKey + "_" + LoginManager.getInstance().userId
            pref.remove(key)
        }
        (this.getActivity() as? LessonDetailActivity)?.setBottomVisible(true)
    }

    override fun showErrorState(icon: Drawable?, text: String?) {
        // The first callback retries the load through the presenter; the second behaves like a
        // back press.
        this.exceptionView.setCallbacks(object : Handler.Callback {
            override fun handleMessage(msg: Message?): Boolean {
                val vp = this@StepDetailWordFragment.presenter
                vp.refresh()
                return true
            }
        }, object : Handler.Callback {
            override fun handleMessage(msg: Message?): Boolean {
                this@StepDetailWordFragment.onBackPressed()
                return true
            }
        })
    }

    /**
     * On a 1080-px screen at density 3, the 349 dp card is 1047 px, each side margin is (1080 -
     * 1047) / 2 = 16, and adding 10 dp (30 px) returns 46.
     */
    private fun getCardOffset(): Int {
        val ctx = this.context
        val displayMetrics = ctx?.getResources()?.getDisplayMetrics()
        val widthPixels = if (displayMetrics != null) displayMetrics.widthPixels else 0
        val pxCard = DimensionUtils.dpToPx(this.context!!, 349.0f).toInt()
        val cardMarginEach = (widthPixels - pxCard) / 2
        val pxItem = DimensionUtils.dpToPx(this.context!!, 10.0f).toInt()
        return cardMarginEach + pxItem
    }

    private fun isAudioPlaying(): Boolean {
        return AudioPlayerManager.isPlaying()
    }

    /**
     * Returns the media id that the playback controller reports as playing now; onDataLoaded
     * compares it with this lesson's audio vid.
     */
    private fun getCurrentVid(): String {
        return AudioPlaybackController.currentPlayingMediaId()
    }

    /**
     * Stops card playback, cancels any pending auto-play, releases the player and ends the
     * performance timing begun in onResume.
     */
    public override fun onDestroyView() {
        super.onDestroyView()
        (this.mQuickAdapter as LessonVocabularyAdapter).stopPlayback()
        MainHandler.getInstance().removeCallbacks(this.autoSlideTask)
        this.audioManager?.release()
        PerfMonitor.getInstance().finish("lessonVocabulary")
    }

    class ModeChangeCallback : Callback<RespOfUserChangeMode> {
        public override fun onFailure(call: Call<RespOfUserChangeMode>?, t: Throwable?) {}

        public override fun onResponse(call: Call<RespOfUserChangeMode>?, response: SsResponse<RespOfUserChangeMode>?) {}
    }

}
