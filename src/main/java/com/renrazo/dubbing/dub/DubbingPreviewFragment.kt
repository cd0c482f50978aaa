/*
 * Shows a dubbing lesson preview: it reads the lesson id from the arguments and asks
 * DubbingProcessViewModel for the lesson detail. When the observed detail arrives, it builds the
 * work item, prepares PreviewData, then builds the pager, the tabs and the preview. Playback
 * depends on the selected tab: page 0 plays, while any other page sets the keywords flag in
 * playState and pauses. Play-state callbacks are forwarded to page 0 when that page is a
 * DubbingLinesFragment. On resume it checks the locally stored lessons and may request a popup,
 * whose arrival clears those records and pauses playback.
 */
package com.renrazo.dubbing.dub

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.widget.NoticePopup
import com.renrazo.common.widget.ScrollableViewPager
import com.renrazo.dubbing.event.DubbingSaveEvent
import com.renrazo.dubbing.model.DubbingWorkFactory
import com.renrazo.dubbing.util.DubbingLocalStore
import com.renrazo.dubbing.util.DubbingLogger
import com.renrazo.dubbing.viewmodel.DubbingProcessViewModel
import com.renrazo.doraemon.utility.JsonUtils
import com.renrazo.doraemon.utility.SafeClickListener
import com.renrazo.imageloader.EZImageView
import com.renrazo.dravovik.R
import com.renrazo.tablayout.SlidingTabLayout
import com.renrazo.tablayout.TabItem
import com.renrazo.tablayout.TabPagerAdapter
import com.renrazo.tablayout.listener.TabSelectCallback
import com.ss.android.agilelogger.ALog
import com.ss.android.messagebus.Subscriber
import com.ss.android.videoshop.mediaview.SimpleMediaView

class DubbingPreviewFragment : BaseDubbingFragment() {
    /**
     * Stays 0 when the argument is absent; initData copies it into previewData, and loadLesson and
     * the start click both use it.
     */
    var lessonId: Long = 0L
    /**
     * Created in initData with only the lesson id; the videoDetail observer fills in its lesson
     * and calls prepare before pageData and the tab items are read.
     */
    var previewData: PreviewData? = null

    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Holds the items from previewData.buildTabItems that are handed to pagerAdapter.
     */
    private var tabList: ArrayList<TabItem>? = null

    override fun getContentViewLayoutId(): Int {
        return R.layout.gc
    }

    override fun createViewModel(): BaseViewModel {
        return obtainDubbingViewModel()
    }

    override fun getPageTitle(): String {
        return ""
    }

    override fun getPageName(): String {
        return ""
    }

    override fun getPageAlias(): String {
        return ""
    }

    override fun getDisplayMode(): Int {
        return 0
    }

    /**
     * A ViewModelProvider scoped to this fragment returns the same instance on each call, so the
     * casts of requireViewModel below act on the model this method creates.
     */
    fun obtainDubbingViewModel(): DubbingProcessViewModel {
        return ViewModelProvider(this).get(DubbingProcessViewModel::class.java)
    }

    override fun initData() {

        // When the key is missing, only a debug log is written and lessonId keeps its 0 default,
        // which is still used for loading.
        if (bundleHelper.contains("lesson_id")) {
            lessonId = bundleHelper.getLong("lesson_id", 0L)
        } else {
            ALog.d("Dubbing.Preview", "没有lessonId")
        }
        previewData = PreviewData().apply {
            lessonId = this@DubbingPreviewFragment.lessonId
        }

        // The entry source falls back to an empty string and is passed as it is to the entry log.
        val enter = bundleHelper.getString("enter_content", "")
        DubbingLogger.instance.logEnterPreviewPage(logParams, enter)
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        super.initViews(contentView, savedInstanceState)
        view?.findViewById<TextView?>(R.id.yq)?.setOnClickListener(object :
            SafeClickListener() {
            override fun onSafeClick(view: View) {
                // Clicks that arrive while the host is finishing are dropped, so no navigation
                // happens and no start log is written.
                if (isFinishing) {
                    return
                }
                val bundle = Bundle()
                bundle.putLong("lesson_id", lessonId)
                // The extra JSON marks this preview as the entry point for the opened dubbing
                // action page.
                bundle.putString(
                    "gd_ext_json", JsonUtils.toJson(
                        mapOf(
                            "enter_from" to "dubbing_preview"
                        )
                    )
                )

                SchemaHandler.openSchema(getContext(), "//dubbing/action", bundle)

                DubbingLogger.instance.logStartClick(logParams)
            }
        })
    }

    override fun bindViews() {

        // Unlike the null-safe lookups below, requireView throws when the view is absent; all four
        // fields are inherited from the base fragment.
        viewStub = requireView().findViewById<ViewStub>(R.id.aol)
        mediaView = view?.findViewById<SimpleMediaView>(R.id.yz)
        coverImageView = view?.findViewById<EZImageView>(R.id.yy)
        videoContainer = view?.findViewById<ConstraintLayout>(R.id.yu)
    }

    override fun initActions(contentView: View) {
        super.initActions(contentView)

        (requireViewModel() as DubbingProcessViewModel).videoDetail.observe(this,
            Observer { respOfGetDubVideoDetail ->
                val data = respOfGetDubVideoDetail.lesson
                // A response without a lesson is ignored, so the page stays unbuilt.
                if (data != null) {

                    // The order matters: prepare must run before pageData is read and before
                    // setupViewPager builds tab items from previewData, and the pager must exist
                    // before setupTabLayout links to it.
                    dubbingItem = DubbingWorkFactory.instance.create(data, getDisplayMode())
                    previewData?.lesson = data
                    previewData?.prepare()

                    pageData = previewData?.pageData
                    bindLessonInfo()
                    setupViewPager()
                    setupTabLayout()
                    reloadPreview()
                }
            })

        (requireViewModel() as DubbingProcessViewModel).campPopupInfo.observe(this,
            Observer { popupInfo ->
                DubbingLocalStore.instance.clearUnfinishedLessons()
                DubbingLocalStore.instance.clearUnsubmittedLessonId()
                // Both local records are cleared before the popup shows, so the limit check on the
                // next resume starts from empty stores; playback then pauses behind the popup.
                NoticePopup.NoticePopupLauncher.show(context, popupInfo)
                pausePlayback()
            })

        loadLesson(lessonId)
    }

    /**
     * Success and failure only reach the base hooks; the page itself is built by the videoDetail
     * observer set up in initActions.
     */
    private fun loadLesson(lessonId: Long) {
        (requireViewModel() as DubbingProcessViewModel).loadDubVideoDetail(lessonId, {
            onLessonLoaded()
        }, {
            onLessonLoadFailed()
        })
    }

    override fun reloadLesson() {
        loadLesson(lessonId)
    }

    override fun onLoadResult(result: List<*>?, isSuccess: Boolean, message: String) {
        super.onLoadResult(result, isSuccess, message)
        if (isSuccess) {
            videoManager.clear()
            val videoList = ArrayList<String>()
            // The list always holds two entries, with an empty string standing in for any audio
            // that has no play URL.
            videoList.add(dubbingItem?.preloadAudio?.audioUrl ?: "")
            videoList.add(dubbingItem?.secondaryAudio?.audioUrl ?: "")
            videoManager.playVideoList(true, videoList)
        }
    }

    override fun getVideoId(): String? {
        return getCurrentVideoId()
    }

    /**
     * Returns an empty string until an item with a main audio is loaded; getVideoId returns the
     * same value.
     */
    override fun getCurrentVideoId(): String {
        return dubbingItem?.mainAudio?.vid ?: ""
    }

    private fun setupViewPager() {
        // Scrolling is enabled on the pager, found by id each time, before the adapter is
        // attached.
        view?.findViewById<ScrollableViewPager?>(R.id.yr)?.mCanScroll = true
        pagerAdapter = TabPagerAdapter(this.getContext(), this.childFragmentManager)
        tabList = previewData?.buildTabItems()
        pagerAdapter?.addItems(tabList)

        view?.findViewById<ScrollableViewPager?>(R.id.yr)?.setAdapter(pagerAdapter)

        view?.findViewById<ScrollableViewPager?>(R.id.yr)?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Page 0 clears the keywords flag and resumes through handlePlayback, whose override
            // below still requires autoplay; any other page sets the flag and pauses.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    playState.isKeywordsTabSelected = false
                    handlePlayback()
                } else {
                    playState.isKeywordsTabSelected = true
                    pausePlayback()
                }
            }
        })
    }

    private fun setupTabLayout() {
        view?.findViewById<SlidingTabLayout?>(R.id.yw)
            ?.setOnTabSelectListener(object : TabSelectCallback {
                // Reselecting a tab repeats the page-selection play logic and also logs which tab
                // was clicked; onTabSelect returns true for every position and adds nothing of its
                // own.
                override fun onTabReselect(position: Int) {
                    if (position == 0) {
                        playState.isKeywordsTabSelected = false
                        handlePlayback()
                        DubbingLogger.instance.logTabClick("lines")
                    } else {
                        playState.isKeywordsTabSelected = true
                        pausePlayback()
                        DubbingLogger.instance.logTabClick("key_words")
                    }
                }

                override fun onTabSelectedWithScroll(position: Int) {}

                override fun onTabSelect(position: Int): Boolean {
                    return true
                }
            })

        view?.findViewById<SlidingTabLayout?>(R.id.yw)
            ?.setViewPager(
                view
                    ?.findViewById<ScrollableViewPager?>(R.id.yr)
            )
        view?.findViewById<SlidingTabLayout?>(R.id.yw)?.currentTab = 0

        // Only page 0's list gets listScrollListener, and only if the adapter returns a
        // DubbingLinesFragment there; otherwise nothing is attached.
        val fragment0 = pagerAdapter?.getFragment(0)
        if (fragment0 is DubbingLinesFragment) {
            fragment0.recyclerView?.setOnScrollListener(listScrollListener)
        }
    }

    override fun onVideoProgress(
        videoController: com.ss.android.videoshop.api.o,
        videoModel: com.ss.android.videoshop.c.b?,
        progress: Int,
        bufferPercent: Int
    ) {
        if (isFinishing) {
            return
        }

        // Every progress tick forces the tabs back to 0; for example, a tick that arrives while
        // tab 1 is shown switches the view to tab 0.
        if (view?.findViewById<SlidingTabLayout?>(R.id.yw)?.currentTab != 0) {
            view?.findViewById<SlidingTabLayout?>(R.id.yw)?.currentTab = 0
        }

        // The stored progress is what getPlayPosition reports when no video has been prepared yet.
        playState.playProgress = progress
        super.onVideoProgress(videoController, videoModel, progress, bufferPercent)
    }

    /**
     * Each dispatch method below forwards only to page 0's playStateListener; when that page is
     * missing or of another type the call is dropped, and isVideoPlaying reports false.
     */
    override fun dispatchPause() {
        val fragment0 = pagerAdapter?.getFragment(0)
        if (fragment0 is DubbingLinesFragment) {
            fragment0.playStateListener?.dispatchPause()
        }
    }

    override fun dispatchPlayStateChange(state: Int, isPlaying: Boolean) {
        val fragment0 = pagerAdapter?.getFragment(0)
        if (fragment0 is DubbingLinesFragment) {
            fragment0.playStateListener?.dispatchPlayStateChange(state, isPlaying)
        }
    }

    override fun dispatchVisibility(fromUser: Int, visible: Boolean) {
        val fragment0 = pagerAdapter?.getFragment(0)
        if (fragment0 is DubbingLinesFragment) {
            fragment0.playStateListener?.dispatchVisibility(fromUser, visible)
        }
    }

    override fun isVideoPlaying(): Boolean {
        val fragment0 = pagerAdapter?.getFragment(0)
        return if (fragment0 is DubbingLinesFragment) {
            fragment0.playStateListener?.isVideoPlaying() ?: false
        } else {
            false
        }
    }

    /**
     * Hands this fragment's childState to the lines page so both refer to the same value.
     */
    override fun syncChildState() {
        val fragment0 = pagerAdapter?.getFragment(0)
        if (fragment0 is DubbingLinesFragment) {
            fragment0.childState = childState
        }
    }

    override fun onPause() {
        super.onPause()

        pausePlayback()
    }

    override fun onResume() {
        super.onResume()

        // Resuming goes through the narrowed handlePlayback, so a keywords tab or disabled
        // autoplay keeps the video paused; the dubbing limit is then rechecked.
        handlePlayback()
        checkDubbingLimit()
    }

    override fun handlePlayback(visible: Boolean, hasHostFocus: Boolean, pauseOnHost: Boolean) {
        // The caller's visible flag is narrowed: playback may continue only while the page is
        // visible, the lines tab is showing and autoplay is enabled.
        super.handlePlayback(visible && !playState.isKeywordsTabSelected && playState.autoPlayEnabled, hasHostFocus, pauseOnHost)
    }

    override fun reportVideoPlayed(
        videoController: com.ss.android.videoshop.api.o?,
        videoModel: com.ss.android.videoshop.c.b?
    ) {
        super.reportVideoPlayed(videoController, videoModel)
        // The flag is cleared on the first report, so the play event is logged once for each time
        // the flag is set to true.
        if (playState.shouldReportPlay) {
            playState.shouldReportPlay = false

            DubbingLogger.instance.logVideoPlay(
                "dubbing_preview", dubbingItem?.trackCategory, dubbingItem?.trackSubCategory, lessonId.toString(),
                dubbingItem?.trackTitle ?: ""
            )
        }
    }

    override fun onVideoPrepared(
        videoController: com.ss.android.videoshop.api.o,
        videoModel: com.ss.android.videoshop.c.b
    ) {
        super.onVideoPrepared(videoController, videoModel)

        // Once any video has been prepared, getPlayPosition reports the full duration instead of
        // the stored progress.
        playState.hasPlayedOnce = true
    }

    @Subscriber
    private fun onDubbingSuccess(dubbingSaveEvent: DubbingSaveEvent) {
        // Clearing shouldLogClose stops onDestroy from logging a close after a successful save.
        playState.shouldLogClose = false

        getActivity()?.finish()
    }

    private fun checkDubbingLimit() {
        // Either an unsubmitted lesson or three or more unfinished ones request the same popup
        // info; with nothing unsubmitted, counts of 0 to 2 request nothing, and a count of 3 makes
        // the request.
        if (DubbingLocalStore.instance.hasUnsubmittedLesson()) {
            (requireViewModel() as DubbingProcessViewModel).loadCampGuidePopInfo(14)
        } else if (DubbingLocalStore.instance.getUnfinishedLessonCount() >= 3) {
            (requireViewModel() as DubbingProcessViewModel).loadCampGuidePopInfo(14)
        }
    }

    override fun onDestroy() {
        if (playState.shouldLogClose) {
            DubbingLogger.instance.logClosePreview(logParams, getDurationMillis(), getPlayPosition())
        }
        super.onDestroy()
    }

    /**
     * Scales the main audio's duration by 1000 after toInt, so 42 gives 42000; the result is 0
     * when there is no item or no main audio.
     */
    private fun getDurationMillis(): Int {
        var d = 0L
        val audio = dubbingItem
        val final = audio?.mainAudio

        if (audio != null && final != null) {
            d = final.duration
        }

        return d.toInt() * 1000
    }

    private fun getPlayPosition(): Int {
        // Returns the full duration after any prepare; otherwise it returns the last progress
        // value stored by onVideoProgress.
        if (playState.hasPlayedOnce) {
            return getDurationMillis()
        }

        return playState.playProgress
    }
}
