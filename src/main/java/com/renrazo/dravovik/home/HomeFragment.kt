/*
 * Drives the home tab: a pull-to-zoom RecyclerView whose zoom view is a HomeHeaderContentLayout, a
 * HomeTitleBarLayout whose look follows scroll progress, a HomeFloatingWindow, and server popups
 * shown one at a time. HomeViewModel feeds it through LiveData observers registered in initData:
 * lesson cards go to HomeAdapter, header data rebinds the header, popup responses are stored in
 * popupInfo and drained by showNextPopup, and failed loads bring up a retry view. Lifecycle,
 * visibility and account callbacks decide when popups, guides, the floating window and deferred
 * reloads run, sharing userVisible, popupInfo and pendingLearnRecordRefresh. Most methods first
 * call PatchProxy.proxy with their own id and, when the result isSupported, skip their body or
 * return that result instead.
 */
package com.renrazo.dravovik.home

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.support.v4.media.session.PlaybackStateCompat
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bytedance.common.utility.NetworkUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.Analytics
import com.renrazo.base.arch.DialogHelper
import com.renrazo.base.cache.LearnTimeEntity
import com.renrazo.base.event.BottomGuideEvent
import com.renrazo.base.event.BottomTipsEvent
import com.renrazo.base.event.LessonEventBundle
import com.renrazo.base.utils.ErrorViewHelper
import com.renrazo.base.widget.ExceptionView
import com.renrazo.base.widget.NoticePopup
import com.renrazo.common.dialog.OLStyleDialog
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.common.widget.LinearLayoutManagerWithSmoothScroller
import com.renrazo.common.widget.pulltozoomview.PullToZoomRecyclerViewEx
import com.renrazo.dravovik.R
import com.renrazo.dravovik.dialog.DravovikDialogHelper
import com.renrazo.dravovik.dialog.UnitPopupDialog
import com.renrazo.dravovik.dialog.NoticeCardDialog
import com.renrazo.dravovik.entities.ActivityPopupInfo
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.dravovik.home.adapter.HomeAdapter
import com.renrazo.dravovik.home.floating.HomeFloatingWindow
import com.renrazo.dravovik.home.header.HomeHeaderContentLayout
import com.renrazo.dravovik.home.helper.HomeGuideHelper
import com.renrazo.dravovik.home.titlebar.HomeTitleBarLayout
import com.renrazo.dravovik.main.AppConfigsHelper
import com.renrazo.dravovik.model.nano.AppStoreGradePopup
import com.renrazo.dravovik.model.nano.BottomGuidePops
import com.renrazo.dravovik.model.nano.BottomTips
import com.renrazo.dravovik.model.nano.ClockInPopup
import com.renrazo.dravovik.model.nano.CommonNotificationMessage
import com.renrazo.dravovik.model.nano.MotivationPopup
import com.renrazo.dravovik.model.nano.PopUpContent
import com.renrazo.dravovik.model.nano.PopupInfoResponse
import com.renrazo.dravovik.model.nano.PopupMessage
import com.renrazo.dravovik.wschannelhandler.PopUpListHandler
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IMediaPlayerModule
import com.renrazo.network.utils.getErrorMessage
import com.renrazo.uikit.statusbar.StatusBarHelper
import com.renrazo.uikit.swipeback.SwipeBackHelper
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber
import kotlin.math.min

/**
 * Implements OffsetListener so the title bar can report offsets to it once initData registers it
 * through setLayoutHeightListener; onOffsetChanged passes each offset on to the header.
 */
class HomeFragment : BaseVmFragment(), OffsetListener {
    /**
     * Container found under R.id.a94; it holds the RecyclerView and takes headerLayout as its zoom
     * view. Null until initRecyclerView runs.
     */
    var pullToZoomView: PullToZoomRecyclerViewEx? = null
    var adapter: HomeAdapter? = null
    var headerLayout: HomeHeaderContentLayout? = null
    /**
     * While true, showNextPopup returns at once, so no further popup starts.
     */
    var popupShowing = false
    /**
     * Title-bar progress from the last scroll. It is kept so the header observer can reapply the
     * same state after it rebinds the header.
     */
    var zoomFraction = 0f
    /**
     * Last value from getScrollOffset: the pixels item 0 has scrolled up, or -1 once item 0 is no
     * longer the first visible item.
     */
    var scrollOffset = 0
    /**
     * Latest popup response. showNextPopup nulls each slot it shows, so a non-null slot means that
     * popup is still pending. Login and logout reset the whole field to null.
     */
    var popupInfo: PopupInfoResponse? = null
    /**
     * True only between onViewCreated and onDestroyView; setUserVisibleHint checks it before
     * touching any view.
     */
    private var viewCreated2 = false
    private var recyclerView: RecyclerView? = null
    private var layoutManager: LinearLayoutManagerWithSmoothScroller? = null
    /**
     * Set when a learn-record event arrives while the tab is visible and resumed;
     * checkPendingMessages reloads home and clears it.
     */
    private var pendingLearnRecordRefresh = false
    /**
     * Receives the tab, dialog, popup and guide flags passed through this fragment's setters, plus
     * the floating window bound in initViews.
     */
    private var floatingHelper = HomeFloatingHelper()

    private val scrollListener: RecyclerView.OnScrollListener =
        object : RecyclerView.OnScrollListener() {
            // The reference distance is the y of the header's R.id.a90 frame. When the header has
            // no such frame, it is minus the sum of the title bar's y and height.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (PatchProxy.proxy(
                        arrayOf<Any>(
                            recyclerView,
                            Integer.valueOf(dx),
                            Integer.valueOf(dy)
                        ), this, changeQuickRedirect, false, 41904
                    ).isSupported
                ) {
                    return
                }
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset = getScrollOffset(recyclerView)
                val playerManager =
                    headerLayout?.findViewById<FrameLayout?>(R.id.a90)
                val playerManagerY =
                    (if (playerManager != null) playerManager.y else (0 - requireView().findViewById<HomeTitleBarLayout>(
                        R.id.a97
                    ).y - requireView().findViewById<HomeTitleBarLayout>(R.id.a97).height).toFloat())
                // min caps the ratio at 1, and the branches below damp low values more than middle
                // ones. With a reference of 400: offset 100 gives 0.25, damped by 0.5 to 0.125;
                // offset 240 gives 0.6, damped by 0.9 to 0.54; an offset of 400 or more stays at
                // 1.0.
                zoomFraction = min((scrollOffset * 1.0f / playerManagerY), 1.0f).toFloat()
                if (zoomFraction < 0.4f) {
                    zoomFraction *= 0.5f
                } else if (zoomFraction < 0.8f) {
                    zoomFraction *= 0.9f
                }
                if (zoomFraction > 1.0f) {
                    zoomFraction = 1.0f
                }
                // hasBackground is passed as false while headerLayout is null.
                view?.findViewById<HomeTitleBarLayout>(R.id.a97)?.applyScrollProgress(
                    zoomFraction, scrollOffset, activity, headerLayout?.hasBackground == true
                )
            }
        }

    /**
     * Shared with HomeAdapter. It prepares, shows and hides the guide for the title bar found
     * under R.id.a97.
     */
    val homeHelper =
        HomeGuideHelper(
            this
        )

    /**
     * Exact only while item 0 is the first visible item: it returns how far item 0's top sits
     * above the list top, so a top of -120 gives 120. Any other first item, or a layout manager
     * that is not a LinearLayoutManager, gives -1. A missing view for item 0 gives 0.
     */
    fun getScrollOffset(view: RecyclerView): Int {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any>(
                view
            ), this, changeQuickRedirect, false, 41948
        )
        return if (result.isSupported) {
            result.result as Int
        } else {
            val layoutManager = view.layoutManager
            val scrollOffset = if (layoutManager is LinearLayoutManager) {
                val first: Int = layoutManager.findFirstVisibleItemPosition()
                if (first == 0) -(layoutManager.findViewByPosition(first)?.top ?: 0) else -1
            } else {
                -1
            }
            scrollOffset
        }
    }

    /**
     * Scoped to this fragment through ViewModelProvider(this), so repeated calls return the same
     * HomeViewModel for as long as the fragment lives.
     */
    fun createHomeViewModel(): HomeViewModel {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0), this, changeQuickRedirect, false, 41937
        )
        if (result.isSupported) {
            return result.result as HomeViewModel
        } else {
            val element: ViewModelProvider = ViewModelProvider(this)
            return element.get(
                HomeViewModel::class.java
            )
        }
    }

    /**
     * The rest of the file casts viewModel back to HomeViewModel, so this must keep returning that
     * type.
     */
    override fun createViewModel(): BaseViewModel {
        return createHomeViewModel()
    }

    /**
     * The order matters. initRecyclerView finds recyclerView, which setupRecyclerView needs before
     * it can attach the adapter. initHeaderLayout then installs the header as the zoom view of the
     * same container.
     */
    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(
                    contentView,
                    savedInstanceState
                ), this, changeQuickRedirect, false, 41939
            ).isSupported
        ) {
            super.initViews(contentView, savedInstanceState)
            SwipeBackHelper.setup(activity)
            initRecyclerView()
            setupRecyclerView()
            initHeaderLayout()
            floatingHelper.bindFloatingWindow(view?.findViewById(R.id.a7k))
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(
                    view,
                    savedInstanceState
                ), this, changeQuickRedirect, false, 41933
            ).isSupported
        ) {
            super.onViewCreated(view, savedInstanceState)
            // From here on, setUserVisibleHint may act on views.
            viewCreated2 = true
        }
    }

    public override fun onDestroyView() {
        if (!PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 41946
            ).isSupported
        ) {
            super.onDestroyView()
            // Cleared so that later visibility hints skip all view work.
            viewCreated2 = false
            hideLoading()
        }
    }

    private fun initRecyclerView() {
        if (!PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 41943
            ).isSupported
        ) {
            // The container field and recyclerView both come from R.id.a94. If that view is
            // absent, recyclerView stays null and setupRecyclerView attaches nothing.
            pullToZoomView = view?.findViewById<PullToZoomRecyclerViewEx?>(R.id.a94)
            view?.findViewById<PullToZoomRecyclerViewEx?>(R.id.a94)?.let {
                recyclerView = it.getRecyclerView()
                it.setZoomEnabled(true)
            }
        }
    }

    private fun setupRecyclerView() {
        if (!PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 41949
            ).isSupported
        ) {
            // The layout manager is built before the null check on recyclerView, so it exists even
            // when no list was found.
            layoutManager = LinearLayoutManagerWithSmoothScroller(
                activity as Context, 1, false
            )
            layoutManager?.blockScrollSpeedRatio = 2
            recyclerView?.let {
                it.addItemDecoration(CommonSpacingItemDecoration(0).apply { setEdgeSpacingEnable(true) })
                it.setHasFixedSize(true)
                // With no off-screen view cache, rows that scroll out are rebound when they come
                // back.
                it.setItemViewCacheSize(0)
                it.layoutManager = layoutManager
                (recyclerView?.itemAnimator as? SimpleItemAnimator)?.setSupportsChangeAnimations(
                    false
                )
                // The adapter starts with no data. The lessonCardsLiveData observer fills it through
                // updateWithDiff.
                adapter = HomeAdapter(null, viewLifecycleOwner, homeHelper)
                // Load-more is turned off, so the list is filled only by lesson card updates.
                adapter?.let { homeAdapter ->
                    homeAdapter.setEnableLoadMore(false)
                    homeAdapter.bindToRecyclerView(it)
                }
                recyclerView?.adapter = adapter
            }
        }
    }

    private fun initHeaderLayout() {
        if (!PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 41923
            ).isSupported
        ) {
            // Null while the fragment has no context; in that case no zoom view is set.
            headerLayout = context?.let {
                HomeHeaderContentLayout(it, this)
            }
            headerLayout?.let {
                view?.findViewById<PullToZoomRecyclerViewEx>(R.id.a94)?.setZoomView(it)
            }
        }
    }

    override fun initData() {
        if (!PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 41930
            ).isSupported
        ) {
            super.initData()
            // Registers this fragment as the title bar's OffsetListener, so onOffsetChanged starts
            // receiving offsets.
            requireView().findViewById<HomeTitleBarLayout>(R.id.a97).setLayoutHeightListener(this)
            with(this.viewModel as HomeViewModel) {
                // Each new list is copied into a mutable list and diffed into the adapter. A null
                // value is passed on as null.
                this.lessonCardsLiveData.observe(viewLifecycleOwner) {
                    if (!PatchProxy.proxy(
                            arrayOf<Any?>(it),
                            this@HomeFragment,
                            changeQuickRedirect,
                            false,
                            41894
                        ).isSupported
                    ) {
                        adapter?.updateWithDiff(it?.toMutableList())
                    }
                }
                // Rebuilds the header on every update. It resets the container params, then binds
                // the new header list together with the title bar. It reapplies the stored scroll
                // progress so the title bar matches the new header's background. Finally it
                // resizes the zoom header to the measured layoutHeight and prepares the guide.
                headerLiveData.observe(viewLifecycleOwner) {
                    if (!PatchProxy.proxy(
                            arrayOf<Any?>(it), this@HomeFragment, changeQuickRedirect, false, 41895
                        ).isSupported
                    ) {
                        pullToZoomView?.setHeaderContainerParams(
                            LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                        headerLayout?.initView()
                        headerLayout?.bindData(
                            it.headerList, view?.findViewById(
                                R.id.a97
                            ), it.isFromLoadAll
                        )
                        view?.findViewById<HomeTitleBarLayout>(R.id.a97)
                            ?.applyScrollProgress(
                                zoomFraction, scrollOffset, activity,
                                headerLayout?.hasBackground ?: false
                            )
                        headerLayout?.layoutHeight?.let {
                            pullToZoomView?.updateHeaderSize(it.toInt(), it.toInt())
                        }
                        homeHelper.prepareGuide(view?.findViewById(R.id.a97))
                    }
                }
                // Stores the response and tries to show its first pending popup right away. If the
                // tab is not visible and resumed, showNextPopup does nothing and the slots wait
                // for checkPendingMessages. The floating window and bottom tips are updated from
                // the same response.
                popupLiveData.observe(viewLifecycleOwner) {
                    if (!PatchProxy.proxy(
                            arrayOf<Any?>(it), this@HomeFragment, changeQuickRedirect, false, 41896
                        ).isSupported
                    ) {
                        popupInfo = it
                        showNextPopup()
                        val homeFloatingWindow: HomeFloatingWindow? = view?.findViewById<HomeFloatingWindow?>(
                            R.id.a7k
                        )
                        if (homeFloatingWindow != null) {
                            // A null response passes null to the floating window.
                            homeFloatingWindow.updateData(it?.floatingWindow)
                        }
                        if (it != null) {
                            val bottomTips: BottomTips? = it.bottomTips
                            if (bottomTips != null) {
                                BusProvider.post(BottomTipsEvent(bottomTips))
                            }
                        }
                    }
                }
                // Inside with(viewModel), loadHome resolves to HomeViewModel.loadHome. It runs
                // only when the response carries no error number.
                joinGroupTypeLiveData.observe(viewLifecycleOwner) {
                    if (!PatchProxy.proxy(
                            arrayOf<Any?>(it), this@HomeFragment, changeQuickRedirect, false, 41902
                        ).isSupported
                    ) {
                        if (!it.hasErrNo()) {
                            loadHome()
                        }
                    }
                }
                // Every true value fetches the app configs again.
                loadingLiveData.observe(viewLifecycleOwner) {
                    if (!PatchProxy.proxy(
                            arrayOf<Any?>(it), this@HomeFragment, changeQuickRedirect, false, 41897
                        ).isSupported
                    ) {
                        if (it) {
                            AppConfigsHelper.fetchAppConfigs(context)
                        }
                    }
                }
                // Loading on the ExceptionView is hidden for every state. An error view appears
                // only for failed loads whose state has showLoading set; other failures leave the
                // screen as it is.
                loadStateLiveData.observe(viewLifecycleOwner) {
                    if (!PatchProxy.proxy(
                            arrayOf<Any?>(it), this@HomeFragment, changeQuickRedirect, false, 41900
                        ).isSupported
                    ) {
                        view?.findViewById<ExceptionView>(R.id.a0k)?.hideLoading()
                        if (!it.isSuccess) {
                            if (it.showLoading) {
                                // With a network, the server's message is shown. Without one, the
                                // generic network error is shown. Both retry by showing loading
                                // and calling loadHome(true).
                                if (NetworkUtils.isNetworkAvailable(activity)) {
                                    view?.findViewById<ExceptionView>(R.id.a0k)
                                        ?.showErrorWithMessage(
                                            Handler.Callback { message ->
                                                view?.findViewById<ExceptionView>(R.id.a0k)
                                                    ?.showLoading()
                                                // Returning true from the callback marks the message
                                                // as handled.
                                                loadHome(true)
                                                true
                                            },
                                            null, it.throwable?.let { error -> error.getErrorMessage() })
                                } else {
                                    ErrorViewHelper.showNetworkError(
                                        view?.findViewById<ExceptionView>(
                                            R.id.a0k
                                        ), Handler.Callback { message ->
                                            view?.findViewById<ExceptionView>(R.id.a0k)
                                                ?.showLoading()
                                            loadHome(true)
                                            true
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }

            // The player state is observed with the view lifecycle, so updates stop when the view
            // is destroyed.
            mediaPlayerModule()?.observePlaybackState(
                viewLifecycleOwner,
                Observer<PlaybackStateCompat> { playbackState ->
                    if (!PatchProxy.proxy(
                            arrayOf<Any?>(playbackState),
                            this,
                            changeQuickRedirect,
                            false,
                            41901
                        ).isSupported
                    ) {
                        // Finds the last entry whose itemType is 5 and refreshes the row one
                        // position after it. Types [1, 5, 3, 5] give index 3 and notify position
                        // 4. With no match, index stays 0 and position 1 is refreshed.
                        var findIndex = 0
                        adapter?.data?.forEachIndexed { index, homeModuleEntity ->
                            if (homeModuleEntity.itemType == 5) {
                                findIndex = index
                            }
                        }
                        adapter?.notifyItemChanged(findIndex + 1)
                        // The title bar's animation state is refreshed on every playback change.
                        view?.findViewById<HomeTitleBarLayout>(R.id.a97)
                            ?.refreshLottieState()
                    }
                })
            observeLearnTime()
            // Loading is shown before the first load; the loadStateLiveData observer hides it when
            // a state arrives.
            view?.findViewById<ExceptionView>(R.id.a0k)?.showLoading()
            (viewModel as HomeViewModel).loadHome(true, true)
            AppConfigsHelper.fetchAppConfigs(context)
            ModuleManager.getCoursesModule()?.refreshCourses()
        }
    }

    override fun initActions(contentView: View) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(contentView), this, changeQuickRedirect, false, 41921
            ).isSupported
        ) {
            super.initActions(contentView)
            // Needs the recyclerView found in initViews. If that is null, no scroll listener is
            // added and the title bar never follows scrolling.
            recyclerView?.addOnScrollListener(scrollListener)
        }
    }

    override fun onAccountRefresh(userEntity: UserEntity?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(userEntity), this, changeQuickRedirect, false, 41942
            ).isSupported
        ) {
            super.onAccountRefresh(userEntity)
            refreshHomeData()
        }
    }

    override fun onLogin(userEntity: UserEntity?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(userEntity), this, changeQuickRedirect, false, 41916
            ).isSupported
        ) {
            super.onLogin(userEntity)
            // Drops the previous account's popup state: the floating helper's popup flag is
            // cleared, popupInfo is emptied, home is reloaded and a fresh popup load is requested
            // without a message.
            floatingHelper.setPopupShown(false)
            popupInfo = null
            refreshHomeData()
            (viewModel as HomeViewModel).loadPopup(null as PopupMessage?)
            AppConfigsHelper.fetchAppConfigs(context)
        }
    }

    override fun onLogout(lastUser: UserEntity?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(lastUser), this, changeQuickRedirect, false, 41914
            ).isSupported
        ) {
            super.onLogout(lastUser)
            // Same reset as onLogin. In addition, a login prompt may follow below.
            floatingHelper.setPopupShown(false)
            popupInfo = null
            refreshHomeData()
            (viewModel as HomeViewModel).loadPopup(null as PopupMessage?)
            // Runs only while the tab is visible and no login dialog is marked as showing. When
            // the account module's validateCode returns true, the flag is set, and this check and
            // showNextPopup skip the prompt afterwards.
            if (userVisible && !DialogHelper.isLoginDialogShowing()) {
                val accountModule =
                    ModuleManager.getAccountModule()
                if (accountModule != null && accountModule.validateCode(requireContext(), "")) {
                    DialogHelper.setLoginDialogShowing(true)
                }
            }
            AppConfigsHelper.fetchAppConfigs(context)
        }
    }

    /**
     * This setter and the three like it below only forward their flag to floatingHelper.
     */
    fun setTabVisible(visible: Boolean) {
        if (!PatchProxy.proxy(
                arrayOf<Any>((if (visible) 1 else 0).toByte()), this, changeQuickRedirect, false, 41928
            ).isSupported
        ) {
            floatingHelper.setTabVisible(visible)
        }
    }

    fun setDialogShowing(visible: Boolean) {
        if (!PatchProxy.proxy(
                arrayOf<Any>((if (visible) 1 else 0).toByte()), this, changeQuickRedirect, false, 41941
            ).isSupported
        ) {
            floatingHelper.setDialogShowing(visible)
        }
    }

    fun setPopupShown(visible: Boolean) {
        if (!PatchProxy.proxy(
                arrayOf<Any>((if (visible) 1 else 0).toByte()), this, changeQuickRedirect, false, 41917
            ).isSupported
        ) {
            floatingHelper.setPopupShown(visible)
        }
    }

    /**
     * Reloads through HomeViewModel.loadHome with its default arguments, unlike initData's first
     * load, which passes true, true.
     */
    private fun refreshHomeData() {
        if (!PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 41920).isSupported) {
            (this.viewModel as HomeViewModel).loadHome()
        }
    }

    /**
     * Shows at most one item per call, in a fixed priority. First comes the login prompt, for an
     * account without a bound phone when validateCode is true. Then come bottom guide, activity
     * popup, text alert, H5 popup, clock-in, app-store grade and motivation. The shown slot is
     * nulled so the next call moves on: a response with both textAlert and clockInPopup shows the
     * alert now and the clock-in on the following call.
     */
    fun showNextPopup() {
        if (!PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 41911).isSupported && !popupShowing) {
            if (isVisibleAndResumed()) {
                val accountModule = ModuleManager.getAccountModule()
                if (accountModule != null && !accountModule.isBoundPhone() && !DialogHelper.isLoginDialogShowing() && accountModule.validateCode(
                        requireContext(),
                        ""
                    )
                ) {
                    // This branch shows no popup and leaves every slot pending.
                    DialogHelper.setLoginDialogShowing(true)
                } else if (popupInfo?.popupBottomGuide != null) {
                    postBottomGuide(popupInfo?.popupBottomGuide)
                    popupInfo?.popupBottomGuide = null
                } else if (popupInfo?.popup != null) {
                    // Shadows the field. The server popup is converted to ActivityPopupInfo, and
                    // the field's gdMap is passed along as the map.
                    val popupInfo: ActivityPopupInfo? =
                        Converter.toActivityPopupInfo(
                            this.popupInfo?.popup
                        )
                    showPopupDialog(popupInfo, this.popupInfo?.gdMap)
                    this.popupInfo?.popup = null
                } else if (popupInfo?.textAlert != null) {
                    showTextAlertDialog(popupInfo?.textAlert, popupInfo?.gdMap)
                    popupInfo?.textAlert = null
                } else if (popupInfo?.h5Popup != null) {
                    openH5Popup(popupInfo?.h5Popup?.content)
                    popupInfo?.h5Popup = null
                } else if (popupInfo?.clockInPopup != null) {
                    showClockInPopup(popupInfo?.clockInPopup, popupInfo?.gdMap)
                    popupInfo?.clockInPopup = null
                } else if (popupInfo?.appEvaluatePopup != null) {
                    showAppStoreGradePopup(popupInfo?.appEvaluatePopup, popupInfo?.gdMap)
                    popupInfo?.appEvaluatePopup = null
                } else if (popupInfo?.motivationPopup != null) {
                    showMotivationPopup(popupInfo?.motivationPopup, popupInfo?.gdMap)
                    popupInfo?.motivationPopup = null
                }
            }
        }
    }

    private fun showClockInPopup(popup: ClockInPopup?, map: Map<String, String>?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(popup, map), this, changeQuickRedirect, false, 41915
            ).isSupported
        ) {
            // A null map is passed on as an empty map; the popup itself is handed on even when it
            // is null.
            val module = ModuleManager.getSharePreviewModule()
            module?.showSharePreviewWithParams(getActivity()!!, popup, map.orEmpty())
        }
    }

    private fun showAppStoreGradePopup(popup: AppStoreGradePopup?, map: Map<String, String>?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(
                    popup,
                    map
                ), this, changeQuickRedirect, false, 41931
            ).isSupported
        ) {
            // Null popups are skipped.
            if (popup != null) {
                DravovikDialogHelper.showAppStoreGradeDialog(context, popup, map)
            }
        }
    }

    private fun showMotivationPopup(popup: MotivationPopup?, map: Map<String, String>?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(
                    popup,
                    map
                ), this, changeQuickRedirect, false, 41947
            ).isSupported
        ) {
            // Returns early when DialogHelper.canShowDialog(4) is false. A unit popup takes
            // precedence over a week popup. A week popup gets its desc highlighted with weekCount
            // and its subDesc with lessonCount.
            if (popup != null) {
                if (!DialogHelper.canShowDialog(4)) {
                    return
                }
                if (popup.unitPopup != null) {
                    val unitPopupDialog = UnitPopupDialog(context!!)
                    unitPopupDialog.setContentWithParams(
                        popup.unitPopup.title,
                        popup.unitPopup.desc,
                        popup.unitPopup.schemaTeachingMaterial,
                        map
                    )
                    DialogHelper.showDialog(unitPopupDialog, 4)
                } else if (popup.weekPopup != null) {
                    val noticeCardDialog = NoticeCardDialog(context!!)
                    noticeCardDialog.setContentWithParams(
                        popup.weekPopup.title,
                        buildHighlightText(
                            activity,
                            popup.weekPopup.desc,
                            popup.weekPopup.weekCount
                        ),
                        buildHighlightText(
                            activity,
                            popup.weekPopup.subDesc,
                            popup.weekPopup.lessonCount
                        ),
                        popup.weekPopup.weekCount,
                        map
                    )
                    DialogHelper.showDialog(noticeCardDialog, 4)
                }
            }
        }
    }

    // Replaces "#" with the number and colors the inserted number.
    private fun buildHighlightText(context: Context?, s: String?, i: Int): CharSequence {
        // Example: s = "Week #" and i = 12 give "Week 12". lessonStart is 5 and lessonEnd is 7, so
        // characters 5 and 6 take the color R.color.r, or 0 when context is null. With no "#", the
        // text is returned uncolored. A null or empty s gives an empty string.
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(
                context,
                s,
                Integer.valueOf(i)
            ), this, changeQuickRedirect, false, 41934
        )
        return if (result.isSupported) {
            result.result as CharSequence
        } else if (s != null && s.length > 0) {
            val lessonStart: Int = s.indexOf("#")
            val ssb: SpannableString = SpannableString(s.replace("#", i.toString()))
            var lessonEnd: Int = lessonStart + i.toString().length
            // The end check keeps the span inside the replaced text.
            if (lessonStart < 0 || lessonEnd > ssb.length) {
                ssb
            } else {
                ssb.setSpan(
                    ForegroundColorSpan(
                        context?.resources?.getColor(
                            R.color.r
                        ) ?: 0
                    ), lessonStart, lessonEnd, 33
                )
                ssb
            }
        } else {
            ""
        }
    }

    private fun postBottomGuide(pops: BottomGuidePops?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(pops), this, changeQuickRedirect, false, 41912
            ).isSupported
        ) {
            // Delivered through the message bus as a BottomGuideEvent; null guides are dropped.
            if (pops != null) {
                BusProvider.post(BottomGuideEvent(pops))
            }
        }
    }

    private fun showPopupDialog(popupInfo: ActivityPopupInfo?, map: Map<String, String>?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(popupInfo, map),
                this,
                changeQuickRedirect,
                false,
                41927
            ).isSupported
        ) {
            // A null conversion result shows nothing.
            if (popupInfo != null) {
                NoticePopup.showNoticePopup(
                    activity, popupInfo, 2, null, null, map
                )
            }
        }
    }

    private fun showTextAlertDialog(popUpContent: PopUpContent?, map: Map<String, String>?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(popUpContent, map),
                this,
                changeQuickRedirect,
                false,
                41938
            ).isSupported
        ) {
            // Shows nothing when there is no activity, when the tab is hidden, or when the content
            // is null or has no title. Every exit is reported: confirm opens the schema and
            // reports a click, while cancel, the close button and an outside touch report closes
            // tagged "skip", "seal" and "close".
            val activity: FragmentActivity = activity ?: return
            if (userVisible && !(null == popUpContent || !popUpContent.hasTitle())) {
                val styleDialog: OLStyleDialog =
                    OLStyleDialog(activity)
                        .setDialogTitle(popUpContent.title)
                        .setContent(popUpContent.subTitle)
                        .adjustTranslation(1)
                        .setPositiveButton(popUpContent.okText) {
                            SchemaHandler.openSchema(activity, popUpContent.schema)
                            Analytics.reportClick(map)
                        }
                        .setTopImage(popUpContent.iconUrl)
                        .setNegativeButton(popUpContent.cancelText) {
                            Analytics.reportClose(map, "skip")
                        }
                        .setCloseButton {
                            Analytics.reportClose(map, "seal")
                        }
                        .setOutsideTouchListener {
                            Analytics.reportClose(map, "close")
                        }
                DialogHelper.showDialog(styleDialog, 3)
                // The show is reported after the dialog has been handed to DialogHelper.
                Analytics.reportShow(map)
            }
        }
    }

    private fun openH5Popup(s: String?) {
        if (!PatchProxy.proxy(
                arrayOf<Any?>(s), this, changeQuickRedirect, false, 41929
            ).isSupported
        ) {
            // Only non-null content reaches the global H5 dialog.
            if (s != null) {
                SchemaHandler.openGlobalH5Dialog(s)
            }
        }
    }

    /**
     * Popups and learn-record handling depend on this check: the user hint and the resumed state
     * must both hold.
     */
    private fun isVisibleAndResumed(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0), this, changeQuickRedirect, false, 41913
        )
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            userVisible && isResumed
        }
    }

    override fun onResume() {
        if (!PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 41940
            ).isSupported
        ) {
            super.onResume()
            // Pending messages and guides are handled only when this tab is the visible one.
            // Floating visibility follows the same flag in either case.
            if (userVisible) {
                checkPendingMessages()
            }
            setFloatingVisible(userVisible)
        }
    }

    override fun onPause() {
        if (!PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 41944
            ).isSupported
        ) {
            super.onPause()
            // The guide is hidden on pause; checkPendingMessages or a visibility change shows it
            // again.
            homeHelper.hideGuide()
        }
    }

    override fun onStop() {
        if (!PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 41909
            ).isSupported
        ) {
            super.onStop()
            // Hides the floating window; onResume or setUserVisibleHint makes it visible again.
            setFloatingVisible(false)
        }
    }

    /**
     * Runs on each visible resume. With no slot pending, it takes the next entry from
     * PopUpListHandler.removeByScene(1), rebuilds it as a PopupMessage and asks the view model to
     * load that popup; when there is no entry, it asks HomeStateHelper to refresh. It then shows
     * the guide unless it is already up, and runs any deferred home reload.
     */
    private fun checkPendingMessages() {
        if (!PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 41932
            ).isSupported
        ) {
            if (!hasPendingPopup()) {
                val result: PopUpListHandler.PopUpEntity? =
                    PopUpListHandler.instance?.removeByScene(1)
                if (result != null) {
                    // Copies the key, the type and the basic data fields. scenes is converted from
                    // a collection into an IntArray.
                    val data: PopupMessage = PopupMessage()
                    data.setResourceKey(result.resourceKey)
                    data.setResourceType(result.resourceType)
                    data.basicData = CommonNotificationMessage().apply {
                        this.setExpireTime(result.basicData.expireTime)
                        this.setNeedAck(result.basicData.needAck)
                        this.scenes = result.basicData.scenes.toIntArray()
                        this.setPriority(result.basicData.priority)
                    }
                    (viewModel as HomeViewModel).loadPopup(data)
                } else {
                    HomeStateHelper.getInstance()?.refresh(2)
                }
            } else {
                // The kept response's next popup comes up on this resume (see popupLiveData).
                showNextPopup()
            }


            if (!homeHelper.isGuideShowing(view?.findViewById(R.id.a97))
            ) {
                homeHelper.showGuide(view?.findViewById(R.id.a97))
            }

            if (pendingLearnRecordRefresh) {
                (this.viewModel as HomeViewModel).loadHome()
                pendingLearnRecordRefresh = false
            }
        }
    }

    private fun hasPendingPopup(): Boolean {
        // Checks the same seven slots that showNextPopup drains, so both must list the same popup
        // types.
        return popupInfo?.popupBottomGuide != null || popupInfo?.popup != null || popupInfo?.textAlert != null || popupInfo?.h5Popup != null || popupInfo?.clockInPopup != null || popupInfo?.appEvaluatePopup != null || popupInfo?.motivationPopup != null
    }

    fun updateStatusBar() {
        if (!PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 41924
            ).isSupported
        ) {
            // Sets dark text on a transparent status bar, only while the tab is visible and
            // StatusBarHelper reports support.
            if (userVisible && StatusBarHelper.isSupported()) {
                StatusBarHelper.setDarkText(activity?.window, true)
                StatusBarHelper.setTransparent(activity?.window, true)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (!PatchProxy.proxy(
                arrayOf<Any>((if (isVisibleToUser) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                41945
            ).isSupported
        ) {
            // userVisible is updated on every call. The view work below runs only between
            // onViewCreated and onDestroyView and while the fragment is added to an activity.
            super.setUserVisibleHint(isVisibleToUser)
            userVisible = isVisibleToUser
            if (viewCreated2) {
                if (isAdded && activity != null) {
                    setFloatingVisible(isVisibleToUser)
                    if(isVisibleToUser){
                        homeHelper.showGuide(view?.findViewById(R.id.a97))
                    }else{
                        homeHelper.hideGuide()
                    }
                    (viewModel as HomeViewModel).onVisibilityChanged(!isVisibleToUser)
                    // RootLayoutDialog carries the new visibility to bus subscribers.
                    BusProvider.post(RootLayoutDialog(isVisibleToUser))
                }
            }
        }
    }

    /**
     * A valid lesson or learn-time record that arrives while the tab is not visible and resumed
     * reloads home at once. When a lesson record is present, its progress is recorded with the
     * courses module first. While the tab is visible and resumed, the reload is deferred through
     * pendingLearnRecordRefresh to the next visible onResume. Events with no valid record are
     * ignored.
     */
    @Subscriber
    private fun onReceiveLearnRecordMsgEvent(event: LessonEventBundle) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(event), this, changeQuickRedirect, false, 41922
            ).isSupported
        ) {
            // The !! cannot throw, because the null check on the left of && runs first.
            val hasLessonRecord = event.lessonRecord != null && event.lessonRecord!!.isValid()
            if (!isVisibleAndResumed() && (hasLessonRecord || event.learnTimeRecord?.isValid() == true)) {
                if (hasLessonRecord) {
                    val record = event.lessonRecord!!
                    ModuleManager.getCoursesModule()
                        ?.recordProgress(record.courseId, record.lessonId, record.progress)
                }
                (this.viewModel as HomeViewModel).loadHome()
                return
            }
            if (isVisibleAndResumed() && (hasLessonRecord || event.learnTimeRecord?.isValid() == true)) {
                pendingLearnRecordRefresh = true
            }
        }
    }

    private fun observeLearnTime() {
        if (!PatchProxy.proxy(
                arrayOfNulls(0), this, changeQuickRedirect, false, 41935
            ).isSupported
        ) {
            LearnTimeRepository.observeLearnTime(this, learnTimeObserver)
        }
    }

    /**
     * Any change to the learn-time list asks the view model to refresh learn time; the list itself
     * is not read. The observer is created with the fragment, so it already exists when initData
     * registers it.
     */
    private val learnTimeObserver: Observer<List<LearnTimeEntity>> =
        Observer {
            if (!PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 41903).isSupported) {
                (viewModel as HomeViewModel).refreshLearnTime()
            }
        }

    public override fun getContentViewLayoutId(): Int {
        return R.layout.iw
    }

    override fun getStatusBarViewId(): Int {
        return R.id.a9m
    }

    /**
     * Called by the title bar registered in initData; the offset goes straight to the header.
     */
    override fun onOffsetChanged(i: Int) {
        if (!PatchProxy.proxy(
                arrayOf<Any>(Integer.valueOf(i)), this, changeQuickRedirect, false, 41925
            ).isSupported
        ) {
            headerLayout?.applyScrollOffset(i)
        }
    }

    fun setGuideShowing(visible: Boolean) {
        if (!PatchProxy.proxy(
                arrayOf<Any>((if (visible) 1 else 0).toByte()), this, changeQuickRedirect, false, 41936
            ).isSupported
        ) {
            floatingHelper.setGuideShowing(visible)
        }
    }

    /**
     * Resolved once on first use, without locking under LazyThreadSafetyMode.NONE. Later reads
     * reuse the same module, or the same null.
     */
    private val moduleLazy: Lazy<IMediaPlayerModule?> = lazy(
        LazyThreadSafetyMode.NONE
    ) { ModuleManager.getMediaPlayerModule() }

    /**
     * Either source may give null, and initData then skips observing playback.
     */
    private fun mediaPlayerModule(): IMediaPlayerModule? {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOfNulls(0), this, changeQuickRedirect, false, 41918
        )
        return if (result.isSupported) {
            result.result as IMediaPlayerModule?
        } else moduleLazy.value
    }

    private fun setFloatingVisible(fragmentVisible: Boolean) {
        if (!PatchProxy.proxy(
                arrayOf<Any>((if (fragmentVisible) 1 else 0).toByte()),
                this,
                changeQuickRedirect,
                false,
                41910
            ).isSupported
        ) {
            // When showing, the window is first set to its closed state, so it always reappears
            // closed. Hiding only changes visibility.
            if (fragmentVisible) {
                view?.findViewById<HomeFloatingWindow?>(R.id.a7k)
                    ?.setOpenOrClose(false)
            }
            view?.findViewById<HomeFloatingWindow?>(R.id.a7k)?.setVisible(
                fragmentVisible
            )
        }
    }


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
