/*
 * Runs a word-study home screen. initActions subscribes to the home and remind view models and
 * creates the ring and remind helpers, and each onResume asks the home view model for data. Each
 * HomeViewState then switches between a loading layout and the content layout, and fills either a
 * daily plan card with a progress ring or a complete card. Rendering binds the two bottom buttons
 * through setupButton, which stores callbacks that onClick later invokes, while a guide run by
 * progressHelper takes over clicks as long as it is showing. All views are found through
 * getCachedView, whose map is cleared in onDestroyView.
 */
package com.renrazo.wordtutor.home

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.SchemaHandler
import com.renrazo.base.BannerPagerAdapter
import com.renrazo.base.arch.Analytics
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.arch.IView
import com.renrazo.base.event.UserEvent
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.NoticePopup
import com.renrazo.common.utils.AutoSizeTextUtils
import com.renrazo.dravovik.common.AutoScrollViewPager
import com.renrazo.common.widget.indicator.CirclePageIndicator
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.screenWidth
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.BannerStruct
import com.renrazo.dravovik.model.nano.ReqOfUpdateStudyReminder
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IAccountModule
import com.renrazo.common.toast.ToastUtils
import com.renrazo.uikit.dialog.ImitateIOSDialog
import com.renrazo.wordtutor.home.display.CompleteWordText
import com.renrazo.wordtutor.home.display.DayProgressInfo
import com.renrazo.wordtutor.home.display.HomeViewState
import com.renrazo.wordtutor.home.helper.HomeRemindHelper
import com.renrazo.wordtutor.home.helper.HomeRingController
import com.renrazo.wordtutor.home.states.WordTutorHomeState
import com.renrazo.wordtutor.home.views.WordTutorHomeProgressLine
import com.renrazo.wordtutor.home.views.WordTutorHomeProgressRing
import com.renrazo.wordtutor.remind.WordTutorRemindViewModel
import com.renrazo.wordtutor.utils.RouteHelper
import com.ss.android.common.animation.OvershootInterpolator
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import org.json.JSONObject

/**
 * Serves as the single click listener for every tappable home view and subscribes to the message
 * bus between initActions and onDestroy.
 */
class WordTutorHomeFragment : BaseVmFragment(), View.OnClickListener {

    /**
     * Stays null until initActions. Checks such as isGuideFinished() == false are then false, so a
     * null helper never blocks the error tip, the plan popup or the scroll reset.
     */
    @JvmField
    var progressHelper: HomeRingController? = null
    /**
     * True only when the "need_log_in" argument is exactly "1"; it is read in initData and passed
     * to showGuideIfNeeded on every home state.
     */
    @JvmField
    var needLogin = false
    @JvmField
    var remindHelper: HomeRemindHelper? = null
    /**
     * Both callbacks are replaced whenever setupButton binds bz2 or byk. Until the first plan or
     * complete render they are null, so taps on those buttons do nothing.
     */
    private var primaryAction: ActionCallback? = null
    private var secondaryAction: ActionCallback? = null
    private var remindViewModel: WordTutorRemindViewModel? = null
    /**
     * Holds the ring value from the previous render. It starts at 0, so the first plan render with
     * any progress above 0 animates up from 0.
     */
    private var lastProgress = 0f
    /**
     * Kept so showBanners can remove the previous listener before adding a new one; otherwise each
     * banner refresh would add another listener and log page selections again.
     */
    private var bannerPageListener: ViewPager.OnPageChangeListener? = null

    interface ActionCallback {
        fun onAction()
    }

    /**
     * Goes through createViewModel, and ViewModelProvider(this) returns the same fragment-scoped
     * instance on every call.
     */
    fun provideViewModel(): BaseViewModel {
        return createViewModel()
    }

    override fun createPresenter(context: Context?): MvpPresenter<out IView> {
        return createEmptyPresenter(context)
    }

    override fun createEmptyPresenter(context: Context?): CommonEmptyPresenter {
        return CommonEmptyPresenter(context)
    }

    /**
     * A view missing from the layout is skipped, because getCachedView returns null and each cast
     * is nullable.
     */
    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        setupToolbar()
        (getCachedView(R.id.bym) as TextView?)?.setOnClickListener(this@WordTutorHomeFragment)
        (getCachedView(R.id.byn) as ShapeButton?)?.setOnClickListener(this@WordTutorHomeFragment)
        (getCachedView(R.id.bz5) as LinearLayout?)?.setOnClickListener(this@WordTutorHomeFragment)
        (getCachedView(R.id.byo) as FrameLayout?)?.setOnClickListener(this@WordTutorHomeFragment)
        (getCachedView(R.id.bz7) as ImageView?)?.setOnClickListener(this@WordTutorHomeFragment)
        (getCachedView(R.id.byf) as ShapeConstraintLayout?)?.setOnClickListener(this@WordTutorHomeFragment)
        (getCachedView(R.id.byv) as ShapeButton?)?.setOnClickListener(this@WordTutorHomeFragment)
        (getCachedView(R.id.bz2) as ShapeButton?)?.setOnClickListener(this@WordTutorHomeFragment)
        (getCachedView(R.id.byk) as ShapeButton?)?.setOnClickListener(this@WordTutorHomeFragment)
    }

    /**
     * Handles clicks in two phases: guide handling first, which always returns, and then normal
     * navigation.
     */
    override fun onClick(v: View?) {
            // While the guide is showing, clicks advance or close it instead of navigating
            if (progressHelper?.isGuideShowing() == true) {
                when (v?.id) {
                    R.id.bym, R.id.byn, R.id.bz5, R.id.byf, R.id.byo, R.id.bz7, R.id.byk, R.id.byv -> {
                        // On the guide's last step, a tap on any of these views also marks the
                        // guide finished before it is dismissed; on earlier steps it is only
                        // dismissed.
                        if (progressHelper?.isLastStep() == true) progressHelper?.finishGuide()
                        progressHelper?.dismissGuide()
            }
                    // On the last step, bz2 runs the bound primary action and neither finishes nor
                    // dismisses the guide here. On earlier steps it finishes and dismisses the
                    // guide, unlike the other views.
                    R.id.bz2 -> if (progressHelper?.isLastStep() == true) primaryAction?.onAction() else {progressHelper?.finishGuide()
                        progressHelper?.dismissGuide()
                    }
        }
                return
            }
            // Three different views (bym, byn, bz5) all open the unit list.
            when (v?.id) {
                R.id.bym, R.id.byn, R.id.bz5 -> openUnitList()
                R.id.bz7 -> openWordList()
                R.id.byo -> showCompleteDialog()
                R.id.byv -> openWordBook()
                R.id.byf -> openNotebook()
                R.id.bz2 -> primaryAction?.onAction()
                R.id.byk -> secondaryAction?.onAction()
            }
    }

    /**
     * Fetched once when the fragment is constructed; only openNotebook uses it.
     */
    private var accountModule: IAccountModule? = ModuleManager.getAccountModule()

    /**
     * Toolbar child slots are addressed by index: slot 2's text is made bold, slot 4 gets a
     * drawable with empty text, and slot 1 gets a text label. The click listener reacts only to
     * slots 1 and 4.
     */
    private fun setupToolbar() {
        (getCachedView(R.id.bz8) as CommonToolbarLayout?)?.setTitle(getString(R.string.r1))
        (getCachedView(R.id.bz8) as CommonToolbarLayout?)?.getChildTextView(2)?.apply {
            paint?.isFakeBoldText = true
        }
        (getCachedView(R.id.bz8) as CommonToolbarLayout?)?.setChildViewRes(
            4,
            "",
            R.drawable.a76
        )
        (getCachedView(R.id.bz8) as CommonToolbarLayout?)?.setChildViewText(
            1,
            getString(R.string.aa0),
            null
        )
        (getCachedView(R.id.bz8) as CommonToolbarLayout?)?.setOnToolbarActionClickListener(object :
            CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(viewType: Int) {
                when (viewType) {
                    1 -> {
                        // Tells the remind helper first, then hides the red dot before opening the
                        // reminder route.
                        remindHelper?.onRemindEntryClicked()
                        showRedDot(View.GONE)
                        SchemaHandler.openSchema(context, "//word_tutor/study_remind")
                    }
                    4 -> activity?.onBackPressed()
                }
            }
        })
    }

    /**
     * Filled with enter_from in initData and handed unchanged to the word book route in
     * openWordBookWithExtras.
     */
    private val enterExtras = Bundle()

    override fun getContentViewLayoutId(): Int {
        return R.layout.y0
    }

    /**
     * Observers are registered before getUserSetting is called and before the helpers exist; each
     * observer reaches the helpers only through ?. calls.
     */
    override fun initActions(contentView: View?) {
            super.initActions(contentView)
            observeViewModels()

            (viewModel as WordTutorHomeViewModel).getUserSetting()

            // The non-null casts require byu and bz2 in the layout; if either is missing, this
            // line throws.
            progressHelper = HomeRingController(this, getCachedView(R.id.byu) as ShapeConstraintLayout, getCachedView(R.id.bz2) as ShapeButton)
            remindHelper = HomeRemindHelper(this)

        // Paired with unregister in onDestroy; onLoginSuccess is delivered only while the fragment
        // is registered.
        BusProvider.register(this)
    }

    override fun onResume() {
                super.onResume()
                // While the guide is not finished, the scroll view is reset to the top on every
                // resume. A null helper skips this.
                if (progressHelper?.isGuideFinished() == false) {
                    (getCachedView(R.id.byt) as ScrollView?)?.scrollTo(0, 0)
                }
                // firstResume is true only on the first resume, so only the first load is forced;
                // refreshData clears the flag.
                refreshData(firstResume)
    }

    override fun onDestroy() {
            super.onDestroy()
            BusProvider.unregister(this)
    }

    private var firstResume: Boolean = true

    override fun initData() {
            // Logs before enterExtras is filled, and the logging reads the arguments directly
            // rather than enterExtras.
            logEnterEvent()
            enterExtras.putString("enter_from", enterFrom)
            needLogin = arguments?.getString("need_log_in") == "1"
    }

    @JvmField
    val enterFrom = "recite"

    /** The page's report fields (the "gd_ext_json" argument, JSON text). */
    private val baseParams: String?
        get() = arguments?.getString("gd_ext_json")

    /** The page's route arguments. */
    private val pageParams: Bundle
        get() = arguments ?: Bundle()

    /**
     * Reads a string argument from the bundle.
     */
    private fun Bundle.getParam(key: String): String? = getString(key)

    /**
     * Builds the event from the gd_ext_json argument. A non-empty enter_from route argument
     * overrides the JSON's value, and the event fires only if the final JSON has a non-empty
     * enter_from. For example, JSON {"enter_from":"a"} plus route enter_from "b" logs "b", while
     * empty values in both log nothing.
     */
    private fun logEnterEvent() {
            createJsonObject(baseParams).apply {
                val pageEnterFrom = pageParams.getParam("enter_from")
                if (!pageEnterFrom.isNullOrEmpty()) {
                    put("enter_from", pageEnterFrom)
                }
                if (has("enter_from") && !getString("enter_from").isNullOrEmpty()) {
                    put("page_name", "recite")
                    AppLogNewUtils.onEventV3("enter_page", this)
                }
            }
    }

    /**
     * Wires all LiveData sources, using this fragment as the lifecycle owner for each of them.
     */
    private fun observeViewModels() {
            (viewModel as WordTutorHomeViewModel).stateLiveData2.observe(this) {
                handleHomeState(it)
                // When the guide is shown for this state, the helpers' onHomeDataLoaded calls are
                // skipped for this emission.
                if (progressHelper?.showGuideIfNeeded(needLogin) == true) return@observe
                progressHelper?.onHomeDataLoaded()
                remindHelper?.onHomeDataLoaded()
        }
            // The remind view model comes from its own factory but is still scoped to this
            // fragment, so later calls to observeLoadingState and updateReminder reach the same
            // instance.
            remindViewModel = ViewModelProvider(this, WordTutorRemindViewModel.WordTutorRemindViewModelFactory()).get(WordTutorRemindViewModel::class.java)
            remindViewModel?.reminderEnabled?.observe(this) {
                remindHelper?.onRemindStatusChanged(it)
        }
            (viewModel as WordTutorHomeViewModel).bannerList.observe(this) {
                // A null or empty banner list hides the whole banner container and leaves the
                // pager untouched.
                if (it == null || it.isEmpty()) {
                    (getCachedView(R.id.byd) as ConstraintLayout?)?.visibility = View.GONE
                    return@observe
                }
                showBanners(it)
        }
            (viewModel as WordTutorHomeViewModel).errorLiveData.observe(this) {
                    // The remind tip and the plan popup are both held back while the guide is
                    // unfinished, so neither appears over it.
                    if (progressHelper?.isGuideFinished() == false) return@observe
                if (it == true) remindHelper?.showRemindTip()
        }
            (viewModel as WordTutorHomeViewModel).planLiveData.observe(this) {
                    if (progressHelper?.isGuideFinished() == false) return@observe
                NoticePopup.NoticePopupLauncher.show(activity, it, 2)
        }
    }

    /**
     * Each call creates a new adapter. The indicator is shown only when the adapter's realCount
     * exceeds 1, and auto scroll restarts.
     */
    private fun showBanners(it: List<BannerStruct>) {
            (getCachedView(R.id.byd) as ConstraintLayout?)?.visibility = View.VISIBLE
        val bannerAdapter = BannerPagerAdapter(it, "recite")
        (getCachedView(R.id.byb) as AutoScrollViewPager?)?.adapter = bannerAdapter
        (getCachedView(R.id.byc) as CirclePageIndicator?)?.setViewPager(getCachedView(R.id.byb) as AutoScrollViewPager?)
        (getCachedView(R.id.byc) as CirclePageIndicator?)?.setIndicatorCount(it.size)
        (getCachedView(R.id.byc) as CirclePageIndicator?)?.visible(bannerAdapter.realCount > 1)
        (getCachedView(R.id.byb) as AutoScrollViewPager?)?.startAutoScroll()
        // Removes the listener left by the previous call before a new one is created.
        bannerPageListener?.let { (getCachedView(R.id.byb) as AutoScrollViewPager?)?.removeOnPageChangeListener(it) }
        bannerPageListener = object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                    // Pager positions are reduced modulo the list this call received; with 3
                    // banners, position 7 logs the schema of banner 1.
                    val index = position % it.size
                    Analytics.logBannerShow(it[index].schema)
            }
        }
        (getCachedView(R.id.byb) as AutoScrollViewPager?)?.addOnPageChangeListener(bannerPageListener!!)
    }

    /**
     * An EmptyState shows the loading layout. A ContentState always fills the common part, then
     * shows the plan card when dayProgress is non-null and otherwise the complete card when
     * completeWord is non-null. If both are null, the plan and complete cards keep whatever the
     * last render set.
     */
    private fun handleHomeState(it: HomeViewState) {
        when (it) {
            is HomeViewState.EmptyState -> showLoadingState()
            is HomeViewState.ContentState -> {
                showContentState(it)
                val dayProgress = it.dayProgress
                if (dayProgress != null) {
                    showPlanState(it.state, dayProgress)
                    return
                }
                it.completeWord?.let { completeWord -> showCompleteState(completeWord) }
            }
        }
    }

    /**
     * Shows byw and hides the scroll view and banner container; toolbar slot 1 is hidden while
     * loading.
     */
    private fun showLoadingState() {
            (getCachedView(R.id.byw) as LinearLayout?)?.visibility = View.VISIBLE
        (getCachedView(R.id.byt) as ScrollView?)?.visibility = View.GONE
        (getCachedView(R.id.bz8) as CommonToolbarLayout?)?.setBackgroundColor(getColor(R.color.q))
        (getCachedView(R.id.bz8) as CommonToolbarLayout?)?.setChildViewVisibility(1, View.GONE)
        (getCachedView(R.id.byd) as ConstraintLayout?)?.visibility = View.GONE
    }

    /**
     * Reverses the loading layout. The title is auto-sized between 16 and 12 dip.
     */
    private fun showContentState(it: HomeViewState.ContentState) {
            (getCachedView(R.id.byw) as LinearLayout?)?.visibility = View.GONE
        (getCachedView(R.id.byt) as ScrollView?)?.visibility = View.VISIBLE
        (getCachedView(R.id.bz8) as CommonToolbarLayout?)?.setBackgroundColor(getColor(R.color.iz))
        (getCachedView(R.id.bz8) as CommonToolbarLayout?)?.setChildViewVisibility(1, View.VISIBLE)
        val title = it.packTitle
        (getCachedView(R.id.bym) as TextView?)?.text = title
        (getCachedView(R.id.bym) as TextView?)?.let { titleView ->
            AutoSizeTextUtils.autoSizeText(titleView, title, 16, 12, TypedValue.COMPLEX_UNIT_DIP)
        }
        (getCachedView(R.id.bye) as TextView?)?.text = it.spannedText
        (getCachedView(R.id.bz6) as TextView?)?.clearAnimation()
            (getCachedView(R.id.bz6) as TextView?)?.visibility = View.VISIBLE
        (getCachedView(R.id.bz3) as TextView?)?.clearAnimation()
        (getCachedView(R.id.bz3) as TextView?)?.visibility = View.GONE
        (getCachedView(R.id.bz4) as WordTutorHomeProgressLine?)?.setProgressWithMin(it.progress)
        // Without animation, only bz6 shows normalText. With animation, bz3 shows animText and bz6
        // runs its own animation.
        if (!it.isAnimated) {
                (getCachedView(R.id.bz6) as TextView?)?.text = it.normalText
        } else {
            (getCachedView(R.id.bz3) as TextView?)?.apply {
                visibility = View.VISIBLE
                this.text = it.animText
                val alphaAnim = AnimationUtils.loadAnimation(context, R.anim.m)
                startAnimation(alphaAnim)
            }

                (getCachedView(R.id.bz6) as TextView?)?.apply {
                text = it.normalText
                val alphaAnim = AnimationUtils.loadAnimation(context, R.anim.u)
                alphaAnim.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(p0: Animation?) {

                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        // Hides bz6 at the end only if bz3 is still visible; if a later
                        // non-animated render has already hidden bz3, bz6 stays shown.
                        if ((getCachedView(R.id.bz3) as TextView?)?.visibility == View.VISIBLE) {
                            visibility = View.GONE
                        }
                    }

                    override fun onAnimationStart(p0: Animation?) {

                    }
                })
                startAnimation(alphaAnim)
            }
        }
    }

    /**
     * Shows the plan frame byo and hides bz0, sets the day texts, binds both buttons for the state
     * and then updates the ring.
     */
    private fun showPlanState(state: WordTutorHomeState, it: DayProgressInfo) {
            (getCachedView(R.id.byo) as FrameLayout?)?.visibility = View.VISIBLE
        (getCachedView(R.id.bz0) as LinearLayout?)?.visibility = View.GONE
        (getCachedView(R.id.byp) as TextView?)?.text = it.dayNumberText
        (getCachedView(R.id.bys) as TextView?)?.text = it.dayTitle

        when (state) {
            WordTutorHomeState.HAS_PLAN_TODAY_UNLEARN -> {
                setupButton(getCachedView(R.id.bz2) as ShapeButton?, true, getString(R.string.ru)) {
                        startStudy()
                }
                setupButton(getCachedView(R.id.byk) as ShapeButton?, false, getString(R.string.r5)) { openReview() }
            }
            WordTutorHomeState.HAS_PLAN_TODAY_LEARNING -> {
                setupButton(getCachedView(R.id.bz2) as ShapeButton?, true, getString(R.string.r0)) {
                        handleContinue()
                }
                setupButton(getCachedView(R.id.byk) as ShapeButton?, false, getString(R.string.r5)) { openReview() }
            }
            WordTutorHomeState.HAS_PLAN_TODAY_COMPLETE -> {
                        // After today's plan is complete, showPopup swaps which button gets the
                        // primary style. When it is true, byk (review) looks primary and bz2 looks
                        // secondary. The callbacks stay on the same buttons.
                        val showReviewButton = (viewModel as WordTutorHomeViewModel).showPopup
                setupButton(getCachedView(R.id.bz2) as ShapeButton?, !showReviewButton, getString(R.string.qs)) {
                        handleLearnAgain()
                }
                setupButton(getCachedView(R.id.byk) as ShapeButton?, showReviewButton, getString(R.string.r5)) { openReview() }
            }
            WordTutorHomeState.HAS_PLAN_TODAY_COMPLETE_LEARN_AGAIN -> {
                        val showReviewButton = (viewModel as WordTutorHomeViewModel).showPopup
                setupButton(getCachedView(R.id.bz2) as ShapeButton?, !showReviewButton, getString(R.string.r0)) {
                        handleContinue()
                }
                setupButton(getCachedView(R.id.byk) as ShapeButton?, showReviewButton, getString(R.string.r5)) { openReview() }
            }
            else -> {
            }
        }
        showProgress(it.ringProgress)
    }

    /**
     * The non-null cast on byz throws if that view is missing. bz2 opens the word book, and byk
     * opens the pack dialog.
     */
    private fun showCompleteState(it: CompleteWordText) {
            (getCachedView(R.id.bz0) as LinearLayout?)?.visibility = View.VISIBLE
        (getCachedView(R.id.byo) as FrameLayout?)?.visibility = View.GONE
        (getCachedView(R.id.byz) as TextView).text = it.completeText
        setupButton(getCachedView(R.id.bz2) as ShapeButton?, true, getString(R.string.qx)) {
                openWordBookWithExtras()
        }
        setupButton(getCachedView(R.id.byk) as ShapeButton?, false, getString(R.string.ajw)) {
                showPackDialog()
        }
    }

    /**
     * Both icons are hidden first. A rise of more than 1E-7 animates from lastProgress: 0.3 → 0.5
     * animates, while 0.5 → 0.5 or 0.5 → 0.2 jumps. A jump shows the start icon near 0, the end
     * icon near 1, and neither in between.
     */
    private fun showProgress(it: Float) {
            (getCachedView(R.id.byi) as ImageView?)?.visibility = View.GONE
        (getCachedView(R.id.byh) as ImageView?)?.visibility = View.GONE
        when {
            it - lastProgress > 1E-7f -> animateProgress(it, lastProgress)
            else -> {
                (getCachedView(R.id.byr) as WordTutorHomeProgressRing?)?.setProgress(it)
                moveTrackIcon((getCachedView(R.id.byr) as WordTutorHomeProgressRing?)?.nowPosition)
                when {
                    it < 1E-7f -> showStartIcon()
                    it > 0.9999999f -> showEndIcon(false)
                }
            }
        }
        // Updated even when animating, so the next render compares against the target and not
        // against the value reached mid-animation.
        lastProgress = it
    }

    /**
     * targetProgress is the target and startProgress the starting value. On reaching 1, the end icon is placed at scale 0
     * right away. It only grows, over 527 ms with overshoot, after the ring animation ends.
     */
    private fun animateProgress(targetProgress: Float, startProgress: Float) {
        // Stays null below the end threshold, so the ring gets no end callback and the end icon is
        // not touched.
        var onAnimationEnd: (() -> Unit)? = null
        if (targetProgress > 0.9999999f) {
            showEndIcon(true)
            val scaleUpAnimator =
                ObjectAnimator.ofFloat(0.0f, 1.0f).apply {
                    interpolator = OvershootInterpolator(0.95f)
                    duration = 527
                    addUpdateListener {
                            val animatorValue = it.animatedValue as Float
                        (getCachedView(R.id.byh) as ImageView?)?.scaleX = animatorValue
                        (getCachedView(R.id.byh) as ImageView?)?.scaleY = animatorValue
                    }
                }
            onAnimationEnd = { scaleUpAnimator.start() }
        }
        // Non-null cast: byr must exist. Each frame callback passes the ring's current point to
        // moveTrackIcon.
        val ring = getCachedView(R.id.byr) as WordTutorHomeProgressRing
        ring.animateTo(targetProgress, startProgress, {
                moveTrackIcon(it)
        }, onAnimationEnd)
    }

    /**
     * Turns a ring point into frame margins with top = y + 50.toPx() − 14.toPx() and left = x +
     * screenWidth/2 − 126.toPx() − 14.toPx(). For example, on a 1080-px-wide screen, a point with
     * x=40 gives left = 580 − 126.toPx() − 14.toPx(). A null point leaves the icon where it is.
     */
    private fun moveTrackIcon(it: Point?) {
        if (it == null) return
            val trackIconLayoutParam = (getCachedView(R.id.byq) as ImageView?)?.layoutParams as? FrameLayout.LayoutParams
        trackIconLayoutParam?.topMargin = it.y + 50.toPx() - 14.toPx()
        trackIconLayoutParam?.leftMargin = it.x + screenWidth / 2 - 126.toPx() - 14.toPx()
        (getCachedView(R.id.byq)as ImageView?)?.layoutParams = trackIconLayoutParam
    }

    /**
     * Uses the same formula with offsets 49 (top) and 41 (left), reading the ring's startPosition;
     * a null position counts as (0,0). The cast on byi is non-null.
     */
    private fun showStartIcon() {
            (getCachedView(R.id.byh) as ImageView?)?.visibility = View.GONE
        val startPosition = (getCachedView(R.id.byr) as WordTutorHomeProgressRing?)?.startPosition
        val startIconLayoutParam = (getCachedView(R.id.byi) as ImageView?)?.layoutParams as? FrameLayout.LayoutParams
        startIconLayoutParam?.topMargin = (startPosition?.y ?: 0) + 50.toPx() - 49.toPx()
        startIconLayoutParam?.leftMargin = (startPosition?.x ?: 0) + screenWidth / 2 - 126.toPx() - 41.toPx()
        (getCachedView(R.id.byi) as ImageView).layoutParams = startIconLayoutParam
        (getCachedView(R.id.byi) as ImageView?)?.visibility = View.VISIBLE
    }

    /**
     * The top offsets cancel out here (+50 − 50), so top equals endPosition.y. When animated,
     * scale starts at 0 so the scale-up animator can grow the icon from nothing.
     */
    private fun showEndIcon(isAnimated: Boolean) {
            (getCachedView(R.id.byi) as ImageView?)?.visibility = View.GONE
        val endPosition = (getCachedView(R.id.byr) as WordTutorHomeProgressRing?)?.endPosition
        val endIconLayoutParam = (getCachedView(R.id.byh) as ImageView?)?.layoutParams as? FrameLayout.LayoutParams
        endIconLayoutParam?.topMargin = (endPosition?.y ?: 0) + 50.toPx() - 50.toPx()
        endIconLayoutParam?.leftMargin = (endPosition?.x ?: 0) + screenWidth / 2 - 126.toPx() - 49.toPx()
        (getCachedView(R.id.byh) as ImageView?)?.layoutParams = endIconLayoutParam
        if (isAnimated) {
            (getCachedView(R.id.byh) as ImageView?)?.scaleX = 0.0f
            (getCachedView(R.id.byh) as ImageView?)?.scaleY = 0.0f
        }
        (getCachedView(R.id.byh) as ImageView?)?.visibility = View.VISIBLE
    }

    /**
     * isPrimary only chooses the look. The callback slot is chosen by the button's id, so bz2
     * always feeds primaryAction and byk always feeds secondaryAction. A null button gets neither
     * style nor callback, and the old callback stays.
     */
    private fun setupButton(button: ShapeButton?, isPrimary: Boolean, text: String, action: () -> Unit) {
        button?.apply {
            this.text = text
            if (isPrimary) {
                updateAppearance(startColor = getColor(R.color.m), endColor = getColor(R.color.n), strokeWidth = 0)
                setTextColor(getColor(R.color.q))
                } else {
                    updateAppearance(
                        startColor = getColor(R.color.q),
                        endColor = getColor(R.color.q),
                        strokeColor = getColor(R.color.j),
                        strokeWidth = 1.toPx()
                    )
                    setTextColor(getColor(R.color.j6))
            }
        }
        when (button?.id) {
            R.id.bz2 -> primaryAction = object : ActionCallback {
                override fun onAction() {
                        action.invoke()
                }
            }

            R.id.byk -> secondaryAction = object : ActionCallback {
                override fun onAction() {
                        action.invoke()
                }
            }
        }
    }

    /**
     * Called from the toolbar's slot-1 click with GONE; it is public so code outside this fragment
     * can also set the dot.
     */
    fun showRedDot(visibility: Int) {
            (getCachedView(R.id.bz8) as CommonToolbarLayout?)?.setRightRedDotVisibility(visibility)
    }

    /**
     * Asks the remind view model to load reminder data with false; does nothing before
     * observeViewModels has created that view model.
     */
    fun observeLoadingState() {
        remindViewModel?.loadRemindData(false)
    }

    fun updateReminder(reminder: ReqOfUpdateStudyReminder) {
        remindViewModel?.updateStudyRemind(reminder)
    }

    /**
     * A null bookId is sent as -1.
     */
    private fun openUnitList() {
        val bundle = Bundle()
        bundle.putInt("extra_unit_pack_id", (viewModel as WordTutorHomeViewModel).bookId ?: -1)
        SchemaHandler.openSchema(context, "//word_tutor/unit_list", bundle)
    }

    private fun openWordList() {
        val bundle = Bundle()
        bundle.putInt("pack_id", (viewModel as WordTutorHomeViewModel).bookId ?: -1)
        bundle.putString("pack_name", (viewModel as WordTutorHomeViewModel).bookName)
        // A null hasPlanToday is sent as false.
        bundle.putBoolean("can_review", (viewModel as WordTutorHomeViewModel).hasPlanToday ?: false)
        SchemaHandler.openSchema(context, "//word_tutor/word_list", bundle)
    }

    private fun openNotebook() {

        // Without a bound phone, it sends a verification code instead of opening the word book. A
        // null account module does neither.
        if (accountModule?.isBoundPhone() == true) {

            val json = JSONObject()
            val bundle = Bundle()
            json.put("enter_from", enterFrom)
            json.put("content", "words_note")
            bundle.putString("gd_ext_json", json.toString())
            SchemaHandler.openSchema(context, "//wordbook", bundle)

        } else {
            accountModule?.sendVerifyCode(context, enterFrom)
        }

    }

    /**
     * Does nothing when the fragment has no context; the positive button only dismisses the
     * dialog.
     */
    private fun showCompleteDialog() {
            context?.let {
            val dialog = ImitateIOSDialog(it)
            dialog.setContent(getString(R.string.ry))
            dialog.setPositiveButton(getString(R.string.rb), View.OnClickListener { dialog.dismiss() })
            dialog.bindData()
            dialog.show()
        }
    }

    private fun openWordBook() {
        SchemaHandler.openSchema(context, "//word_tutor/word_book")
    }

    /**
     * Finishes the guide before routing. Unlike the unit and word list routes, a null bookId
     * becomes 0 here and a null bookName becomes "".
     */
    fun startStudy() {
        progressHelper?.finishGuide()
        val bundle = RouteHelper.buildStudyBundle(
            enterFrom,
            bookId = (viewModel as WordTutorHomeViewModel).bookId ?: 0,
            bookName = (viewModel as WordTutorHomeViewModel).bookName ?: ""
        )
            SchemaHandler.openSchema(context, "//word_tutor/study", bundle)
    }

    private fun openReview() {
        // Routes to review only when needsPlanSetup is true; otherwise it only shows a toast.
        if ((viewModel as WordTutorHomeViewModel).needsPlanSetup) {
            SchemaHandler.openSchema(context, "//word_tutor/review", RouteHelper.buildReviewBundle(enterFrom))
        } else {
            ToastUtils.showToast(context, getString(R.string.r6))
        }
    }

    /**
     * Continue and learn-again both start the same study route.
     */
    private fun handleContinue() {
            startStudy()
    }

    private fun handleLearnAgain() {
            startStudy()
    }

    private fun openWordBookWithExtras() {
            SchemaHandler.openSchema(context, "//word_tutor/word_book", enterExtras)
    }

    /**
     * bookId and bookName are passed as they are, null included.
     */
    private fun showPackDialog() {
            context?.let {
            RouteHelper.createPackDialog(it, enterFrom, (viewModel as WordTutorHomeViewModel).bookId, (viewModel as WordTutorHomeViewModel).bookName, 0).show()
        }
    }

    /**
     * Runs for every UserEvent on the bus. The home route is reopened only when another activity
     * is on top, and SINGLE_TOP|CLEAR_TOP reuses an existing home instance and clears the
     * activities above it.
     */
    @Subscriber
    fun onLoginSuccess(loginSuccessEvent: UserEvent) {
        if (ActivityStack.getTopActivity() !is WordTutorHomeActivity) {
            SchemaHandler.openSchema(
                context, "//word_tutor/home", null, Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
            showToast(R.string.ajj)
        }
    }

    /**
     * The second argument is true only when a helper exists and reports the guide finished.
     */
    private fun refreshData(isForce: Boolean) {
            (viewModel as WordTutorHomeViewModel).getHomeData(isForce, progressHelper?.isGuideFinished() == true)
        firstResume = false
    }

    override fun createViewModel(): BaseViewModel {
            return ViewModelProvider(this).get(WordTutorHomeViewModel::class.java)
    }

    /**
     * Maps a view id to its view. The map is created on first lookup and cleared in onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null


    /**
     * Returns null while the fragment has no view. A lookup that finds nothing stores null, and
     * because get then returns null again, that id is looked up anew on every call.
     */
    fun getCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!!.get(resId)
        if (view == null) {
            view = this.view ?: return null
            view = view.findViewById(resId)
            viewCache!!.put(resId, view)
        }
        return view
    }

    fun clearViewCache() {
            viewCache?.clear()
    }

    /**
     * Clearing the cache here stops later lookups from returning views of a destroyed view
     * hierarchy.
     */
    override fun onDestroyView() {
            super.onDestroyView()
            clearViewCache()
    }

}
