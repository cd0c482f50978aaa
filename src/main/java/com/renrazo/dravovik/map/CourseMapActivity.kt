/*
 * Shows a vertical course map as a RecyclerView of node rows inside a pull-to-refresh view;
 * releasing the header or footer loads the next upper or lower level (bounded to 1..6) through
 * CourseMapViewModel. Node lists arrive through nodeListLiveData into applyNodes, which stops the
 * loading loops, replaces the adapter data, rebuilds the header and footer rows, and restores the
 * scroll position. On first load it also selects the first status-2 node and posts a one-time
 * guide overlay. A bottom card shows the selected node's detail and slides with the audio player
 * bar during pulls. A run of nodes carrying a lockedStyle plays a line animation that scrolls the
 * list row by row, swaps icons, and finally restores every node and the shared line state.
 */
package com.renrazo.dravovik.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.l
import com.bytedance.frameworks.base.mvp.MvpPresenter
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.CommonEmptyPresenter
import com.renrazo.base.arch.LoadingState
import com.renrazo.base.widget.CoverView
import com.renrazo.base.widget.ExceptionView
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.widget.pulltorefreshview.PullToRefreshRecyclerView
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.ShadowHelper
import com.renrazo.doraemon.utility.ViewBackgroundUtils
import com.renrazo.dravovik.courses.util.DimenUtils
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.LessonBaseActivity
import com.renrazo.dravovik.map.config.BubbleNodeStyle
import com.renrazo.dravovik.map.config.CheckpointNodeStyle
import com.renrazo.dravovik.map.config.LockedNodeConfig
import com.renrazo.dravovik.map.config.PathConfig
import com.renrazo.dravovik.map.entities.CourseMapNodeEntity
import com.renrazo.dravovik.map.views.CourseMapCoverView
import com.renrazo.dravovik.model.nano.LessonMapNodeDetail
import com.renrazo.dravovik.wschannelhandler.WsChannelManager
import com.renrazo.network.NetworkUtils
import com.renrazo.xspace.utils.ActivityTrackUtils
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * 课程地图页面
 */
class CourseMapActivity : LessonBaseActivity(), PullToRefreshRecyclerView.PullListener,
    CourseMapLayout.MapLayoutListener {

    /**
     * Created lazily by getNodeConfig, so the adapter, the view model factory and the header and
     * footer builders all share one instance.
     */
    private var nodeConfig: CourseMapBitmapManager? = null
    /**
     * Inflated in initRecyclerView; child 0 of this container is the header's CourseMapLayout.
     */
    private var headerContainer: FrameLayout? = null
    private var footerContainer: FrameLayout? = null
    /**
     * Latest distance reported by onHeaderPull. A loading release copies it into
     * savedHeaderScroll.
     */
    private var headerPullDistance: Int = 0
    private var footerPullDistance: Int = 0
    /**
     * Limits ActivityTrackUtils.track to one call per pull gesture; release callbacks clear it
     * again.
     */
    private var activityTracked: Boolean = false
    /**
     * Node captured before an upper-level load, so restoreScrollPosition can find the same node in
     * the new list.
     */
    private var pendingNode: CourseMapNodeEntity? = null
    private var isPulling: Boolean = false
    /**
     * autoScrollToCurrent does nothing unless this is true, so the unlock animation never starts
     * while the page is paused.
     */
    private var isResumed: Boolean = false
    private var guideChecked: Boolean = false
    var viewModel: CourseMapViewModel? = null
    var adapter: CourseMapAdapter? = null
    var refreshView: PullToRefreshRecyclerView? = null
    var recyclerView: RecyclerView? = null
    var headerLayout: CourseMapLayout? = null
    var footerLayout: CourseMapLayout? = null
    var selectedNode: CourseMapNodeEntity? = null
    /**
     * Both loading animators loop forever, at 500 ms per linear cycle, once initAnimators has run.
     * Only cancel() ends them, which triggers the stop callbacks.
     */
    var headerLoadingAnimator: ValueAnimator = ObjectAnimator.ofFloat(0f, 1f)
    var footerLoadingAnimator: ValueAnimator = ObjectAnimator.ofFloat(0f, 1f)
    /**
     * animateLine resets its values to 0..lineStep*distance before each run.
     */
    var lineAnimator: ValueAnimator = ObjectAnimator.ofFloat(0f, 0f)
    var recyclerScrollOffset: Int = 0 // 滚动动画已滚动的距离
    var lineProgress: Float = 0f // 线条绘制进度
    var lineStep: Float = 0f // 线条绘制的步长，分段动画绘制进度
    var lineFromIndex: Int = -1 // 线条绘制的起点索引
    var lineDrawnCount: Int = -1 // 线条动画已滚动的距离
    var currentIndex: Int = -1 // 当前动画线条的第一个节点索引
    private var lineAnchorIndex: Int = -1 // 线条绘制的终点索引
    /**
     * Int.MIN_VALUE means nothing is saved, and restoreScrollPosition acts only on values above
     * zero.
     */
    private var savedHeaderScroll: Int = Int.MIN_VALUE // 下拉刷新时保存的头部拉动距离
    private var savedFooterScroll: Int = Int.MIN_VALUE // 上拉刷新时保存的尾部拉动距离
    private var isFirstLoad: Boolean = true // 是否首次加载数据
    private var cardDismissAnimator: ValueAnimator = ObjectAnimator.ofFloat(1f, 0f) // 卡片淡出动画
    private var cardTranslateAnimator: ValueAnimator = ObjectAnimator.ofFloat(0f, 0f) // 卡片上升动画
    private var lineInterpolator = PathInterpolator(0.48f, 0.04f, 0.52f, 0.96f)//线条动画的插值器
    /**
     * Animates from 0 to a target in pixels. Each frame scrolls the list by the change since the
     * previous frame, tracked in recyclerScrollOffset.
     */
    private val recyclerViewScrollAnimator: ValueAnimator = ObjectAnimator.ofInt(0, 1)
    private var lineFromIndexCache = -1


    /**
     * Builds the card's tag row. The first tag has no left padding so it lines up with the card's
     * edge. Later tags get 7dp on both sides and are separated by 1dp dividers.
     */
    private val tagFactory = object : TagListRenderer() {
        override fun createTagView(index: Int): TextView {
            return TextView(getContext()).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                gravity = Gravity.CENTER
                if (index != 0) {
                    setPadding(7.toPx(), 0, 7.toPx(), 0)
                } else {
                    setPadding(0, 0, 7.toPx(), 0)
                }
                setTextColor(this@CourseMapActivity.resources.getColor(R.color.p))
            }
        }

        override fun createDivider(): View {
            return View(getContext()).apply {
                setBackgroundColor(this@CourseMapActivity.resources.getColor(R.color.h))
            }
        }

        override fun getDividerWidth() = 1.toPx()

        override fun getTagPadding() = 8.toPx()
    }

    override fun createPresenter(context: Context): MvpPresenter<*> =
        createEmptyPresenter(context)

    fun createEmptyPresenter(context: Context): CommonEmptyPresenter =
        CommonEmptyPresenter(context)

    /**
     * Computed once, when the class is first used, from the screen size at that moment. For
     * example, a 1080 px wide screen gives 432 px rows.
     */
    companion object {
        val MIN_OFFSET: Float = 36.toPxF()

        val MAX_OFFSET: Float = 110.toPxF()

        /** 屏幕宽度 */
        val screenWidth: Int = getScreenWidth()

        /** 屏幕高度的一半 */
        val halfScreenHeight: Int = getScreenHeight() / 2

        /** 列表每项的高度 */
        val itemHeight: Int = (getScreenWidth() * 0.4f).toInt()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends enter_page as soon as the activity is created, before any data loads.
        logEnterPage()
    }

    /**
     * Sets the card and player-bar fonts and the shadow backgrounds, builds the list, and wires
     * the click handlers. It also adds l.e(getContext()) to the top margins of the back button and
     * the card header.
     */
    override fun initViews() {
        super.initViews()
        this.findViewById<TextView>(R.id.bum).typeface = FontTypeUtils.sMuliBoldFontTypeface
        val materialBackground = ShadowHelper.ShadowParam(
            DimenUtils.toRadius(24.toPxF()),
            -1,
            0,
            2.toPx(),
            6.toPx(),
            false,
            resources.getColor(R.color.tk)
        )
        ViewBackgroundUtils.setShadowBackground(this.findViewById<LinearLayout>(R.id.apn), materialBackground)
        initRecyclerView()
        initClickListeners()
        this.audioPlayerBar?.titleView?.typeface = FontTypeUtils.sMuliBoldFontTypeface
        this.audioPlayerBar?.subtitleView?.typeface = FontTypeUtils.sMuliBoldFontTypeface
        val backBackground = ShadowHelper.ShadowParam(
            DimenUtils.toRadius(56.toPxF()),
            resources.getColor(R.color.i),
            0,
            2,
            16,
            false,
            resources.getColor(R.color.ju)
        )
        ViewBackgroundUtils.setShadowBackground(this.findViewById<FrameLayout>(R.id.a4r), backBackground)
        this.findViewById<FrameLayout>(R.id.a4r).let {
            (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin += l.e(getContext())
        }
        this.findViewById<LinearLayout>(R.id.apn).let {
            (it.layoutParams as ViewGroup.MarginLayoutParams).topMargin += l.e(getContext())
        }
        // Keeps the audio player bar 16dp above the bottom. getCardTranslation later uses
        // playerBarOffset to lift the card clear of the bar.
        setPlayerBarBottomMargin(16.toPx())
    }

    /**
     * 初始化 RecyclerView 和刷新头尾
     */
    private fun initRecyclerView() {
        refreshView = findViewById(R.id.b2p)
        recyclerView = refreshView?.getRecyclerView()
        // The adapter gets the shared bitmap manager so its rows draw with the same node assets as
        // the header and footer.
        adapter = CourseMapAdapter(getNodeConfig())
        adapter?.bindToRecyclerView(recyclerView)
        // Node taps come back to this activity through onNodeClick.
        adapter?.onDataIconClickListener = this
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false)
        // No item animator, so the frequent notifyItemChanged calls made by the loading and line
        // animations redraw rows in place without change fades.
        recyclerView?.itemAnimator = null
        // The anchor button aft shows only while the current node is off screen; every scroll
        // event re-checks this.
        recyclerView?.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (isCurrentNodeOnScreen()) {
                    findViewById<ImageView>(R.id.aft).visibility = View.GONE
                } else {
                    findViewById<ImageView>(R.id.aft).visibility = View.VISIBLE
                }
            }
        })
        // 添加 head
        headerContainer = LayoutInflater.from(getContext()).inflate(R.layout.f5,
                refreshView, false) as? FrameLayout
        headerContainer?.let {
            // Sizes the header's placeholder row to one node row, so the pulled header looks like
            // another map node.
            it.findViewById<View>(R.id.b8j)?.layoutParams?.height = itemHeight
        }
        headerContainer?.let {
            refreshView?.setHeaderView(it)
            headerLayout = it.getChildAt(0) as? CourseMapLayout
            // Stays hidden until updateHeader binds the first node's data.
            refreshView?.setHideHeader(true)
            // The header can be pulled at most 80% of a row. For example, 432 px rows allow 345
            // px.
            val head_progressMaxHeight = itemHeight * 0.8f
            refreshView?.setMaxPullHeaderHeight(head_progressMaxHeight.toInt())
        }
        footerContainer = LayoutInflater.from(getContext()).inflate(R.layout.f4,
                refreshView, false) as? FrameLayout
        footerContainer?.let {
            it.findViewById<View>(R.id.b8j)?.layoutParams?.height = itemHeight
        }
        footerContainer?.let {
            // 添加 foot
            refreshView?.setFooterView(it)
            footerLayout = it.getChildAt(0) as? CourseMapLayout
            refreshView?.setHideFooter(true)
            val foot_progressMaxHeight = itemHeight * 0.8f
            refreshView?.setMaxPullFooterHeight(foot_progressMaxHeight.toInt())
        }
        refreshView?.setOnPullListener(this)
    }

    private fun initClickListeners() {
        // Opens the selected node's schema and logs the card click. Without a schema it only shows
        // the brief toast; bindCard dims the button to 0.4 alpha in that case.
        findViewById<ShapeButton>(R.id.buk).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val currentNode = selectedNode
                val schema = currentNode?.node?.detailInfo?.schema
                val nodeContent = selectedNode?.node?.content
                if (!schema.isNullOrEmpty()) {
                    SchemaHandler.openSchema(getContext(), schema)
                    logCardClick(nodeContent)
                } else {
                    selectedNode?.node?.briefInfo?.toast?.let {
                        it.showToast()
                    }
                }
            }
        })

        findViewById<FrameLayout>(R.id.a4r).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        findViewById<TextView>(R.id.bw0).setOnClickListener(object : View.OnClickListener {
            // Opens the level's materialSchema from the latest levelInfoLiveData value, or null if
            // nothing has loaded yet.
            override fun onClick(v: View?) {
                val protocolA = viewModel?.levelInfoLiveData?.value?.materialSchema
                SchemaHandler.openSchema(getContext(), protocolA)
            }
        })

        findViewById<TextView>(R.id.bw1).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val protocolB = viewModel?.levelInfoLiveData?.value?.moreSchema
                SchemaHandler.openSchema(getContext(), protocolB)
            }
        })

        findViewById<ImageView>(R.id.aft).setOnClickListener(object : View.OnClickListener {
            // Jumps back to the first node with status 2, selects it, and logs the tap. When no
            // such node exists the index is -1, which fails the indices check, so nothing happens.
            override fun onClick(v: View?) {
                val inProgressIndex = findInProgressIndex()
                if (adapter?.data?.indices?.contains(inProgressIndex) == true) {
                    scrollToIndex(findInProgressIndex(), true)
                    val node = adapter?.data?.get(inProgressIndex)
                    selectNode(node)
                    logAnchorClick()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        // Replays any pending unlock animation each time the page returns to the foreground.
        autoScrollToCurrent()
        subscribeChannel()
        // While audio is playing and the bar is shown, the card is slid up with animation so the
        // bar does not cover it.
        if (isAudioBarShown() && playbackState != null && playbackState?.isPlaying() == true) {
            showCard(true)
        }

    }

    private fun subscribeChannel() {
        // Subscribes this activity to the socket channel only when the manager reports it as
        // enabled.
        if (WsChannelManager.getInstance()?.isEnabled() == true) {
            WsChannelManager.getInstance()?.subscribe(this)
        }
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }


    override fun initData() {
        super.initData()
        // The factory receives the same bitmap manager the adapter uses, so the view model's node
        // entities match what the rows draw.
        viewModel = ViewModelProvider(
            this,
            CourseMapViewModel.ViewModelFactory(getNodeConfig())
        ).get(CourseMapViewModel::class.java)
        // The animators need the view model in place, because their listeners read adapter and
        // view state on every frame.
        initAnimators()
    }

    private fun initAnimators() {
        headerLoadingAnimator.apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        headerLoadingAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val fraction = animation.animatedFraction
                val list = adapter?.data ?: return
                // Header frames only touch rows while position 0 is the first completely visible
                // item, meaning the header is fully on screen.
                val firstVisibleItem =
                    (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition()
                        ?: 0
                if (firstVisibleItem > 0) return

                if (list.size > 1) {
                    // The fraction is stored on the first data node's animState, and position 1 is
                    // treated as that node's row.
                    list[0].animState?.loadingFraction = fraction
                    adapter?.notifyItemChanged(1) // 通知 RecyclerView 刷新
                }
                headerLayout?.setLoadingFraction(fraction)
            }
        })
        // Because the loop repeats forever, this end callback fires only after cancel(), from
        // applyNodes or the refresh observer, and it clears the loading marks.
        headerLoadingAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                stopHeaderLoading()
            }
        })

        footerLoadingAnimator.apply {
            duration = 500
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
        }
        footerLoadingAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val fraction = animation.animatedFraction
                val list = adapter?.data ?: return
                val adapter = adapter ?: return
                // Counts every adapter row. For example, 10 nodes with one header and one footer
                // row give 12 rows; the frame then requires row 11 to be fully visible and
                // refreshes row 10, the last data node.
                val count =
                    list.size + adapter.headerLayoutCount + adapter.footerLayoutCount
                val lastVisibleItem =
                    (recyclerView?.layoutManager as? LinearLayoutManager)?.findLastCompletelyVisibleItemPosition()
                        ?: 0
                if (lastVisibleItem < count - 1) return
                if (list.size > 1) {
                    list[list.size - 1].animState?.loadingFraction = fraction
                    // 通知 RecyclerView 刷新
                    adapter.notifyItemChanged(count - adapter.footerLayoutCount - 1)
                }
                footerLayout?.setLoadingFraction(fraction)
            }
        })
        footerLoadingAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                stopFooterLoading()
            }
        })

        // The card fades from 1 to 0 over 300 ms during a footer pull; reverse() fades it back in.
        cardDismissAnimator.duration = 300
        cardDismissAnimator.addUpdateListener {
            findViewById<ShapeConstraintLayout>(R.id.s3).alpha =
                (it.animatedValue as? Float) ?: 1f
        }
        cardTranslateAnimator.duration = 300
        // The anchor button moves by the same amount as the card, so the two stay aligned while
        // the card slides above the player bar.
        cardTranslateAnimator.addUpdateListener {
            val value = it.animatedValue as? Float ?: return@addUpdateListener
            findViewById<ShapeConstraintLayout>(R.id.s3).translationY = value
            findViewById<ImageView>(R.id.aft).translationY = value
        }
        recyclerViewScrollAnimator.interpolator = PathInterpolator(0.26f, 1.0f, 0.48f, 1.0f)
        // Converts absolute animated values into relative scrolls. For a target of 500 and frames
        // at 0, 120, 300 and 500, the list scrolls by 120, 180 and 200.
        recyclerViewScrollAnimator.addUpdateListener {
            val value = it.animatedValue as Int
            val delta = value - recyclerScrollOffset
            recyclerScrollOffset = value
            recyclerView?.scrollBy(0, delta)
        }
    }

    override fun initActions() {
        super.initActions()
        // Observers are registered before the first loadLevelMap call.
        observeViewModel()
        viewModel?.loadLevelMap()
    }

    private fun getNodeConfig(): CourseMapBitmapManager {
        // Creates the manager once and caches it, so every later call returns the same instance.
        return nodeConfig ?: CourseMapBitmapManager().also { nodeConfig = it }
    }

    private fun observeViewModel() {
        viewModel?.let { vm ->
            vm.nodeListLiveData.observe(this,
                Observer { nodes ->
                    applyNodes(nodes)
                })
            // With an empty node list, only the error view is shown. Otherwise both loading loops
            // stop, the header and footer snap back at once (0 ms), and then the error view is
            // shown.
            vm.refreshLiveData.observe(this, Observer<Unit> {
                if (viewModel?.nodeListLiveData?.value?.isEmpty() == true) {
                    showLoadError()
                    return@Observer
                }
                headerLoadingAnimator.cancel()
                footerLoadingAnimator.cancel()
                refreshView?.resetFooter(0L)
                refreshView?.resetHeader(0L)
                showLoadError()
            })
            // A response without data fails the request (ApiError), so the failed state is the
            // page's empty one: it shows the error; a finished request hides the loading view.
            vm.stateLiveData.observe(this, Observer { state ->
                when (state) {
                    is LoadingState.ShowLoading -> findViewById<ExceptionView>(R.id.aqc).showLoading()
                    is LoadingState.ErrorState -> showLoadError()
                    is LoadingState.HideLoading -> findViewById<ExceptionView>(R.id.aqc).hide()
                }
            })
        }
    }

    private fun showLoadError() {
        // With a network, the error view offers retry (show loading and reload) and back. Without
        // one, it offers retry only. Each callback returns true.
        if (NetworkUtils.isNetworkAvailable(getContext())) {
            findViewById<ExceptionView>(R.id.aqc).visibility = View.VISIBLE
            findViewById<ExceptionView>(R.id.aqc).showError(
                Handler.Callback {
                    findViewById<ExceptionView>(R.id.aqc).showLoading()
                    viewModel?.loadLevelMap()
                    true
                }, Handler.Callback {
                    onBackPressed()
                    true
                }, getString(R.string.a79)
            )
        } else {
            findViewById<ExceptionView>(R.id.aqc).visibility = View.VISIBLE
            findViewById<ExceptionView>(R.id.aqc).showNoNetwork(
                Handler.Callback {
                    findViewById<ExceptionView>(R.id.aqc).showLoading()
                    viewModel?.loadLevelMap()
                    true
                }
            )
        }
    }

    private fun applyNodes(nodes: List<CourseMapNodeEntity>?) {
        // A null emission is ignored and leaves the current list and animations untouched.
        if (nodes == null) {
            return
        }
        // Loading loops and pulled ends are cleared before new data replaces the list, so no
        // loading mark survives on the old rows.
        headerLoadingAnimator.cancel()
        footerLoadingAnimator.cancel()
        refreshView?.resetFooter(0L)
        refreshView?.resetHeader(0L)
        adapter?.setNewData(nodes)
        // A card faded out by a footer pull (alpha 0) is faded back in now that the new list has
        // arrived.
        val cardHidden =
            findViewById<ShapeConstraintLayout>(R.id.s3).alpha == 0f
        if (cardHidden) {
            cardDismissAnimator.reverse()
        }
        // With an empty list the header and footer keep their old bindings and no scrolling or
        // selection happens.
        if (nodes.size < 1) {
            return
        }
        updateFooter(nodes[nodes.size - 1])
        updateHeader(nodes[0])
        // The scroll is restored before updateRefreshVisibility, which hides the header at level 6
        // and the footer at level 1.
        restoreScrollPosition()
        updateRefreshVisibility()

        autoScrollToCurrent()
        // Runs only for the first list. It selects the first status-2 node (index 0 if none),
        // jumps there without animation, and hides the loading view. It posts the guide so the
        // rows are laid out before it measures them.
        if (isFirstLoad) {
            isFirstLoad = false
            val node = findInProgressNode()
            selectNode(node?.first)
            val index = node?.second ?: 0
            scrollToIndex(index, false)
            findViewById<ExceptionView>(R.id.aqc).hide()
            recyclerView?.post { showGuideOverlay() }
        }
    }

    private fun isCurrentNodeOnScreen(): Boolean {
        // Compares the view model's index with adapter positions. The upper bound is strict: with
        // visible rows 3..7, index 7 counts as off screen.
        val currentNodeIndex = viewModel?.currentNodeIndex
        if (currentNodeIndex == null || currentNodeIndex == -1) return false
        val firstVisibleIndex =
            (recyclerView?.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
        val lastVisibleIndex =
            (recyclerView?.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
        if (firstVisibleIndex != null && firstVisibleIndex <= currentNodeIndex && lastVisibleIndex != null
            && lastVisibleIndex > currentNodeIndex
        ) {
            return true
        }
        return false
    }

    /**
     * 存在待播放解锁动画的节点时，滚动到对应位置并播放连线动画。
     */
    private fun autoScrollToCurrent() {
        if (!isResumed) {
            return
        }
        // Only a merged level is checked for a run of nodes whose lockedStyle is still set.
        if (viewModel?.isLevelMerged == true) {
            val nodeList = adapter?.data ?: return
            var firstDoneNode: CourseMapNodeEntity? = null
            var firstDoneIndex: Int = -1
            var lastLockedNode: CourseMapNodeEntity? = null
            // Scans from the end. The first node found with a lockedStyle marks the start of the
            // run. The scan continues downward until a node without one, and the node just above
            // that closes the run. Example: lockedStyle on 4, 5 and 6 of 9 nodes gives start 6 and
            // end 4.
            for (i in nodeList.size - 1 downTo 0) {
                val node = nodeList[i]
                if (firstDoneNode == null && node.lockedStyle != null) {
                    firstDoneNode = node
                    firstDoneIndex = i
                }
                if (firstDoneNode != null && node.lockedStyle == null) {
                    lastLockedNode = nodeList[i + 1]
                    break
                }
            }
            if (firstDoneNode == null) return
            // When the run reaches index 0, the loop sets no end and the first node is used
            // instead.
            if (lastLockedNode == null) {
                lastLockedNode = nodeList[0]
            }
            // A run of one node has nothing to connect. Otherwise the list jumps to the run's
            // start and the line is drawn toward its end.
            if (firstDoneNode != lastLockedNode && lastLockedNode != null) {
                scrollToIndex(firstDoneIndex, false)
                animateLineBetween(firstDoneNode, lastLockedNode)
            }
        }
    }

    /**
     * 首次进入地图时展示引导层，只展示一次。
     */
    private fun showGuideOverlay() {
        if (guideChecked) {
            return
        }
        // The persistent flag is written before anything is drawn, so the guide is attempted only
        // once even if a later check returns early.
        val shown = SPUtils.getInstance(getContext(), "").getBoolean("COURSE_MAP_GUIDE_SHOWN", false)
        if (shown) {
            return
        }
        SPUtils.getInstance(getContext(), "").put("COURSE_MAP_GUIDE_SHOWN", true)
        // The in-progress data index shifted by one, the same offset used elsewhere between data
        // index and row position, then looked up among the visible rows.
        val nodeIndex = findInProgressIndex() + 1
        var layout = getLayoutAt(nodeIndex) ?: return
        var config = layout.currentNode?.nodeStyle ?: return
        if (config is CheckpointNodeStyle) {
            // 检查点节点改为引导其后的气泡节点
            layout = getLayoutAt(nodeIndex + 1) ?: return
            val nextConfig = layout.currentNode?.nodeStyle
            if (nextConfig !is BubbleNodeStyle) return
            config = nextConfig
        }
        val style = config
        val location = IntArray(2)
        layout.getLocationOnScreen(location)
        // 引导高亮图标
        val translationY = layout.ivTopAdvance?.translationY ?: 0f
        // X comes from the style centre in the row's own coordinates. Y adds the row's screen top
        // and any ivTopAdvance translation. Example: row top 800, centerY 200, diameter 120 gives
        // a rect from 740 to 860.
        val iconLastRect = RectF().apply {
            left = style.centerX - style.diameter / 2
            right = style.centerX + style.diameter / 2
            top =
                location[1] + style.centerY - style.diameter / 2 + translationY
            bottom =
                location[1] + style.centerY + style.diameter / 2 + translationY
        }
        findViewById<CourseMapCoverView>(R.id.x3).visibility = View.VISIBLE
        findViewById<CourseMapCoverView>(R.id.x3).showHighlight(
            iconLastRect, style.diameter, "",
            object : CoverView.CoverListener {

                // Any tap that ends the overlay hides it, whether or not it landed inside the
                // highlight.
                override fun onFinish(inside: Boolean) {
                    findViewById<CourseMapCoverView>(R.id.x3).visibility = View.GONE
                }
            }
        )
        // 引导高亮气泡
        if (style is BubbleNodeStyle && style.tips.isNotEmpty()) {
            val content =
                layout.findViewById<LinearLayout>(R.id.apt)
            val contentBottomRect = RectF()
            val arr = IntArray(2)
            content.getLocationOnScreen(arr)
            contentBottomRect.left = style.centerX - content.width / 2
            contentBottomRect.right = style.centerX + content.width / 2
            contentBottomRect.top = arr[1].toFloat()
            contentBottomRect.bottom = arr[1] + content.height.toFloat()
            findViewById<CourseMapCoverView>(R.id.x3).addHighlightArea(
                contentBottomRect, 14.toPxF(), null
            )
        }

        findViewById<CourseMapCoverView>(R.id.x3).setDescription(
            getString(R.string.a9f)
        )
        // The description sits 90dp above the highlighted icon. The style's guideline percent
        // places it horizontally.
        findViewById<CourseMapCoverView>(R.id.x3).setTopMarginAndGuidelinePercent(
            (iconLastRect.top - 90.toPxF()).toInt(),
            style.guidelinePercent
        )
        findViewById<CourseMapCoverView>(R.id.x3).invalidate()
    }

    private fun updateFooter(node: CourseMapNodeEntity) {
        // The footer previews the node before the list's last node, one position lower, under the
        // same levelId. Binding it makes the footer pullable again.
        val entity = CourseMapNodeFactory.createFooterNode(
            node.position - 1,
            node.levelId,
            node,
            getNodeConfig(),
            screenWidth,
            itemHeight
        )
        footerLayout?.bind(
            getNodeConfig(),
            entity,
            null
        )
        refreshView?.setHideFooter(false)
    }

    private fun updateHeader(node: CourseMapNodeEntity) {
        // The header is built from the first node, and that node is passed to bind as its
        // neighbour, so the row above the list continues from it.
        val entity = CourseMapNodeFactory.createHeaderNode(
            node,
            node.nodeType,
            node.levelId,
            screenWidth,
            itemHeight,
            getNodeConfig()
        )
        headerLayout?.bind(
            getNodeConfig(),
            entity,
            node
        )
        refreshView?.setHideHeader(false)
    }

    override fun onHeaderPull(distance: Int, overThreshold: Boolean) {
        // Called repeatedly during a drag. It tracks the activity once past the threshold and
        // keeps the first node's loading mark on.
        headerPullDistance = distance
        if (overThreshold && !activityTracked) {
            ActivityTrackUtils.track(this)
            activityTracked = true
        }
        startHeaderLoading()
    }

    private fun startHeaderLoading() {
        adapter?.let {
            val list = it.data ?: return
            // Lists with fewer than two nodes get no loading marks on either end.
            if (list.size > 1) {
                headerLayout?.startLoading()
                list[0].animState?.isLoading = true
                adapter?.notifyItemChanged(1)
            }
        }
    }

    private fun startFooterLoading() {
        adapter?.let {
            val list = it.data ?: return
            if (list.size < 2) return
            list[list.size - 1].animState?.isLoading = true
            // Row list.size is the last node's row, given the one-row shift, and row list.size + 1
            // is the footer after it. With 10 nodes these are rows 10 and 11.
            adapter?.notifyItemChanged((list.size - 1) + 1)
            footerLayout?.startLoading()
            adapter?.notifyItemChanged(list.size + 1)
        }
    }

    private fun stopHeaderLoading() {
        adapter?.let {
            val list = it.data ?: return
            if (list.size > 1) {
                headerLayout?.stopLoading()
                // Refreshes the header row and then the first node's row, after the loading flag
                // is cleared on both.
                adapter?.notifyItemChanged(0)
                list[0].animState?.isLoading = false
                adapter?.notifyItemChanged(1)
            }
        }
    }

    private fun stopFooterLoading() {
        adapter?.let {
            val list = it.data ?: return
            if (list.size < 2) return
            list[list.size - 1].animState?.isLoading = false
            adapter?.notifyItemChanged((list.size - 1) + 1)
            footerLayout?.stopLoading()
            adapter?.notifyItemChanged(list.size + 1)
        }
    }

    override fun onHeaderRelease(show: Boolean) {
        // A release with show set loads the next upper level only if it lies within 1..6. While a
        // load is running, the header just snaps back.
        if (show) {
            val upperLevel = viewModel?.getLevelUpperBound()
            if (upperLevel != null && upperLevel in 1..6) {
                if (viewModel?.isLoading == true) {
                    refreshView?.resetHeader()
                    return
                }
                // 保存头部拉动距离，刷新后回到原位置
                savedHeaderScroll = headerPullDistance
                // Captures the reference node from the current list before the new data replaces
                // it.
                pendingNode = getNextNode()
                viewModel?.loadLevelMap(upperLevel)
                activityTracked = false
                headerLoadingAnimator.start()
            }
        } else {
            // A release without show collapses the header and removes the loading marks from the
            // header and first node.
            refreshView?.resetHeader()
            stopHeaderLoading()
        }
        activityTracked = false
        headerPullDistance = 0
    }

    override fun onFooterRelease(show: Boolean) {
        activityTracked = false
        if (show) {
            val lowerLevel = viewModel?.getLevelLowerBound()
            if (lowerLevel != null && lowerLevel in 1..6) {
                if (viewModel?.isLoading == true) {
                    refreshView?.resetFooter()
                    return
                }
                savedFooterScroll = footerPullDistance
                viewModel?.loadLevelMap(lowerLevel)
                footerLoadingAnimator.start()
            }
        } else {
            // A cancelled footer pull fades the card back in if the pull's dismiss animation left
            // it anywhere below full opacity.
            val alpha = findViewById<ShapeConstraintLayout>(R.id.s3).alpha
            val cardNotShown =
                alpha != 1f
            if (cardNotShown) {
                cardDismissAnimator.reverse()
            }
            refreshView?.resetFooter()
            stopFooterLoading()
        }
        footerPullDistance = 0
    }

    override fun onFooterPull(distance: Int, overThreshold: Boolean) {
        val currentCardUncovered = findViewById<ShapeConstraintLayout>(R.id.s3).alpha == 1f
        // Starts the card fade once per pull while the card is fully visible, except when the
        // footer node's nodeType is 1.
        if (currentCardUncovered && !cardDismissAnimator.isStarted) {
            if (footerLayout?.currentNode?.nodeType != 1) {
                cardDismissAnimator.start()
            }
        }
        footerPullDistance = distance
        val lastNode = getLastNode()
        // No tracking happens when the last data node's nodeType is 1.
        if (overThreshold && !activityTracked && (lastNode?.nodeType != 1)) {
            ActivityTrackUtils.track(this)
            activityTracked = true
        }
        startFooterLoading()
    }

    override fun onPullStart() {
        isPulling = true
        // A pull lifts the card without forcing it: only when it rests at translation 0 and no
        // slide is running.
        showCard(false)
    }

    private fun showCard(animate: Boolean) {
        val value = getCardTranslation()
        cardTranslateAnimator.setFloatValues(0f, value)
        // Animated calls restart the slide from 0 even if it is already moving. Non-animated calls
        // act only from the resting position.
        if (animate) {
            cardTranslateAnimator.start()
            return
        }
        if (cardTranslateAnimator.isRunning || cardTranslateAnimator.isStarted) {
            return
        }
        val cardTranslated = findViewById<ShapeConstraintLayout>(R.id.s3).translationY == 0f
        if (cardTranslated) {
            cardTranslateAnimator.start()
        }

    }

    override fun onPullEnd() {
        isPulling = false
        hideCard()
    }

    private fun hideCard() {
        val value = getCardTranslation()
        cardTranslateAnimator.setFloatValues(0f, value)
        // The card returns to 0 only when it sits exactly at the lifted value and no slide is
        // running, so a half-finished slide is never reversed.
        if (cardTranslateAnimator.isRunning || cardTranslateAnimator.isStarted) {
            return
        }
        val cardRestored = findViewById<ShapeConstraintLayout>(R.id.s3).translationY == value
        if (cardRestored) {
            cardTranslateAnimator.reverse()
        }
    }

    private fun getCardTranslation(): Float {
        val height = audioPlayerBar?.height
        // Lifts the card by the bar's height plus its offset. For example, offset 48 and height
        // 160 give -208; with no bar the result is 0.
        return if (height != null) -(playerBarOffset + height).toFloat() else 0f
    }

    private fun restoreScrollPosition() {
        // After an upper-level load, the row matching the saved node's type and position is placed
        // at the saved pull offset. The list then scrolls back by two rows minus that offset; with
        // 432 px rows and 300 saved, that is -564 px over 150 ms.
        if (savedHeaderScroll > 0) {
            val referenceNode = pendingNode ?: return
            val list = adapter?.data
            val index = if (list != null) list.indexOfLast {
                it.nodeType == referenceNode.nodeType && it.position == referenceNode.position
            } else -1
            val headerLayoutCount = adapter?.headerLayoutCount ?: return
            val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
            layoutManager?.scrollToPositionWithOffset(
                index + headerLayoutCount,
                savedHeaderScroll
            )
            animateScrollTo(-(itemHeight * 2 - savedHeaderScroll), 150)
            clearHeaderState()
            return
        }
        if (savedFooterScroll > 0) {
            // After a lower-level load, the list scrolls forward by two rows minus the saved
            // footer pull, then clears the footer state.
            animateScrollTo(itemHeight * 2 - savedFooterScroll, 150)
            clearFooterState()
        }
    }

    private fun updateRefreshVisibility() {
        // Level 1 has no lower level, so the footer is hidden. Level 6 has no upper level, so the
        // header is hidden.
        if (viewModel?.minLevel == 1) {
            refreshView?.setHideFooter(true)
        }
        if (viewModel?.maxLevel == 6) {
            refreshView?.setHideHeader(true)
        }
    }

    // ---- internal helpers ----

    private fun clearHeaderState() {
        headerPullDistance = 0
        savedHeaderScroll = Int.MIN_VALUE
        pendingNode = null
    }

    private fun clearFooterState() {
        footerPullDistance = 0
        savedFooterScroll = Int.MIN_VALUE
    }

    /**
     * 下拉刷新前记录的参考节点，用于刷新后恢复位置
     */
    private fun getNextNode(): CourseMapNodeEntity? {
        val currentAdapter = adapter ?: return null
        val count = currentAdapter.itemCount
        // Reads data at headerLayoutCount + 1; with one header row that is data index 2. The
        // bounds check uses the total adapter row count.
        val index = currentAdapter.headerLayoutCount + 1
        if (index < 0 || count <= index) {
            return null
        }
        return currentAdapter.data?.get(index)
    }

    /**
     * 返回列表中最后一个数据节点
     */
    private fun getLastNode(): CourseMapNodeEntity? {
        val count = adapter?.itemCount ?: return null
        // Subtracts the header and footer rows to get the last data index. With 10 nodes and one
        // row at each end, 12 - 1 - 1 - 1 = 9. A result of 0 or less returns null, so a
        // single-node list yields null.
        val lastPosition = count - (adapter?.headerLayoutCount ?: return null) - (adapter?.footerLayoutCount
            ?: return null) - 1
        if (lastPosition <= 0) return null
        return adapter?.data?.get(lastPosition)
    }

    override fun onNodeClick(node: CourseMapNodeEntity?) {
        val iconStyle = node?.nodeStyle
        // Nodes drawn with a LockedNodeConfig only show their toast. They are neither logged nor
        // selected.
        if (iconStyle is LockedNodeConfig) {
            iconStyle.toast?.showToast()
            return
        }
        node?.node?.content?.let { logNodeClick(it) }
        selectNode(node)
        val content = node?.node?.briefInfo?.toast
        // toast 不为空时弹出
        if (content != null && content.length > 0) {
            content.showToast()
        }
    }

    /**
     * Matches with == (equals) and returns the first data index that matches, or null when there
     * is no adapter or no match.
     */
    fun indexOfNode(node: CourseMapNodeEntity): Int? {
        var index = 0
        adapter?.data?.forEach { item ->
            if (node == item) return index
            index++
        }
        return null
    }

    fun selectNode(node: CourseMapNodeEntity?) {
        // The node is stored even when it is not in the list. The card is rebound only for
        // matching items, and bindCard ignores null detail or status, so an unmatched node leaves
        // the old card content in place.
        selectedNode = node
        val nodeList = adapter?.data ?: run {
            bindCard(null, null)
            return
        }

        nodeList.forEach { item ->
            if (node == item) {
                bindCard(
                    item.node?.detailInfo,
                    item.node?.briefInfo?.status
                )
            }
        }
    }

    /**
     * Returns the first node whose brief status is 2, with its data index, or null when none
     * exists.
     */
    private fun findInProgressNode(): Pair<CourseMapNodeEntity, Int>? {
        var index = 0
        adapter?.data?.forEach { item ->
            if (item.node?.briefInfo?.status == 2) {
                return item to index
            }
            index++
        }
        return null
    }

    private fun scrollToIndex(nodePosition: Int, smooth: Boolean) {
        val nodeIndex = adapter?.headerLayoutCount?.plus(nodePosition) ?: return
        if (!smooth) {
            // Rows whose top would sit above mid-screen jump to the top of the list. Others are
            // placed half a screen down. With 432 px rows and a 1200 px half screen, position 2
            // (864) goes to the top and position 3 (1296) is offset.
            if (itemHeight * nodeIndex < halfScreenHeight) {
                val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
                layoutManager?.scrollToPositionWithOffset(0, 0)
            } else {
                val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
                layoutManager?.scrollToPositionWithOffset(nodeIndex, halfScreenHeight)
            }
        } else {
            // Smooth scrolling accepts only valid data indices and centres the node over 750 ms.
            if (adapter?.data?.indices?.contains(nodePosition) == true) {
                smoothScrollToNode(nodePosition, 750L, true)
            }
        }
    }

    private fun smoothScrollToNode(nodeIndex: Int, duration: Long, center: Boolean) {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager
        layoutManager?.let {
            // Position 0 is the header, so it is replaced by 1, and measuring starts from the
            // first node row.
            val firstVisibleItem = it.findFirstCompletelyVisibleItemPosition().let { pos ->
                if (pos == 0) 1 else pos
            }
            val firstItemView = it.findViewByPosition(firstVisibleItem) ?: return@let
            val firstTopOffset =
                (recyclerView?.getChildViewHolder(firstItemView)?.itemView as? CourseMapLayout)?.top
                    ?: 0
            // Distance from the visible row's top to the target row, minus half a screen to centre
            // it. Example: top 100, first 3, node 8, 432 px rows, 1200 half screen gives 100 +
            // 6*432 - 1200 = 1492 px.
            val target =
                firstTopOffset + (nodeIndex + 1 - firstVisibleItem) * itemHeight - if (center) halfScreenHeight else 0
            // Any target below 100000 px in size keeps the base duration; each further 100000 px
            // adds another base duration.
            animateScrollTo(target, (target / 100000 + 1) * duration)
        }
    }

    private fun animateScrollTo(target: Int, duration: Long) {
        // Stops any fling first, so the list's own scrolling does not add to the animator's
        // deltas. The offset resets so the first delta is measured from zero.
        recyclerView?.stopScroll()
        recyclerScrollOffset = 0
        recyclerViewScrollAnimator.setIntValues(0, target)
        recyclerViewScrollAnimator.duration = duration
        recyclerViewScrollAnimator.start()
    }

    private fun findInProgressIndex(): Int {
        var index = 0
        adapter?.data?.forEach { item ->
            if (item?.node?.briefInfo?.status == 2) {
                return index
            }
            index++
        }
        return -1
    }

    private fun bindCard(detail: LessonMapNodeDetail?, status: Int?) {
        // The card changes only when both detail and status are present; otherwise its views keep
        // their previous content.
        if (detail != null && status != null) {
            findViewById<ShapeConstraintLayout>(R.id.s3).visibility = View.VISIBLE
            findViewById<TextView>(R.id.bum).text = detail.title
            findViewById<ShapeButton>(R.id.buk).text = detail.buttonText
            findViewById<TextView>(R.id.bul).text = detail.subTitle
            // Tag views are created or trimmed to the tag count before binding, so bindTags finds
            // one view per tag.
            tagFactory.ensureTagViews(findViewById(R.id.apj), detail.nodeInfos.size)

            if (detail.nodeInfos.isEmpty()) {
                findViewById<LinearLayout>(R.id.apj).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.apj).visibility = View.VISIBLE
                tagFactory.bindTags(detail.nodeInfos, findViewById(R.id.apj), null)
            }
            if (detail.schema.isNullOrEmpty()) {
                findViewById<ShapeButton>(R.id.buk).alpha = 0.4f
            } else {
                findViewById<ShapeButton>(R.id.buk).alpha = 1f
            }
            if ((detail.tipText?.length ?: 0) > 0) {
                findViewById<TextView>(R.id.bun).visibility = View.VISIBLE
                findViewById<TextView>(R.id.bun).text = detail.tipText
            } else {
                findViewById<TextView>(R.id.bun).visibility = View.GONE
            }
        }
    }

    private fun getLayoutAt(index: Int): CourseMapLayout? {
        val layoutManager = recyclerView?.layoutManager as? LinearLayoutManager ?: return null
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // Converts an adapter position into a child index by subtracting the first visible
        // position. For example, first visible 2 and position 4 give child 2; no laid-out child
        // gives null.
        if (firstVisibleItem == -1 || index + firstVisibleItem < 0) {
            return null
        }
        val child = recyclerView?.getChildAt(index - firstVisibleItem) ?: return null
        return recyclerView?.getChildViewHolder(child)?.itemView as? CourseMapLayout
    }

    /**
     * Each animator is reused; every call replaces the update listeners, so only the latest index
     * is animated.
     */
    private val mapIconLeaveAnimator = ObjectAnimator.ofFloat(0f, 1f)
    private val mapIconEnterAnimator = ObjectAnimator.ofFloat(0f, 1f)
    private val leaveInterpolator = PathInterpolator(0.4f, 0.8f, 0.74f, 1f)
    private val enterInterpolator = LinearInterpolator()

    private fun animateIconLeave(index: Int) {
        mapIconLeaveAnimator.duration = 180
        mapIconLeaveAnimator.interpolator = leaveInterpolator
        mapIconLeaveAnimator.removeAllUpdateListeners()
        mapIconLeaveAnimator.addUpdateListener {
            val fraction = it.animatedFraction
            adapter?.data?.let { nodesMap ->
                val node = nodesMap[index]
                if (node != null) {
                    node.lockedStyle?.leaveProgress = fraction
                    node.nodeStyle?.leaveProgress = fraction
                }
            }
            adapter?.notifyItemChanged(currentIndex)
            adapter?.notifyItemChanged(currentIndex + 1)
        }
        mapIconLeaveAnimator.start()
    }

    fun animateIconEnter(index: Int, onEnd: (() -> Unit)?) {
        mapIconEnterAnimator.duration = 180
        mapIconEnterAnimator.interpolator = enterInterpolator
        mapIconEnterAnimator.removeAllUpdateListeners()
        mapIconEnterAnimator.addUpdateListener {
            val fraction = it.animatedFraction
            adapter?.data?.let { nodesMap ->
                val node = nodesMap[index]
                if (node != null) {
                    node.lockedStyle?.enterProgress = fraction
                    node.nodeStyle?.enterProgress = fraction
                }
            }
            adapter?.notifyItemChanged(currentIndex)
            adapter?.notifyItemChanged(currentIndex + 1)
            // onEnd runs on the frame whose fraction reaches exactly 1.
            if (fraction == 1f) {
                onEnd?.invoke()
            }
        }
        mapIconEnterAnimator.start()
    }

    private fun animateLineBetween(
        startNode: CourseMapNodeEntity,
        endNode: CourseMapNodeEntity
    ) {
        // Both nodes must still be in the adapter list; if either is missing, no line is drawn.
        val startIndex = indexOfNode(startNode) ?: return
        val endIndex = indexOfNode(endNode) ?: return
        animateLine(startIndex, endIndex)
    }

    private fun animateLine(startIndex: Int, endIndex: Int) {
        // One step is one row height. The animated value runs over distance rows in pixels, at one
        // second per row: from 6 to 4 with 432 px rows, that is 864 px over 2000 ms.
        lineStep = itemHeight.toFloat()
        val distance = startIndex - endIndex
        if (distance <= 0) {
            return
        }
        lineFromIndex = startIndex
        lineAnchorIndex = endIndex
        lineProgress = 0f
        lineDrawnCount = 0
        lineAnimator.setFloatValues(0f, lineStep * distance)
        lineAnimator.removeAllUpdateListeners()
        lineAnimator.addUpdateListener(lineUpdateListener)
        lineAnimator.removeAllListeners()
        lineAnimator.addListener(object : AnimatorListenerAdapter() {
            // After the line reaches the end node, its icon enters, and only then are all nodes
            // restored and the line state reset, so the next resume finds no lockedStyle run.
            override fun onAnimationEnd(animation: Animator) {
                // 线条结束后展示终点节点，并恢复所有节点数据
                animateIconEnter(endIndex) {
                    clearAllNodes()
                    resetScrollState()
                }
            }
        })
        lineAnimator.duration = (distance * 1000).toLong()
        lineAnimator.interpolator = lineInterpolator
        // Starts on the next animation frame, after the jump from scrollToIndex has been applied.
        recyclerView?.postOnAnimation { lineAnimator.start() }
    }

    private val lineUpdateListener = object : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val value = animation.animatedValue as? Float ?: return
            lineProgress = value
            // moveSteps counts whole rows drawn, and currentIndex counts down from the start.
            // Example: step 432 and value 500 from index 6 give moveSteps 1, currentIndex 5 and
            // percent 68/432, about 0.16.
            val moveSteps = (lineProgress / lineStep).toInt()
            val previousIndex = currentIndex
            currentIndex = lineFromIndex - moveSteps
            val percent =
                (lineProgress - moveSteps * lineStep) / lineStep
            val list = adapter?.data
            if (list != null && list.indices.contains(currentIndex - 1)) {
                // The partial line is stored on the node above currentIndex and drawn by row
                // currentIndex, given the one-row shift.
                list[currentIndex - 1].pathConfig?.progress = percent
                list[currentIndex - 1].pathConfig?.displayType = PathConfig.Type.BOTH
                // 线条始终作为左侧节点的属性展示
                adapter?.notifyItemChanged(currentIndex)
                if (previousIndex != currentIndex) {
                    // The first frame, when currentIndex was still -1, makes the start icon leave.
                    // Each later row change makes the new row's icon enter and restores the node
                    // just passed.
                    if (previousIndex == -1) {
                        animateIconLeave(currentIndex)
                    } else {
                        animateIconEnter(currentIndex, null)
                        val nextIndex = currentIndex + 2
                        if (nextIndex >= 0 && list.size > nextIndex) {
                            resetNodeState(list[currentIndex + 1])
                            adapter?.notifyItemChanged(currentIndex + 2)
                        }
                    }
                }
            }
            // Scrolls the list up by the pixels drawn since the last frame. lineDrawnCount
            // accumulates them, so the total scroll equals the line's length. Example: progress
            // 650.7 and 640 already moved gives 10.
            val needMove = (lineProgress - lineDrawnCount).toInt()
            if (needMove > 0) {
                lineDrawnCount += needMove
            }
            recyclerView?.scrollBy(0, -needMove)
        }
    }

    fun clearAllNodes() {
        // Restores every node, whether or not the line reached it.
        adapter?.data?.forEach { node ->
            resetNodeState(node)
        }
    }

    private fun resetNodeState(node: CourseMapNodeEntity?) {
        // Puts the backed-up node data back. The lockedStyle becomes the drawn style with all
        // progress zeroed and is then cleared, so autoScrollToCurrent will not replay this run.
        if (node?.backupNode != null) {
            node.node = node.backupNode
            node.backupNode = null
        }
        if (node?.lockedStyle != null) {
            node.nodeStyle = node.lockedStyle
            node.nodeStyle?.enterProgress = 0f
            node.nodeStyle?.leaveProgress = 0f
            node.pathConfig?.progress = 0f
            node.lockedStyle = null
        }
    }

    fun resetScrollState() {
        // Returns the line fields to their -1 and 0 starting values; the first update of the next
        // run relies on currentIndex being -1.
        lineProgress = 0f
        lineStep = 0f
        lineFromIndex = -1
        lineDrawnCount = -1
        lineAnchorIndex = -1
        currentIndex = -1
    }

    private fun logEnterPage() {
        val intent = intent ?: return
        val bundle = intent.extras
        // Builds the event from the gd_ext_json extra and adds page_name to it.
        val json = createJsonObject(bundle?.getString("gd_ext_json"))
        json.put("page_name", "lessons")
        AppLogNewUtils.onEventV3("enter_page", json)
    }

    private fun logAnchorClick() {
        val json = JSONObject()
        json.put("content", "anchor")
        json.put("page_name", "lessons")
        AppLogNewUtils.onEventV3("click_button", json)
    }

    private fun logNodeClick(nodeContent: String?) {
        val json = JSONObject()
        json.put("type", "node")
        json.put("content", nodeContent)
        json.put("page_name", "lessons")
        AppLogNewUtils.onEventV3("click_button", json)
    }

    private fun logCardClick(nodeContent: String?) {
        val json = JSONObject()
        json.put("type", "card")
        json.put("content", nodeContent)
        json.put("page_name", "lessons")
        AppLogNewUtils.onEventV3("click_button", json)
    }

    /**
     * Left empty; loading starts from onHeaderRelease and onFooterRelease instead.
     */
    override fun onLoadStart() {}

    override fun onLoadFinish() {}

    override fun onLoadResult(isSuccess: Boolean) {}

    override fun getContentViewLayoutId(): Int {
        return R.layout.f2
    }
}
