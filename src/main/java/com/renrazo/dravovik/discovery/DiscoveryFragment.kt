/*
 * Drives the discovery feed screen: the presenter loads explore data, and onExploreResult either
 * shows an error view or rebuilds the scrolling header and fills the list adapter. bindHeader
 * inflates a new header each time, with a looping banner pager, up to four category shortcuts, a
 * level icon, and the clock-in, search and scroll listeners. The fields scrollY, scrollFraction,
 * hintEnabled and clockedIn decide together how the clock-in icon, hint and red dot look, and
 * updateHintAlpha applies them. A popup from the result is kept in popupEntity until the page is
 * visible and no login prompt is pending. Login, logout and account events reset the clock state
 * and call reload.
 */
package com.renrazo.dravovik.discovery

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.l
import com.chad.library.adapter.base.BaseQuickAdapter
import com.facebook.drawee.view.SimpleDraweeView
import com.renrazo.base.event.LoginDialogCloseEvent
import com.renrazo.base.AppRouter
import com.renrazo.base.fragment.BaseFragment
import com.renrazo.base.utility.FpsTracker
import com.renrazo.base.widget.ExceptionView
import com.renrazo.base.widget.indicator.CirclePageIndicator
import com.renrazo.base.widget.pulltozoomview.PullToZoomRecyclerViewEx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.common.AutoScrollViewPager
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.entities.PopupEntity
import com.renrazo.dravovik.entities.BannerEntity
import com.renrazo.dravovik.entities.CampDataConverter
import com.renrazo.dravovik.model.nano.ExploreResponse
import com.renrazo.dravovik.model.nano.RespOfExplore
import com.renrazo.dravovik.utility.ViewCache
import com.ss.android.messagebus.Subscriber
import com.renrazo.base.common.LoginPromptFlag
import com.renrazo.base.common.ClickLogger
import com.renrazo.base.log.BannerLogger
import com.renrazo.base.image.ImageLoader
import com.renrazo.base.monitor.PerfMonitor
import com.renrazo.base.kt.ThrowableUtils
import com.renrazo.base.pagelist.PageListHelper
import com.renrazo.base.utility.ColorUtils
import com.renrazo.base.widget.PopupDisplayer
import com.renrazo.base.widget.pulltozoomview.PullToZoomBase
import com.renrazo.dravovik.account.LoginManager
import com.renrazo.dravovik.lesson.statistics.StatisticsHelper
import com.renrazo.dravovik.studyplan.widget.LoadMoreHelper
import com.renrazo.dravovik.wschannelhandler.WsChannelHandler
import com.renrazo.dravovik.wschannelhandler.WsConnectionHandler
import com.renrazo.dravovik.entities.BannerCell
import com.renrazo.dravovik.entities.CategoryCell
import com.renrazo.dravovik.entities.CategoryEntity
import org.json.JSONObject
import java.util.HashSet

class DiscoveryFragment : BaseFragment<DiscoveryPresenter>(), DiscoveryView {
    private var pullZoomView: PullToZoomRecyclerViewEx? = null

    private var categoryLayout: LinearLayout? = null

    private var headerView: View? = null

    private var bannerIndicator: CirclePageIndicator? = null

    private var recyclerView: RecyclerView? = null

    private var clockInButton: ImageView? = null

    private var levelIcon: ImageView? = null

    private var searchButton: TextView? = null

    private var redDot: ImageView? = null

    private var clockInHint: TextView? = null

    private var titleBar: ConstraintLayout? = null

    private var topBanner: AutoScrollViewPager? = null

    private var adapter: DiscoveryAdapter? = null

    /**
     * Running total of the list's vertical scroll, built by adding each dy in the scroll listener.
     * It is reset to 0 on a fresh result and when a pull-to-zoom starts.
     */
    private var scrollY: Int = 0

    /**
     * Whether the clock-in hint or red dot may show at all. setClockState forces it to false
     * whenever the user has already clocked in.
     */
    private var hintEnabled: Boolean = false

    private var clockedIn: Boolean = false

    private var exceptionView: ExceptionView? = null

    private var popupEntity: PopupEntity? = null

    /**
     * Scroll progress across the banner, from 0 (top) to 1. It starts at 1, so before any data
     * arrives the hint is treated as scrolled away.
     */
    private var scrollFraction: Float = 1f

    /**
     * Kept so that bindHeader can remove the previous listener before adding a new one.
     */
    private var headerScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Real banner indexes (after the modulo) already reported as shown. It is cleared by reload,
     * so each new load reports its banners again.
     */
    private val shownBannerIndexes = HashSet<Int>()

    override fun createPresenter(context: Context?): DiscoveryPresenter {
        return newPresenter(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter?.initialize()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view built by the base class is passed through PageListHelper.wrap under the
        // "discovery" key before it is returned.
        return PageListHelper.wrap("discovery", super.onCreateView(inflater, container, savedInstanceState))
    }

    /**
     * On failure the error view appears only when the adapter holds no items, so an already-filled
     * feed stays on screen. Network availability picks between a generic error carrying the
     * throwable's message and a network error. Both retry callbacks call reloadPage and return
     * true.
     */
    override fun onExploreResult(success: Boolean, exploreResult: RespOfExplore?, fromCache: Boolean, throwable: Throwable?) {
        exceptionView?.dismiss()
        if (!success) {
            if (adapter == null || adapter!!.getData() == null || adapter!!.getData().size <= 0) {
                if (NetworkUtils.isNetworkAvailable(activity)) {
                    this.exceptionView?.showError({
                        reloadPage()
                        true
                    }, ThrowableUtils.getErrorMessage(throwable))
                } else {
                    this.exceptionView?.showNetworkError({
                        reloadPage()
                        true
                    })
                }
            }
            return
        }
        // Reset before rebinding so the header matches the list's top position. A fraction of 0
        // gives the hint full alpha (1 - 0 = 1).
        this.scrollY = 0
        this.scrollFraction = 0f
        this.updateHintAlpha(this.scrollFraction)
        this.recyclerView?.scrollToPosition(0)
        this.bindHeader(exploreResult?.data)
        adapter?.let {
            // Cells are converted first, then the presenter builds the list items, using
            // newCellMode as a flag that is true only when the server says so.
            val cells = CampDataConverter.convertCells(exploreResult?.data?.cellList?.toList())
            it.setNewData(presenter.buildItems(cells, exploreResult?.data?.newCellMode == true))
        }
        this.adapter?.onDataRefreshed()
        // Popups come only from network results, so a cached response never shows a stale popup
        // again.
        if (!fromCache) {
            this.showPopupIfNeeded(CampDataConverter.convertPopup(exploreResult?.data?.popup))
        }

        StatisticsHelper.onFeedLoaded()
    }

    override fun initViews(view: View?) {
        super.initViews(view)
        pullZoomView = view!!.findViewById(R.id.pull_zoom_view)
        recyclerView = pullZoomView?.recyclerView
        titleBar = view.findViewById(R.id.title_bar)
        clockInButton = view.findViewById(R.id.clock_in_btn)
        levelIcon = view.findViewById(R.id.level_icon)
        searchButton = view.findViewById(R.id.toolbar_search_btn)
        clockInHint = view.findViewById(R.id.clock_in_hint)
        redDot = view.findViewById(R.id.red_dot)
        exceptionView = view.findViewById(R.id.exception_view)
    }

    override fun getLayoutId(): Int {
        return R.layout.discovery_fragment_layout
    }

    protected fun newPresenter(context: Context?): DiscoveryPresenter {
        return DiscoveryPresenter(context)
    }

    override fun setupViews(view: View?, savedInstanceState: Bundle?) {
        recyclerView?.addItemDecoration(DiscoveryDecoration())
        // Each cached item view is turned off and change animations are disabled, so a refreshed
        // item is rebound in place without a cross-fade.
        recyclerView?.setHasFixedSize(true)

        // Orientation 1 is vertical in LinearLayoutManager, and the list is not reversed.
        recyclerView?.layoutManager = LinearLayoutManager(getActivity(), 1, false)

        val animator: RecyclerView.ItemAnimator? = recyclerView?.itemAnimator

        if (animator is SimpleItemAnimator) {
            animator.setSupportsChangeAnimations(false)
        }

        recyclerView?.setItemViewCacheSize(0)
        val presenter = presenter as DiscoveryPresenter
        // The adapter starts with no data. Items arrive later through setNewData in
        // onExploreResult.
        adapter = DiscoveryAdapter(null, presenter.cellManager, presenter.cellGroup, this)

        // Load-more requests are passed to the adapter's own LoadMoreHelper. onUserLogin and
        // onUserLogout switch that helper back on.
        adapter?.setOnLoadMoreListener(object: BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                adapter?.getLoadMoreHelper()?.loadMore()
            }
        }, recyclerView)

        recyclerView?.adapter = adapter

        // Tapping the hint opens attendance detail and hides the hint view. hintEnabled is left
        // unchanged.
        clockInHint?.setOnClickListener {
            AppRouter.openSchema(context, "//attendance/detail")
            clockInHint?.setVisibility(View.GONE)
        }
        recyclerView?.let { FpsTracker.track(it, "fps_scene_discovery") }
    }

    override fun onLazyLoad(rootView: View?) {
        this.reloadPage()
    }

    /**
     * Runs on every successful result and builds a new header, so all header views, listeners and
     * the banner adapter are replaced each time. The level icon, clock-in button and search button
     * are found once in initViews and only get new click listeners here.
     */
    private fun bindHeader(exploreResult: ExploreResponse?) {
        headerView = LayoutInflater.from(this.context).inflate(R.layout.discovery_header_layout, pullZoomView, false)
        pullZoomView?.setHeaderView(headerView)
        val headerWidth: Int = l.a(this.activity)
        val headerHeight: Int = resources.getDimensionPixelSize(R.dimen.discovery_header_height)
        pullZoomView?.setHeaderLayoutParams(LinearLayout.LayoutParams(headerWidth, headerHeight))
        this.categoryLayout = headerView?.findViewById(R.id.category_layout)
        this.topBanner = headerView?.findViewById(R.id.top_banner)
        this.bannerIndicator = headerView?.findViewById(R.id.banner_indicator)
        val bannerCell: BannerCell = CampDataConverter.convertBannerCell(exploreResult?.bannerCell)
        val categoryCell: CategoryCell = CampDataConverter.convertCategoryCell(exploreResult?.categoryCell)
        val banners: List<BannerEntity>? = bannerCell.getBannerList()
        val bannerPagerAdapter = BannerPagerAdapter(banners)
        topBanner?.adapter = bannerPagerAdapter
        this.bannerIndicator?.setViewPager(topBanner)
        // The indicator count is the real number of banners. Visibility instead uses the pager
        // count, which is 0, 1 or Int.MAX_VALUE, so dots show only when there are two or more
        // banners.
        this.bannerIndicator?.setIndicatorCount(if (banners != null) banners.size else 0)
        this.bannerIndicator?.setVisibility(if (bannerPagerAdapter.count > 1) View.VISIBLE else View.GONE)
        categoryLayout?.removeAllViews()
        // Only the first four categories are kept. For example, six categories become entries 0 to
        // 3.
        if ((categoryCell.getCategoryList()?.size ?: 0) > 4) {
            categoryCell.setCategoryList(categoryCell.getCategoryList()?.subList(0, 4))
        }
        val entitySize: Int = categoryCell.getCategoryList()?.size ?: 0
        if (entitySize == 0) {
            categoryLayout?.setVisibility(View.GONE)
        } else {
            categoryLayout?.setVisibility(View.VISIBLE)
        }

        val categoryEntities: List<CategoryEntity>? = categoryCell.getCategoryList()
        if (categoryEntities != null) {
            for (entity in categoryEntities) {
                val view: ViewGroup = LayoutInflater.from(context).inflate(R.layout.category_item_layout, categoryLayout, false) as ViewGroup

                val iconView: SimpleDraweeView? = view.findViewById(R.id.icon)
                val iconText: TextView = view.findViewById(R.id.icon_text)
                ImageLoader.loadImage(iconView, entity.iconUrl)
                iconText.setText(entity.name)
                view.setOnClickListener {
                    AppRouter.openSchema(context, entity.schema)
                }

                // Each item has weight 1 and wraps its width, so the remaining width of the row is
                // shared equally between the items.
                val linearParam = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                categoryLayout?.addView(view, linearParam)
            }
        }
        // While the header is pulled, the scroll state is zeroed so the hint shows fully and
        // banner auto-scroll pauses. Auto-scroll restarts when the pull ends.
        pullZoomView?.setOnPullZoomListener(object: PullToZoomBase.PullZoomListener {
            override fun onPullZoomProgress(progress: Float) {
            }

            override fun onPullZooming(scrollValue: Int) {
                if (this@DiscoveryFragment.scrollY != 0) {
                    this@DiscoveryFragment.scrollY = 0
                    this@DiscoveryFragment.scrollFraction = 0f
                    this@DiscoveryFragment.updateHintAlpha(this@DiscoveryFragment.scrollFraction)
                }
                topBanner?.stopAutoScroll()
            }

            override fun onPullZoomEnd() {
                topBanner?.startAutoScroll()
            }
        })
        // Pull-to-zoom is off while the pager is moving (any state other than 0, which is idle),
        // so a horizontal swipe does not start a zoom.
        topBanner?.addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                if (state == 0) {
                    pullZoomView?.setZoomEnabled(true)
                } else {
                    pullZoomView?.setZoomEnabled(false)
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // An offset of exactly 0 or 1 means the page has settled, so zoom is turned back
                // on even before the idle state arrives.
                if (positionOffset == 1.0f || positionOffset == 0.0f) {
                    pullZoomView?.setZoomEnabled(true)
                }

                // The pager repeats the banners endlessly, so map the page back to its banner
                if (banners == null || banners.isEmpty()) {
                    return
                }
                // For example, with 3 banners a pager position of 7 maps to banner 1. Each index
                // is reported once until reload clears the set.
                val fixPos = position % banners.size
                if (!shownBannerIndexes.contains(fixPos)) {
                    shownBannerIndexes.add(fixPos)
                    BannerLogger.reportBannerShow(banners[fixPos].schema, "feed", "banner")
                }
            }

            override fun onPageSelected(position: Int) {
                Logger.d("")
            }
        })
        // A logged-out user is sent to login with the "clock" source. Otherwise attendance detail
        // opens with enter_from set to feed_button.
        clockInButton?.setOnClickListener {
            val account = LoginManager.getInstance()
            if (!account.isLogin()) {
                LoginManager.getInstance().gotoLogin(it.context, "clock")
            } else {
                val bundle = Bundle()
                bundle.putString("enter_from", "feed_button")
                AppRouter.openSchemaWithExtras(it.context, "//attendance/detail", bundle)
            }
        }

        if (levelIcon != null) {
            // Server levels 1 to 6 become drawable levels 0 to 5, and any other value becomes -1.
            // For example, level 4 selects image level 3 in the level-list drawable, while 0 or 7
            // shows the "none" drawable.
            var levelId: Int = exploreResult?.baseInfo?.levelId ?: 0
            when (levelId) {
                1 -> levelId = 0
                2 -> levelId = 1
                3 -> levelId = 2
                4 -> levelId = 3
                5 -> levelId = 4
                6 -> levelId = 5
                else -> {
                    levelId = -1
                }
            }
            if (levelId < 0 || 5 < levelId) {
                levelIcon!!.setImageDrawable(levelIcon!!.getContext()?.getDrawable(R.drawable.discovery_level_none))
            } else {
                levelIcon!!.setImageDrawable(levelIcon!!.getContext()?.getDrawable(R.drawable.discovery_level_list))
                levelIcon!!.setImageLevel(levelId)
            }
            levelIcon!!.setOnClickListener {
                // The click handler reads the raw server level, not the mapped one, and logs a
                // level click for any value above 0.
                val id: Int = exploreResult?.baseInfo?.levelId ?: 0

                if (id > 0) {
                    ClickLogger.handleLevelClick("guide_icon")
                } else {
                    ClickLogger.handleNoLevelClick("feed_level_icon")
                }
            }
        }
        searchButton?.setOnClickListener {
            val bundle = Bundle()
            // The search route gets extra key activity_trans_type. A click_search event with
            // position "feed" is also sent.
            bundle.putInt("activity_trans_type", 4)
            AppRouter.openSchemaWithExtras(context, "//search", bundle)

            val jsonObject = JSONObject()
            jsonObject.put("position", "feed")
            com.ss.android.common.b.a_2.a("click_search", jsonObject)
        }
        // Without this removal, each bindHeader call would add another listener, and scrollY would
        // grow by dy once per listener.
        headerScrollListener?.let { recyclerView?.removeOnScrollListener(it) }
        headerScrollListener = object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                this@DiscoveryFragment.scrollY = (this@DiscoveryFragment.scrollY + dy)
                // A negative total, possible after overscroll or the reset in onPullZooming,
                // leaves scrollFraction as it was.
                if (this@DiscoveryFragment.scrollY < 0) {
                    return
                }
                val num: Int = this@DiscoveryFragment.topBanner?.height ?: 0
                // The fraction reaches 1 at half the banner height, using integer halving. For
                // example, a height of 401 gives a divisor of 200, so scrollY 50 gives 0.25 and
                // scrollY 300 is clamped to 1.
                val offset: Float = this@DiscoveryFragment.scrollY.toFloat() / (num / 2).toFloat()
                scrollFraction = if (offset > 1.0f) 1.0f else offset
                this@DiscoveryFragment.updateHintAlpha(scrollFraction)
            }
        }
        recyclerView?.addOnScrollListener(headerScrollListener!!)
    }

    /**
     * Tells the presenter when the page is hidden. When the page becomes visible, views exist
     * (titleBar is set) and the presenter asks for a refresh, the data reloads. Any stored popup
     * is then tried again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        visibleToUser = isVisibleToUser
        if (isAdded()) {
            if (getActivity() != null) {
                presenter?.setHidden(!isVisibleToUser)
                if (isVisibleToUser) {
                    if (titleBar != null && presenter?.shouldRefresh() == true) {
                        reload()
                    }
                    this.showPopupIfNeeded(popupEntity)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A popup that arrived while the page was not visible is shown on resume.
        if (visibleToUser) {
            showPopupIfNeeded(popupEntity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is released, and the "discovery" perf trace started elsewhere is finished.
        adapter?.release()
        PerfMonitor.getInstance().finish("discovery")
    }

    override fun onLazyUnload() {
    }

    /**
     * Clocking in always wins over the hint flag: (true, true) ends with hintEnabled false.
     * updateClockIcon then redraws the icon and hint.
     */
    override fun setClockState(clocked: Boolean, hint: Boolean) {
        clockedIn = clocked
        hintEnabled = hint
        if (clocked) {
            hintEnabled = false
        }
        updateClockIcon()
    }

    /**
     * Puts the UI in the clocked-in state with no hint.
     */
    override fun resetClockState() {
        clockedIn = true
        hintEnabled = false
        updateClockIcon()
    }

    /**
     * Drops any pending popup and clock state, turns load-more back on (it may have stopped at the
     * end of the old list), and reloads for the new user.
     */
    override fun onUserLogin(userEntity: UserEntity?) {
        super.onUserLogin(userEntity)
        popupEntity = null

        clockedIn = false
        hintEnabled = false
        this.adapter?.getLoadMoreHelper()?.enabled = true
        reload()
    }

    override fun onUserLogout(userEntity: UserEntity?) {
        super.onUserLogout(userEntity)
        popupEntity = null
        clockedIn = false
        hintEnabled = false

        val loadMoreHelper: LoadMoreHelper? = adapter?.getLoadMoreHelper()
        if (loadMoreHelper != null) {
            loadMoreHelper.enabled = true
        }
        reload()
        // After logout, a visible page may show the login dialog once. The shared flag stops it
        // from repeating until the dialog-close event clears the flag.
        if (visibleToUser) {
            if (!LoginPromptFlag.hasShown() && LoginManager.getInstance().showLoginDialogIfNeeded(context, "")) {
                LoginPromptFlag.setShown(true)
            }
        }

    }

    /**
     * Clock state is cleared before reload, so the icon shows unclocked until the presenter
     * reports the state again.
     */
    override fun onAccountRefreshed(userEntity: UserEntity?) {
        super.onAccountRefreshed(userEntity)
        clockedIn = false
        hintEnabled = false
        reload()
    }

    /**
     * Banner show reports are reset before new data is requested. updateClockIcon then redraws
     * with the current clock fields.
     */
    override fun reload() {
        this.shownBannerIndexes.clear()
        presenter.requestData()
        updateClockIcon()
    }

    /**
     * Used by the error view's retry and by lazy load. loadPage(false) is called on the presenter,
     * the loading state is shown, and then the usual reload runs.
     */
    private fun reloadPage() {
        (presenter as DiscoveryPresenter).loadPage(false)
        exceptionView?.showLoading()
        reload()
    }

    /**
     * Picks the icon from clockedIn, then reapplies the hint using the current scroll fraction,
     * because hintEnabled may have just changed.
     */
    private fun updateClockIcon() {
        if (clockedIn) {
            clockInButton?.setImageDrawable(resources.getDrawable(R.drawable.ic_calendar_black))
        } else {
            clockInButton?.setImageDrawable(resources.getDrawable(R.drawable.ic_linear_topbar_calendar_unclocked))
        }

        updateHintAlpha(scrollFraction)
    }

    /**
     * The popup is stored first, so if the page is not visible it is shown later from
     * setUserVisibleHint or onResume. A logged-out user gets the login prompt first, and the popup
     * stays stored. While the prompt flag is set, nothing happens. Otherwise the stored popup is
     * cleared and either this popup is shown (when it has content), a pending socket popup is
     * shown (only when the feed has items), or the connection handler's handlePending is called.
     */
    private fun showPopupIfNeeded(popupEntity: PopupEntity?) {
        this.popupEntity = popupEntity

        if (visibleToUser) {
            val account = LoginManager.getInstance()

            if (!account.isLogin() && !LoginPromptFlag.hasShown() && LoginManager.getInstance().showLoginDialogIfNeeded(context, "")) {
                LoginPromptFlag.setShown(true)
            } else if (!LoginPromptFlag.hasShown()) {

                this.popupEntity = null

                if (popupEntity != null && !TextUtils.isEmpty(popupEntity.getContent())) {

                    PopupDisplayer.show(activity, popupEntity)

                } else {

                    val feedCount = if (adapter?.getData() == null) 0 else adapter!!.getData().size
                    if (feedCount > 0 && WsChannelHandler.getInstance()?.hasPendingPopup() == true) {
                        WsChannelHandler.getInstance()?.showPendingPopup(activity!!)
                    } else {
                        WsConnectionHandler.getInstance()?.handlePending()
                    }
                }

            }
        }
    }

    /**
     * With the hint off, both the red dot and the hint are hidden. With it on, a fraction of 1 or
     * more shows only the red dot. Below 1, the hint fades as alpha = 1 - fraction (for example
     * 0.25 gives 0.75), falling back to the red dot when the hint view is missing.
     */
    private fun updateHintAlpha(scrollFraction: Float) {
        if (hintEnabled) {

            if (scrollFraction >= 1.0f) {
                redDot?.visibility = View.VISIBLE
                if (clockInHint != null) {
                    clockInHint?.alpha = 0f
                    clockInHint?.visibility = View.GONE
                }
            } else {
                if (clockInHint != null) {
                    redDot?.visibility = View.GONE
                    clockInHint?.alpha = (1.0f - scrollFraction).coerceAtMost(1.0f)
                    clockInHint?.setVisibility(View.VISIBLE)
                } else {
                    redDot?.visibility = View.VISIBLE
                }
            }
        } else {
            redDot?.visibility = View.GONE
            if (clockInHint != null) {
                clockInHint?.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Called through the message bus when the login dialog closes. Clearing the flag lets
     * showPopupIfNeeded go past the login check again.
     */
    @Subscriber
    private fun onLoginDialogClose(loginDialogCloseEvent: LoginDialogCloseEvent) {
        LoginPromptFlag.setShown(false)
    }

    /**
     * Serves banner images to the auto-scrolling pager. With two or more banners it reports a huge
     * count and maps each position back with a modulo, so the pages loop.
     */
    private class BannerPagerAdapter(private val banners: List<BannerEntity>?) : PagerAdapter() {

        private var primaryView: ImageView? = null
        /**
         * Pool of SimpleDraweeView pages keyed by R.id.top_banner. destroyItem fills it and
         * instantiateItem takes from it before creating a new view.
         */
        private val viewPool: ViewCache<SimpleDraweeView> = ViewCache()

        /**
         * The position tag is set in instantiateItem and has already been reduced with the modulo,
         * so it indexes banners directly.
         */
        private val bannerClickListener = View.OnClickListener {
            val position = it.getTag(R.id.tag_banner_image_position) as Int
            val data = banners!![position]
            AppRouter.openSchema(it.context, data.schema)
        }

        /**
         * No banners gives 0 pages and one banner gives 1 page. Two or more give Int.MAX_VALUE, so
         * the user can keep swiping in a loop.
         */
        override fun getCount(): Int {
            // More than one banner loops endlessly
            return if (banners != null && !banners.isEmpty()) if (banners.size == 1) 1 else Int.MAX_VALUE else 0
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val data = banners!![position % banners.size]
            // A pooled view is reused when there is one. Otherwise a new one is created for the
            // container's context. Padding and height come from l.b.
            val image = viewPool.get(R.id.top_banner) ?: SimpleDraweeView(container.context)
            val padding = l.b(container.context, 16.0f).toInt()
            val heightInPx = l.b(container.context, 180.0f).toInt()
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightInPx)
            image?.setPadding(padding, 0, padding, 0)
            container.addView(image, layoutParams)
            image?.setOnClickListener(this.bannerClickListener)
            image?.setTag(R.id.tag_banner_image_position, position % banners.size)
            image?.scaleType = ImageView.ScaleType.FIT_XY
            // Marks the banner entity as shown the first time its page is built.
            if (!data.shown) {
                data.shown = true
            }

            if (data.imageUrl.isNotEmpty()) {
                // Loading waits for a post so the view has been measured. The rounded image, with
                // radius 12, is then requested at the view's measured width and height.
                image?.post {
                    ImageLoader.loadRoundedImage(image, data.imageUrl, 12.0f, image.measuredWidth, image.measuredHeight)
                }
            }

            return image!!
        }

        /**
         * The page is removed and put back in the pool, and then passed to ColorUtils.recycle.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val view = `object` as View
            container.removeView(view)
            viewPool.put(R.id.top_banner, `object` as SimpleDraweeView)

            ColorUtils.recycle(view)
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
            super.setPrimaryItem(container, position, `object`)
            primaryView = `object` as ImageView
        }

        /**
         * Each page object is the view itself, so an identity check is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }
    }
}
