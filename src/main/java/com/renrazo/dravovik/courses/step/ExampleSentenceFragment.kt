/*
 * Shows one lesson step's example sentences as a sectioned list and plays each sentence's audio on
 * tap. A SentencePresenter is prepared in onCreate and asked to load data from initData or when
 * the fragment becomes visible; the rows it loads are bound by the inner SentenceSectionAdapter. A
 * tap on a row's play view passes a StepTracker check, plays audio through a PlaybackDelegate
 * keyed by fragmentKey, and stores the row in selectedSentence. Rebinding then starts the Lottie
 * animation only for that row. Pausing or completing this key's audio, or hiding the fragment,
 * clears the selection and redraws the list.
 */
package com.renrazo.dravovik.courses.step

import android.content.Context
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.UIUtils
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.apm.slardar.PageSpeedMonitor
import com.renrazo.apm.slardar.SpeedRecordFrameLayout
import com.renrazo.base.arch.Analytics
import com.renrazo.base.arch.BaseListFragment
import com.renrazo.base.arch.BasePresenterHost
import com.renrazo.base.widget.lottie.LottiePlayStateListener
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.PlaybackDelegate
import com.renrazo.dravovik.courses.CourseEventHelper
import com.renrazo.dravovik.courses.detailnew.LessonNormalDetailFragment
import com.renrazo.dravovik.courses.widget.BubbleGuideHelper
import com.renrazo.dravovik.courses.widget.BubbleListener
import com.renrazo.dravovik.courses.widget.BubblePopupWindow
import com.renrazo.dravovik.courses.widget.SelectionActionHelper
import com.renrazo.dravovik.courses.widget.SentenceTextView
import com.renrazo.dravovik.courses.widget.WordBubbleGuideView

class ExampleSentenceFragment : BaseListFragment<SentencePresenter>(), LessonNormalDetailFragment.ArgsProvider, NoticeDialog,
        StepListener {
    /**
     * Key given to PlaybackDelegate and compared in onPlayEvent, so callbacks carrying any other
     * stateUrl are ignored.
     */
    private val fragmentKey = "example_sentence_fragment"

    override fun createBasePresenter(context: Context): BasePresenterHost<*, *, *> =
            newPresenter(context)

    override fun getAdapter(): BaseQuickAdapter<*, *> {
        return createAdapter()
    }

    override fun createPresenter(context: Context): MvpPresenter<*> = newPresenter(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPresenter()?.prepare()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Wraps the base view under "detailExample", the same page name passed to onPageResume and
        // onPageDestroy.
        return SpeedRecordFrameLayout.wrap("detailExample", super.onCreateView(inflater, container, savedInstanceState))
    }

    override fun onResume() {
        super.onResume()
        PageSpeedMonitor.getInstance().onPageResume("detailExample")
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)
        // bubbleListener uses guideView, so until this lookup runs guideView is null and no guide
        // is shown.
        guideView = contentView?.findViewById(R.id.bzf)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hiding stops audio, drops the selection and redraws, so no row keeps its playing
        // animation off screen.
        if (!isVisibleToUser) {
            playbackDelegate?.stop()
            selectedSentence = null
            listAdapter?.notifyDataSetChanged()
        } else {
            val presenter = getPresenter()
            // A null contentKey makes the check null, not true, so neither null nor empty keys
            // trigger a load.
            if (presenter?.contentKey?.isNotEmpty() == true) {
                presenter.loadData()
            }
        }
        // Runs on every visibility change, after the stop or the reload.
        getPresenter()?.setHidden(!isVisibleToUser)
    }

    override fun createAdapter(): SentenceSectionAdapter {
        // Starts with null data; rows arrive later through the base list's load.
        return SentenceSectionAdapter(R.layout.m3, R.layout.m4, null)
    }

    override fun disableLoadMore() {
        (listAdapter as SentenceSectionAdapter).setEnableLoadMore(false)
    }

    override fun initData() {
        // Without dataReady nothing loads here, and loading waits for the fragment to become
        // visible.
        if (dataReady) {
            getPresenter()?.loadData()
        }
    }

    fun newPresenter(context: Context): SentencePresenter {
        return SentencePresenter(context)
    }

    override fun attachArgs(bundle: Bundle) {
        (getPresenter()!!.pageList as ExampleSentencePageList).initRequest("RespOfLessonExample", getPresenter()!!.lessonId)
    }

    override fun onDataLoaded(isSuccess: Boolean, isEmpty: Boolean, hasMore: Boolean, data: MutableList<*>?) {
        super.onDataLoaded(isSuccess, isEmpty, hasMore, data)
        // Reports the step as loaded with code 4 whether or not the load succeeded or was empty.
        StepTracker.onStepLoaded(getPresenter().lessonId, 4)
    }

    // Clears the playing item once this fragment's own audio stops.
    private fun onPlayEvent(stateUrl: String?) {
        if (stateUrl == fragmentKey) {
            selectedSentence = null
            playbackDelegate?.stop()
            // Every row is rebound, so each Lottie view compares its item against the now-null
            // selection and stops.
            mRecyclerView.adapter?.notifyDataSetChanged()
        }
    }

    override fun initActions(contentView: View?) {
        super.initActions(contentView)
        getPresenter().registerEvents()
        // With no attached context the delegate stays null, and every later ?. call on it does
        // nothing.
        playbackDelegate = context?.let {
            PlaybackDelegate(it, fragmentKey)
        }
        // After this, pause and completion events reach onPlayEvent through playCallback.
        playbackDelegate?.setPlayCallback(playCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops audio so it does not keep playing after the fragment is destroyed.
        playbackDelegate?.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        PageSpeedMonitor.getInstance().onPageDestroy("detailExample")
        clearCachedViews()
    }

    /**
     * The row whose audio is playing; convert compares each item to it with == to choose the
     * animation state.
     */
    var selectedSentence: ExampleSentencePageList.SentenceSectionEntity? = null

    var playbackDelegate: PlaybackDelegate? = null

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {}

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {}

    override fun onRefreshDone() {}

    override fun getContentViewLayoutId(): Int {
        return R.layout.m2
    }

    /**
     * Binds header and sentence rows, and serves as its own child-click listener, registered in
     * init.
     */
    inner class SentenceSectionAdapter(
            layoutResId: Int, sectionHeadResId: Int, data: MutableList<ExampleSentencePageList.SentenceSectionEntity>?)
        : BaseSectionQuickAdapter<ExampleSentencePageList.SentenceSectionEntity, BaseViewHolder>(layoutResId, sectionHeadResId, data),
            BaseQuickAdapter.OnItemChildClickListener {

        override fun convertHead(holder: BaseViewHolder?, item: ExampleSentencePageList.SentenceSectionEntity?) {
            val contentView = holder?.getView<SentenceTextView>(R.id.b67)
            // Turns the 8dp offset into pixels for this fragment's context.
            contentView?.setOffsetX(UIUtils.dip2Px(this@ExampleSentenceFragment.context, 8f).toInt())
            contentView?.setClickableText(item?.header)
            // Header, source and target text all get the same selection menu and listener, built
            // with sceneName.
            contentView?.setupSelectionMenu(SelectionActionHelper.buildMenuItems(), SelectionActionHelper.createSelectionListener(getAppContext(), sceneName, "audio_extend_study"), sceneName)
        }

        override fun convert(helper: BaseViewHolder, item: ExampleSentencePageList.SentenceSectionEntity?) {
            val textView = helper.getView<SentenceTextView>(R.id.b70)
            textView.text = item?.t?.source
            textView.setupSelectionMenu(SelectionActionHelper.buildMenuItems(), SelectionActionHelper.createSelectionListener(getAppContext(), sceneName, "audio_extend_study"), sceneName)

            val contentView = helper.getView<SentenceTextView>(R.id.b72)
            contentView.setPopupWindowListener(bubbleListener)
            // defaultText gets the presenter's lessonId.
            contentView.defaultText = presenter?.lessonId
            contentView.setText(item?.t)
            contentView.setupSelectionMenu(SelectionActionHelper.buildMenuItems(), SelectionActionHelper.createSelectionListener(getAppContext(), sceneName, "audio_extend_study"), sceneName)

            helper.addOnClickListener(R.id.b6x)
            // Old listeners are removed first because recycled holders would otherwise stack
            // listeners from earlier binds; the new one is told whether this row is the selected
            // one.
            helper.getView<LottieAnimationView>(R.id.b6x)?.run {
                removeAllLottieOnCompositionLoadedListener()
                addLottieOnCompositionLoadedListener(LottiePlayStateListener(this, item == selectedSentence))
            }
        }

        override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
            // Header rows have no audio, so clicks on them are ignored.
            var item = mData[position]
            if (item.isHeader) {
                return
            }
            if (view != null && view.id == R.id.b6x) {
                // lessonStatus falls back to 1 when missing; if the check fails, nothing plays and
                // the selection stays as it was.
                if (!StepTracker.checkPlayable(view.context, true, presenter?.lessonStatus
                                ?: 1)) {
                    return
                }
                // Plays the sentence's audio with its target text and the value 2.
                playbackDelegate?.playAudio(item?.sentence?.audio,
                        item?.sentence?.target, 2)
                // The selection is set before the full rebind, so only this row animates and any
                // previously selected row stops.
                selectedSentence = item
                notifyDataSetChanged()
                CourseEventHelper.onAudioPlay("sentence", presenter.lessonId)
            }
        }

        private var sceneName: String = ""

        init {
            setOnItemChildClickListener(this)
            // Set in init, before any row is bound; a null schema becomes an empty scene name.
            sceneName = BubbleGuideHelper.getNoteDetailSchema() ?: ""
        }
    }

    var bubbleListener: BubbleListener = object : BubbleListener {
        override fun onPopupShown(window: BubblePopupWindow?) {
            // A non-null window is reported as a classic word bubble, a null one as a slide word
            // bubble from audio_extend_study.
            if (window != null) {
                Analytics.reportElement("show", "", "classic", "word_bubble")
            } else {
                Analytics.reportElement("show", enterFrom = "audio_extend_study", element = "slide_word_bubble")
            }
        }

        override fun onPopupDismissed(window: BubblePopupWindow?) {
            // The guide appears only after a real popup closes and the helper allows it, and is
            // then marked as shown.
            if (window != null && BubbleGuideHelper.shouldShowGuide()) {
                guideView?.show()
                BubbleGuideHelper.markGuideShown()
            }
        }
    }

    var guideView: WordBubbleGuideView? = null

    /**
     * Pause and completion are handled the same way; both pass the URL to onPlayEvent.
     */
    private val playCallback = object : PlaybackDelegate.PlayCallback {
        override fun onPaused(stateUrl: String) {
            onPlayEvent(stateUrl)
        }


        override fun onCompleted(stateUrl: String, label: String?) {
            onPlayEvent(stateUrl)
        }

    }

    private var cachedViews: HashMap<Any, Any>? = null

    fun clearCachedViews() {
        cachedViews?.clear()
    }
}
