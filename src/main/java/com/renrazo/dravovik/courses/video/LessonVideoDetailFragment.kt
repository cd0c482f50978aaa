/*
 * Shows a lesson's video page: a player at the top, then one list holding a header, the subtitle
 * sentences, exercise blocks and related lessons added as list footers. initViews builds the
 * player, header, back button, blocks and sentence list from the presenter's lesson detail.
 * initActions registers on the message bus, fetches related lessons unless the lesson is
 * downloaded, and asks the presenter to refresh. Player callbacks, each filtered by matchesEntity,
 * update the cover and play button and log play or over events using playStartTime and
 * playPosition. Progress from the video layer drives scrollToSentence, and onLessonDetailChanged
 * rebuilds the same pieces when another lesson is loaded.
 */
package com.renrazo.dravovik.courses.video

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.core.content.ContextCompat
import bolts.Task
import com.bytedance.common.utility.l
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.base.UserPreferenceStore
import com.renrazo.base.contract.FragmentHostContract
import com.renrazo.base.image.setImageUrl
import com.renrazo.base.immersive.ImmersiveUtils
import com.renrazo.base.modules.DownloadService
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.ApiRequestHelper
import com.renrazo.base.network.NetworkUtils
import com.renrazo.base.settings.AppSettings
import com.renrazo.base.statusbar.StatusBarUtils
import com.renrazo.base.toast.ToastUtils
import com.renrazo.base.utility.FileSizeFormatter
import com.renrazo.base.utility.JsonUtils2
import com.renrazo.base.utility.PreferenceHelper
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.dravovik.courses.video.MoreVideoView as VipVideoView
import com.renrazo.dravovik.entities.CampDataConverter
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.dravovik.entities.LessonInfo
import com.renrazo.dravovik.events.LessonDownloadDoneEvent
import com.renrazo.dravovik.courses.CommentCountEvent
import com.renrazo.dravovik.courses.LessonDetailActivity
import com.renrazo.dravovik.lesson.detailnew.LessonDetailPresenter
import com.renrazo.dravovik.lesson.detailnew.LessonDetailView
import com.renrazo.dravovik.lesson.statistics.LessonDurationTracker
import com.renrazo.dravovik.video.VideoInfoProvider as LessonVideoPlayConfig
import com.renrazo.dravovik.lesson.video.focus.FocusSwitchEvent
import com.renrazo.dravovik.lesson.video.layer.LearnMoreLayer
import com.renrazo.dravovik.lesson.video.layer.LessonVideoLayer
import com.renrazo.dravovik.lesson.video.layer.VideoSubtitleLayer
import com.renrazo.dravovik.lesson.video.layer.VideoTrafficLayer
import com.renrazo.dravovik.lesson.widget.BubblePopupListener
import com.renrazo.dravovik.courses.widget.BubblePopupWindow
import com.renrazo.dravovik.audio2.AudioPlaybackController
import com.renrazo.dravovik.lesson.video.LessonCellConverter as RelatedLessonMapper
import com.renrazo.dravovik.lesson.video.LessonVideoHeaderView
import com.renrazo.dravovik.lesson.video.LessonVideoListView
import com.renrazo.dravovik.lesson.video.VideoHeaderAnchorView
import com.renrazo.dravovik.lesson.video.VideoPlayListenerFragment
import com.renrazo.dravovik.courses.video.ScrollToPositionTask as ScrollToPositionRunnable
import com.renrazo.dravovik.model.nano.LessonStateResponse
import com.renrazo.dravovik.model.nano.RespOfRelatedLesson
import com.ss.android.agilelogger.ALog
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import com.ss.android.videoshop.api.VideoStateInquirer
import com.ss.android.videoshop.entity.VideoEntity
import com.ss.ttvideoengine.utils.EngineError
import com.ss.android.videoshop.context.VideoContext
import com.ss.android.videoshop.mediaview.SimpleMediaView
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale

/**
 * Lesson detail fragment
 */
class LessonVideoFragment : VideoPlayListenerFragment<LessonDetailPresenter>(), FragmentHostContract.BaseView, LessonDetailView, LessonDetailActivity.LessonDetailActivityListener, VideoTrafficLayer.Listener {
    /**
     * Player view looked up in bindViews. Each setupVideoPlayer run hands it the video entity, the
     * layers and this fragment.
     */
    internal var mediaView: SimpleMediaView? = null
    private var playBtn: ImageView? = null
    private var coverView: SimpleDraweeView? = null
    private var backView: ImageView? = null
    private var listView: LessonVideoListView? = null
    private var adapter: LessonVideoAdapter? = null
    private var headerView: LessonVideoHeaderView? = null
    private var blockFooter: LinearLayout? = null
    private var recommendFooter: LinearLayout? = null
    private var topAnchor: VideoHeaderAnchorView? = null
    private var bottomAnchor: VideoHeaderAnchorView? = null
    private var descView: TextView? = null
    private var mobileTipsStub: ViewStub? = null
    private var mobileTipsView: View? = null
    private var fakeNotchView: View? = null
    /**
     * Title TextViews of the related-lesson rows, refilled by showRelatedLessons. resetTitleColors
     * recolors them against selectedIndex, and onDestroy clears the list.
     */
    private var titleViews: ArrayList<TextView>? = null
    /**
     * Player height set by setupVideoPlayer as width / 1.778; a width of 1080 gives 607. It also
     * sizes the cover and the mobile-tips view, and computeRecommendHeight subtracts it.
     */
    private var videoHeight = 0
    private var footerGapView: View? = null
    /**
     * Created once, on the first setupVideoPlayer call, and reused after that. It is passed to the
     * VideoContext, the LearnMoreLayer and the header, so everything shares one instance.
     */
    internal var videoCallback: VideoPlayerCallback? = null
    /**
     * Wall-clock milliseconds when playback last started, reset to 0 after a pause or completion.
     * buildVideoLog subtracts it to get "duration".
     */
    private var playStartTime: Long = 0
    /**
     * Player position saved at the last pause and reset to 0 on completion. buildVideoLog
     * subtracts it from the current position to get "video_duration".
     */
    private var playPosition: Int = 0
    private val TAG = "LessonVideoFragment"
    /** The page's presenter (the base fragment's getPresenter()). */
    internal fun c(): LessonDetailPresenter? = presenter
    /**
     * -1 means no related title is selected. resetTitleColors compares each title index against
     * this value, then sets it back to -1.
     */
    internal var selectedIndex: Int = -1
    /**
     * Starts true. onVideoPlay clears it. Completion, onPauseClick and the layer's onPausedChanged
     * set it. It picks "pause_manual" or "interrupt" in the pause log, turns off auto-resume in
     * onStop, and decides whether dismissing a popup calls VideoContext.o().
     */
    private var isPaused = true
    /**
     * Nullable flag; isPlayable compares it to false exactly, so both null and true block
     * playback. onLessonDetailChanged sets it back to false.
     */
    private var loginPending: Boolean? = false
    /**
     * Id of the lesson last shown, "" when there is none. onLessonDetailChanged compares it with
     * the presenter's id to spot a switch to another lesson.
     */
    private var lessonId = ""
    /**
     * Tags that mark footer children so updateRelatedFooterGap can tell the title, gap and divider
     * views apart. extraFooterTag marks the padding view it adds itself.
     */
    private val titleTag = "TITLE_VIEW"
    private val gapTag = "GAP_VIEW"
    private val dividerTag = "DIVIDER_VIEW"
    private val extraFooterTag = "EXTRA_FOOTER_VIEW"
    /**
     * Weak reference to the bubble popup while it is shown, set in popupListener.onShow and
     * cleared in onDismiss. onFullScreen with direction true and onDestroy dismiss it through this
     * reference.
     */
    private var popupRef: WeakReference<BubblePopupWindow>? = null

    /**
     * Delegates to createLessonPresenter, which builds a LessonDetailPresenter from the given
     * context.
     */
    override fun createPresenter(context: Context): LessonDetailPresenter {
        return createLessonPresenter(context)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.lesson_video_detail_fragment
    }

    protected fun createLessonPresenter(context: Context): LessonDetailPresenter {
        return LessonDetailPresenter(context)
    }

    /**
     * Only looks up views in the fragment layout. The header and all footers are inflated later by
     * setupHeader, setupBlocks and showRelatedLessons. The list view gets this fragment as
     * hostFragment.
     */
    override fun bindViews(view: View?) {
        super.bindViews(view)
        mediaView = view?.findViewById(R.id.simple_media_view)
        coverView = view?.findViewById(R.id.cover_view)
        playBtn = view?.findViewById(R.id.play_btn)
        backView = view?.findViewById(R.id.back_view)
        topAnchor = view?.findViewById(R.id.video_header_top_anchor)
        mobileTipsStub = view?.findViewById(R.id.mobile_tips)
        listView = view?.findViewById(R.id.video_list_view)
        fakeNotchView = view?.findViewById(R.id.fake_notch_view)
        listView?.apply {
            hostFragment = this@LessonVideoFragment
        }
    }

    /**
     * setupVideoPlayer runs before setupHeader because the header is bound with videoCallback,
     * which the player setup creates on first use.
     */
    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        setupWindowInsets()
        setupVideoPlayer()
        setupHeader()
        setupBackButton()
        setupBlocks()
        setupSentenceList()
    }

    override fun initData() {
        // Caches the presenter's lesson id, "" when none, as the baseline for detecting a lesson
        // switch.
        lessonId = c()?.getLessonId() ?: ""
    }

    override fun initActions(view: View?) {
        // Paired with BusProvider.unregister in onDestroy. The @Subscriber methods below only
        // receive events between the two calls.
        BusProvider.register(this)
        // A downloaded lesson makes no related-lesson request; only the footer gap is computed.
        if (c()?.isDownloaded() == true) {
            updateRelatedFooterGap()
        } else {
            requestRelatedLessons(c()?.getLessonId())
        }
        (c() as LessonDetailPresenter).refresh((c() as LessonDetailPresenter).getInitialParams())
    }

    /**
     * Acts only when the device reports a display cutout. The bottom of the first cutout rect (for
     * example 80) goes with fakeNotchView to l.a, and the back view's top margin is set from
     * l.b(activity, 0f). An empty rect list returns with nothing changed.
     */
    private fun setupWindowInsets() {
        activity?.window?.apply {
            if (ImmersiveUtils.hasDisplayCutout(activity)) {
                val displayCutouts = ImmersiveUtils.getDisplayCutoutRects(activity)
                if (displayCutouts.isEmpty()) {
                    return
                }
                val topInset = displayCutouts[0].bottom
                l.a(this@LessonVideoFragment.fakeNotchView, -3, topInset)
                StatusBarUtils.setStatusBarTranslucent(this@apply, false)
                (this@LessonVideoFragment.backView?.layoutParams as ViewGroup.MarginLayoutParams).topMargin = l.b(getActivity(), 0f).toInt()
            }
        }
    }

    /**
     * Called from initViews and again on every lesson change. The entity is built on a background
     * thread, and the continuation attaches it and all layers on the UI thread.
     */
    private fun setupVideoPlayer() {
        if (videoCallback == null) {
            videoCallback = VideoPlayerCallback(context, 0, mediaView)
        }
        // Binds the activity's shared VideoContext to the activity lifecycle and to this
        // fragment's lifecycle with videoCallback.
        val videoContext = VideoContext.Keeper.KEEPER.getVideoContext(activity)
        videoContext.b(activity?.lifecycle)
        videoContext.a(lifecycle, videoCallback)

        var lessonMediaEntity = c()?.getLessonDetail()?.lessonCommon?.lessonMedia

        // The value of l.a(activity) is used as the player width for the entity, the cover and the
        // mobile tips view.
        var width = l.a(activity)
        // 16:9 player
        videoHeight = (width / 1.778).toInt()
        // Background step. A downloaded lesson takes its file path and key from DownloadService's
        // record for the lesson id. Otherwise the lesson media's vid and token are used. Either
        // way, width and height are set from the values above.
        Task.callInBackground {
            val playInfo = VideoEntity()
            playInfo.a(LessonVideoTag.get())
            playInfo.a(true)
            if ((c() as LessonDetailPresenter).isDownloaded()) {
                // Looks up the download record by the detail's lesson id, or "" when the id is
                // missing.
                val lessonDownloadInfo = com.bytedance.frameworks.a.a.c.a(DownloadService::class.java).getDownloadInfo(
                        c()?.getLessonDetail()?.lessonMeta?.lessonId ?: "")
                playInfo.c(lessonDownloadInfo?.getFilePath())
                playInfo.e(lessonDownloadInfo?.getFileKey())

                setVideoKey(playInfo.o)
            } else {
                playInfo.a(lessonMediaEntity?.vid)
                playInfo.d(lessonMediaEntity?.token)
                setVideoId(playInfo.b)
            }
            playInfo.a(0L)
            playInfo.a(width)
            playInfo.b(videoHeight)
            // The lambda's last expression is the entity; it becomes task.result in the
            // continuation.
            playInfo
        }.continueWith({ task ->

            mediaView?.l()
            mediaView?.a(if (task != null) task.result else null, true)
            mediaView?.setVideoPlayConfiger(LessonVideoPlayConfig())

            // The video layer and the learn-more layer both get videoListener, which routes
            // progress into scrollToSentence. The traffic layer gets the media size and this
            // fragment as its listener.
            val videoLayer = LessonVideoLayer().apply {
                setVideoEventListener(videoListener)
            }
            mediaView?.a(listOf(videoLayer))
            mediaView?.a(listOf(VideoTrafficLayer(lessonMediaEntity?.getSize(), this@LessonVideoFragment)))

            var learnMoreSchema = c()?.getLessonDetail()?.classicLesson?.learnMoreSchema

            // Built from the classic lesson's learn-more schema, the shared callback, the
            // presenter's log params and the download flag.
            val learnMoreLayer = LearnMoreLayer(
                    learnMoreSchema,
                    videoCallback,
                    (c() as LessonDetailPresenter).logParams,
                    (c() as LessonDetailPresenter).isDownloaded()
            ).apply {
                setVideoEventListener(videoListener)
            }
            mediaView?.a(listOf(learnMoreLayer))
            // subtitle
            mediaView?.a(listOf(
                    VideoSubtitleLayer(
                            c()?.getLessonDetail()?.classicLesson?.subtitleContent
                                    ?.subtitleLineList
                    ))
            )

            // This fragment is passed to mediaView.a here, and onDestroy passes it to mediaView.b.
            mediaView?.a(this@LessonVideoFragment)
            mediaView?.a(lifecycle)

            // The cover is sized to exactly width × videoHeight, the same box as the player.
            coverView?.layoutParams?.let {
                it.width = width
            }
            coverView?.layoutParams?.let {
                it.height = videoHeight
            }
            coverView?.let {
                // Loads the poster with two n900 ColorDrawables as the extra drawables.
                setImageUrl(
                        it,
                        lessonMediaEntity?.poster,
                        ColorDrawable(ContextCompat.getColor(it.context, R.color.n900)),
                        ColorDrawable(ContextCompat.getColor(it.context, R.color.n900))
                )
            }
            l.a(coverView, View.VISIBLE)

            // A tap plays only after checkPrivilege passes. On a mobile network, the presenter
            // decides between the mobile-tips overlay and mediaView.g() with a toast. On other
            // networks mediaView.g() is called directly.
            playBtn?.setOnClickListener { _ ->
                if (checkPrivilege((c() as LessonDetailPresenter).getLessonDetail()?.lessonMeta?.privilegeStatus ?: 0)) {
                    if (NetworkUtils.isMobile(activity)) {

                        if ((c() as LessonDetailPresenter).shouldShowMobileTips()) {
                            showMobileTips(lessonMediaEntity?.getSize())
                        } else {
                            mediaView?.g()
                            ToastUtils.showToast(activity, R.string.video_mobile_toast)
                        }
                    } else {
                        mediaView?.g()
                    }
                }
            }
            l.a(playBtn, View.VISIBLE)
            true
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Status 0 opens the course package flow with the lesson's acquire type (0 when missing) and
     * "lesson_detail", but only while attached to an activity. Any other status starts a login
     * when logged out. It returns true only for a non-zero status with a logged-in user.
     */
    internal fun checkPrivilege(privilegeStatus: Int): Boolean {
        var allowed = false
        if (privilegeStatus == 0) {
            if (activity != null) {
                CoursePackageNavigator.navigate(context, c()?.getLessonDetail()?.lessonMeta?.privilegeAcquireType
                        ?: 0, "lesson_detail")
            }
        } else {
            if (!LoginManager.getInstance().isLogin()) {
                LoginManager.getInstance().login(context, "lesson_detail")
            } else {
                allowed = true
            }
        }
        return allowed
    }

    /**
     * Works like checkPrivilege but reads the status itself. A missing detail counts as 1, which
     * skips the purchase branch. enterFrom is passed through, and skipLogin lets logged-out users
     * through: status 1, logged out, skipLogin true gives true.
     */
    private fun checkLoginOrPurchase(context: Context?, enterFrom: String?, skipLogin: Boolean): Boolean {
        val privilegeStatus = c()?.getLessonDetail()?.lessonMeta?.privilegeStatus ?: 1
        var allowed = false
        if (privilegeStatus == 0) {
            CoursePackageNavigator.navigate(context, c()?.getLessonDetail()?.lessonMeta?.privilegeAcquireType
                    ?: 0, enterFrom ?: "")
        } else {
            if (!LoginManager.getInstance().isLogin() && !skipLogin) {
                LoginManager.getInstance().login(context, enterFrom ?: "")
            } else {
                allowed = true
            }
        }
        return allowed
    }

    /**
     * Passes 0 with backView to l.a. A tap delegates to the activity's back handling.
     */
    private fun setupBackButton() {
        l.a(backView, 0)
        backView?.setOnClickListener { _ ->
            activity?.onBackPressed()
        }
    }

    /**
     * The header is inflated and added to the list only once; later calls just rebind it to the
     * current detail. bottomAnchor lives inside the header, while topAnchor comes from the
     * fragment layout.
     */
    private fun setupHeader() {
        if (headerView == null) {
            headerView = LayoutInflater.from(activity)?.inflate(R.layout.lesson_video_header_layout, listView as ViewGroup?, false) as LessonVideoHeaderView?
            listView?.addHeaderView(headerView)
            bottomAnchor = headerView?.findViewById(R.id.video_header_bottom_anchor)
        }
        headerView?.bindLesson(c()?.getLessonDetail(), (c() as LessonDetailPresenter).getEnterFrom(), (c() as LessonDetailPresenter).getHeaderExtra(), videoCallback)
        setupAnchorTabs()
        setupTranslationSwitch()
    }

    override fun onEnginePlayStart(videoStateInquirer: VideoStateInquirer?, entity: VideoEntity, playbackState: Int) {
        super.onEnginePlayStart(videoStateInquirer, entity, playbackState)
        // The VideoContext is shared by the activity, so every callback below ignores entities
        // that matchesEntity rejects.
        if (!matchesEntity(entity)) {
            return
        }
        l.a(playBtn, View.GONE)
        (activity as? LessonDetailActivity)?.setVideoStarted(true)
        // Pauses AudioPlaybackController when this lesson's video engine starts.
        AudioPlaybackController.pause()
    }

    override fun onVideoPlay(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        super.onVideoPlay(videoStateInquirer, entity)
        if (!matchesEntity(entity)) {
            return
        }
        // Starts a timing segment for buildVideoLog and marks playback as not paused.
        playStartTime = System.currentTimeMillis()
        isPaused = false
        // Jumps back to the sentence area only while the top anchor is on tab 0.
        if (topAnchor != null && topAnchor?.getCurrentTabType() == 0) {
            scrollToVideo()
        }
        videoCallback?.setPlaying(true)
        VideoEventLogger.logVideoPlay(buildLogParams())
    }

    override fun onVideoPause(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        super.onVideoPause(videoStateInquirer, entity)
        if (!matchesEntity(entity)) {
            return
        }
        // The log is built before playStartTime is reset, because "duration" is measured from it.
        // isPaused is already true when the pause came from onPauseClick or the layer, which gives
        // "pause_manual"; otherwise the over type is "interrupt".
        VideoEventLogger.logVideoOver(buildVideoLog(videoStateInquirer, if (isPaused) "pause_manual" else "interrupt"))
        playStartTime = 0
        playPosition = videoStateInquirer.getCurrentPosition()
    }

    override fun onVideoCompleted(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        super.onVideoCompleted(videoStateInquirer, entity)
        if (!matchesEntity(entity)) {
            return
        }

        // Setting isPaused makes a later onStop turn off auto-resume, and playPosition 0 makes the
        // next segment count from the start.
        isPaused = true
        VideoEventLogger.logVideoOver(buildVideoLog(videoStateInquirer, "auto_stop"))
        playStartTime = 0
        playPosition = 0
    }

    override fun onRenderStart(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        super.onRenderStart(videoStateInquirer, entity)
        if (!matchesEntity(entity)) {
            return
        }

        // The cover goes to l.a with View.GONE once frames render, and the presenter is told.
        l.a(coverView, View.GONE)
        (c() as LessonDetailPresenter).onVideoRenderStart()
    }

    override fun onFullScreen(videoStateInquirer: VideoStateInquirer, entity: VideoEntity, direction: Boolean, height: Int, fromSmall: Boolean, show: Boolean) {
        super.onFullScreen(videoStateInquirer, entity, direction, height, fromSmall, show)

        if (!matchesEntity(entity)) {
            return
        }

        // When direction is true, the popup is dismissed and the back view set GONE. Otherwise, if
        // the list has a selected sentence, a ScrollToPositionRunnable is posted to the list's
        // queue rather than run at once, and the back view is set VISIBLE.
        if (direction) {
            popupRef?.get()?.dismissPopup()
            l.a(backView, View.GONE)
        } else {
            var lastPosition = listView?.selectedPosition ?: -1
            if (lastPosition >= 0) {
                listView?.post(ScrollToPositionRunnable(listView!!))
            }
            l.a(backView, View.VISIBLE)
        }
    }

    override fun onVideoReleased(videoStateInquirer: VideoStateInquirer, entity: VideoEntity) {
        super.onVideoReleased(videoStateInquirer, entity)
        if (!matchesEntity(entity)) {
            return
        }

        // Cover and play button both go back to View.VISIBLE so the page can start again.
        l.a(coverView, View.VISIBLE)
        l.a(playBtn, View.VISIBLE)
    }

    override fun onError(videoStateInquirer: VideoStateInquirer, entity: VideoEntity, error: EngineError) {
        super.onError(videoStateInquirer, entity, error)
        if (!matchesEntity(entity)) {
            return
        }

        // Cover and play button both go to View.GONE on an error for this entity.
        l.a(coverView, View.GONE)
        l.a(playBtn, View.GONE)
    }

    @Subscriber
    private fun onCommentCountRefreshEvent(event: CommentCountEvent) {
        // Events with a null lesson id, or an id for another lesson, are ignored.
        event.lessonId?.let {
            if (it == c()?.getLessonDetail()?.lessonMeta?.lessonId) {
                headerView?.setCommentCount(event.commentCount)
            }
        }
    }

    @Subscriber
    internal fun onLessonDownloadDone(event: LessonDownloadDoneEvent) {
        // Only a download finishing for the current lesson resets the header's download button.
        if (event.lessonId == c()?.getLessonId()) {
            if (headerView != null) {
                headerView?.resetDownloadButton()
            }
        }
    }

    /**
     * Renders only blocks of type 4 into one shared blockFooter. On the first call, a gap
     * separator is added if blocks exist, and the footer is inflated and attached at the end. On
     * later calls the existing footer is kept and emptied down to its first child.
     */
    private fun setupBlocks() {
        val blocks = c()?.getLessonDetail()?.classicLesson?.blockList
        var hasFooter = false
        blockFooter?.let {
            hasFooter = true
            // Keeps child 0 and drops the rest: a footer with 5 children loses 4 through
            // removeViews(1, 4).
            if (blockFooter != null && blockFooter!!.childCount > 1) {
                (blockFooter as LinearLayout).removeViews(1, blockFooter!!.childCount - 1)
            }
        } ?: run {
            if (blocks?.isNotEmpty() == true) {
                addBlockSeparator()
            }
        }

        blocks?.forEach { block ->
            if (block.getType() == 4) {
                if (!hasFooter) {
                    blockFooter = LayoutInflater.from(activity)?.inflate(R.layout.video_related_lesson_footer, listView as ViewGroup?, false) as LinearLayout
                }
                var headerView = blockFooter?.findViewById<RelativeLayout>(R.id.block_header)
                var titleView = headerView?.findViewById<TextView>(R.id.title)
                titleView?.text = block.getTitle()
                titleView?.setTypeface(Typeface.DEFAULT_BOLD)

                var layoutParams = headerView?.layoutParams as LinearLayout.LayoutParams
                layoutParams.bottomMargin = resources?.getDimensionPixelOffset(R.dimen.video_advance_title_margin) ?: 0
                headerView?.layoutParams = layoutParams

                var exerciseContainer = LinearLayout(activity)
                exerciseContainer.orientation = LinearLayout.HORIZONTAL
                exerciseContainer.dividerDrawable = resources.getDrawable(R.drawable.lesson_exercise_divider)
                exerciseContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                // With more than one item, verticalWrap is true. Items then sit side by side in a
                // horizontal container with middle dividers and use getImageUrl. A single item is
                // added straight to the footer with getOdditionalImageUrl and a 40f left margin
                // from l.b.
                var blockCount = (block.getBlockItems()?.size ?: 0)
                var verticalWrap = blockCount > 1

                block.getBlockItems()?.forEach { item ->
                    var exerciseView = LayoutInflater.from(activity).inflate(R.layout.lesson_detail_item_exercise, listView as ViewGroup?, false)
                    setImageUrl(exerciseView.findViewById<SimpleDraweeView>(R.id.image), if (verticalWrap) item.getImageUrl() else item.getOdditionalImageUrl())

                    (exerciseView.findViewById<View>(R.id.title) as TextView).text = item.getTitle()
                    var desc = exerciseView.findViewById<TextView>(R.id.desc)

                    // A stored value under the user id and key lessonId + "focus_result" (for
                    // lesson "123", "123focus_result") takes priority over the item's own desc.
                    // onLessonVideoFocusDoneEvent writes that key.
                    UserPreferenceStore.get(context!!, LoginManager.getInstance().getUserId() ?: "",
                            (c() as LessonDetailPresenter).getLessonDetail()?.lessonMeta?.lessonId + "focus_result").let {
                        if (it.isNotEmpty()) {
                            l.a(desc, it)
                        } else {
                            l.a(desc, item.getDesc())
                        }
                    }

                    // The desc view of the type-8 item is kept so the focus-done event can update
                    // its text in place.
                    if (item.getType() == 8) {
                        descView = desc
                    }
                    exerciseView.setOnClickListener(LessonVideoClickListener(item, verticalWrap, exerciseContainer, this, hasFooter))

                    if (verticalWrap) {
                        exerciseContainer.addView(exerciseView)
                    } else {
                        var lessonView: LinearLayout = exerciseView.findViewById(R.id.tips_view)
                        (lessonView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            leftMargin = l.b(activity, 40f).toInt()
                        }
                        blockFooter?.addView(exerciseView)
                    }
                }

                if (verticalWrap) {
                    blockFooter?.addView(exerciseContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
            }
        }
        // blockFooter is added to the list only when this call inflated it, so repeated calls do
        // not attach it twice.
        if (!hasFooter) {
            blockFooter?.let {
                listView?.addFooterView(blockFooter)
            }
        }
    }

    private fun addBlockSeparator() {
        // Returns without changes when the activity is gone or finishing.
        if (activity == null || activity!!.isFinishing) {
            return
        }
        // This local variable shadows the footerGapView field, so updateRelatedFooterGap never
        // removes this separator. Its gapTag lets the gap calculation recognize it.
        var footerGapView = View(activity as Context)
        footerGapView.tag = gapTag
        footerGapView.setBackgroundResource(R.color.n100)
        footerGapView.layoutParams = AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                resources?.getDimensionPixelOffset(R.dimen.video_footer_gap_height) ?: 0
        )
        listView?.addFooterView(footerGapView)
    }

    private fun requestRelatedLessons(lessonId: String?) {
        // The gap is computed before the request so the list has padding right away, and again
        // after the results are added.
        updateRelatedFooterGap()

        var relatedLessonCall = ApiFactory.getEzClientApi().relatedLesson(lessonId)
        ApiRequestHelper.enqueue(relatedLessonCall, object : Callback<RespOfRelatedLesson> {
            // A failure is only logged, and a response that is not successful is ignored, so the
            // footer stays as it was.
            override fun onFailure(call: Call<RespOfRelatedLesson>?, t: Throwable?) {
                ALog.a(TAG, "relatedLesson onFailure", t)
            }

            override fun onResponse(call: Call<RespOfRelatedLesson>?, response: SsResponse<RespOfRelatedLesson>?) {
                ALog.b(TAG, "relatedLesson onResponse.isSuccessful = ${response?.isSuccessful}")

                if (response?.isSuccessful == true) {
                    var relatedLessonResponse = response.body()

                    // The response's lesson list is mapped through RelatedLessonMapper into
                    // LessonInfo items for the footer.
                    showRelatedLessons(
                            CampDataConverter.convert(
                                    relatedLessonResponse?.data?.lessonList,
                                    RelatedLessonMapper()
                            )
                    )

                    updateRelatedFooterGap()
                }
            }
        })
    }

    private fun showRelatedLessons(lessons: List<LessonInfo>?) {
        // A null or empty list, or an activity that is missing or finishing, adds nothing.
        if (lessons.isNullOrEmpty() || activity == null || activity!!.isFinishing) {
            return
        }

        // The list is replaced on every call, so resetTitleColors only sees the rows from the
        // latest call.
        titleViews = ArrayList<TextView>()

        // The separator and recommendFooter are created and attached once; later calls append rows
        // to the same footer.
        if (recommendFooter == null) {
            addBlockSeparator()

            recommendFooter = LayoutInflater.from(activity)?.inflate(R.layout.video_related_lesson_footer, listView as ViewGroup?, false) as LinearLayout
            listView?.addFooterView(recommendFooter)
        }
        // The block header is tagged titleTag so updateRelatedFooterGap subtracts the title height
        // for it.
        val headerView = recommendFooter?.findViewById<View>(R.id.block_header)
        headerView?.setTag(titleTag)
        var titleView = headerView?.findViewById<TextView>(R.id.title)
        titleView?.setTypeface(Typeface.DEFAULT_BOLD)
        titleView?.setText(R.string.video_more)

        // Each lesson becomes a padded VipVideoView row. Its click listener gets the row index and
        // the whole list, and it gets impression binding when the presenter has an
        // impressionGroup.
        for (i in 0..lessons.size - 1) {
            var lessonInfo = lessons[i]
            var lessonView = VipVideoView(activity as Context)
            var layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            var padding = resources?.getDimensionPixelOffset(R.dimen.video_related_lesson_padding) ?: 0
            lessonView.layoutParams = layoutParams
            lessonView.setPadding(0, padding, 0, padding)
            lessonView.bindData(lessonInfo)
            lessonView.setOnClickListener(RelatedLessonClickListener(lessonInfo, i, this, lessons))
            if ((c() as LessonDetailPresenter).impressionGroup != null) {
                (c() as LessonDetailPresenter).impressionManager?.bindImpression((c() as LessonDetailPresenter).impressionGroup, lessonInfo, lessonView)
            }

            recommendFooter?.addView(lessonView)

            // Dividers go only between rows: 3 lessons give 2 dividers tagged dividerTag.
            if (i != lessons.size - 1) {
                var footerDivider = View(activity as Context)
                footerDivider.tag = dividerTag
                footerDivider.setBackgroundResource(R.color.n200)
                footerDivider.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        resources?.getDimensionPixelOffset(R.dimen.video_footer_divider_line_height) ?: 0
                )
                recommendFooter?.addView(footerDivider)
            }

            lessonView.mLessonTitle?.let {
                titleViews?.add(it)
            }
        }
    }

    // Pads the list with an empty footer so the last section can still be scrolled up under the anchor.
    private fun updateRelatedFooterGap() {
        if (activity == null || activity!!.isFinishing) {
            return
        }

        // If computeRecommendHeight throws, the whole update is abandoned and any existing padding
        // view stays.
        var gap = try {
            computeRecommendHeight()
        } catch (t: Throwable) {
            return
        }

        // Subtracts what the footer already fills. Example with padding 20 and gap 10: 500 − 30 =
        // 470; a titleTag child of 60 leaves 410; two rows of 100 + 2·20 leave 130; one divider of
        // 1 leaves 129. Untagged non-row children subtract nothing.
        if (recommendFooter != null && recommendFooter?.childCount != 0) {
            gap -= (resources?.getDimensionPixelOffset(R.dimen.video_related_lesson_padding) ?: 0) + (resources?.getDimensionPixelOffset(R.dimen.video_footer_gap_height) ?: 0)

            recommendFooter?.let {
                for (i in 0..recommendFooter!!.childCount - 1) {
                    val view = recommendFooter?.getChildAt(i)
                    if (view is VipVideoView) {
                        gap -= (resources?.getDimensionPixelOffset(R.dimen.video_related_lesson_height) ?: 0) + (resources?.getDimensionPixelOffset(R.dimen.video_related_lesson_padding) ?: 0) * 2
                    } else {
                        when (view?.tag) {
                            gapTag -> {
                                gap -= resources?.getDimensionPixelOffset(R.dimen.video_footer_gap_height) ?: 0
                            }
                            dividerTag -> {
                                gap -= resources?.getDimensionPixelOffset(R.dimen.video_footer_divider_line_height) ?: 0
                            }
                            titleTag -> {
                                gap -= resources?.getDimensionPixelOffset(R.dimen.video_related_lesson_title_height) ?: 0
                            }
                        }
                    }
                }
            }
        } else {
            // Without recommendation rows no subtraction happens, and any old padding view is
            // removed.
            footerGapView?.let {
                listView?.removeFooterView(footerGapView)
                footerGapView = null
            }
        }

        // Any previous padding view is always removed first, so at most one extraFooterTag view
        // exists. A new one is added only when the gap is still positive.
        footerGapView?.let {
            listView?.removeFooterView(footerGapView)
            footerGapView = null
        }
        if (gap > 0) {
            footerGapView = View(activity as Context)
            footerGapView?.tag = extraFooterTag
            footerGapView?.setBackgroundResource(R.color.n100)
            footerGapView?.layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, gap)
            listView?.addFooterView(footerGapView)
        }
    }

    /**
     * Returns l.b(activity) minus videoHeight, the anchor height and the title, margin, content
     * and padding dimensions. For example, 1920 − 607 − 120 − (60 + 16 + 300 + 20) = 797. The
     * value can be negative, in which case no padding is added.
     */
    private fun computeRecommendHeight(): Int {
        var height: Int
        height = resources?.getDimensionPixelOffset(R.dimen.video_related_lesson_title_height) ?: 0
        height += resources?.getDimensionPixelOffset(R.dimen.video_advance_title_margin) ?: 0
        height += resources?.getDimensionPixelOffset(R.dimen.video_advance_content_height) ?: 0
        height += resources?.getDimensionPixelOffset(R.dimen.video_related_lesson_padding) ?: 0
        height = l.b(activity) - videoHeight - (resources?.getDimensionPixelOffset(R.dimen.video_anchor_height)
                ?: 0) - height
        return height
    }

    /**
     * Stores the new detail and id in the presenter, calls mediaView.j(), marks the callback as
     * not playing, then rebuilds the player, header, blocks and sentence list. The steps run in
     * the same order as initViews, so the header still gets the existing videoCallback.
     */
    override fun onLessonDetailChanged(detailEntity: LessonDetailEntity?) {
        (c() as LessonDetailPresenter).setLessonDetail(detailEntity)
        (c() as LessonDetailPresenter).setLessonId(detailEntity?.lessonMeta?.lessonId
                ?: "")

        loginPending = false
        mediaView?.j()
        videoCallback?.setPlaying(false)

        resetTitleColors()
        setupVideoPlayer()
        setupHeader()
        setupBlocks()
        setupSentenceList()

        // The duration tracker switches lessons only when a previous id exists and differs from
        // the new one; lessonId is updated right after, for the next comparison.
        if (!TextUtils.isEmpty(lessonId) && !TextUtils.equals(lessonId, (c() as LessonDetailPresenter).getLessonId())) {
            LessonDurationTracker.onLessonExit(lessonId)
            LessonDurationTracker.onLessonEnter((c() as LessonDetailPresenter).getLessonId())
            c()?.onLessonChanged()
        }
        lessonId = (c() as LessonDetailPresenter).getLessonId()
        (c() as LessonDetailPresenter).refresh((c() as LessonDetailPresenter).getReloadParams())
    }

    fun refreshData(bundle: Bundle?) {
        // Passes the bundle straight to the presenter's refresh.
        c()?.refresh(bundle)
    }

    /**
     * Gives the row at selectedIndex n500 and the others n600, then clears selectedIndex. Nothing
     * happens when no titles were collected.
     */
    private fun resetTitleColors() {
        if (titleViews != null && !titleViews!!.isEmpty()) {
            for (i in 0..titleViews!!.size - 1) {
                var textView = titleViews!![i]
                activity?.let {
                    textView.setTextColor(ContextCompat.getColor(it, if (i == selectedIndex) R.color.n500 else R.color.n600))
                }
            }
            selectedIndex = -1
        }
    }

    override fun onStop() {
        super.onStop()

        // Auto-resume is turned off only when playback was already paused at stop time.
        if (isPaused) {
            videoCallback?.setAutoResume(false)
        }
    }

    /**
     * Intentionally empty override; data updates need no handling here.
     */
    override fun onDataUpdated() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes setupVideoPlayer's bindings: the fragment lifecycle is passed to VideoContext.b
        // and this fragment to mediaView.b. Then the bus is unregistered and any popup dismissed.
        VideoContext.Keeper.KEEPER.getVideoContext(activity)?.b(lifecycle)
        mediaView?.b(this)
        titleViews?.clear()
        BusProvider.unregister(this)

        popupRef?.get()?.dismissPopup()
    }

    private fun setupSentenceList() {
        // Does nothing when the lesson has no sentence list. Each item gets the sentence, lesson
        // id, privilege status (1 when missing) and a flag that is true only for index 0.
        c()?.getLessonDetail()?.classicLesson?.sentenceList?.let {
            val items = ArrayList<LessonSentenceItem>()
            (0..(it.size - 1)).mapTo(items) { index ->
                LessonSentenceItem(
                        it[index],
                        c()?.getLessonId(),
                        c()?.getLessonDetail()?.lessonMeta?.privilegeStatus ?: 1,
                        index == 0
                )
            }
            listView?.setHeaderDividersEnabled(false)
            listView?.overScrollMode = View.OVER_SCROLL_NEVER
            // A new adapter replaces the old one on each call. selectedPosition is reset to -1, so
            // scrollToVideo takes its no-selection branch.
            adapter = LessonVideoAdapter(context, popupListener, items)
            listView?.adapter = adapter
            listView?.selectedPosition = -1
        }
    }

    private fun setupTranslationSwitch() {
        var translationSwitcher = headerView?.findViewById<Switch>(R.id.translation_switcher)

        // The switch is shown only when the app setting enables it.
        if (AppSettings.isTranslationSwitchEnabled()) {
            translationSwitcher?.visibility = View.VISIBLE
            translationSwitcher?.setOnCheckedChangeListener { _, checked ->
                if (!checkLoginOrPurchase(context, (c() as LessonDetailPresenter).getEnterFrom(), true)) {
                    translationSwitcher?.isChecked = !checked
                    return@setOnCheckedChangeListener
                }

                // On success, every sentence item takes the new showTranslation value and the list
                // redraws.
                adapter?.apply {
                    getItems()?.forEach { item ->
                        item.showTranslation = checked
                    }
                }
                adapter?.notifyDataSetChanged()
            }
        } else {
            translationSwitcher?.visibility = View.GONE
        }
    }

    // ------------------------------------tabs------------------------------------
    fun setAnchorVisible(visible: Boolean) {
        // Only the top anchor is shown or hidden; the header's anchor stays with the list.
        topAnchor?.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    fun setAnchorTabIndex(index: Int) {
        // Both anchors are selected together so the pinned top one and the in-list one show the
        // same tab.
        topAnchor?.selectTab(index)
        bottomAnchor?.selectTab(index)
    }

    private fun setupAnchorTabs() {
        // Starts on tab 0. Each anchor's click selects the same tab on the other anchor and then
        // scrolls.
        setAnchorTabIndex(0)

        topAnchor?.setOnTabClickListener(object : VideoHeaderAnchorView.TabClickListener {
            override fun onTabClick(position: Int) {
                bottomAnchor?.selectTab(position)
                selectTab(position)
            }

        })

        bottomAnchor?.setOnTabClickListener(object : VideoHeaderAnchorView.TabClickListener {
            override fun onTabClick(position: Int) {
                topAnchor?.selectTab(position)
                selectTab(position)
            }

        })
    }

    private fun selectTab(index: Int) {
        // Tab 0 scrolls to the sentence area. Tab 1 scrolls to the first footer, at
        // headerViewsCount + adapter count (1 header + 20 sentences gives position 21), using
        // topHeightOffset minus the gap height. Other indexes do nothing.
        when (index) {
            0 -> scrollToVideo()
            1 -> {
                topAnchor?.visibility = View.VISIBLE
                listView?.apply {
                    var position = headerViewsCount + (this@LessonVideoFragment.adapter?.count
                            ?: 0)
                    var offset = topHeightOffset
                    offset -= (this@LessonVideoFragment.resources?.getDimensionPixelOffset(R.dimen.video_footer_gap_height)
                            ?: 0)

                    setSelectionFromTop(position, offset)
                }
            }
        }
    }

    private fun scrollToVideo() {
        // With a selected sentence, its row (adapter index plus header count) is placed at
        // topHeightOffset. Otherwise position 1, the first row after the header, is placed at an
        // offset that also clears the translation switcher.
        listView?.apply {
            if (selectedPosition >= 0) {
                var headerCount = headerViewsCount
                setSelectionFromTop(selectedPosition + headerCount, topHeightOffset)
            } else {
                var offset = topHeightOffset
                offset += this@LessonVideoFragment.resources?.getDimensionPixelOffset(R.dimen.video_translation_switcher_height)
                        ?: 0
                setSelectionFromTop(1, offset)
            }
        }
    }

    /**
     * Does nothing with no adapter, no items, or a position that is null or at most 0.
     */
    private fun scrollToSentence(playPosition: Long?, fromUser: Boolean, force: Boolean) {
        if (adapter == null) {
            return
        }

        var list = adapter!!.getItems()
        if (list == null || playPosition == null || playPosition <= 0) {
            return
        }

        // A forced update also resets both anchors to tab 0.
        if (force) {
            setAnchorTabIndex(0)
        }

        // This local selectedIndex shadows the field. It starts as the list's selected position
        // and changes only when an item becomes newly selected.
        var selectedIndex = listView?.selectedPosition ?: -1
        var stateChanged = false
        for (i in list.indices) {
            val item = list[i]
            item.sentence?.let {
                // Start is exclusive and end inclusive. For a range of 1000 to 2500, position 1000
                // is not inside and 2500 is; items with no sentence are skipped.
                val selected = (playPosition > it.getStartTime() && playPosition <= it.getEndTime())
                if (item.isSelected != selected) {
                    item.isSelected = selected
                    if (selected) {
                        selectedIndex = i
                    }
                    stateChanged = true
                }
            }
        }

        // The list is redrawn and re-selected only when some item's selection flipped.
        if (stateChanged) {
            var headerCount = listView?.headerViewsCount ?: 0
            var offsetTop = listView?.topHeightOffset ?: 0
            adapter?.notifyDataSetChanged()
            listView?.selectedPosition = selectedIndex

            if (selectedIndex != -1) {
                // Scrolling needs the auto-scroll setting. A user-driven change jumps directly to
                // the row; a playback-driven one goes through checkAutoScroll with the force flag.
                if (AppSettings.isAutoScrollEnabled()) {
                    if (fromUser) {
                        listView?.setSelectionFromTop(selectedIndex + headerCount, offsetTop)
                    } else {
                        listView?.checkAutoScroll(force, false)
                    }
                }
            }
        }
    }

    // ------------------------------------common callback------------------------------------
    private fun showMobileTips(fileSize: Long?) {
        // The stub is inflated on first use only; once inflated it has no parent, and a missing
        // mobileTipsView then returns early. The view is sized to the player width and
        // videoHeight.
        if (mobileTipsView == null) {
            if (mobileTipsStub?.parent == null) {
                return
            }

            mobileTipsView = mobileTipsStub?.inflate()
            mobileTipsView?.layoutParams?.width = l.a(activity)
            mobileTipsView?.layoutParams?.height = videoHeight

            var tipsView = mobileTipsView?.findViewById<TextView>(R.id.tips)
            // Formats the file size (0 when unknown) into the tips string, and colors size.length
            // characters starting at offset 8 with n500.
            val size = FileSizeFormatter.format(fileSize ?: 0L)
            var tipsString = SpannableStringBuilder(activity?.getString(R.string.video_mobile_tips, size))

            context?.let {
                tipsString.setSpan(ForegroundColorSpan(ContextCompat.getColor(it, R.color.n500)), 8, 8 + size.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            tipsView?.text = tipsString

            // Both buttons call mediaView.g() and pass the tips view to l.a with View.GONE. Close
            // also stores the current time under "video_mobile_play_time".
            mobileTipsView?.findViewById<TextView>(R.id.play)?.setOnClickListener {
                mediaView?.g()
                l.a(mobileTipsView, View.GONE)
            }
            mobileTipsView?.findViewById<TextView>(R.id.close)?.setOnClickListener {
                mediaView?.g()
                l.a(mobileTipsView, View.GONE)
                PreferenceHelper.getInstance(activity).putLong("video_mobile_play_time", System.currentTimeMillis())
            }
        }

        // Runs on every call, including later ones that reuse the inflated view.
        l.a(mobileTipsView, View.VISIBLE)
        l.a(playBtn, View.GONE)
    }

    /**
     * Bridges the layers to this fragment. Progress drives scrollToSentence as a non-user change,
     * pause state updates isPaused, and a request for the sentence list scrolls to position 1
     * below the switcher.
     */
    private val videoListener = object : LessonVideoListener {
        override fun onProgressChanged(position: Long?, force: Boolean) {
            scrollToSentence(position, false, force)
        }

        override fun onPausedChanged(paused: Boolean) {
            isPaused = paused
        }

        override fun onShowSentenceList() {
            listView?.let {
                it.setSelectionFromTop(1, (resources?.getDimensionPixelOffset(R.dimen.video_translation_switcher_height)
                        ?: 0) + it.topHeightOffset)
            }
        }

    }

    /**
     * Showing a popup remembers it and calls VideoContext.A(). Dismissing it forgets it and calls
     * VideoContext.o() only when the video was not paused.
     */
    private val popupListener = object : BubblePopupListener {
        override fun onDismiss(popup: BubblePopupWindow?) {
            popupRef = null
            if (!isPaused) {
                VideoContext.Keeper.KEEPER.getVideoContext(context).o()
            }
        }

        override fun onShow(popup: BubblePopupWindow?) {
            popupRef = WeakReference(popup)
            VideoContext.Keeper.KEEPER.getVideoContext(context).A()
        }

    }

    @Subscriber
    private fun onLessonVideoFocusDoneEvent(event: FocusSwitchEvent) {
        // Acts only for the current lesson, with a type-8 desc view and an attached context. It
        // sets the desc to camp_done and saves that under the key setupBlocks reads back.
        if (event.lessonId == (c() as LessonDetailPresenter).getLessonId()
                && descView != null
                && context != null) {
            descView?.setText(R.string.camp_done)

            UserPreferenceStore.put(context!!, LoginManager.getInstance().getUserId() ?: "", event.lessonId + "focus_result", resources.getString(R.string.camp_done))
        }
    }

    fun canGoBack(): Boolean {
        // Without a context, back is always allowed. Otherwise the result is the negation of
        // VideoContext.q().
        return if (context == null) {
            true
        } else
            !VideoContext.Keeper.KEEPER.getVideoContext(context).q()
    }

    fun getCurrentTabType(): Int {
        // Returns 0 when there is no top anchor.
        return topAnchor?.getCurrentTabType() ?: 0
    }

    // ------------------------------------log------------------------------------
    private fun buildVideoLog(videoStateInquirer: VideoStateInquirer, type: String): JSONObject {
        // "duration" is wall-clock time since playStartTime, and "video_duration" is the change in
        // player position since playPosition. Example: positions 30000 and 45000 give 15000.
        val obj = buildLogParams()
        obj.put("duration", System.currentTimeMillis() - playStartTime)
        obj.put("video_duration", videoStateInquirer.getCurrentPosition() - playPosition)
        // A completed video reports percent 1. Otherwise it reports position/duration rounded to
        // two decimals: 45000/60000 gives "0.75", then 0.75. A zero duration adds no percent.
        if (videoStateInquirer.isVideoPlayCompleted()) {
            obj.put("percent", 1f)
        } else {
            if (videoStateInquirer.getDuration() != 0) {
                try {
                    val t = videoStateInquirer.getCurrentPosition()
                    val d = videoStateInquirer.getDuration()
                    // Locale.US keeps '.' as the decimal separator so toFloat can parse the
                    // formatted string.
                    val percentStr = String.format(Locale.US, "%.2f", t.toFloat() / d)
                    val percent = percentStr.toFloat()
                    obj.put("percent", percent)
                } catch (e: Exception) {
                    //ignore
                }
            }
        }
        obj.put("over_type", type)
        return obj
    }

    private fun buildLogParams(): JSONObject {
        // Moves the presenter's "enter_from" value to "source"; downloaded lessons report
        // "download" instead.
        val obj = JsonUtils2.parse(c()?.logParams)
        val sourcePage = obj.getString("enter_from")
        obj.remove("enter_from")
        obj.put("source", if ((c() as LessonDetailPresenter).isDownloaded()) "download" else sourcePage)
        return obj
    }

    // ------------------------------------visibility------------------------------------
    override fun isPlayable(): Boolean {
        // Playback is allowed only while the fragment is resumed and loginPending is exactly
        // false.
        return isResumed && loginPending == false
    }

    override fun onPauseClick(): Boolean {
        // Marks the pause as user-initiated, so the next onVideoPause logs "pause_manual".
        isPaused = true
        return false
    }

    // ------------------------------------save study state------------------------------------
    override fun onLessonStateLoaded(response: LessonStateResponse?, code: Int) {
        (c() as LessonDetailPresenter).getLessonDetail()?.let {
            // Copies study status, favor status and comment count from the response into the
            // cached detail, using 0 for anything missing. The header is then refreshed from it,
            // and the code argument is not read.
            it.lessonMeta?.studyStatus = response?.studyState?.getStudyStatus() ?: 0
        }

        (c() as LessonDetailPresenter).getLessonDetail()?.let {
            it.lessonMeta?.favorStatus = response?.studyState?.getFavorStatus() ?: 0
        }

        (c() as LessonDetailPresenter).getLessonDetail()?.let {
            it.lessonCommon?.commentCount = response?.commonState?.getCommentCount() ?: 0
        }

        headerView?.refreshHeaderState()
    }
}
