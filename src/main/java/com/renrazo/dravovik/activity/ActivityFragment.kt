/*
 * Shows activity modules in a pull-to-zoom list driven by ActivityViewModel's LiveData: a full
 * list replaces the adapter data, tab updates patch rows matched by type, and a medal id opens a
 * confirmation dialog. Visibility changes from setUserVisibleHint, onResume and onPause all funnel
 * into handleVisibility. It informs the view model, posts a visibility event on the bus, and
 * starts or cancels a one-minute repeating sync message. It also starts or stops dubbing playback
 * and banner auto-scroll on rows that are completely on screen. Login, logout and account refresh
 * each re-pull the tabs.
 */
package com.renrazo.dravovik.activity

import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.collection.WeakHandler
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.widget.pulltozoomview.PullToZoomRecyclerViewEx
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.activity.banner.ActivityTabBanner
import com.renrazo.dravovik.activity.dubbing.DubbingCardView
import com.renrazo.dravovik.activity.dubbing.DubbingVideoItemView
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.uikit.dialog.ImitateIOSDialog
import com.renrazo.uikit.statusbar.StatusBarHeight
import com.renrazo.uikit.statusbar.StatusBarHelper
import com.renrazo.uikit.swipeback.SwipeBackHelper
import com.ss.android.agilelogger.ALog
import com.ss.android.messagebus.BusProvider
import com.ss.android.videoshop.context.VideoContext
import java.util.concurrent.TimeUnit

class ActivityFragment : BaseVmFragment(), WeakHandler.IHandler, MedalListener {
    private var topView: View? = null
    private var zoomRecyclerView: PullToZoomRecyclerViewEx? = null
    private var recyclerView: RecyclerView? = null
    private val videoContext = VideoContext.Keeper.KEEPER.getVideoContext(context)
    /**
     * Delivers delayed messages back to handleMsg; only the 4096 sync message is ever sent through
     * it.
     */
    private val weakHandler = WeakHandler(this)

    override fun createViewModel(): BaseViewModel = provideViewModel()

    override fun initObservers() {
        (viewModel as ActivityViewModel).activityListLiveData.observe(
                this, Observer { submitActivities(it) })
        (viewModel as ActivityViewModel).activityTabListLiveData.observe(
                this, Observer { updateActivities(it) })
        (viewModel as ActivityViewModel).medalIdLiveData.observe(
                this, Observer { updateMedal(it) })
    }

    override fun getContentViewId(): Int {
        return R.id.ce
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.ax
    }

    override fun bindViews(parent: View?) {
        topView = parent?.findViewById(R.id.ce)
        zoomRecyclerView = parent?.findViewById(R.id.cd)
    }

    /**
     * Loads tabs with a loading indicator and starts the periodic sync.
     */
    override fun initData() {
        (viewModel as ActivityViewModel).pullActivityTabs(true)
        scheduleSyncMessage()
    }

    /**
     * bindViews must have run first, because recyclerView is taken from zoomRecyclerView and
     * setupRecyclerView does nothing while it is null.
     */
    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        if (StatusBarHelper.isImmersiveSupported()) {
            // -3 leaves the other margins unchanged
            KYViewUtils.setLayoutMargins(topView, -3, StatusBarHeight.getHeight(context), -3, -3)
        }
        SwipeBackHelper.setup(activity)
        recyclerView = zoomRecyclerView?.recyclerView
        setupRecyclerView()
        addHeaderView()
    }

    private fun addHeaderView() {
        val headerView = LayoutInflater.from(context).inflate(R.layout.az, zoomRecyclerView, false)
        val titleTv: TextView? = headerView.findViewById(R.id.cf)
        titleTv?.setTypeface(FontTypeUtils.muliExtraBoldFontTypeface)
        zoomRecyclerView?.setHeaderView(headerView)
    }

    private fun setupRecyclerView() {
        recyclerView?.let { recycler ->
            recycler.setHasFixedSize(true)
            recycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // No off-screen rows are kept in the cache, so a row scrolled back into view is
            // rebound through the adapter.
            recycler.setItemViewCacheSize(0)

            // The adapter starts empty; submitActivities fills it once activityListLiveData emits.
            recycler.adapter = ActivityAdapter(viewLifecycleOwner, null, this)
        }
        recyclerView?.addOnScrollListener(scrollListener)
    }

    /**
     * Visibility is re-applied only when scrolling settles, so rows that became completely visible
     * start and banners resume without reacting to every scroll frame.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                dispatchVisibilityToItems(userVisible)
            }
        }
    }

    fun refreshStatusBar() {
        if (userVisible && StatusBarHelper.isImmersiveSupported()) {
            StatusBarHelper.setLightStatusBar(activity?.window, true)
            StatusBarHelper.setTranslucentStatusBar(activity?.window, true)
        }
    }

    /**
     * The hint can arrive before the fragment is attached, so the view model and items are only
     * touched when it is added to an activity.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        ALog.d(TAG, "setUserVisibleHint = $isVisibleToUser")
        super.setUserVisibleHint(isVisibleToUser)
        if (isAdded && activity != null) {
            (viewModel as ActivityViewModel).onVisibilityChanged(!isVisibleToUser)
            handleVisibility(isVisibleToUser)
        }
    }

    /**
     * Each call either schedules or cancels the sync message, so the one-minute refresh runs only
     * while the page is visible.
     */
    private fun handleVisibility(isVisibleToUser: Boolean) {
        ALog.d(TAG, "isVisibleToUser=$isVisibleToUser")
        if (isVisibleToUser) {
            (viewModel as ActivityViewModel).refreshActivityIfNeeded()
            scheduleSyncMessage()
        } else {
            cancelSyncMessage()
        }
        dispatchVisibilityToItems(isVisibleToUser)
        BusProvider.post(VisibilityState(isVisibleToUser))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        ALog.d(TAG, "onHiddenChanged:hidden:$hidden")
        super.onHiddenChanged(hidden)
        if (hidden) {
            videoContext?.m()
        } else {
            videoContext?.o()
        }
    }

    /**
     * onResume and onPause act only when the fragment is the user-visible page; a hidden tab keeps
     * its paused state.
     */
    override fun onResume() {
        ALog.d(TAG, "onResume")
        super.onResume()
        if (userVisible) {
            handleVisibility(true)
        }
    }

    override fun onPause() {
        ALog.d(TAG, "onPause")
        super.onPause()
        if (userVisible) {
            handleVisibility(false)
        }
    }

    /**
     * The listener object lives as long as the fragment, so it is detached with the view to avoid
     * a duplicate on the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView?.removeOnScrollListener(scrollListener)
    }

    override fun onAccountRefresh(user: UserEntity?) {
        super.onAccountRefresh(user)
        ALog.d(TAG, "onAccountRefresh")
        (viewModel as ActivityViewModel).pullActivityTabs()
    }

    override fun onLogin(user: UserEntity?) {
        super.onLogin(user)
        ALog.d(TAG, "onLoginLogin")
        (viewModel as ActivityViewModel).pullActivityTabs(isShowLoading = true)
    }

    override fun onLogout(lastUser: UserEntity?) {
        super.onLogout(lastUser)
        ALog.d(TAG, "onLogout")
        (viewModel as ActivityViewModel).pullActivityTabs(isShowLoading = true)
    }

    fun provideViewModel(): ActivityViewModel {
        return ViewModelProvider(this).get(ActivityViewModel::class.java)
    }

    private fun findAdapter(): ActivityAdapter? {
        if (recyclerView?.adapter is ActivityAdapter) {
            return recyclerView?.adapter as ActivityAdapter?
        }
        return null
    }

    /**
     * Every handled sync refreshes if needed and schedules the next one, forming a repeating
     * one-minute loop until cancelSyncMessage runs.
     */
    override fun handleMsg(msg: Message?) {
        // 4096: periodic data sync message
        if (msg?.what == 4096) {
            ALog.d(TAG, "handleMsg syncSquareAllData")
            (viewModel as ActivityViewModel).refreshActivityIfNeeded()
            scheduleSyncMessage()
        }
    }

    /**
     * Cancelling first keeps at most one pending sync message, even when initData and
     * handleVisibility both schedule.
     */
    private fun scheduleSyncMessage() {
        cancelSyncMessage()
        weakHandler.sendEmptyMessageDelayed(4096, TimeUnit.MINUTES.toMillis(1))
    }

    private fun cancelSyncMessage() {
        weakHandler.removeMessages(4096)
    }

    override fun onMedalSelected(medalId: Int) {
        (viewModel as ActivityViewModel).joinClock(medalId)
    }

    private fun submitActivities(list: List<ActivityItem>?) {
        findAdapter()?.setNewData(list)
    }

    private fun updateActivities(list: List<ActivityItem>) {
        list.forEach {
            updateItem(it)
        }
    }

    /**
     * indexOfFirst gives -1 for no match and the safe calls give null without an adapter or data;
     * both skip the update. For example, with row types [1, 4, 2], an item of type 4 replaces
     * position 1.
     */
    private fun updateItem(item: ActivityItem) {
        val index = findItemPosition(item.type)
        index?.let {
            if (it >= 0) findAdapter()?.setData(it, item)
        }
    }

    private fun findItemPosition(type: Int): Int? {
        return findAdapter()?.data?.indexOfFirst { it.type == type }
    }

    private fun updateMedal(position: Int) {
        showChallengeDialog(position)
    }

    /**
     * The same position is passed to both the popup report and the confirm-click report.
     */
    private fun showChallengeDialog(position: Int) {
        val dialog = context?.run {
            ImitateIOSDialog(this)
        }
        dialog?.run {
            setContent(getString(R.string.cm))
            setPositiveButton(getString(R.string.cl), View.OnClickListener {
                dismiss()
                ActivityEventReporter.reportConfirmClockChallengeClick(position)
            })
            setCanceledOnTouchOutside(false)
            bindData()
        }
        dialog?.show()
        ActivityEventReporter.reportStartClockConfirmPopup(position)
    }

    /**
     * The loop walks adapter positions, but getChildAt takes an index among attached children,
     * hence the subtraction of the first visible position. For example, if the first visible
     * position is 3 and positions 4 to 6 are complete, position 5 maps to child 2. With no
     * completely visible row both ends are -1, getOrNull returns null and nothing is dispatched.
     */
    private fun dispatchVisibilityToItems(isVisibleToUser: Boolean) {
        val manager = recyclerView?.layoutManager as? LinearLayoutManager
        manager?.run {
            val firstVisibleIndex = findFirstVisibleItemPosition()
            for (index in findFirstCompletelyVisibleItemPosition()..findLastCompletelyVisibleItemPosition()) {
                val type = findAdapter()?.data?.getOrNull(index)?.type
                type?.let {
                    // 4: dubbing card item
                    if (type == 4) {
                        updateDubbingCard(isVisibleToUser, index - firstVisibleIndex, manager)
                    }
                    // 1: banner item
                    if (type == 1) {
                        updateBanner(isVisibleToUser, index - firstVisibleIndex, manager)
                    }
                }
            }
        }
    }

    private fun updateDubbingCard(isVisibleToUser: Boolean, index: Int, manager: LinearLayoutManager) {
        val child = manager.getChildAt(index)
        val dubbingCardView: DubbingCardView? = child?.findViewById(R.id.yo)
        val dubbingItem = dubbingCardView?.videoItemView as? DubbingVideoItemView
        // The change is posted to the view's message queue instead of running inline during the
        // scroll or lifecycle callback.
        dubbingItem?.post(DubbingPlaybackTask(dubbingItem, isVisibleToUser))
    }

    /**
     * Static nested runnable holding just the view and the flag, so the queued task carries no
     * reference to the fragment.
     */
    class DubbingPlaybackTask(private val view: DubbingVideoItemView, private val visible: Boolean) : Runnable {
        override fun run() {
            if (visible) {
                view.onVisible()
            } else {
                view.onInvisible()
            }
        }
    }

    /**
     * Only a row whose root view is itself an ActivityTabBanner is affected; any other child fails
     * the safe cast and is skipped.
     */
    private fun updateBanner(isVisibleToUser: Boolean, index: Int, manager: LinearLayoutManager) {
        val banner: ActivityTabBanner? = manager.getChildAt(index) as? ActivityTabBanner
        banner?.run {
            setAutoScrollEnabled(isVisibleToUser)
        }
    }

    companion object {
        const val TAG = "activity_fragment"
    }
}
