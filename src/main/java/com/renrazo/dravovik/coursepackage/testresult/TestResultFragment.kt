/*
 * Loads a level-test result through TestResultPresenter and shows it as a header (with or without
 * a current level), one tab per level in a ViewPager, and an optional footer banner. initData
 * requests the data and shows the loading view; onLevelResult then builds the tabs, picks the
 * starting tab, binds the header and hides the loading view, or shows an error view with retry and
 * back actions. A BatchDownloadPresenter driven by the toolbar's download action switches the
 * screen into batch mode, and while it is active the tabs, the footer and the audio controls are
 * all disabled. Login, logout and two bus events all trigger the same reload.
 */
package com.renrazo.dravovik.coursepackage.testresult

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.renrazo.annotation.base.RouteFragment
import com.renrazo.base.AppRouter
import com.renrazo.base.event.LevelUpdateEvent
import com.renrazo.base.contract.FragmentHostContract
import com.renrazo.base.common.ClickLogger
import com.renrazo.base.common.LoginPromptFlag
import com.renrazo.base.common.ScrollableViewPager
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.monitor.WebSessionTracker
import com.renrazo.base.screen.ScreenUtils
import com.renrazo.base.screen.StatusBarUtils
import com.renrazo.base.kt.ScreenMetrics
import com.renrazo.base.kt.ThrowableUtils
import com.renrazo.base.pagelist.PageListHelper
import com.renrazo.base.utility.EventUtils
import com.renrazo.base.utility.IntentRouter
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.base.widget.pulltozoom.PTZCoordinatorLayout
import com.renrazo.dravovik.audio.AudioPlaybackHost
import com.renrazo.dravovik.coursepackage.R
import com.renrazo.dravovik.coursepackage.common.BatchDownloadPresenter
import com.renrazo.dravovik.coursepackage.common.BatchDownloadToolbarLayout
import com.renrazo.dravovik.coursepackage.common.DownloadController
import com.renrazo.dravovik.coursepackage.common.LessonCellHost
import com.renrazo.dravovik.coursepackage.common.ToolbarCollapseHelper
import com.renrazo.dravovik.entities.CampDataConverter
import com.renrazo.dravovik.entities.LevelItem
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.model.nano.ButtonInfo
import com.renrazo.dravovik.model.nano.FooterBanner
import com.renrazo.dravovik.model.nano.PopUpContent
import com.renrazo.dravovik.model.nano.RespOfLevelQuestionResult
import com.renrazo.tablayout.SlidingTabLayout
import com.renrazo.tablayout.TabFragmentPagerAdapter
import com.renrazo.tablayout.TabItem
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import java.util.Locale

@RouteFragment
class TestResultFragment : BaseFragment(), TestResultView, FragmentHostContract.BaseView {

    companion object {
        /**
         * Lives in the companion, so every instance shares it. onCreate resets it to 0, each
         * successful result with at least one level recomputes it, and it is applied through
         * tabLayout.setCurrentTab.
         */
        var currentTabIndex = 0
    }

    private var viewPager: ScrollableViewPager? = null
    private var tabLayout: SlidingTabLayout? = null
    private var pagerAdapter: TabFragmentPagerAdapter? = null
    private var toolbar: CommonToolbarLayout? = null
    private var loadingView: ExceptionView? = null
    private var batchDownloadToolbar: BatchDownloadToolbarLayout? = null
    /**
     * Created in initData only when the batch download toolbar view exists; while null, the
     * download action and back handling do nothing.
     */
    private var batchDownloadController: BatchDownloadPresenter? = null
    private var footerView: SimpleDraweeView? = null
    /**
     * True only while showFooterBanner has made a banner visible; both the banner's click handler
     * and setFooterVisible check it.
     */
    private var footerClickable = false
    /**
     * Schema of the current level, set by bindLevelHeader and opened by toolbar action 2; null
     * when there is no level.
     */
    private var schema: String? = null
    /**
     * Last absolute app bar offset, kept so the listener can spot the moment the bar returns to
     * fully expanded.
     */
    private var scrollOffset: Int = 0
    /**
     * Held so a later setupAppBarListener call can remove it before adding a new one.
     */
    private var appBarListener: AppBarLayout.OnOffsetChangedListener? = null
    /**
     * Held so bindTabFragment can detach the previous listener when it rebuilds the pager.
     */
    private var pageChangeListener: TabPageChangeListener? = null

    override fun createPresenter(context: Context?): MvpPresenter<*> {
        return createTestPresenter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any earlier instance may have changed the shared index, so it starts from the first tab
        // before any result arrives.
        currentTabIndex = 0
        (presenter as TestResultPresenter?)?.start()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The "levelResult" key matches the one passed to the performance monitor in onResume and
        // onDestroyView.
        return PageListHelper.attach("levelResult", super.onCreateView(inflater, container, savedInstanceState))
    }

    override fun onResume() {
        super.onResume()
        WebSessionTracker.PerfMonitor.instance().onPageResume("levelResult")
    }

    override fun getLayoutId(): Int {
        return R.layout.test_result_fragment
    }

    protected fun createTestPresenter(context: Context?): TestResultPresenter {
        return TestResultPresenter(context)
    }

    override fun registerEvents() {
        BusProvider.register(this)
    }

    override fun initView(view: View?, savedInstanceState: Bundle?) {
        loadingView = view?.findViewById(R.id.loading_view)
        toolbar = view?.findViewById(R.id.toolbar)
        tabLayout = view?.findViewById(R.id.level_lesson_tab_layout)
        viewPager = view?.findViewById(R.id.viewpager)
        batchDownloadToolbar = view?.findViewById(R.id.batch_download_toolbar)
        footerView = view?.findViewById(R.id.test_footer)
        // Without an immersive status bar, topLayout's minimum height is the pixel value
        // ThrowableUtils.dpToPx returns for 78, minus the status bar height.
        if (!StatusBarUtils.isImmersive) {
            val layout = requireView().findViewById<ConstraintLayout>(R.id.topLayout)
            layout.minimumHeight = ThrowableUtils.dpToPx(78) - ScreenUtils.getStatusBarHeight(activity)
        }
    }

    /**
     * Disables the host activity's audio controls until onFooterBanner turns them back on,
     * requests the data, and sets up the toolbar actions and batch download mode.
     */
    override fun initData(view: View?) {
        (activity as? AudioPlaybackHost)?.setControlsEnabled(false)
        (presenter as TestResultPresenter).reload()
        loadingView?.showLoading()
        toolbar?.setActionTextSize(2, 16)
        toolbar?.setActionTextColor(2, resources.getColor(R.color.n900))
        // Action 2 (level text) and action 1 (download) stay hidden until bindLevelHeader runs;
        // only action 1 is shown again there.
        toolbar?.setActionVisibility(2, View.GONE)
        toolbar?.setActionIcon(4, "", R.drawable.icon_navbar_back_balck)
        toolbar?.setActionIcon(1, "", R.drawable.nav_download_black)
        toolbar?.setActionVisibility(1, View.GONE)

        toolbar?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(position: Int) {
                when (position) {
                    4 -> activity!!.onBackPressed()
                    1 -> {
                        // A tap while batch mode is already active is ignored, so the selection is
                        // not reset.
                        if (batchDownloadController?.isBatchMode == true) return
                        var fragment: Fragment? = null
                        if (pagerAdapter != null) {
                            // Reads the fragment and the tab info for the visible page; item 0 is
                            // used when the pager is null.
                            fragment = pagerAdapter?.getFragment(viewPager?.currentItem ?: 0)
                        }
                        // Selected ids are handed over only when the page fragment implements
                        // LessonCellHost.
                        if (fragment is LessonCellHost) {
                            val host = fragment as LessonCellHost
                            batchDownloadController?.setSelectedIds(host.getSelectedIds())
                        }
                        var tabInfo: TabItem.TabInfo? = null
                        if (pagerAdapter != null) {
                            tabInfo = pagerAdapter?.getTabInfo(viewPager?.currentItem ?: 0)
                        }
                        batchDownloadController?.setSelectedTab(null, tabInfo?.id.toString())
                    }
                    2 -> {
                        // Opens the current level's schema stored by bindLevelHeader; nothing
                        // happens when there is no level.
                        if (!TextUtils.isEmpty(schema)) {
                            AppRouter.openSchema(activity, schema)
                        }
                    }
                }
            }
        })

        // The listener maps batch mode on to applyInteractionEnabled(true) and both exit and
        // cancel to false.
        batchDownloadToolbar?.let {
            batchDownloadController = BatchDownloadPresenter(it, null)
            batchDownloadController?.setListener(object : DownloadController {
                override fun onBatchModeEntered() {
                    applyInteractionEnabled(true)
                }

                override fun onBatchModeExited() {
                    applyInteractionEnabled(false)
                }

                override fun onBatchModeCancelled() {
                    applyInteractionEnabled(false)
                }
            })
        }
    }

    override fun onUserLogin(user: UserEntity) {
        (presenter as TestResultPresenter).reload()
    }

    override fun onUserLogout(entity: UserEntity?) {
        (presenter as TestResultPresenter).reload()
    }

    /**
     * On failure both branches offer the same retry (reload) and back callbacks. The server's
     * errorMessage is passed only when the network is available; offline the error view gets no
     * message.
     */
    override fun onLevelResult(success: Boolean, result: RespOfLevelQuestionResult?, errorMessage: String?) {
        if (!success) {
            if (NetworkUtils.isNetworkAvailable(context)) {
                loadingView?.showError(Handler.Callback {
                    (presenter as TestResultPresenter).reload()
                    true
                }, Handler.Callback {
                    activity?.onBackPressed()
                    true
                }, errorMessage)
            } else {
                loadingView?.showError(Handler.Callback {
                    (presenter as TestResultPresenter).reload()
                    true
                }, Handler.Callback {
                    activity?.onBackPressed()
                    true
                })
            }
            // Returns before the tabs and header are touched, so a failed load never rebuilds
            // them.
            return
        }

        // With zero levels currentTabIndex is not recomputed and keeps its previous value.
        val levelCount: Int = result?.data?.levelList?.size ?: 0
        if (levelCount > 0) {
            // A level id that fails conversion becomes null, which selects tab 0; a missing
            // curLevel gives id 0 instead.
            val levelIndex = try {
                val id: Int = result?.data?.curLevel?.levelId?.toInt() ?: 0
                id
            } catch (e: Throwable) {
                null
            }
            // Open the tab of the current level; without a level, fall back to the third tab
            currentTabIndex = if (levelIndex == null) {
                0
            } else if (levelIndex > 0) {
                // With 5 levels, id 3 gives tab 2 and id 7 falls back to tab 0 because 6 is out of
                // range. Id 0 gives tab 2 with 5 levels and tab 0 with 2 levels.
                if (levelIndex - 1 in 0 until levelCount) levelIndex - 1 else 0
            } else if (levelCount >= 3) {
                2
            } else {
                0
            }
        }

        // The tabs are rebuilt from scratch on every successful result, including each reload.
        val levels = CampDataConverter.convertLevels(result?.data?.levelList, TabItemBuilder())
        bindTabFragment(levels)
        // Runs after bindTabFragment, because setViewPager has to link the tab layout to the new
        // adapter first.
        tabLayout?.setCurrentTab(currentTabIndex)
        val levelItem = CampDataConverter.convertCurrentLevel(result?.data?.curLevel)
        bindLevelHeader(levelItem, result?.data?.buttonInfo)
        loadingView?.hide()
    }

    /**
     * The view argument is the cover view of whichever header layout is shown, and it goes to
     * ToolbarCollapseHelper on every offset change.
     */
    private fun setupAppBarListener(view: View) {
        val appBar: AppBarLayout = requireView().findViewById<AppBarLayout>(R.id.appbar)
        val listener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            var offset = Math.abs(verticalOffset)
            // When the bar comes back to fully expanded from any scrolled position and the zoom
            // layout is not zoomed, zoomBack is called.
            if (scrollOffset != 0 && offset == 0) {
                val ptzLayout = requireView().findViewById<PTZCoordinatorLayout>(R.id.ptz)
                if (!ptzLayout.isZoomed()) {
                    ptzLayout.zoomBack()
                }
            }
            scrollOffset = offset
            toolbar?.let {
                // Skips the toolbar update while the activity is finishing.
                activity?.let { activity ->
                    if (!activity.isFinishing) {
                        ToolbarCollapseHelper.update(activity, verticalOffset, tabLayout, it, view)
                    }
                }
            }
        }
        // bindLevelHeader calls this after every result, so the old listener is removed to keep
        // listeners from stacking on the app bar.
        appBarListener?.let { appBar.removeOnOffsetChangedListener(it) }
        appBarListener = listener
        appBar.addOnOffsetChangedListener(listener)
    }

    private fun bindLevelHeader(item: LevelItem?, info: ButtonInfo?) {
        // An empty schema or name counts as having no level, and the no-level layout is shown.
        if (item == null || TextUtils.isEmpty(item.schema) || TextUtils.isEmpty(item.name)) {
            schema = null
            toolbar?.setActionText(2, "等级课程", null)
            requireView().findViewById<ConstraintLayout>(R.id.layoutHasLevel).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.layoutNoLevel).visibility = View.VISIBLE
            // The no-level button opens the schema from ButtonInfo when it is non-blank; otherwise
            // it only logs a click.
            requireView().findViewById<TextView>(R.id.btnTestNoLevel).setOnClickListener { v ->
                ClickAgent.onClick(v)
                val schema = info?.schema
                if (schema != null && schema.isNotBlank()) {
                    AppRouter.openSchema(context, schema)
                } else {
                    ClickLogger.logClick("channel_level_lesson_banner")
                }
            }
            // The app bar listener and the pull-to-zoom background are switched to the views of
            // the layout that was just made visible.
            setupAppBarListener(requireView().findViewById<View>(R.id.coverViewNoLevel))
            requireView().findViewById<PTZCoordinatorLayout>(R.id.ptz).setZoomView(requireView().findViewById<ImageView>(R.id.ivBgNoLevel))
        } else {
            // Stored for toolbar action 2, which opens the same page as the introduction link
            // below.
            schema = item.schema
            toolbar?.setActionText(2, "您当前等级：${item.name}", null)
            requireView().findViewById<ConstraintLayout>(R.id.layoutHasLevel).visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.layoutNoLevel).visibility = View.GONE
            // The level name is inserted as text into "Level %s", for example name "3" shows
            // "Level 3".
            requireView().findViewById<TextView>(R.id.tvMyLevel).text = String.format(Locale.CHINA, "Level %s", item.name)
            requireView().findViewById<TextView>(R.id.tvLevelIntroductionHasLevel).setOnClickListener { v ->
                ClickAgent.onClick(v)
                val intent = IntentRouter.buildIntent(context, item.schema)
                if (intent != null && context != null) {
                    context!!.startActivity(intent)
                }
            }
            setupAppBarListener(requireView().findViewById<View>(R.id.coverViewHasLevel))
            requireView().findViewById<PTZCoordinatorLayout>(R.id.ptz).setZoomView(requireView().findViewById<ImageView>(R.id.ivBgHasLevel))
        }

        // The download action is revealed only after a header has been bound, that is, after a
        // successful result.
        toolbar?.setActionVisibility(1, View.VISIBLE)
    }

    private fun bindTabFragment(list: List<LevelItem>) {
        viewPager?.setMCanScroll(true)
        // A new adapter is created on each call, so the old tab fragments are replaced.
        pagerAdapter = TabFragmentPagerAdapter(context, childFragmentManager)
        pagerAdapter?.setItems(buildTabItems(list))
        viewPager?.adapter = pagerAdapter
        // A limit of count minus one keeps every tab page alive; with 4 tabs the limit is 3.
        viewPager?.offscreenPageLimit = pagerAdapter!!.count - 1
        val pageListener = TabPageChangeListener()
        // The previous page listener is removed, because the pager persists across reloads while
        // its listener is replaced.
        pageChangeListener?.let { viewPager?.removeOnPageChangeListener(it) }
        pageChangeListener = pageListener
        viewPager?.addOnPageChangeListener(pageListener)
        tabLayout?.setOnTabSelectListener(TabSelectListener())
        tabLayout?.setViewPager(viewPager)
    }

    private fun buildTabItems(list: List<LevelItem>): List<TabItem> {
        val tabItems = ArrayList<TabItem>()
        for (item in list) {
            val bundle = Bundle()
            // Every tab fragment gets the same extJson plus its own level name, id and summary.
            bundle.putString("gd_ext_json", extJson)
            bundle.putString("sub_tab_name", item.name)
            bundle.putString("sub_tab_id", item.id)
            bundle.putString("sub_tab_summary", item.summary)
            tabItems.add(TabItem(TabItem.TabInfo(item.id, item.name), TestResultTabFragment::class.java, bundle))
        }
        return tabItems
    }

    /**
     * Both tab clicks and swiping are switched, so the page cannot change while batch mode is
     * active.
     */
    private fun setTabsEnabled(enable: Boolean) {
        tabLayout?.setEnableTabItemClick(enable)
        viewPager?.setMCanScroll(enable)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in registerEvents, so the bus subscriptions last until
        // onDestroy rather than onDestroyView.
        BusProvider.unregister(this)
    }

    /**
     * Empty marker type; posting it on the bus makes a registered fragment reload.
     */
    class TestResultCloseEvent {}

    /**
     * Reloads the result whenever a TestResultCloseEvent is posted.
     */
    @Subscriber
    fun onTestResultClose(event: TestResultCloseEvent) {
        (presenter as TestResultPresenter).reload()
    }

    /**
     * A level update also triggers a full reload, which rebuilds the tabs and the header.
     */
    @Subscriber
    private fun onLevelUpdateEvent(event: LevelUpdateEvent?) {
        (presenter as TestResultPresenter).reload()
    }

    /**
     * While a batch controller exists, it alone decides whether the back press is consumed.
     */
    override fun handleBackPressed(): Boolean {
        batchDownloadController?.let {
            return it.handleBackPressed()
        }
        return false
    }

    /**
     * The margin and audio work are posted to the footer view, so they run on the main thread
     * after the banner is bound.
     */
    override fun onFooterBanner(banner: FooterBanner?) {
        this.bindFooterBanner(banner)
        footerView?.post({
            if (activity != null && activity is AudioPlaybackHost) {
                var bottomMargin = 0
                // The player's bottom margin is the footer height only when the banner is
                // displayed; otherwise it is 0.
                if (banner != null && banner.display > 0) {
                    bottomMargin = resources?.getDimensionPixelOffset(R.dimen.list_page_footer_height) ?: 0
                }
                (activity as AudioPlaybackHost).setBottomMargin(bottomMargin)
                (activity as AudioPlaybackHost).setControlsEnabled(true)
                (activity as AudioPlaybackHost).hidePopupWindow()
            }
        })
    }

    /**
     * The dialog is shown only when the content has a title and the fragment still has a context.
     */
    override fun onPopUpContent(content: PopUpContent?) {
        if (content != null && content.hasTitle() && context != null) {
            LoginPromptFlag.show(PopUpContentDialog(context!!, content), 8)
        }
    }

    /**
     * Passing true (batch mode active) disables tabs, footer and audio; false restores them.
     */
    private fun applyInteractionEnabled(enable: Boolean) {
        setTabsEnabled(!enable)
        setFooterVisible(!enable)
        setAudioPlayerEnabled(!enable)
    }

    private fun setFooterVisible(visible: Boolean) {
        // Only a banner that was actually shown is toggled, so leaving batch mode never reveals a
        // footer that had no banner.
        if (footerClickable) {
            footerView?.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    /**
     * The host context must implement AudioPlaybackHost. Enabling also hides its popup, and
     * disabling also turns off auto-play.
     */
    private fun setAudioPlayerEnabled(enable: Boolean) {
        if (context is AudioPlaybackHost) {
            if (enable) {
                (context as AudioPlaybackHost).hidePopupWindow()
            } else {
                (context as AudioPlaybackHost).setAutoPlay(false)
            }
            (context as AudioPlaybackHost).setControlsEnabled(enable)
        }
    }

    /**
     * A null banner hides the footer and marks it unclickable, so setFooterVisible leaves it
     * hidden.
     */
    private fun bindFooterBanner(banner: FooterBanner?) {
        if (banner == null) {
            footerClickable = false
            footerView?.visibility = View.GONE
        } else {
            this.showFooterBanner(banner)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        WebSessionTracker.PerfMonitor.instance().onPageDestroy("levelResult")
    }

    private fun showFooterBanner(banner: FooterBanner?) {
        val footer = footerView ?: return
        // A banner with display at 0 or below, or with no image URL, is treated like no banner.
        if (banner == null || banner.display <= 0 || banner.imageUrl == null) {
            footerClickable = false
            footer.visibility = View.GONE
            return
        }

        footer.setOnClickListener { v ->
            ClickAgent.onClick(v)
            // Checked at click time, so a footer hidden later ignores taps.
            if (!footerClickable) return@setOnClickListener

            // Used only in the type 0 path without a schema, where it becomes the "enter_from"
            // extra.
            val enterFrom = EventUtils.normalize(banner.schema) ?: ""
            // Type 0 opens the schema or, if it is empty, the "//purchase" route; types 1 and 2
            // only open a non-empty schema; any other type does nothing.
            if (banner.type == 0) {
                if (!TextUtils.isEmpty(banner.schema)) {
                    AppRouter.openSchema(activity, banner.schema)
                } else {
                    val extras = Bundle()
                    extras.putString("enter_from", enterFrom)
                    val intent = IntentRouter.buildIntent(v.context, "//purchase")
                    if (intent != null) {
                        intent.putExtras(extras)
                        v.context?.startActivity(intent)
                    }
                }
            } else if (banner.type == 1) {
                if (!TextUtils.isEmpty(banner.schema)) {
                    AppRouter.openSchema(activity, banner.schema)
                }
            } else if (banner.type == 2) {
                if (!TextUtils.isEmpty(banner.schema)) {
                    AppRouter.openSchema(activity, banner.schema)
                }
            }
        }

        // Set before the image loads, so the footer counts as clickable as soon as it is made
        // visible.
        footerClickable = true
        footer.visibility = View.VISIBLE
        val listener = FooterImageListener(footer, this, banner)
        // The image is requested at the screen width and the footer's layout height.
        val resized = ImageLoader.resizeUrl(banner.imageUrl, ScreenMetrics.displayWidth(), footer.layoutParams.height)
        val controller = Fresco.newDraweeControllerBuilder()
            .setUri(resized)
            .setControllerListener(listener)
            .build()
        // FooterImageListener receives this footer, the fragment and the banner along with the
        // load events.
        footer.controller = controller
    }
}
