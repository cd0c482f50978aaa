/*
 * Abstract lesson detail screen that builds a pull-to-zoom header with a cover image, lesson texts
 * and a play button, and lets subclasses supply the body through getContentView and the open hook
 * methods. initViews looks up the views and inserts the header into the container. initContent
 * attaches the subclass content below the header and wires the scroll listener that restyles the
 * toolbar. onInitData registers for bus events and binds whatever lesson data the presenter
 * already holds. Later loads arrive through onLessonDataLoaded and onLessonStateLoaded, which
 * update the presenter and the lesson entity before rebinding views or refreshing the
 * LessonDetailHelper, while the play button and the audio callbacks share AudioPlayerManager to
 * decide between toggling playback and entering the lesson.
 */
package com.renrazo.dravovik.lesson.detailnew

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.DimensionUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.base.AppRouter
import com.renrazo.base.contract.FragmentHostContract
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.utils.StatusBarUtils
import com.renrazo.base.kt.ThrowableUtils
import com.renrazo.base.widget.pulltozoomview.PullZoomView
import com.renrazo.dravovik.DravovikApplication
import com.renrazo.dravovik.R
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.audio.AudioStateListener
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.dravovik.coursepackage.common.CoursePackageNavigator
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.dravovik.lesson.CommentCountEvent
import com.renrazo.dravovik.lesson.LessonDetailActivity
import com.renrazo.dravovik.lesson.LessonDetailAnimator
import com.renrazo.dravovik.lesson.LessonDetailController
import com.renrazo.dravovik.lesson.LessonDetailHelper
import com.renrazo.dravovik.lesson.LessonDetailToolbarLayout
import com.renrazo.dravovik.lesson.dynamic.LessonDynamicManager
import com.renrazo.dravovik.lesson.step.LessonStepListener
import com.renrazo.dravovik.model.nano.LessonStateResponse
import com.renrazo.dravovik.utility.LottieUtils
import com.ss.android.article.base.utils.ViewAnimator
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

abstract class BaseLessonDetailFragment : BaseFragment<LessonDetailPresenter>(), FragmentHostContract.BaseView,
        AudioStateListener, LessonDetailActivity.LessonDetailActivityListener,
        LessonDetailView,
        LessonStepListener {

    /**
     * Null until initViews runs; setupLessonHelper dereferences it with !!, so the views must be
     * bound before lesson data is handled.
     */
    private var toolbarLayout: LessonDetailToolbarLayout? = null
    /**
     * Created only once lesson detail exists; until then updateLessonState skips the refresh
     * because this stays null.
     */
    private var lessonDetailHelper: LessonDetailHelper? = null

    private var container: RelativeLayout? = null
    private var tagLayout: LinearLayout? = null
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var lessonTypeView: TextView? = null
    private var levelNameView: TextView? = null
    private var courseNameView: TextView? = null
    private var playButton: LottieAnimationView? = null
    private var pullZoomView: PullZoomView? = null
    private var headerView: View? = null
    private var zoomView: SimpleDraweeView? = null
    private var bottomLayout: View? = null
    private var coverView: View? = null
    private var headerGradientView: View? = null

    override fun createPresenter(context: Context): LessonDetailPresenter {
        return LessonDetailPresenter(context)
    }

    protected fun getToolbarLayout(): LessonDetailToolbarLayout? {
        return toolbarLayout
    }

    protected fun getContainer(): RelativeLayout? {
        return container
    }

    protected fun getTitleView(): TextView? {
        return titleView
    }

    protected fun getDescView(): TextView? {
        return descView
    }

    protected fun getPullZoomView(): PullZoomView? {
        return pullZoomView
    }

    protected fun setHeaderView(view: View?) {
        this.headerView = view
    }

    protected fun getHeaderView(): View? {
        return headerView
    }

    protected fun getCoverView(): View? {
        return coverView
    }

    override fun getLayoutId(): Int {
        return R.layout.lesson_detail_fragment
    }

    /**
     * Left empty, so a page refresh request does nothing on this screen.
     */
    override fun onPageRefresh() {
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        // Must run before addHeaderView, because the header is added into container; if container
        // is still null, the header is inflated but never attached.
        bindContainerViews(view)
        addHeaderView()
        toolbarLayout = view?.findViewById(R.id.toolbar)
        tagLayout = view?.findViewById(R.id.tag_layout)
        zoomView = view?.findViewById(R.id.zoom_view)
        lessonTypeView = view?.findViewById(R.id.lesson_type)
        levelNameView = view?.findViewById(R.id.level_name)
        courseNameView = view?.findViewById(R.id.course_name)
        titleView = view?.findViewById(R.id.lesson_title)
        descView = view?.findViewById(R.id.lesson_desc)
        playButton = view?.findViewById(R.id.optional_play_btn)
        bottomLayout = view?.findViewById(R.id.bottom_layout)
        coverView = view?.findViewById(R.id.cover_view)
        headerGradientView = view?.findViewById(R.id.header_gradient)

        ViewAnimator.animate(courseNameView)
                .setDuration(ThrowableUtils.toDuration(4))

        // 封面图默认底色
        ImageLoader.setPlaceholderColor(zoomView, R.color.n700)
    }

    /**
     * Subclasses may override this to bind pullZoomView and container from a different layout.
     */
    open fun bindContainerViews(view: View?) {
        pullZoomView = view?.findViewById(R.id.pull_zoom_view)
        container = view?.findViewById(R.id.container_view)
    }

    open fun addHeaderView() {
        // Inflated with container as parent but not attached, so the container's layout params
        // apply; the view is added on the next line.
        headerView = LayoutInflater.from(activity).inflate(getHeaderLayoutId(), container, false)
        container?.addView(headerView)
    }

    @LayoutRes
    open fun getHeaderLayoutId(): Int {
        return R.layout.lesson_detail_header
    }

    override fun initContent(view: View?, bundle: Bundle?) {
        addContentView(view, bundle)
        // Relies on initViews having already set headerView and headerGradientView; otherwise the
        // hooks receive null.
        initHeaderContent(headerView)
        initHeaderGradient(headerGradientView)
        toolbarLayout?.setMenuVisible(false)
        StatusBarUtils.setLightStatusBar(activity?.window, false)
    }

    /**
     * Empty hook; subclasses style the gradient view here.
     */
    open fun initHeaderGradient(headerGradientView: View?) {
    }

    /**
     * Empty hook; subclasses fill header-specific views here.
     */
    open fun initHeaderContent(headerView: View?) {
    }

    open fun addContentView(view: View?, bundle: Bundle?) {
        val contentView = getContentView()
        // A null content view skips both attaching and the PullZoomView setup, so no scroll
        // listener is installed.
        if (contentView != null) {
            val contentParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            // Places the content below the view with id detail_header, so a view with that id must
            // exist in the container for the rule to take effect.
            contentParams.addRule(RelativeLayout.BELOW, R.id.detail_header)

            container?.addView(contentView, contentParams)
            // Hands the header, the zoomable cover and the content to PullZoomView, which depends
            // on zoomView already being found in initViews.
            pullZoomView?.setHeaderViews(headerView, zoomView, contentView)
            pullZoomView?.setOnScrollListener(getScrollListener())
        }
    }

    abstract fun getContentView(): View?

    private var scrollListener: PullZoomView.OnScrollListener? = null

    /**
     * Builds the listener once and caches it, so repeated calls return the same instance.
     */
    open fun getScrollListener(): PullZoomView.OnScrollListener {
        if (scrollListener == null) {
            scrollListener = object : PullZoomView.OnScrollListener() {
                override fun onScrolled(scrollY: Int, visibleHeight: Int) {
                    super.onScrolled(scrollY, visibleHeight)
                    // The last visible height passed in excludes the bottom bar and toolbar
                    // heights, using 0 for either view while it is null.
                    LessonDetailAnimator.updateHeader(activity, scrollY.toFloat(),
                            visibleHeight - (bottomLayout?.height ?: 0) - (toolbarLayout?.height
                            ?: 0),
                            toolbarLayout, coverView)
                    // Threshold example: visibleHeight 1000, bottom bar 120, toolbar 150, status
                    // bar 60 gives 1000 - 120 - 150 + 60 = 790; scrollY 800 turns the toolbar
                    // wh500, scrollY 700 keeps it transparent.
                    if (scrollY >= visibleHeight - (bottomLayout?.height ?: 0) - (toolbarLayout?.height
                                    ?: 0) + DimensionUtils.getStatusBarHeight(context)) {
                        toolbarLayout?.setBackgroundColor(resources.getColor(R.color.wh500))
                    } else {
                        toolbarLayout?.setBackgroundColor(resources.getColor(R.color.transparent))
                    }
                }
            }
        }
        return scrollListener!!
    }

    /**
     * Returns true when the user may proceed, and true as well while no presenter exists; every
     * false result first opens either the course package screen or login.
     */
    fun checkAccess(): Boolean {
        val lessonDetailPresenter = presenter
        if (lessonDetailPresenter != null) {
            // An accessType of 0 routes to the course package screen and never reaches the login
            // check.
            if (lessonDetailPresenter.accessType == 0) {
                CoursePackageNavigator.openCoursePackage(context!!, 1,
                        "lesson_detail")
                return false
            } else {
                if (LoginManager.getInstance().hasAccess()) {
                    return true
                } else {
                    // Without access, login is started only when a context is attached, and the
                    // caller still gets false.
                    context?.let { LoginManager.getInstance().login(it, "lesson_detail") }
                    return false
                }
            }
        }
        return true
    }

    override fun autoPlayLesson(activity: AppCompatActivity) {
        // Posted to the handler, so the check runs after the current message and does not start
        // playback itself; it only starts the play button animation when the player's current
        // lesson is this one.
        handler.post {
            if (AudioPlayerManager.isCurrent(presenter.lessonId)) {
                if (playButton != null) {
                    LottieUtils.playAnimation(playButton!!, playButton,
                            presenter.lessonDetail?.lessonCommon?.lessonMedia)
                }
            }
        }
    }

    override fun setupLessonHelper() {
        // Nothing is built until lesson detail is loaded; onLessonDataLoaded calls this again once
        // it is.
        if (presenter.lessonDetail == null) {
            return
        }
        lessonDetailHelper = LessonDetailHelper(this, toolbarLayout!!,
                presenter.lessonDetail!!,
                presenter.sourceName, mEnterFrom, presenter.lessonState)
        // Routes the helper's access checks back to this fragment, so both use the same accessType
        // and login rules.
        lessonDetailHelper?.setCallback(object : LessonDetailHelper.HelperCallback {
            override fun checkAccess(): Boolean = this@BaseLessonDetailFragment.checkAccess()
        })

        toolbarLayout?.setLessonId(presenter.lessonId)
    }

    override fun onLessonDataLoaded(lessonDetailEntity: LessonDetailEntity?) {
        // The presenter must hold the new entity first, because both following calls read
        // presenter.lessonDetail.
        presenter.updateLessonDetail(lessonDetailEntity)
        setupLessonHelper()
        bindLessonInfo()
    }

    override fun onInitData(view: View?) {
        // Paired with BusProvider.unregister in onDestroy; without registering here,
        // onCommentCountRefreshEvent would never be delivered.
        BusProvider.register(this)
        // If detail has not loaded yet, the text views get null values here, and
        // onLessonDataLoaded binds again later.
        bindLessonInfo()
    }

    private fun bindLessonInfo() {
        context?.apply {
            val imageView = zoomView
            // Posted so the image view has been measured and its measured size can be passed as
            // the target load size.
            imageView?.post {
                val lessonMeta = presenter.lessonDetail?.lessonMeta
                // Both drawables use the n700 color, the same color set as the placeholder in
                // initViews.
                ImageLoader.load(imageView, lessonMeta?.imageUrl,
                        ColorDrawable(ContextCompat.getColor(this, R.color.n700))
                        as Drawable,
                        ColorDrawable(ContextCompat.getColor(this, R.color.n700))
                        as Drawable,
                        imageView.measuredWidth, imageView.measuredHeight)
            }
        }
        toolbarLayout?.setViewVisibility(View.INVISIBLE, View.GONE)
        val lessonMeta = presenter.lessonDetail?.lessonMeta

        // Only lessonType 1 shows the description; for any other type descView keeps its current
        // text.
        if (lessonMeta != null && lessonMeta.lessonType == 1) {
            DimensionUtils.setText(descView, lessonMeta.description)
        }
        // The type name is set for every lesson type except 2, and also when no meta exists, in
        // which case null is passed.
        if (lessonMeta == null || lessonMeta.lessonType != 2) {
            DimensionUtils.setText(lessonTypeView, lessonMeta?.lessonTypeName)
        }
        titleView?.text = lessonMeta?.title
        if (DravovikApplication.typeface != null) {
            titleView?.typeface = DravovikApplication.typeface
        }
        DimensionUtils.setText(levelNameView, lessonMeta?.levelName)
        DimensionUtils.setText(courseNameView, lessonMeta?.courseName)
        // Reads courseDetailSchema when clicked rather than when bound, so data loaded later is
        // used.
        courseNameView?.setOnClickListener {
            ClickAgent.onClick(it)
            val context = it.context
            val courseDetailSchema = presenter.lessonDetail?.lessonCommon?.courseDetailSchema
            AppRouter.openSchema(context, courseDetailSchema)
            presenter.onCourseClicked()
        }
        // Resets the Lottie play button to its first frame before the audio callbacks change its
        // state.
        playButton?.setFrame(0)
        playButton?.setOnClickListener {
            ClickAgent.onClick(it)
            // A tap on the current lesson toggles pause or play; a tap on any other lesson goes
            // through the privilege checks instead.
            if (AudioPlayerManager.isCurrent(presenter.lessonId)) {
                if (AudioPlayerManager.isPlaying()) {
                    AudioPlayerManager.pause()
                } else {
                    AudioPlayerManager.play()
                }
            } else {
                checkPrivilegeAndEnter()
            }
        }
    }

    /**
     * Example: isFree 0 with a logged-in user who has not purchased opens the course package and
     * stops; with privilegeStatus 0, the lesson is entered only if checkAccess returns true; any
     * other privilegeStatus, or a missing meta, enters directly.
     */
    protected fun checkPrivilegeAndEnter() {
        val lessonMeta = presenter.lessonDetail?.lessonMeta
        if (lessonMeta != null) {
            if (lessonMeta.isFree == 0 && !(LoginManager.getInstance().isLoggedIn && LoginManager.getInstance().isPurchased)) {
                CoursePackageNavigator.openCoursePackage(context,
                        lessonMeta.privilegeAcquireType, "lesson_detail")
                return
            }
            if (lessonMeta.privilegeStatus == 0) {
                if (checkAccess()) {
                    val activity = activity
                    // Entry is delegated to the host activity, and nothing happens if the host is
                    // not a LessonDetailController.
                    if (activity is LessonDetailController) {
                        activity.enterLesson()
                    }
                }
                return
            }
        }
        val activity = activity
        if (activity is LessonDetailController) {
            activity.enterLesson()
        }
    }

    /**
     * Finishes the host activity and reports the press as handled.
     */
    override fun onBackPressed(): Boolean {
        activity?.finish()
        return true
    }

    /**
     * Animation runs only for this lesson while it is buffering, playing or connecting; another
     * lesson, a null state or any other state stops it.
     */
    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        if (!AudioPlayerManager.isCurrent(presenter.lessonId)) {
            if (playButton != null) {
                LottieUtils.stopAnimation(playButton!!, playButton)
            }
        } else if (state != null && (state!!.state == PlaybackStateCompat.STATE_BUFFERING ||
                        state!!.state == PlaybackStateCompat.STATE_PLAYING ||
                        state!!.state == PlaybackStateCompat.STATE_CONNECTING)) {
            if (playButton != null) {
                LottieUtils.playAnimation(playButton!!, playButton,
                        presenter.lessonDetail?.lessonCommon?.lessonMedia)
            }
        } else {
            if (playButton != null) {
                LottieUtils.stopAnimation(playButton!!, playButton)
            }
        }
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        // NOP
    }

    override fun onLessonStateLoaded(state: LessonStateResponse?, source: Int) {
        // A missing study state passes 1 as the privilege status to the presenter.
        presenter.updatePrivilegeStatus(state?.studyState?.lessonPrivilegeStatus ?: 1)
        updateLessonState(state)
    }

    /**
     * Missing state fields reset the study, favor and comment values to 0 instead of keeping the
     * previous ones.
     */
    private fun updateLessonState(state: LessonStateResponse?) {
        val lessonMeta = presenter.lessonDetail?.lessonMeta
        lessonMeta?.let {
            lessonMeta.studyStatus = state?.studyState?.studyStatus ?: 0
            lessonMeta.favorStatus = state?.studyState?.favorStatus ?: 0
        }
        val lessonCommon = presenter.lessonDetail?.lessonCommon
        lessonCommon?.let {
            lessonCommon.commentCount = state?.commonState?.commentCount ?: 0
        }
        // Does nothing until setupLessonHelper has created the helper.
        lessonDetailHelper?.refreshState()
    }

    /**
     * Delivered only while the fragment is registered on the bus, which happens between onInitData
     * and onDestroy.
     */
    @Subscriber
    private fun onCommentCountRefreshEvent(event: CommentCountEvent) {
        event.lessonId?.let {
            // Events with a null lessonId, or for a different lesson, are ignored; a match updates
            // both the toolbar and LessonDynamicManager with the same count.
            if (it == presenter?.lessonDetail?.lessonMeta?.lessonId) {
                toolbarLayout?.setCommentCount(event.commentCount)
                LessonDynamicManager.updateCommentCount(it, event.commentCount)
            }
        }
    }

    /**
     * Stops the play button animation and releases the toolbar, then unregisters from the bus so
     * no further comment events arrive.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (playButton != null) {
            LottieUtils.stopAnimation(playButton!!, playButton)
        }
        toolbarLayout?.release()
        BusProvider.unregister(this)
    }
}
