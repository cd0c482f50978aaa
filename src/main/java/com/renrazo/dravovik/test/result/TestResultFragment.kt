/*
 * Shows a learner's level-test result as a collapsing header over a tab strip with one lesson page
 * per level, and manages a batch-download mode over those pages. The presenter supplies the level
 * list, the footer banner and an optional pop-up through the TestResultView callbacks.
 * onLevelResult builds the tabs and then binds the header, and the header binding installs the
 * app-bar offset listener that drives toolbar styling and the pull-to-zoom reset. Batch-download
 * events, footer-banner loading and the host activity's audio popup all share the footer and tab
 * state through refreshControls. Header views are looked up through a per-view cache that is
 * emptied when the view is destroyed.
 */
package com.renrazo.dravovik.test.result

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.request.RequestOptions
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.NetworkUtils
import com.google.android.material.appbar.AppBarLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.RouteNavigator
import com.renrazo.base.account.AccountManager
import com.renrazo.base.common.DialogManager
import com.renrazo.base.event.LevelUpdateEvent
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.monitor.PageMonitor
import com.renrazo.base.pagelist.PageViewTracker
import com.renrazo.base.utility.BannerEventHelper
import com.renrazo.base.utility.GlideApp
import com.renrazo.base.utility.ImageLoader
import com.renrazo.base.utility.LessonIntents
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.base.widget.pulltozoom.PTZCoordinatorLayout
import com.renrazo.dravovik.AppRouter
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioPopupWindowController
import com.renrazo.dravovik.common.BatchDownloadController
import com.renrazo.dravovik.common.BatchDownloadListener
import com.renrazo.dravovik.common.BatchDownloadToolbarLayout
import com.renrazo.dravovik.common.CommonLessonView
import com.renrazo.dravovik.common.ScrollableViewPager
import com.renrazo.dravovik.course.CourseUtils
import com.renrazo.dravovik.dialog.PopUpDialog
import com.renrazo.dravovik.entities.EntityConverter
import com.renrazo.dravovik.entities.LevelEntity
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.model.nano.ButtonInfo
import com.renrazo.dravovik.model.nano.FooterBanner
import com.renrazo.dravovik.model.nano.Level
import com.renrazo.dravovik.model.nano.PopUpContent
import com.renrazo.dravovik.model.nano.RespOfLevelQuestionResult
import com.renrazo.dravovik.utility.BannerViewTarget
import com.renrazo.tablayout.SlidingTabLayout
import com.renrazo.tablayout.TabFragmentPagerAdapter
import com.renrazo.tablayout.TabItem
import com.renrazo.tablayout.listener.OnTabSelectListener
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

/**
 * Implements the account and result view callbacks; the account events, the bus events and the
 * close event all react the same way, by asking the presenter to load the data again.
 */
@RouteFragment
class TestResultFragment : BaseFragment<TestResultPresenter>(), AccountManager.MvpView, TestResultView {
    private var viewPager: ScrollableViewPager? = null
    private var tabLayout: SlidingTabLayout? = null
    private var pagerAdapter: TabFragmentPagerAdapter? = null
    private var toolbar: CommonToolbarLayout? = null
    private var exceptionView: ExceptionView? = null
    private var batchDownloadToolbar: BatchDownloadToolbarLayout? = null
    private var batchDownloadController: BatchDownloadController? = null
    private var footerImage: ImageView? = null
    /**
     * Becomes true only after the footer banner image has loaded successfully; until then, footer
     * clicks are ignored and batch-mode exit will not show the footer.
     */
    private var footerEnabled = false
    /**
     * Route opened when the toolbar title is tapped; null whenever the current level lacks a
     * schema or a name.
     */
    private var levelSchema: String? = null
    /**
     * Absolute app-bar offset from the previous callback, kept so a return to a fully expanded bar
     * can be detected.
     */
    private var appBarOffset = 0
    /**
     * Kept so that each rebind can remove the earlier listener before adding a new one, rather
     * than stacking listeners after a reload.
     */
    private var appBarListener: AppBarLayout.OnOffsetChangedListener? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Maps a view id to its looked-up view; it is created on first use and emptied in
     * onDestroyView.
     */
    private var viewCache: HashMap<Int, View?>? = null

    companion object {
        /**
         * Checked by every PatchProxy guard in this class.
         */
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null

        /**
         * Companion state, so it is shared by every instance; onCreate resets it to 0, and page or
         * tab selection overwrites it with the chosen position.
         */
        var selectedTabIndex = 0
            set(value) {
                // Guard pattern used by each method here: when PatchProxy reports a redirect, the
                // call goes to accessDispatch, and the body below is skipped.
                if (PatchProxy.isSupport(arrayOf(value), this, changeRedirect, false, 23847, arrayOf(Int::class.javaPrimitiveType), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(value), this, changeRedirect, false, 23847, arrayOf(Int::class.javaPrimitiveType), Void.TYPE)
                    return
                }
                field = value
            }
            get() {
                if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 23846, arrayOf(), Int::class.javaPrimitiveType)) {
                    return PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 23846, arrayOf(), Int::class.javaPrimitiveType) as Int
                }
                return field
            }
    }

    /**
     * Empty marker posted on the message bus; receiving it makes this page reload its data.
     */
    class TestResultCloseEvent

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(savedInstanceState), this, changeRedirect, false, 23817, arrayOf(Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(savedInstanceState), this, changeRedirect, false, 23817, arrayOf(Bundle::class.java), Void.TYPE)
            return
        }
        super.onCreate(savedInstanceState)
        // Clears the index left by an earlier instance, because the field lives in the companion.
        selectedTabIndex = 0
        presenter?.initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (PatchProxy.isSupport(arrayOf(inflater, container, savedInstanceState), this, changeRedirect, false, 23818, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(inflater, container, savedInstanceState), this, changeRedirect, false, 23818, arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Bundle::class.java), View::class.java) as View?
        }
        // The base view is wrapped by the page tracker under the same "levelResult" key used by
        // the page monitor calls.
        return PageViewTracker.track("levelResult", super.onCreateView(inflater, container, savedInstanceState))
    }

    override fun onResume() {
        if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 23819, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 23819, arrayOf(), Void.TYPE)
            return
        }
        super.onResume()
        // Paired with onPageDestroy in onDestroyView under the same key.
        PageMonitor.getInstance().onPageResume("levelResult")
    }

    override fun createPresenter(context: Context?): TestResultPresenter {
        if (PatchProxy.isSupport(arrayOf(context), this, changeRedirect, false, 23820, arrayOf(Context::class.java), TestResultPresenter::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(context), this, changeRedirect, false, 23820, arrayOf(Context::class.java), TestResultPresenter::class.java) as TestResultPresenter
        }
        return TestResultPresenter(context)
    }

    override fun registerEvents() {
        if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 23821, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 23821, arrayOf(), Void.TYPE)
            return
        }
        // The matching unregister is in onDestroy, so bus events keep arriving while the view is
        // torn down but the fragment still exists.
        BusProvider.register(this)
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.isSupport(arrayOf(view, savedInstanceState), this, changeRedirect, false, 23822, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view, savedInstanceState), this, changeRedirect, false, 23822, arrayOf(View::class.java, Bundle::class.java), Void.TYPE)
            return
        }
        // These references are looked up once; the header views below are looked up through
        // findViewCached instead.
        exceptionView = view?.findViewById(R.id.loading_view)
        toolbar = view?.findViewById(R.id.private_toolbar)
        tabLayout = view?.findViewById(R.id.level_lesson_tab_layout)
        viewPager = view?.findViewById(R.id.viewpager)
        batchDownloadToolbar = view?.findViewById(R.id.batch_download_toolbar)
        footerImage = view?.findViewById(R.id.test_footer)
    }

    override fun onFragmentViewCreated(view: View?) {
        if (PatchProxy.isSupport(arrayOf(view), this, changeRedirect, false, 23823, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(view), this, changeRedirect, false, 23823, arrayOf(View::class.java), Void.TYPE)
            return
        }
        (activity as? AudioPopupWindowController)?.setPopupEnabled(false)
        // Loading starts before the loading state is shown; the result arrives later through
        // onLevelResult, which ends the loading state.
        presenter.loadData()
        exceptionView?.showLoading()
        // Toolbar children: 1 = download, 2 = title, 4 = back
        toolbar?.setChildTextSize(2, 16)
        toolbar?.setChildTextColor(2, resources.getColor(R.color.n900))
        // The title stays hidden here; bindLevelInfo only sets its text.
        toolbar?.setChildVisibility(2, View.GONE)
        toolbar?.setChildTextAndIcon(4, "", R.drawable.icon_navbar_back_balck)
        toolbar?.setChildTextAndIcon(1, "", R.drawable.nav_download_black)
        // The download action stays hidden until bindLevelInfo runs after a successful load.
        toolbar?.setChildVisibility(1, View.GONE)
        toolbar?.setOnToolbarActionClickListener { viewType ->
            if (PatchProxy.isSupport(arrayOf(viewType), this, changeRedirect, false, 23853, arrayOf(Int::class.javaPrimitiveType), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(viewType), this, changeRedirect, false, 23853, arrayOf(Int::class.javaPrimitiveType), Void.TYPE)
                return@setOnToolbarActionClickListener
            }
            when (viewType) {
                // Download action: ignored while already in batch mode; otherwise the lessons of
                // the visible tab are handed over before batch mode starts.
                1 -> {
                    batchDownloadController?.let {
                        if (it.isBatchMode()) {
                            return@setOnToolbarActionClickListener
                        }
                    }
                    // A missing pager falls back to position 0.
                    val currentTabFrag: Fragment? = pagerAdapter?.getFragment(
                            (viewPager?.currentItem
                                    ?: 0))
                    // Only tab pages that implement CommonLessonView contribute lessons; for any
                    // other page, the controller keeps whatever lessons it had.
                    if (currentTabFrag is CommonLessonView) {
                        batchDownloadController?.setDownloadLessons(currentTabFrag.getDownloadLessons())
                    }
                    val tab = pagerAdapter?.getTabTitle(
                            (viewPager?.currentItem ?: 0))
                    // The id of the visible tab's title is passed as text.
                    batchDownloadController?.enterBatchMode(null, tab?.id.toString())
                }
                2 -> {
                    // Title tap does nothing when no level schema was bound.
                    if (!TextUtils.isEmpty(levelSchema)) {
                        RouteNavigator.navigate(activity, levelSchema)
                    }
                }
                // Back action; this asserts that the fragment is attached.
                4 -> activity!!.onBackPressed()
            }
        }
        // The controller exists only when the layout contains the batch download toolbar;
        // otherwise isDownloadMode reports false.
        batchDownloadToolbar?.let {
            batchDownloadController = BatchDownloadController(it, null)
            batchDownloadController?.setListener(object : BatchDownloadListener {
                override fun onBatchModeEnter() {
                    if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 23850, arrayOf(), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 23850, arrayOf(), Void.TYPE)
                        return
                    }
                    // Entering batch mode locks the tabs and hides the footer and the audio popup.
                    refreshControls(true)
                }

                override fun onBatchModeExit() {
                    if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 23851, arrayOf(), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 23851, arrayOf(), Void.TYPE)
                        return
                    }
                    // Exiting and confirming a download both restore the tabs, the footer and the
                    // popup.
                    refreshControls(false)
                }

                override fun onDownloadConfirm() {
                    if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 23852, arrayOf(), Void.TYPE)) {
                        PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 23852, arrayOf(), Void.TYPE)
                        return
                    }
                    refreshControls(false)
                }
            })
        }
    }

    /**
     * Either shows an error state with retry and back actions, or builds the tabs and header from
     * the response and dismisses the loading view.
     */
    override fun onLevelResult(success: Boolean, result: RespOfLevelQuestionResult?, message: String?) {
        if (PatchProxy.isSupport(arrayOf(success, result, message), this, changeRedirect, false, 23824, arrayOf(Boolean::class.javaPrimitiveType, RespOfLevelQuestionResult::class.java, String::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(success, result, message), this, changeRedirect, false, 23824, arrayOf(Boolean::class.javaPrimitiveType, RespOfLevelQuestionResult::class.java, String::class.java), Void.TYPE)
            return
        }
        if (!success) {
            // With a network connection, the error view shows the presenter's message; without
            // one, the no-network view is shown instead. Retry reloads, and the second action goes
            // back.
            if (NetworkUtils.isNetworkAvailable(context)) {
                exceptionView?.showError(Handler.Callback {
                    if (PatchProxy.isSupport(arrayOf(it), this, changeRedirect, false, 23854, arrayOf(Message::class.java), Boolean::class.javaPrimitiveType)) {
                        return@Callback PatchProxy.accessDispatch(arrayOf(it), this, changeRedirect, false, 23854, arrayOf(Message::class.java), Boolean::class.javaPrimitiveType) as Boolean
                    }
                    presenter.loadData()
                    true
                }, Handler.Callback {
                    if (PatchProxy.isSupport(arrayOf(it), this, changeRedirect, false, 23855, arrayOf(Message::class.java), Boolean::class.javaPrimitiveType)) {
                        return@Callback PatchProxy.accessDispatch(arrayOf(it), this, changeRedirect, false, 23855, arrayOf(Message::class.java), Boolean::class.javaPrimitiveType) as Boolean
                    }
                    activity?.onBackPressed()
                    true
                }, message)
                // Returns early, so tabs and header from an earlier successful load stay bound
                // behind the error view.
                return
            } else {
                exceptionView?.showNoNetwork(Handler.Callback {
                    if (PatchProxy.isSupport(arrayOf(it), this, changeRedirect, false, 23856, arrayOf(Message::class.java), Boolean::class.javaPrimitiveType)) {
                        return@Callback PatchProxy.accessDispatch(arrayOf(it), this, changeRedirect, false, 23856, arrayOf(Message::class.java), Boolean::class.javaPrimitiveType) as Boolean
                    }
                    presenter.loadData()
                    true
                }, Handler.Callback {
                    if (PatchProxy.isSupport(arrayOf(it), this, changeRedirect, false, 23857, arrayOf(Message::class.java), Boolean::class.javaPrimitiveType)) {
                        return@Callback PatchProxy.accessDispatch(arrayOf(it), this, changeRedirect, false, 23857, arrayOf(Message::class.java), Boolean::class.javaPrimitiveType) as Boolean
                    }
                    activity?.onBackPressed()
                    true
                })
                return
            }
        }

        val levelList = result?.data?.levelList
        // A null response or a null list both count as zero levels.
        val levelCount = if (result != null) {
            levelList?.size ?: 0
        } else 0

        // Select the tab of the current level, else the third tab when there are enough levels
        if (levelCount > 0) {
            // Example with 5 levels: a levelId of 3 gives index 2; a levelId of 7 is out of range
            // and gives 0; a levelId of 0 gives 2. With 2 levels and no current level, the result
            // is 0. If the conversion throws, the result is 0. With zero levels, the previous
            // index is kept.
            selectedTabIndex = try {
                val curLevel = result?.data?.curLevel?.levelId?.toInt() ?: 0
                if (curLevel > 0) {
                    if (curLevel - 1 < 0 || levelCount <= curLevel - 1) {
                        0
                    } else curLevel - 1
                } else {
                    if (levelCount >= 3) {
                        2
                    } else 0
                }
            } catch (e: Throwable) {
                0
            }
        }

        // Each protobuf Level becomes a LevelEntity, and these entities become the tabs in order.
        val tabs = EntityConverter.convertList(result?.data?.levelList, object : EntityConverter.Converter<LevelEntity, Level> {
            override fun convert(t: Level): LevelEntity {
                if (PatchProxy.isSupport(arrayOf(t), this, changeRedirect, false, 23858, arrayOf(Level::class.java), LevelEntity::class.java)) {
                    return PatchProxy.accessDispatch(arrayOf(t), this, changeRedirect, false, 23858, arrayOf(Level::class.java), LevelEntity::class.java) as LevelEntity
                }
                return EntityConverter.convert(t)
            }
        })
        // The adapter must be rebuilt before the saved index is applied to the tab strip.
        bindTabs(tabs)
        tabLayout?.setCurrentTab(selectedTabIndex)

        // A null current level is passed through to bindLevelInfo, which then shows the no-level
        // header.
        val curLevelTab = EntityConverter.convert(result?.data?.curLevel)
        bindLevelInfo(curLevelTab, result?.data?.buttonInfo)
        exceptionView?.dismiss()
    }

    /**
     * Installs one offset listener on the app bar; c is the cover view handed to the toolbar
     * styling for the chosen header layout.
     */
    private fun setupAppBarListener(c: View) {
        if (PatchProxy.isSupport(arrayOf(c), this, changeRedirect, false, 23825, arrayOf(View::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(c), this, changeRedirect, false, 23825, arrayOf(View::class.java), Void.TYPE)
            return
        }
        // Removes the listener from the previous binding so that each reload keeps only one
        // active.
        appBarListener?.let { findViewCached<AppBarLayout>(R.id.appbar)!!.removeOnOffsetChangedListener(it) }
        appBarListener = object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
                if (PatchProxy.isSupport(arrayOf(layout, offset), this, changeRedirect, false, 23859, arrayOf(AppBarLayout::class.java, Int::class.javaPrimitiveType), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(layout, offset), this, changeRedirect, false, 23859, arrayOf(AppBarLayout::class.java, Int::class.javaPrimitiveType), Void.TYPE)
                    return
                }
                // The app bar reports offsets at or below 0 while collapsing, so the absolute
                // value measures how far it has scrolled.
                val offsetJudge = Math.abs(offset)
                // Example: offsets of -120 and then 0 mean the bar has just fully expanded again,
                // so a leftover zoom is reset; repeated 0 offsets do nothing.
                if (appBarOffset != 0 && offsetJudge == 0) {
                    if (!findViewCached<PTZCoordinatorLayout>(R.id.ptz)!!.isZoomReset()) {
                        findViewCached<PTZCoordinatorLayout>(R.id.ptz)!!.resetZoom()
                    }
                }
                appBarOffset = offsetJudge

                toolbar?.let { toolbar ->
                    activity?.let { activity ->
                        if (!activity.isFinishing) {
                            // The raw signed offset is passed on, and only while the activity is
                            // not finishing.
                            CourseUtils.updateToolbarOnOffset(activity, offset, tabLayout, toolbar, c)
                        }
                    }
                }
            }
        }
        // The asserted lookups fail if the layout has no app bar with this id.
        findViewCached<AppBarLayout>(R.id.appbar)!!.addOnOffsetChangedListener(appBarListener!!)
    }

    /**
     * Chooses between the no-level and has-level header layouts, wires their buttons, and points
     * the pull-to-zoom at that layout's background image.
     */
    private fun bindLevelInfo(c: LevelEntity?, buttonInfo: ButtonInfo?) {
        if (PatchProxy.isSupport(arrayOf(c, buttonInfo), this, changeRedirect, false, 23826, arrayOf(LevelEntity::class.java, ButtonInfo::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(c, buttonInfo), this, changeRedirect, false, 23826, arrayOf(LevelEntity::class.java, ButtonInfo::class.java), Void.TYPE)
            return
        }
        // A level missing either its schema or its name is treated as no level at all.
        if (c == null || TextUtils.isEmpty(c.schema) || TextUtils.isEmpty(c.name)) {
            levelSchema = null
            toolbar?.setChildTextAndIcon(2, "等级课程", null)
            findViewCached<ConstraintLayout>(R.id.layoutHasLevel)!!.visibility = View.GONE
            findViewCached<ConstraintLayout>(R.id.layoutNoLevel)!!.visibility = View.VISIBLE

            findViewCached<TextView>(R.id.btnTestNoLevel)!!.setOnClickListener {
                ClickAgent.onClick(it)
                if (PatchProxy.isSupport(arrayOf(it), this, changeRedirect, false, 23864, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(it), this, changeRedirect, false, 23864, arrayOf(View::class.java), Void.TYPE)
                    return@setOnClickListener
                }
                // With no usable button schema, the click falls back to starting the level test
                // with a fixed channel tag.
                if (buttonInfo?.getSchema().isNullOrBlank()) {
                    AppRouter.startLevelTest("channel_level_lesson_banner")
                } else {
                    RouteNavigator.navigate(context, buttonInfo?.getSchema())
                }
            }

            val view = findViewCached<View>(R.id.coverViewNoLevel)!!
            // Called for both layouts, so the offset listener always tracks whichever cover view
            // is currently visible.
            setupAppBarListener(view)
            findViewCached<PTZCoordinatorLayout>(R.id.ptz)!!.setZoomView(findViewCached<ImageView>(R.id.ivBgNoLevel))
        } else {
            // Stored for the toolbar title click handled in onFragmentViewCreated.
            levelSchema = c.schema
            toolbar?.setChildTextAndIcon(2, "您当前等级：" + c.name, null)
            findViewCached<ConstraintLayout>(R.id.layoutHasLevel)!!.visibility = View.VISIBLE
            findViewCached<ConstraintLayout>(R.id.layoutNoLevel)!!.visibility = View.GONE

            // Locale.CHINA is passed to String.format; only the level name is substituted into the
            // pattern.
            findViewCached<TextView>(R.id.tvMyLevel)!!.text = String.format(Locale.CHINA, "Level %s", c.name)
            findViewCached<TextView>(R.id.tvLevelIntroductionHasLevel)!!.setOnClickListener {
                ClickAgent.onClick(it)
                if (PatchProxy.isSupport(arrayOf(it), this, changeRedirect, false, 23863, arrayOf(View::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(it), this, changeRedirect, false, 23863, arrayOf(View::class.java), Void.TYPE)
                    return@setOnClickListener
                }
                // Nothing starts if the intent cannot be built or the fragment has lost its
                // context.
                val intent = LessonIntents.buildIntent(context, c.schema)
                if (intent != null && context != null) {
                    context!!.startActivity(intent)
                }
            }

            val view = findViewCached<View>(R.id.coverViewHasLevel)!!
            setupAppBarListener(view)
            findViewCached<PTZCoordinatorLayout>(R.id.ptz)!!.setZoomView(findViewCached<ImageView>(R.id.ivBgHasLevel))
        }

        // The download action is revealed only after the header has been bound, in both branches.
        toolbar?.setChildVisibility(1, View.VISIBLE)
    }

    /**
     * Rebuilds the pager from scratch on every load, then links the tab strip to it; the
     * tab-select callback and the page listener both write the shared selectedTabIndex.
     */
    private fun bindTabs(list: List<LevelEntity>) {
        if (PatchProxy.isSupport(arrayOf(list), this, changeRedirect, false, 23827, arrayOf(List::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(list), this, changeRedirect, false, 23827, arrayOf(List::class.java), Void.TYPE)
            return
        }
        // Scrolling is switched back on here because setTabsEnabled(false) may have switched it
        // off during batch mode.
        viewPager?.mCanScroll = true
        // A new adapter is created on each call, using the child fragment manager, so the tab
        // pages belong to this fragment.
        pagerAdapter = TabFragmentPagerAdapter(this.context, childFragmentManager)
        pagerAdapter?.setTabs(buildTabItems(list))
        viewPager?.adapter = pagerAdapter
        viewPager?.let {
            // Keeps every page alive: with 5 tabs the limit is 4. With one tab the requested limit
            // is 0, which ViewPager raises to its minimum of 1.
            it.setOffscreenPageLimit(pagerAdapter!!.getCount() - 1)
        }
        // Drops the previous binding's listener so that reloads do not stack listeners.
        pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
        pageChangeListener = object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                if (PatchProxy.isSupport(arrayOf(position), this, changeRedirect, false, 23848, arrayOf(Int::class.javaPrimitiveType), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(position), this, changeRedirect, false, 23848, arrayOf(Int::class.javaPrimitiveType), Void.TYPE)
                    return
                }
                selectedTabIndex = position
            }

            override fun onPageScrolled(position: Int, p1: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        }
        viewPager?.addOnPageChangeListener(pageChangeListener!!)

        tabLayout?.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(p1: Int): Boolean {
                if (PatchProxy.isSupport(arrayOf(p1), this, changeRedirect, false, 23849, arrayOf(Int::class.javaPrimitiveType), Boolean::class.javaPrimitiveType)) {
                    return PatchProxy.accessDispatch(arrayOf(p1), this, changeRedirect, false, 23849, arrayOf(Int::class.javaPrimitiveType), Boolean::class.javaPrimitiveType) as Boolean
                }
                // Returning true lets the tab strip proceed with the selection.
                selectedTabIndex = p1
                return true
            }

            override fun onTabReselect(p0: Int) {
            }

            override fun onTabSelected(p0: Int) {
            }
        })

        // Linked last, after the adapter and the listeners are in place.
        tabLayout?.setViewPager(viewPager)
    }

    /**
     * Builds one TestResultTabFragment per level; the order of the tabs matches the order of the
     * list, and the title pairs the level id with its name.
     */
    private fun buildTabItems(list: List<LevelEntity>): List<TabItem> {
        if (PatchProxy.isSupport(arrayOf(list), this, changeRedirect, false, 23828, arrayOf(List::class.java), List::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(list), this, changeRedirect, false, 23828, arrayOf(List::class.java), List::class.java) as List<TabItem>
        }
        val tabItems = ArrayList<TabItem>()
        for (tab in list) {
            val bundle = Bundle()
            // Every tab receives the same gd_ext_json value together with its own name, id and
            // summary.
            bundle.putString("gd_ext_json", gdExtJson)
            bundle.putString("sub_tab_name", tab.name)
            bundle.putString("sub_tab_id", tab.id)
            bundle.putString("sub_tab_summary", tab.summary)
            tabItems.add(TabItem(
                    TabItem.Title(tab.id, tab.name),
                    TestResultTabFragment::class.java,
                    bundle
            ))
        }
        return tabItems
    }

    /**
     * Here showing means batch mode is on, so each control is set to the opposite state.
     */
    private fun refreshControls(showing: Boolean) {
        if (PatchProxy.isSupport(arrayOf(showing), this, changeRedirect, false, 23838, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(showing), this, changeRedirect, false, 23838, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE)
            return
        }
        setTabsEnabled(!showing)
        updateFooterVisibility(!showing)
        updateAudioController(!showing)
    }

    /**
     * Blocks both tab clicks and swiping, so the visible tab cannot change while lessons are being
     * chosen.
     */
    private fun setTabsEnabled(enabled: Boolean) {
        if (PatchProxy.isSupport(arrayOf(enabled), this, changeRedirect, false, 23829, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(enabled), this, changeRedirect, false, 23829, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE)
            return
        }
        tabLayout?.setEnableTabItemClick(enabled)
        viewPager?.mCanScroll = enabled
    }

    override fun onDestroy() {
        if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 23830, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 23830, arrayOf(), Void.TYPE)
            return
        }
        super.onDestroy()
        // Unregistering here, not in onDestroyView, means bus reloads can still reach the
        // presenter after the view is gone.
        BusProvider.unregister(this)
    }

    /**
     * Bus handler: reloads whenever any TestResultCloseEvent is posted.
     */
    @Subscriber
    fun onTestResultClose(event: TestResultCloseEvent) {
        if (PatchProxy.isSupport(arrayOf(event), this, changeRedirect, false, 23831, arrayOf(TestResultCloseEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, changeRedirect, false, 23831, arrayOf(TestResultCloseEvent::class.java), Void.TYPE)
            return
        }
        presenter.loadData()
    }

    /**
     * Bus handler for level changes; it triggers the same reload.
     */
    @Subscriber
    private fun onLevelUpdateEvent(event: LevelUpdateEvent) {
        if (PatchProxy.isSupport(arrayOf(event), this, changeRedirect, false, 23832, arrayOf(LevelUpdateEvent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(event), this, changeRedirect, false, 23832, arrayOf(LevelUpdateEvent::class.java), Void.TYPE)
            return
        }
        presenter.loadData()
    }

    /**
     * Account change reloads the result for the new user.
     */
    override fun onUserChanged(entity: UserEntity) {
        if (PatchProxy.isSupport(arrayOf(entity), this, changeRedirect, false, 23833, arrayOf(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(entity), this, changeRedirect, false, 23833, arrayOf(UserEntity::class.java), Void.TYPE)
            return
        }
        presenter.loadData()
    }

    /**
     * Logout also reloads, with the entity possibly null.
     */
    override fun onUserLogout(entity: UserEntity?) {
        if (PatchProxy.isSupport(arrayOf(entity), this, changeRedirect, false, 23834, arrayOf(UserEntity::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(entity), this, changeRedirect, false, 23834, arrayOf(UserEntity::class.java), Void.TYPE)
            return
        }
        presenter.loadData()
    }

    override fun getLayoutResId(): Int {
        return R.layout.test_result_fragment
    }

    override fun isDownloadMode(): Boolean {
        if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 23835, arrayOf(), Boolean::class.javaPrimitiveType)) {
            return PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 23835, arrayOf(), Boolean::class.javaPrimitiveType) as Boolean
        }
        // Reports false until the batch download controller has been created.
        return batchDownloadController?.isDownloadMode() ?: false
    }

    /**
     * Binds the footer, then configures the host's audio popup, which stays disabled from
     * onFragmentViewCreated until this point.
     */
    override fun onFooterBanner(banner: FooterBanner?) {
        if (PatchProxy.isSupport(arrayOf(banner), this, changeRedirect, false, 23836, arrayOf(FooterBanner::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(banner), this, changeRedirect, false, 23836, arrayOf(FooterBanner::class.java), Void.TYPE)
            return
        }
        bindFooter(banner)
        // Posted so that it runs after the footer's pending layout pass; if the footer view is
        // missing, the block never runs and the popup stays disabled.
        footerImage?.post {
            if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 23860, arrayOf(), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 23860, arrayOf(), Void.TYPE)
                return@post
            }
            if (activity != null && activity is AudioPopupWindowController) {
                var height = 0
                // The popup is lifted by the footer height only when the banner is meant to be
                // displayed; otherwise its offset is 0.
                if (banner != null && banner.getDisplay() > 0) {
                    height = resources?.getDimensionPixelOffset(R.dimen.list_page_footer_height) ?: 0
                }
                (activity as AudioPopupWindowController).setBottomOffset(height)
                (activity as AudioPopupWindowController).setPopupEnabled(true)
                (activity as AudioPopupWindowController).showPopup()
            }
        }

    }

    /**
     * A pop-up dialog is shown only when the content has a title and the fragment still has a
     * context.
     */
    override fun onPopUpContent(content: PopUpContent?) {
        if (PatchProxy.isSupport(arrayOf(content), this, changeRedirect, false, 23837, arrayOf(PopUpContent::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(content), this, changeRedirect, false, 23837, arrayOf(PopUpContent::class.java), Void.TYPE)
            return
        }
        if (content != null && content.hasTitle() && context != null) {
            DialogManager.showDialog(PopUpDialog(context!!, content), 6)
        }
    }

    /**
     * Has no effect until a banner image has loaded, so a hidden or failed footer stays hidden.
     */
    private fun updateFooterVisibility(show: Boolean) {
        if (PatchProxy.isSupport(arrayOf(show), this, changeRedirect, false, 23839, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(show), this, changeRedirect, false, 23839, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE)
            return
        }
        if (footerEnabled) {
            footerImage?.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    /**
     * Uses the fragment's context as the controller, so nothing happens when the host does not
     * implement AudioPopupWindowController.
     */
    private fun updateAudioController(show: Boolean) {
        if (PatchProxy.isSupport(arrayOf(show), this, changeRedirect, false, 23840, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(show), this, changeRedirect, false, 23840, arrayOf(Boolean::class.javaPrimitiveType), Void.TYPE)
            return
        }
        if (context is AudioPopupWindowController) {
            if (show) {
                (context as AudioPopupWindowController).showPopup()
            } else {
                (context as AudioPopupWindowController).hidePopup(false)
            }
            (context as AudioPopupWindowController).setPopupEnabled(show)
        }
    }

    /**
     * A null banner hides the footer but leaves footerEnabled unchanged.
     */
    private fun bindFooter(banner: FooterBanner?) {
        if (PatchProxy.isSupport(arrayOf(banner), this, changeRedirect, false, 23841, arrayOf(FooterBanner::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(banner), this, changeRedirect, false, 23841, arrayOf(FooterBanner::class.java), Void.TYPE)
            return
        }
        if (banner == null) {
            footerImage?.visibility = View.GONE
            return
        }

        loadFooterBanner(banner)
    }

    /**
     * Validates the banner, wires its click routing, then loads its image asynchronously; the
     * footer becomes enabled only in the success callback.
     */
    private fun loadFooterBanner(c: FooterBanner?) {
        if (PatchProxy.isSupport(arrayOf(c), this, changeRedirect, false, 23842, arrayOf(FooterBanner::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(c), this, changeRedirect, false, 23842, arrayOf(FooterBanner::class.java), Void.TYPE)
            return
        }
        // Without a footer view there is nothing to bind.
        val imageView = footerImage ?: return
        // A display value of 0 or below, or a missing image URL, disables and hides the footer.
        if ((c?.getDisplay() ?: 0) <= 0 || c?.getImageUrl() == null) {
            footerEnabled = false
            imageView.visibility = View.GONE
            return
        }

        // The listener is attached before the image loads, so clicks made before loading succeeds
        // are dropped by the footerEnabled check below.
        imageView.setOnClickListener {
            ClickAgent.onClick(it)
            if (PatchProxy.isSupport(arrayOf(it), this, changeRedirect, false, 23861, arrayOf(View::class.java), Void.TYPE)) {
                PatchProxy.accessDispatch(arrayOf(it), this, changeRedirect, false, 23861, arrayOf(View::class.java), Void.TYPE)
                return@setOnClickListener
            }
            if (!footerEnabled) {
                return@setOnClickListener
            }

            // An unknown or missing schema gives an empty enter-from value.
            val enterFrom = BannerEventHelper.getEnterFrom(c?.getSchema()) ?: ""

            // Type 0 opens the schema if there is one, or else the purchase page, tagged with
            // where the user came from; types 1 and 2 only navigate when a schema exists, and any
            // other type does nothing.
            if (c?.type == 0) {
                if (!TextUtils.isEmpty(c?.getSchema())) {
                    RouteNavigator.navigate(activity, c?.getSchema())
                } else {
                    val bundle = Bundle()
                    bundle.putString("enter_from", enterFrom)
                    // Built from the clicked view's context, so the purchase page opens even
                    // without an activity reference.
                    val intent = LessonIntents.buildIntent(it.context, "//purchase")
                    if (intent != null) {
                        intent.putExtras(bundle)
                        it.context?.startActivity(intent)
                    }
                }
            } else if (c != null && c.getType() == 1) {
                if (!TextUtils.isEmpty(c.getSchema())) {
                    RouteNavigator.navigate(activity, c.getSchema())
                }
            } else {
                if (c != null && c.getType() == 2) {
                    if (!TextUtils.isEmpty(c.getSchema())) {
                        RouteNavigator.navigate(activity, c.getSchema())
                    }
                }
            }
        }

        // The fragment and the banner are captured so that the image callback can update the outer
        // field and report against this banner.
        val fragment = this@TestResultFragment
        val banner = c
        val loadCallback = BannerViewTarget(imageView, object : BannerViewTarget.Callback {
            override fun onLoadFinished(isSuccess: Boolean, drawable: Drawable?) {
                if (PatchProxy.isSupport(arrayOf(isSuccess, drawable), this, changeRedirect, false, 23862, arrayOf(Boolean::class.javaPrimitiveType, Drawable::class.java), Void.TYPE)) {
                    PatchProxy.accessDispatch(arrayOf(isSuccess, drawable), this, changeRedirect, false, 23862, arrayOf(Boolean::class.javaPrimitiveType, Drawable::class.java), Void.TYPE)
                    return
                }
                // Success shows the drawable, enables the footer and reports a banner impression;
                // any failure only hides the footer.
                if (isSuccess && drawable != null) {
                    imageView.setImageDrawable(drawable)
                    imageView.visibility = View.VISIBLE
                    fragment.footerEnabled = true
                    BannerEventHelper.reportShow(banner?.getSchema())
                } else {
                    imageView.visibility = View.GONE
                }

            }
        })
        // Shown before the request starts; the load callback hides it again on failure.
        imageView.visibility = View.VISIBLE
        val widthLimit = com.bytedance.common.utility.m.a(activity as Context?)
        // The layout height of the footer view bounds the requested image size.
        val heightLimit = imageView.layoutParams.height
        // The URL is resized to widthLimit by the view's layout height before Glide loads it into
        // the banner target.
        GlideApp.with(imageView)
                .load(ImageLoader.resizeUrl(c?.getImageUrl(), widthLimit, heightLimit))
                .b(null as Drawable?)
                .c()
                .b(RequestOptions())
                .into(loadCallback)
    }

    override fun onDestroyView() {
        if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 23843, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 23843, arrayOf(), Void.TYPE)
            return
        }
        super.onDestroyView()
        PageMonitor.getInstance().onPageDestroy("levelResult")
        // Cached views belong to the destroyed view hierarchy, so the cache must be emptied before
        // a recreated view is used.
        clearViewCache()
    }

    /**
     * Returns the view with this id from the fragment's current view, reusing an earlier lookup
     * when one succeeded; the result is an unchecked cast to T.
     */
    fun <T : View> findViewCached(resId: Int): T? {
        if (PatchProxy.isSupport(arrayOf(resId), this, changeRedirect, false, 23844, arrayOf(Int::class.javaPrimitiveType), View::class.java)) {
            return PatchProxy.accessDispatch(arrayOf(resId), this, changeRedirect, false, 23844, arrayOf(Int::class.javaPrimitiveType), View::class.java) as T
        }
        var retView: View? = null
        // The map is created lazily, so its first use may come from any caller.
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }

        // A missing entry and a cached null are handled alike, so an id that was not found earlier
        // is looked up again on each call.
        if (viewCache!!.get(resId) == null) {
            retView = view?.findViewById(resId)
            // Stores null when the fragment has no view or the id is absent.
            viewCache!!.put(resId, retView)
        } else {
            retView = viewCache!!.get(resId)
        }

        // The cast is unchecked, so a wrong type argument fails only where the result is used.
        return retView as T?
    }

    /**
     * Empties the cache but keeps the map for later lookups.
     */
    fun clearViewCache() {
        if (PatchProxy.isSupport(arrayOf(), this, changeRedirect, false, 23845, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(), this, changeRedirect, false, 23845, arrayOf(), Void.TYPE)
            return
        }
        viewCache?.clear()
    }
}
