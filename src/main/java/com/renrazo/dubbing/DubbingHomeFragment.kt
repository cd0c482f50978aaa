/*
 * Runs the dubbing home screen: a two-column video grid with a pull-to-zoom header for this week's
 * videos, a category filter panel, paged loading and exposure tracking. initData sets up one
 * shared request object and observes the view model. Each homeData emission is split into
 * dubVideos for the header and dubVideoPage for the grid, and later pages and filter changes also
 * return through dubVideoPage. The filter keeps two maps keyed by category position:
 * selectedCategories is what the open panel shows, and pendingCategories is the last confirmed
 * set. Confirm, cancel and expand copy between the two maps, and views are found by id through
 * getCachedView, whose cache is cleared in onDestroyView.
 */
package com.renrazo.dubbing

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.widget.ExceptionView
import com.renrazo.base.widget.NoticePopup
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.common.widget.pulltozoomview.PullToZoomRecyclerViewEx
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.BaseClickListener as SimpleClickListener
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.gone
import com.renrazo.doraemon.utility.isVisible
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dubbing.adapter.DubHotRecommendAdapter
import com.renrazo.dubbing.adapter.DubVideoCategoryAdapter
import com.renrazo.dubbing.event.DubbingSaveEvent
import com.renrazo.dubbing.mapper.DubbingVideoMapper
import com.renrazo.dubbing.utils.DubVideoExposureHelper
import com.renrazo.dubbing.util.DubbingLocalStore
import com.renrazo.dubbing.viewmodel.DubbingHomeData
import com.renrazo.dubbing.viewmodel.DubbingHomeViewModel
import com.renrazo.dubbing.viewmodel.DubbingPageState
import com.renrazo.dubbing.widget.HotRecommendItemDecoration
import com.renrazo.dubbing.widget.TipsHelper
import com.renrazo.dubbing.widget.view.CurWeekVideoHeaderView
import com.renrazo.dubbing.widget.view.DubbingLoadMoreView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.DubVideo
import com.renrazo.dravovik.model.nano.ReqOfListDubVideo
import com.renrazo.modulemanager.modules.IMediaPlayerModule
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.Subscriber
import com.ss.android.videoshop.context.VideoContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements View.OnClickListener so that one onClick handles the back button and the panel
 * buttons registered in initActions.
 */
class DubbingHomeFragment : BaseVmFragment(), View.OnClickListener {

    companion object

    /**
     * Maps a view id to the view found under getView(). The map is created on the first lookup and
     * emptied in onDestroyView, so views from a destroyed hierarchy are not handed out again.
     */
    private var viewCache: HashMap<Int, View?>? = null
    var curWeekHeaderView: CurWeekVideoHeaderView? = null
    var gridLayoutManager: GridLayoutManager? = null
    var hotRecommendAdapter: DubHotRecommendAdapter? = null
    var categoryAdapter: DubVideoCategoryAdapter? = null
    /**
     * Set by confirmCategorySelection so that the next dubVideoPage emission replaces the grid and
     * category list instead of appending to them. The observer clears it.
     */
    var isFilterChanged: Boolean = false
    /**
     * Blocks a second load-more request until an appended page arrives and the observer resets it.
     */
    var isLoadingMore: Boolean = false
    /**
     * The latest page received. Its hasMore and nextOffset drive load-more, and updateTipPositions
     * shows the bik bar only when its video list is non-empty.
     */
    var pageState: DubbingPageState? = null
    private var recyclerView: RecyclerView? = null
    /**
     * One request object is reused for the first load, every load-more and every filter change.
     * Each caller overwrites offset, count or categoryList in place before sending it.
     */
    val request: ReqOfListDubVideo = ReqOfListDubVideo()
    /**
     * The working category selection shown in the open panel, keyed by adapter position. Position
     * 0 is the prepended all-types entry and is never stored. Because the map keeps insertion
     * order, the order of taps becomes the order of categoryList.
     */
    var selectedCategories: MutableMap<Int, String> = LinkedHashMap()
    /**
     * The last confirmed selection. confirmCategorySelection copies selectedCategories into it and
     * sends it, and collapseCategoryPanel and expandCategoryPanel restore the panel from it.
     */
    private var pendingCategories: MutableMap<Int, String> = LinkedHashMap()
    /**
     * True until the first dubVideoPage emission has replaced the adapters' data.
     */
    var isFirstLoad: Boolean = true
    /**
     * Cleared once an empty or null current-week list arrives. After that, updateTipPositions also
     * toggles the bih bar based on where b0a sits.
     */
    var hasCurWeekVideos: Boolean = true
    /**
     * Looked up again on every access rather than stored.
     */
    private val videoContext: VideoContext?
        get() = VideoContext.Keeper.KEEPER.getVideoContext(context)
    /**
     * Reused by updateTipPositions on every scroll callback instead of allocating a new array each
     * time.
     */
    private val firstLocation = IntArray(2)
    private val secondLocation = IntArray(2)
    /**
     * Both lazies use LazyThreadSafetyMode.NONE, so their setup is not synchronized. The supplier
     * runs on first access, and its result is kept, even when it is null.
     */
    private val spUtilsLazy = lazy(LazyThreadSafetyMode.NONE, SpUtilsSupplier)
    private val moduleLazy = lazy(LazyThreadSafetyMode.NONE, ModuleSupplier)

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Every scroll step re-checks which floating bars should be visible.
            updateTipPositions()
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Exposure is recomputed only once scrolling stops, not on every scroll step.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                hotRecommendAdapter?.let { DubVideoExposureHelper.startExposure(recyclerView, it) }
            }
        }
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        // initRecyclerView must run before initHotList, because initHotList configures
        // recyclerView through a safe call and would silently skip every setting if it were still
        // null.
        initRecyclerView();
        initHotList();
        initCategoryList();
        initHeaderView()
    }

    private fun initRecyclerView() {
        // The grid lives inside the pull-to-zoom container. Its inner RecyclerView is the one that
        // every scroll, layout and exposure call in this class uses.
        recyclerView = (getCachedView(R.id.ayi) as PullToZoomRecyclerViewEx?)?.getRecyclerView()
    }

    private fun initCategoryList() {
        categoryAdapter = DubVideoCategoryAdapter()
        (getCachedView(R.id.lk) as RecyclerView?)?.layoutManager = GridLayoutManager(context, 3)
        (getCachedView(R.id.lk) as RecyclerView?)?.adapter = categoryAdapter
        (getCachedView(R.id.lk) as RecyclerView?)?.apply {
            val commonSpacingItemDecoration = CommonSpacingItemDecoration(6.toPx()).apply {
                setStartSpacingEnable(true)
                setStartSpacing(0.toPx())
                setEndSpacingEnable(true)
                setEndSpacing(5.toPx())
            }
            addItemDecoration(commonSpacingItemDecoration)
        }
        // Position 0 is the all-types entry, and tapping it clears the working selection. Any
        // other tap toggles that entry. For example, with nothing chosen, tapping position 3
        // titled X unselects entry 0, selects 3 and stores {3: X}. Tapping it again removes 3 and
        // leaves the map empty, so entry 0 is selected again. Nothing reloads until the selection
        // is confirmed.
        categoryAdapter?.setOnItemClickListener { adapter, view, position ->
            if (position == 0) {
                clearSelectedCategories()
            } else {
                view?.findViewById<TextView>(R.id.lm)?.apply {
                    // title is null when the adapter item is not a String. In that case the entry
                    // is shown as selected but is not stored.
                    val title = adapter?.data?.get(position) as? String;
                    // reset select default
                    setCategorySelected(0, false)
                    // This is the tapped TextView's own selected state, so the toggle follows what
                    // is on screen.
                    if (isSelected) {
                        // deselect
                        isSelected = false
                        if (selectedCategories.containsKey(position)) {
                            selectedCategories.remove(position)
                        }
                    } else {
                        // select
                        isSelected = true
                        if (!selectedCategories.containsKey(position) && title != null) {
                            selectedCategories.put(position, title)
                        }
                    }
                    if (selectedCategories.isEmpty()) {
                        setCategorySelected(0, true)
                    }
                }
            }
        }
    }

    private fun initHotList() {
        // Two columns. The spanSizeLookup below lets some rows take both.
        gridLayoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
        hotRecommendAdapter = DubHotRecommendAdapter(null)

        recyclerView?.apply {
            addItemDecoration(HotRecommendItemDecoration())
            setHasFixedSize(true)
            setItemViewCacheSize(0)
            layoutManager = gridLayoutManager
            hotRecommendAdapter?.setEnableLoadMore(true)
            hotRecommendAdapter?.setLoadMoreView(DubbingLoadMoreView())
            adapter = hotRecommendAdapter
            // Registered here and removed in onDestroy.
            addOnScrollListener(scrollListener)
        }

        // 设置网格布局管理
        gridLayoutManager?.apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // 0、1 位置和加载更多占满两列，其余位置占一列
                    if (position == 1 || position == 0 || position == (hotRecommendAdapter?.loadMoreViewPosition
                                ?: 0)) {
                        return 2
                    }
                    return 1
                }
            }
        }

        // Only the li child inside a list item is handled, and it opens the category panel.
        hotRecommendAdapter?.setOnItemChildClickListener { adapter, view, position ->
            when (view?.id) {
                R.id.li -> {
                    expandCategoryPanel()
                }
            }
        }

        // load more
        hotRecommendAdapter?.setOnLoadMoreListener({
            // Requests the next page only when a page has already arrived, no load-more is in
            // flight and the last page reported more. The offset comes from that page's
            // nextOffset.
            if (pageState != null && !isLoadingMore && pageState!!.hasMore) {
                isLoadingMore = true
                request.offset = (pageState!!.nextOffset)
                request.categoryList = selectedCategories.values.toTypedArray()
                loadMoreVideos(request)
            }
        }, recyclerView)
    }

    private fun initHeaderView() {
        // Inflated with the pull-to-zoom view as the parent for layout params but not attached to
        // it. setHeaderView then installs the header, and zooming is turned off.
        curWeekHeaderView = LayoutInflater.from(context).inflate(
                R.layout.g3,
                getCachedView(R.id.ayi) as PullToZoomRecyclerViewEx?,
                false
        ) as? CurWeekVideoHeaderView
        (getCachedView(R.id.ayi) as PullToZoomRecyclerViewEx?)?.setHeaderView(curWeekHeaderView)
        (getCachedView(R.id.ayi) as PullToZoomRecyclerViewEx?)?.setZoomEnabled(false)
    }


    fun createHomeViewModel(): DubbingHomeViewModel {
        // Scoped to this fragment, so the same view model instance is returned for as long as the
        // fragment lives.
        return ViewModelProvider(this).get(DubbingHomeViewModel::class.java)
    }

    override fun initData() {
        // The first request asks for 20 items from offset 0, using whatever categories are
        // selected so far.
        request.offset = 0
        request.count = 20
        request.categoryList = selectedCategories.values.toTypedArray()
        (viewModel as DubbingHomeViewModel).homeData.observe(
                this as LifecycleOwner,
                Observer<DubbingHomeData> {
                    // If listDubVideo is null, no page is posted and the grid keeps its current
                    // data. Otherwise the page data is wrapped in a DubbingPageState, so the first
                    // load and later list requests reach observeDubbingList through the same
                    // LiveData.
                    it.listDubVideo?.let {
                        val state = DubbingPageState(
                                it.hasMore,
                                it.nextOffset,
                                it.allCategoryList.toList(),
                                it.videoList.toList()
                        )

                        (viewModel as DubbingHomeViewModel).dubVideoPage.postValue(state)
                    }
                    (viewModel as DubbingHomeViewModel).dubVideos.postValue(it.curWeekVideo?.newVideoList)
                    // Runs on every homeData emission. The stored flags limit the tip to a single
                    // showing.
                    checkShowTips()
                }
        )
        observeCurWeekVideos()
        observeDubbingList()
        fetchVideos(request)
        // Share extras passed as fragment arguments get the same handling as a later intent passed
        // to handleIntent.
        handleShareExtras(arguments)
    }

    fun handleIntent(intent: Intent?) {
        handleShareExtras(intent?.extras)
    }

    /**
     * Fetches the notice only when the bundle has extra_dub_share_to_home set to true and a
     * pending share id is stored. The noticeData observer in initActions then clears that id and
     * shows the popup.
     */
    private fun handleShareExtras(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        if (!bundle.getBoolean("extra_dub_share_to_home", false)) {
            return
        }
        if (DubbingLocalStore.getPendingShareId().isNotEmpty()) {
            (viewModel as DubbingHomeViewModel).fetchNotice(13)
        }
    }

    /**
     * A non-empty list is bound into the header. A null or empty list marks the week as empty,
     * passes that flag to the adapter, refreshes the whole grid and hides v_.
     */
    private fun observeCurWeekVideos() {
        (viewModel as DubbingHomeViewModel).dubVideos.observe(
                this as LifecycleOwner,
                Observer<Array<DubVideo>> {
                    // 更新本周视频头部
                    if (it != null && it.isNotEmpty()) {
                        curWeekHeaderView?.bindVideos(this as LifecycleOwner, it.toList())
                    } else {
                        // 本周无更新
                        hasCurWeekVideos = false
                        hotRecommendAdapter?.hasCurWeekVideos = hasCurWeekVideos
                        // notifyDataSetChanged rebinds every item, so the new flag reaches rows
                        // that are already on screen.
                        hotRecommendAdapter?.notifyDataSetChanged()
                        (getCachedView(R.id.v_) as ShapeConstraintLayout?)?.gone()
                    }
                }
        )
    }

    override fun initActions(contentView: View) {
        (getCachedView(R.id.aha) as ImageView?)?.setOnClickListener(this)
        getCachedView(R.id.le)?.setOnClickListener(this)
        (getCachedView(R.id.y6) as TextView?)?.setOnClickListener(this)
        (getCachedView(R.id.lg) as ShapeButton?)?.setOnClickListener(this)
        (getCachedView(R.id.lj) as ShapeButton?)?.setOnClickListener(this)
        (getCachedView(R.id.bis) as TextView?)?.setOnClickListener(this)
        (getCachedView(R.id.ll) as TextView?)?.setOnClickListener(this)
        (getCachedView(R.id.apw) as TextView?)?.setOnClickListener(object : SimpleClickListener() {
            override fun onViewClick(v: View) {
                // jump to user's dubbing works page
                val bundle = Bundle()
                bundle.putString("enter_from", "dubbing")
                SchemaHandler.openSchema(context, "//dubbing/work", bundle)
            }
        })
        // If the player module is playing, it is paused when this screen's actions are set up. A
        // null module skips both calls.
        if (getModule()?.isPlaying() == true){
            getModule()?.pause()
        }
        // The enter_page event carries page_name set to dubbing on top of whatever
        // createJsonObject builds from extJson.
        val `object` = createJsonObject(extJson)
        `object`.put("page_name", "dubbing")
        AppLogNewUtils.onEventV3("enter_page", `object`)

        (viewModel as DubbingHomeViewModel).noticeData.observe(this, Observer {
            // The stored share id is cleared before the popup is shown, which pairs with the
            // non-empty check in handleShareExtras.
            DubbingLocalStore.clearPendingShareId()
            NoticePopup.show(context, it)
        })
    }

    private fun observeDubbingList() {
        (viewModel as DubbingHomeViewModel).dubVideoPage.observe(
                this as LifecycleOwner,
                Observer<DubbingPageState> {
                    pageState = it
                    // The category strip is the server list with the all-types entry inserted at
                    // index 0. Adapter position n therefore maps to server category n-1, and
                    // selection keys line up with adapter positions.
                    val categories = pageState!!.categoryList?.toMutableList()
                    categories?.add(0, "全部类型")
                    // Enlarges the panel only for long lists. With 21 server categories plus the
                    // prepended entry (22), lh is fixed at 474.toPx() high. With 20 plus one (21),
                    // the layout height is kept.
                    if (categories?.size ?: 0 > 21) {
                        val layoutParams =
                                (getCachedView(R.id.lh) as LinearLayout?)?.layoutParams?.apply {
                                    height = 474.toPx()
                                }
                        (getCachedView(R.id.lh) as LinearLayout?)?.layoutParams = layoutParams
                    }
                    // An empty first or filtered page hides both floating bars and resets the
                    // working selection to the confirmed one.
                    if (it.videoList.isNullOrEmpty() && (isFirstLoad || isFilterChanged)) {
                        (getCachedView(R.id.bih) as LinearLayout?)?.visibility = View.INVISIBLE
                        (getCachedView(R.id.bik) as ConstraintLayout?)?.visibility = View.INVISIBLE
                        selectedCategories = LinkedHashMap(pendingCategories)
                    }
                    // A first load or a confirmed filter replaces both adapters' data. Any other
                    // page is a load-more page and is appended.
                    if (isFirstLoad || isFilterChanged) {
                        categoryAdapter?.setNewData(categories)
                        hotRecommendAdapter?.setNewData(DubbingVideoMapper.toItems(it.videoList?.toList()))
                        if (isFilterChanged) {
                            gridLayoutManager?.scrollToPositionWithOffset(1, 75.toPx())
                        }
                        isFirstLoad = false
                        isFilterChanged = false
                    } else {
                        // Releases the in-flight guard set by the load-more listener once its page
                        // is appended.
                        isLoadingMore = false
                        // isFirstLoad is always false on this branch, since the branch is reached
                        // only when both it and isFilterChanged are false.
                        hotRecommendAdapter?.addData(
                                DubbingVideoMapper.toItems(
                                        it.videoList?.toList(),
                                        isFirstLoad
                                )
                        )
                    }

                    // hasMore decides whether the adapter keeps offering load-more or shows its
                    // end state.
                    if (it.hasMore) {
                        hotRecommendAdapter?.loadMoreComplete()
                    } else {
                        hotRecommendAdapter?.loadMoreEnd()
                    }
                    // 隐藏异常布局
                    (getCachedView(R.id.bs6) as ExceptionView?)?.hide()
                }
        )
    }

    /**
     * Asks the view model for the full home data, whose result arrives through homeData.
     */
    private fun fetchVideos(request: ReqOfListDubVideo) {
        (viewModel as DubbingHomeViewModel).loadAllData(request)
    }

    /**
     * Asks only for a list page. This path serves both paging and filter changes, and its result
     * arrives through dubVideoPage.
     */
    private fun loadMoreVideos(request: ReqOfListDubVideo) {
        (viewModel as DubbingHomeViewModel).loadListDubVideoData(request)
    }

    /**
     * le and ll both close the panel without applying it. lg applies the selection, and lj clears
     * only the working selection.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.aha -> {
                activity?.onBackPressed()
            }

            R.id.le -> {
                collapseCategoryPanel()
            }

            R.id.bis -> {
                expandCategoryPanel()
            }

            R.id.lg -> {
                confirmCategorySelection()
            }

            R.id.lj -> {
                clearSelectedCategories()
            }

            R.id.ll -> {
                collapseCategoryPanel()
            }
        }
    }

    /**
     * Cancels the panel: it hides the panel and discards unconfirmed taps by rebuilding
     * selectedCategories from pendingCategories. It resets the filter label only when no category
     * is confirmed; otherwise the label stays as confirmCategorySelection last drew it.
     */
    private fun collapseCategoryPanel() {
        getCachedView(R.id.le)?.visibility = View.GONE
        (getCachedView(R.id.lh) as LinearLayout?)?.visibility = View.INVISIBLE
        // A fresh map is built so that selectedCategories never shares an instance with
        // pendingCategories.
        selectedCategories = mutableMapOf()
        pendingCategories.forEach {
            selectedCategories[it.key] = it.value
        }
        if (selectedCategories.isEmpty()) {
            (getCachedView(R.id.bis) as TextView?)?.apply {
                // update filter label
                text = context.getString(R.string.nu)
                setTextColor(Color.parseColor("#1f2229"))
                setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        getDrawable(R.drawable.a7j),
                        null
                )
            }
        }
    }

    /**
     * Shows the panel and redraws every entry from the confirmed set, so taps discarded by an
     * earlier cancel are no longer shown. If the bik bar is not visible, the grid is first
     * scrolled to position 1 with a 75.toPx() offset.
     */
    private fun expandCategoryPanel() {
        (getCachedView(R.id.lh) as LinearLayout?)?.visibility = View.VISIBLE
        getCachedView(R.id.le)?.visibility = View.VISIBLE

        val isShown: Boolean = (getCachedView(R.id.bik) as ConstraintLayout?)?.isVisible() ?: false
        if (!isShown) {
            gridLayoutManager?.scrollToPositionWithOffset(1, 75.toPx())
        }

        // 先取消所有分类的选中状态
        val size = categoryAdapter?.data?.size ?: 0
        for (i in 0 until size) {
            setCategorySelected(i, false)
        }

        // 选中已确认的分类
        pendingCategories.keys.forEach { id ->
            setCategorySelected(id, true)
        }

        // 如果没有已确认的分类，则选中“全部”按钮
        if (pendingCategories.isEmpty()) {
            setCategorySelected(0, true)
        }
    }

    /**
     * Applies the working selection: it closes the panel, copies the selection into a fresh
     * pendingCategories map, updates the filter label and reloads from offset 0. isFilterChanged
     * makes the resulting dubVideoPage emission replace the grid, and that emission also hides the
     * loading view shown at the end.
     */
    private fun confirmCategorySelection() {
        (getCachedView(R.id.lh) as LinearLayout?)?.visibility = View.INVISIBLE
        getCachedView(R.id.le)?.visibility = View.GONE
        pendingCategories = mutableMapOf()
        selectedCategories.forEach {
            pendingCategories[it.key] = it.value
        }
        hotRecommendAdapter?.addHeaderFooterEvent(pendingCategories)
        // With three confirmed categories, for example, the label reads 3个类型 and uses the a7h
        // drawable. With none it returns to the nu string and the a7j drawable, as
        // collapseCategoryPanel does.
        if (pendingCategories.isNotEmpty()) {
            (getCachedView(R.id.bis) as TextView?)?.apply {
                // update filter label
                text = "${pendingCategories.size}个类型"
                setTextColor(Color.parseColor("#02A675"))
                setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        getDrawable(R.drawable.a7h),
                        null
                )
            }
        } else {
            (getCachedView(R.id.bis) as TextView?)?.apply {
                // update filter label
                text = context.getString(R.string.nu)
                setTextColor(Color.parseColor("#1f2229"))
                setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        getDrawable(R.drawable.a7j),
                        null
                )
            }
        }
        // fetch video list filtered by pendingCategories
        isFilterChanged = true
        request.offset = 0
        request.count = 20
        request.categoryList = pendingCategories.values.toTypedArray()
        // Sent through the list-only path with offset 0, so the new filter starts a fresh page
        // sequence whose nextOffset later feeds load-more.
        loadMoreVideos(request)

        // 上报选择类型的事件
        reportCategoryChoice()

        if (isFilterChanged) {
            (getCachedView(R.id.bs6) as ExceptionView?)?.showLoading()
        }
    }

    /**
     * Reports the chosen category titles in the categorys array. It is called right after the
     * copy, so selectedCategories holds the same entries as pendingCategories.
     */
    private fun reportCategoryChoice() {
        val `object` = JSONObject()
        val array = JSONArray()
        `object`.put("page_name", "dubbing")
        selectedCategories.values.forEach {
            array.put(it)
        }
        `object`.put("categorys", array)
        AppLogNewUtils.onEventV3("choose_topic", `object`)
    }


    /**
     * 清除所选的分类
     */
    private fun clearSelectedCategories() {
        // Selects the all-types entry, unselects each working entry and then replaces the map.
        // pendingCategories is left untouched, so nothing is applied until the selection is
        // confirmed.
        setCategorySelected(0, true)
        selectedCategories.keys.forEach { id ->
            setCategorySelected(id, false)
        }
        selectedCategories = mutableMapOf()

    }

    /**
     * 设置分类按钮的选择状态
     * @param position 按钮位置
     * @param select 是否选中
     */
    private fun setCategorySelected(position: Int, select: Boolean) {
        // Changes only an item whose lm child the adapter returns as a TextView. Otherwise the
        // call has no effect.
        categoryAdapter?.getViewByPosition(getCachedView(R.id.lk) as RecyclerView?, position, R.id.lm)
                ?.let {
                    if (it is TextView) {
                        it.isSelected = select
                    }
                }
    }

    override fun getContentViewLayoutId(): Int = R.layout.ho

    override fun createViewModel(): BaseViewModel {
        return createHomeViewModel()
    }

    /**
     * Exposure tracking follows user visibility here, in addition to onResume and onPause.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        userVisible = isVisibleToUser
        toggleExposureTracking(isVisibleToUser)
    }

    override fun onResume() {
        super.onResume()
        toggleExposureTracking(true)
    }

    override fun onPause() {
        super.onPause()
        toggleExposureTracking(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            videoContext?.m()
        } else {
            videoContext?.o()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TipsHelper.dismissTips()
        recyclerView?.removeOnScrollListener(scrollListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops views cached from the old hierarchy so that getCachedView looks them up again in
        // the next one.
        clearViewCache()
    }

    private fun toggleExposureTracking(isVisible: Boolean) {
        if (isVisible) {
            recyclerView.let { DubVideoExposureHelper.startExposure(it, hotRecommendAdapter) }
        } else {
            recyclerView.let { DubVideoExposureHelper.stopExposure(it, hotRecommendAdapter) }
        }
    }

    /**
     * Shows the tip on apw at most once. This happens only after a dub has been saved (the flag
     * set by onDubbingSuccess) and before the tip has been shown, and it then records the showing
     * in the dubbing_home store.
     */
    private fun checkShowTips() {
        val firstSaved = getSpUtils().getBoolean("sp_name_first_save_dub", false)
        val showTips = getSpUtils().getBoolean("sp_name_show_tips", false)
        if (firstSaved && !showTips) {
            TipsHelper.showTips(context, getCachedView(R.id.apw) as TextView?)
            getSpUtils().put("sp_name_show_tips", true)
        }
    }

    /**
     * Receives DubbingSaveEvent through the message bus. It only sets the flag, and checkShowTips
     * acts on it at the next homeData emission.
     */
    @Subscriber
    private fun onDubbingSuccess(event: DubbingSaveEvent) {
        getSpUtils().put("sp_name_first_save_dub", true)
    }

    // 根据列表滚动位置切换悬浮栏的显示
    private fun updateTipPositions() {
        (getCachedView(R.id.v8) as TextView?)?.apply {
            this.getLocationOnScreen(firstLocation)
            // Hides bih, y6 and a6p while v8's top edge lies more than 78.toPx() plus 23.toPx()
            // below the screen top, and shows them otherwise. For example, if the offsets sum to
            // 303, a top at 400 hides the bars and a top at 250 shows them.
            if (firstLocation[1] - 78.toPx() - 23.toPx() > 0) {
                (getCachedView(R.id.bih) as LinearLayout?)?.visibility = View.INVISIBLE
                (getCachedView(R.id.y6) as TextView?)?.visibility = View.INVISIBLE
                getCachedView(R.id.a6p)?.visibility = View.INVISIBLE
            } else {
                (getCachedView(R.id.bih) as LinearLayout?)?.visibility = View.VISIBLE
                (getCachedView(R.id.y6) as TextView?)?.visibility = View.VISIBLE
                getCachedView(R.id.a6p)?.visibility = View.VISIBLE
            }
        }

        (getCachedView(R.id.b0a) as TextView?)?.apply {
            this.getLocationOnScreen(secondLocation)
            // The same test against b0a, using 17.toPx() instead of 23.toPx(). bih is toggled here
            // only when the week has no videos, and bik is shown only after a page with videos has
            // loaded, so an empty result never reveals it.
            if (secondLocation[1] - 78.toPx() - 17.toPx() > 0) {
                if (!hasCurWeekVideos) {
                    (getCachedView(R.id.bih) as LinearLayout?)?.visibility = View.INVISIBLE
                }
                (getCachedView(R.id.bik) as ConstraintLayout?)?.visibility = View.INVISIBLE
            } else {
                if (!hasCurWeekVideos) {
                    (getCachedView(R.id.bih) as LinearLayout?)?.visibility = View.VISIBLE
                }
                if (pageState != null) {
                    if (!pageState?.videoList.isNullOrEmpty()) {
                        (getCachedView(R.id.bik) as ConstraintLayout?)?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun getSpUtils(): SPUtils {
        // Opens the dubbing_home preferences on first use.
        return spUtilsLazy.value
    }

    private fun getModule(): IMediaPlayerModule? {
        return moduleLazy.value
    }

    /**
     * Returns the cached view for id and searches getView() on a miss. A search that finds nothing
     * stores null, so the next call searches again. Before the view exists, it returns null
     * without caching anything.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            val rootView = getView() ?: return null
            view = rootView.findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }

    fun clearViewCache() {
        viewCache?.clear()
    }
}
