/*
 * Provides the shared base for lesson detail pages: it binds a pull-to-zoom header over a body
 * view that subclasses supply through createBodyView. The header holds a cover image, title texts
 * and a lottie play indicator, and it is kept in step with lesson data, audio playback and lesson
 * state. The fragment calls drive the order: bindViews finds the views, initViews attaches the
 * body and collapses the toolbar, initData builds the LessonDetailController once
 * presenter.lessonDetail exists, and initActions registers on the bus and fills the views.
 * onLessonLoaded runs initData and refreshViews again when data arrives. onLessonStateResponse
 * writes privilege, study, favour and comment state into the presenter and the shared lesson
 * detail. Each method first asks PatchProxy and, when the call is reported as supported, returns
 * early or returns that result instead.
 */
package com.renrazo.dravovik.courses.detailnew

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.o
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.BaseApplication
import com.renrazo.base.SchemaHandler
import com.renrazo.base.common.BaseFragment
import com.renrazo.base.utility.IntentRouter
import com.renrazo.base.widget.PrivilegeDialog
import com.renrazo.base.widget.lottie.KYLottieAnimationView
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.widget.pulltozoomview.PullZoomView
import com.renrazo.doraemon.utility.BackPressedHelper
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.MediaPlaybackListener
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.dravovik.courses.CommentCountEvent
import com.renrazo.dravovik.courses.LessonAnimationHelper
import com.renrazo.dravovik.courses.LessonDetailActivity
import com.renrazo.dravovik.courses.LessonDetailController
import com.renrazo.dravovik.courses.LessonDetailToolbarLayout
import com.renrazo.dravovik.courses.LessonContext
import com.renrazo.dravovik.courses.dynamic.CommentCountDispatcher
import com.renrazo.dravovik.courses.step.StepListener
import com.renrazo.dravovik.courses.widget.WordBubbleGuideView
import com.renrazo.dravovik.entities.LessonDetailEntity
import com.renrazo.dravovik.model.nano.LessonStateResponse
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IAccountModule
import com.renrazo.uikit.statusbar.StatusBarHelper
import com.renrazo.uikit.swipeback.SwipeBackHelper
import com.renrazo.uikit.swipeback.widget.SwipeBackLayout
import com.ss.android.article.base.utils.TouchDelegateHelper
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

import java.util.HashMap

import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses must supply createBodyView. They may override the content layout, header visibility,
 * scroll binding and scroll listener hooks.
 */
abstract class LessonDetailBaseFragment : BaseFragment<LessonDetailPresenter>(), BackPressedHelper.OnBackPressedListener,
    MediaPlaybackListener, LessonDetailActivity.ActivityReadyListener, LessonStateListener,
    StepListener {
    /**
     * Found from R.id.w7 in bindViews and null before that, like the other view fields here.
     */
    @JvmField
    var headerView: View? = null
    @JvmField
    var toolbarLayout: LessonDetailToolbarLayout? = null
    /**
     * Built only in initData and only once presenter.lessonDetail is non-null. Until then every
     * call through it is skipped by the safe calls.
     */
    @JvmField
    var detailController: LessonDetailController? = null
    private var containerLayout: LinearLayout? = null
    private var lottieView: LottieAnimationView? = null
    /**
     * Created on the first getScrollListener call and reused after that.
     */
    private var scrollListener: PullZoomView.PullZoomScrollListener? = null
    private var viewCache: HashMap<*, *>? = null
    @JvmField
    var rootLayout: RelativeLayout? = null
    @JvmField
    var titleView: TextView? = null
    @JvmField
    var descriptionView: TextView? = null
    @JvmField
    var lessonTypeView: TextView? = null
    @JvmField
    var levelView: TextView? = null
    @JvmField
    var courseNameView: TextView? = null
    @JvmField
    var subtitleView: TextView? = null
    @JvmField
    var infoView: TextView? = null
    @JvmField
    var pullZoomView: PullZoomView? = null
    /**
     * Inflated from getContentLayoutResId into rootLayout, then handed to pullZoomView as its
     * header content.
     */
    @JvmField
    var contentView: View? = null
    @JvmField
    var coverImage: EZImageView? = null
    @JvmField
    var topSpacer: View? = null
    @JvmField
    var bottomSpacer: View? = null
    @JvmField
    var wordBubbleGuideView: WordBubbleGuideView? = null
    /**
     * Sent as the "id" extra by openCourseMall.
     */
    private val courseMallId = 4
    /**
     * Bound to the main looper, so runnables posted by onActivityReady run on the UI thread.
     */
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    /**
     * When false, applyLessonState leaves the toolbar's privilege status unchanged.
     */
    @JvmField
    var shouldUpdateToolbar = true
    /** Cleared once the page has offered its first-visit guide. */
    @JvmField
    var canShowGuide = true

    // Restarts the playing animation once the lottie view is attached again
    private val attachStateListener: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        // startPlayingAnimation only plays if this lesson is the audio player's current lesson and
        // it is playing, so reattaching for another lesson does nothing.
        override fun onViewAttachedToWindow(v: View) {
            if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 33604).isSupported) {
                return
            }
            startPlayingAnimation()
        }

        // Detaching takes no action. In the shown code the animation is stopped only in
        // onPlaybackStateChanged and onDestroy.
        override fun onViewDetachedFromWindow(v: View) {}
    }

    /**
     * Inflated by inflateContentView into rootLayout as the zoomable header content.
     */
    open fun getContentLayoutResId(): Int = R.layout.lt

    /**
     * Layout id handed to BaseFragment for the fragment's own view.
     */
    override fun getContentViewLayoutId(): Int = R.layout.lr

    open fun onPageReady() {}

    /**
     * Builds the presenter from the given context unless a patch supplies one.
     */
    override fun createPresenter(context: Context): LessonDetailPresenter {
        val result = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 33607)
        if (result.isSupported) {
            return result.result as LessonDetailPresenter
        }
        return LessonDetailPresenter(context)
    }

    /**
     * attachContent places the returned view below R.id.w8 and wires it into pullZoomView.
     * Returning null skips both steps, so no scroll listener is set either.
     */
    abstract fun createBodyView(): View?

    override fun bindViews(parent: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(parent), this, changeQuickRedirect, false, 33628).isSupported) {
            return
        }
        super.bindViews(parent)
        // bindScrollViews must come before inflateContentView, because inflation adds contentView
        // to rootLayout. If rootLayout is still null, contentView is inflated but never added.
        this.bindScrollViews(parent)
        this.inflateContentView()
        this.headerView = parent?.findViewById(R.id.w7)
        this.toolbarLayout = parent?.findViewById(R.id.bi5)
        this.containerLayout = parent?.findViewById(R.id.bew)
        this.coverImage = parent?.findViewById(R.id.c17)
        this.lessonTypeView = parent?.findViewById(R.id.ajf)
        this.levelView = parent?.findViewById(R.id.ak7)
        this.courseNameView = parent?.findViewById(R.id.un)
        this.subtitleView = parent?.findViewById(R.id.aj3)
        this.infoView = parent?.findViewById(R.id.ain)
        this.titleView = parent?.findViewById(R.id.aje)
        this.descriptionView = parent?.findViewById(R.id.aij)
        this.lottieView = parent?.findViewById(R.id.atu)
        this.topSpacer = parent?.findViewById(R.id.j1)
        this.bottomSpacer = parent?.findViewById(R.id.v0)
        this.wordBubbleGuideView = parent?.findViewById(R.id.bxv)
        // Widens the touch area of courseNameView by 4.toPxF() pixels.
        TouchDelegateHelper.getInstance(this.courseNameView)
            .delegate(4.toPxF())
        // Shows the colour R.color.p in the cover until refreshViews loads the lesson image.
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(this.coverImage).imageResId(R.color.p).build()
        )
        SwipeBackHelper.addSwipeBackListener(this.activity, object : SwipeBackLayout.SwipeBackListener {
            override fun onScrollPercentChanged(percent: Float) {
                if (PatchProxy.proxy(arrayOf<Any?>(percent), this, changeQuickRedirect, false, 33600).isSupported) {
                    return
                }
                // Collapses the toolbar once a swipe-back has moved at least a tenth of the way.
                // For example, 0.05 leaves it alone and 0.1 collapses it.
                if (percent >= 0.1F) {
                    toolbarLayout?.collapse()
                }
            }

            override fun onScrollStateChanged(state: Int) {
            }
        })
        (this.lottieView as? KYLottieAnimationView)?.addOnAttachStateChangeListener(this.attachStateListener)
    }

    /**
     * Relies on bindViews having run: attachContent uses rootLayout, contentView, coverImage and
     * pullZoomView found there. The toolbar then starts collapsed.
     */
    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(contentView, savedInstanceState), this, changeQuickRedirect, false, 33625).isSupported) {
            return
        }
        this.attachContent(contentView, savedInstanceState)
        this.toolbarLayout?.setExpanded(false)
        StatusBarHelper.setStatusBarStyle(this.activity?.window, false)
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33620).isSupported) {
            return
        }
        // Without lesson data the controller is not built. onLessonLoaded calls initData again
        // once data arrives.
        if (presenter.lessonDetail == null) {
            return
        }
        // toolbarLayout!! and lessonDetail!! throw if bindViews found no R.id.bi5 or the detail
        // has been cleared. The lesson state passed here is whatever the presenter holds at this
        // moment.
        this.detailController = LessonDetailController(
            this,
            this.toolbarLayout!!,
            presenter.lessonDetail!!,
            presenter.sourceTag,
            this.enterFrom,
            presenter.lessonStateResponse,
            this.shouldShowLessonHeader()
        )
        this.detailController?.setToolbarTitleCallback(object : LessonDetailController.ToolbarTitleCallback {
            override fun onConditionClick(enterFrom: String): Boolean {
                val result = PatchProxy.proxy(arrayOf<Any?>(enterFrom), this, changeQuickRedirect, false, 33603)
                if (result.isSupported) {
                    return result.result as Boolean
                }
                // A non-blank enterFrom is forwarded. A blank one falls back to conditionClick's
                // default "lesson_detail".
                return if (!enterFrom.isBlank()) conditionClick(enterFrom) else conditionClick()
            }
        })
        this.toolbarLayout?.setLessonId(presenter.lessonId)
        // The host context must be the lesson page (LessonContext), or this cast throws. A null detail from
        // the host only skips the share data.
        val lessonDetail: LessonDetailEntity? = (this.context as LessonContext).getLessonDetail()
        if (lessonDetail != null) {
            this.detailController?.setShareBean(lessonDetail.lessonCommon.shareBeanEntity)
        }
    }

    override fun initActions(contentView: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(contentView), this, changeQuickRedirect, false, 33614).isSupported) {
            return
        }
        BusProvider.register(this)
        this.refreshViews()
    }

    override fun onActivityReady(activity: AppCompatActivity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 33617).isSupported) {
            return
        }
        // Posting rather than calling directly defers the playback check until the current
        // main-looper message has finished.
        this.handler.post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33605).isSupported) {
                    return
                }
                startPlayingAnimation()
            }
        })
    }

    /**
     * Passed to LessonDetailController in initData.
     */
    open fun shouldShowLessonHeader(): Boolean = true

    override fun onLessonLoaded(lessonDetailEntity: LessonDetailEntity?) {
        if (PatchProxy.proxy(arrayOf<Any?>(lessonDetailEntity), this, changeQuickRedirect, false, 33606).isSupported) {
            return
        }
        // The detail is stored first so that initData and refreshViews both read it. With null,
        // initData returns early.
        presenter.lessonDetail = lessonDetailEntity
        this.initData()
        this.refreshViews()
    }

    private fun startPlayingAnimation() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33622).isSupported) {
            return
        }
        // Both checks must hold. In any other case the animation is left as it is and is not
        // cancelled.
        if (AudioPlayerManager.isCurrentLesson(presenter.lessonId) && AudioPlayerManager.isPlaying()) {
            this.lottieView?.playAnimation()
        }
    }

    /**
     * Can run more than once, after each load. Each run overwrites the texts and replaces both
     * click listeners.
     */
    private fun refreshViews() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33631).isSupported) {
            return
        }
        // Skipped when the fragment has no context. The image URL is read when the runnable runs,
        // not when it is posted.
        if (this.context != null) {
            this.coverImage?.post(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33597).isSupported) {
                        return
                    }
                    val builder = OLImageRequestBuilder(coverImage)
                    ImageLoaderUtils.loadImage(
                        builder.imageUrl(presenter.lessonDetail?.lessonMeta?.imageUrl)
                            .placeHolderRes(R.drawable.ik).build()
                    )
                }
            })
        }
        this.toolbarLayout?.setButtonsVisibility(4, 8)
        // The description is set only for lessonType 1, and the type name for every type except 2.
        if (presenter.lessonDetail?.lessonMeta?.lessonType == 1) {
            o.a(this.descriptionView, presenter.lessonDetail?.lessonMeta?.description)
        }
        if (presenter.lessonDetail?.lessonMeta?.lessonType != 2) {
            o.a(this.lessonTypeView, presenter.lessonDetail?.lessonMeta?.lessonTypeName)
        }
        this.titleView?.text = presenter.lessonDetail?.lessonMeta?.title
        // The typeface is applied only when FontTypeUtils returns one. Otherwise the title keeps
        // the font from its layout.
        if (FontTypeUtils.getTypeface() != null) {
            this.titleView?.typeface = FontTypeUtils.getTypeface()
        }
        o.a(this.levelView, presenter.lessonDetail?.lessonMeta?.levelName)
        o.a(this.courseNameView, presenter.lessonDetail?.lessonMeta?.courseName)
        this.courseNameView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 33598).isSupported) {
                    return
                }
                // Opens the course detail schema from lessonCommon, then reports the click to the
                // presenter.
                SchemaHandler.openSchema(v.context, presenter.lessonDetail?.lessonCommon?.courseDetailSchema)
                presenter.onCourseNameClick()
            }
        })
        this.startPlayingAnimation()
        this.lottieView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 33599).isSupported) {
                    return
                }
                // If this lesson is current, the click toggles between pause and play. Otherwise
                // it goes through onLockedClick, which may start playback through the lesson page.
                if (AudioPlayerManager.isCurrentLesson(presenter.lessonId)) {
                    if (AudioPlayerManager.isPlaying()) {
                        AudioPlayerManager.pause()
                    } else {
                        AudioPlayerManager.play()
                    }
                } else {
                    onLockedClick()
                }
            }
        })
    }

    /**
     * With privilege status 0 the lesson plays only if conditionClick allows it. With any other
     * status it plays straight away. In both cases the activity must be the lesson page
     * (LessonContext), whose onPlayClicked plays it.
     */
    fun onLockedClick() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33626).isSupported) {
            return
        }
        // The status checked here comes from lessonMeta. conditionClick checks
        // presenter.lessonPrivilegeStatus instead, which onLessonStateResponse sets.
        if (presenter.lessonDetail?.lessonMeta?.privilegeStatus == 0) {
            if (this.conditionClick() && this.activity is LessonContext) {
                (this.activity as LessonContext).onPlayClicked()
            }
            return
        }
        if (this.activity is LessonContext) {
            (this.activity as LessonContext).onPlayClicked()
        }
    }

    /**
     * Metadata changes are ignored. Only playback state drives the indicator.
     */
    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
    }

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 33633).isSupported) {
            return
        }
        // While another lesson is current, the indicator is stopped and rewound to frame 0
        // whatever the state.
        if (!AudioPlayerManager.isCurrentLesson(presenter.lessonId)) {
            this.lottieView?.cancelAnimation()
            this.lottieView?.setFrame(0)
            return
        }
        // 6, 3 and 8 are the buffering, playing and connecting states
        if (state != null && (state.state == 6 || state.state == 3 || state.state == 8)) {
            this.lottieView?.playAnimation()
        } else {
            this.lottieView?.cancelAnimation()
            this.lottieView?.setFrame(0)
        }
    }

    /**
     * Acts only when the event's lessonId is non-null and equals lessonMeta.lessonId. The matched
     * count goes to the toolbar and is also passed on through CommentCountDispatcher.
     */
    @Subscriber
    private fun onCommentCountRefreshEvent(event: CommentCountEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 33630).isSupported) {
            return
        }
        val lessonId: String? = event.lessonId
        if (lessonId != null) {
            val detailPresenter: LessonDetailPresenter? = presenter
            if (lessonId == detailPresenter?.lessonDetail?.lessonMeta?.lessonId) {
                this.toolbarLayout?.setCommentCount(event.commentCount)
                CommentCountDispatcher.dispatch(lessonId, event.commentCount)
            }
        }
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33632).isSupported) {
            return
        }
        (this.lottieView as? KYLottieAnimationView)?.removeOnAttachStateChangeListener(this.attachStateListener)
        super.onDestroyView()
        this.clearViewCache()
    }

    /**
     * Undoes the setup from earlier calls: it cancels the indicator animation, releases the
     * toolbar and unregisters from the bus joined in initActions.
     */
    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33615).isSupported) {
            return
        }
        super.onDestroy()
        this.lottieView?.cancelAnimation()
        this.toolbarLayout?.release()
        BusProvider.unregister(this)
    }

    /**
     * Must set rootLayout, because inflateContentView adds contentView into it right afterwards.
     */
    open fun bindScrollViews(parent: View?) {
        if (PatchProxy.proxy(arrayOf<Any?>(parent), this, changeQuickRedirect, false, 33608).isSupported) {
            return
        }
        this.pullZoomView = parent?.findViewById(R.id.ayl)
        this.rootLayout = parent?.findViewById(R.id.s_)
    }

    open fun inflateContentView() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33629).isSupported) {
            return
        }
        // Passing rootLayout with attachToRoot false lets the inflated root get RelativeLayout
        // params without being attached. The next line then adds it.
        this.contentView = LayoutInflater.from(this.activity)
            .inflate(this.getContentLayoutResId(), this.rootLayout, false)
        this.rootLayout?.addView(this.contentView)
    }

    /**
     * Does nothing when createBodyView returns null, which leaves pullZoomView without views or a
     * scroll listener.
     */
    open fun attachContent(parent: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(parent, savedInstanceState), this, changeQuickRedirect, false, 33623).isSupported) {
            return
        }
        val bodyView: View? = this.createBodyView()
        if (bodyView != null) {
            // MATCH_PARENT in both directions, and RelativeLayout.BELOW, placing
            // the body under the view with id w8.
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            params.addRule(RelativeLayout.BELOW, R.id.w8)
            this.rootLayout?.addView(bodyView, params)
            this.pullZoomView?.setupViews(this.contentView, this.coverImage, bodyView)
            this.pullZoomView?.setOnScrollListener(this.getScrollListener())
        }
    }

    /**
     * Cached in scrollListener, so each call after the first returns the same object.
     */
    open fun getScrollListener(): PullZoomView.PullZoomScrollListener {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33609)
        if (result.isSupported) {
            return result.result as PullZoomView.PullZoomScrollListener
        }
        if (this.scrollListener == null) {
            this.scrollListener = object : PullZoomView.PullZoomScrollListener() {
                override fun onScroll(verticalOffset: Int, maxOffset: Int) {
                    if (PatchProxy.proxy(arrayOf<Any?>(verticalOffset, maxOffset), this, changeQuickRedirect, false, 33602).isSupported) {
                        return
                    }
                    super.onScroll(verticalOffset, maxOffset)
                    // Example: maxOffset 600, topSpacer height 100 and toolbar height 120 give
                    // animateToolbar a range of 380. The toolbar turns R.color.i once
                    // verticalOffset reaches 380, and at 379 it stays R.color.d.
                    val topSpacerHeight = maxOffset - (topSpacer?.height ?: 0)
                    LessonAnimationHelper.animateToolbar(
                        activity,
                        verticalOffset.toFloat(),
                        topSpacerHeight - (toolbarLayout?.height ?: 0),
                        toolbarLayout,
                        bottomSpacer
                    )
                    val threshold = maxOffset - (topSpacer?.height ?: 0)
                    if (verticalOffset >= threshold - (toolbarLayout?.height ?: 0)) {
                        toolbarLayout?.setBackgroundColor(resources.getColor(R.color.i))
                    } else {
                        toolbarLayout?.setBackgroundColor(resources.getColor(R.color.d))
                    }
                }
            }
        }
        return this.scrollListener!!
    }

    fun openCourseMall() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33624).isSupported) {
            return
        }
        // gd_ext_json carries {"enter_from":"lesson_detail"} and id carries courseMallId. Nothing
        // starts if IntentRouter returns no intent for //course_mall.
        val bundle = Bundle()
        val json = JSONObject()
        try {
            json.put("enter_from", "lesson_detail")
        } catch (ignored: JSONException) {
        }
        bundle.putString("gd_ext_json", json.toString())
        bundle.putInt("id", this.courseMallId)
        val intent: Intent? = IntentRouter.buildIntent(this.context, "//course_mall")
        if (intent != null) {
            intent.putExtras(bundle)
            this.context?.startActivity(intent)
        }
    }

    /**
     * Returns true only when presenter.lessonPrivilegeStatus is not 0 and the account module
     * reports a bound phone, and it returns true as well when the presenter is null. Status 0
     * always returns false, after opening the course mall for EZO lessons or posting a
     * PrivilegeDialog for the others. A phone that is not bound returns false and asks the account
     * module to send a verify code tagged with enterFrom.
     */
    fun conditionClick(enterFrom: String = "lesson_detail"): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(enterFrom), this, changeQuickRedirect, false, 33611)
        if (result.isSupported) {
            return result.result as Boolean
        }
        var clickable = true
        val detailPresenter: LessonDetailPresenter? = presenter
        if (detailPresenter != null) {
            var allowed = false
            if (detailPresenter.lessonPrivilegeStatus == 0) {
                if (presenter.lessonDetail?.isEZO ?: false) {
                    this.openCourseMall()
                } else {
                    // The dialog is shown on the UI thread, and only if the fragment still has a
                    // context when the runnable runs.
                    BaseApplication.runOnUIThread(object : Runnable {
                        override fun run() {
                            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33601).isSupported) {
                                return
                            }
                            val context: Context? = context
                            if (context != null) {
                                PrivilegeDialog(
                                    context,
                                    "lesson_detail",
                                    presenter.lessonDetail?.iconCellEntity
                                ).show()
                            }
                        }
                    })
                }
            } else {
                val accountModule: IAccountModule? = ModuleManager.getAccountModule()
                if (accountModule != null && accountModule.isBoundPhone()) {
                    allowed = true
                } else if (this.context != null) {
                    ModuleManager.getAccountModule()?.sendVerifyCode(this.context, enterFrom)
                }
            }
            clickable = allowed
        }
        return clickable
    }

    override fun onLessonStateResponse(response: LessonStateResponse?, emptyTipType: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(response, emptyTipType), this, changeQuickRedirect, false, 33621).isSupported) {
            return
        }
        // A null response or a missing study state counts as privilege status 1, so conditionClick
        // then goes down its account branch.
        presenter.lessonPrivilegeStatus = response?.studyState?.getLessonPrivilegeStatus() ?: 1
        this.applyLessonState(response)
    }

    private fun applyLessonState(response: LessonStateResponse?) {
        if (PatchProxy.proxy(arrayOf<Any?>(response), this, changeQuickRedirect, false, 33627).isSupported) {
            return
        }
        // Missing values default to 0 for study and favour status, 0L for comment count and false
        // for finished. refreshContent runs after the first three are written, so the controller
        // sees the new values.
        presenter.lessonDetail?.lessonMeta?.studyStatus = response?.studyState?.getStudyStatus() ?: 0
        presenter.lessonDetail?.lessonMeta?.favorStatus = response?.studyState?.getFavorStatus() ?: 0
        presenter.lessonDetail?.lessonCommon?.commentCount = response?.commonState?.getCommentCount() ?: 0L
        this.detailController?.refreshContent()
        if (this.shouldUpdateToolbar) {
            this.toolbarLayout?.setPrivilegeStatus(presenter.lessonPrivilegeStatus)
        }
        this.detailController?.finished = response?.studyState?.getIsFinished() ?: false
    }

    /**
     * Always handles the back press by finishing the host activity and returning true.
     */
    override fun onBackPressed(): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33610)
        if (result.isSupported) {
            return result.result as Boolean
        }
        this.activity?.finish()
        return true
    }

    /**
     * Empties viewCache. onDestroyView calls this after the base class has torn down the view.
     */
    open fun clearViewCache() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 33616).isSupported) {
            return
        }
        this.viewCache?.clear()
    }

    /**
     * changeQuickRedirect is passed to every PatchProxy.proxy call in this class and its anonymous
     * objects.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
