/*
 * Shows the user's dubbing works as a paged list that loads more when scrolled to its end. Pages
 * are requested through DubbingHomeViewModel.loadListDubWork and arrive through its dubWorkPage
 * LiveData, whose observer appends each page to workAdapter and keeps it in listState; the
 * load-more listener reads listState and isLoadingMore to request the next cursor. Without a bound
 * phone an offline error is shown instead, and onLogin clears the list and starts again from
 * cursor 0. Delete events from the message bus remove matching works, and a playback change while
 * AudioPlayerManager reports playing pauses the media player module.
 */
package com.renrazo.dubbing

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.widget.CommonToolbarLayout
import com.renrazo.base.widget.ExceptionView
import com.renrazo.common.widget.CommonSpacingItemDecoration
import com.renrazo.doraemon.utility.appContext
import com.renrazo.doraemon.utility.createJsonObject
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dubbing.adapter.DubListWorkAdApter
import com.renrazo.dubbing.event.DubbingDeleteEvent
import com.renrazo.dubbing.viewmodel.DubbingHomeViewModel
import com.renrazo.dubbing.viewmodel.DubbingListState
import com.renrazo.dubbing.widget.view.LoadMoreFooterView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.dravovik.entities.UserEntity
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IMediaPlayerModule
import com.ss.android.common.lib.AppLogNewUtils
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

class DubbingWorkFragment : BaseVmFragment() {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Static route to the private getAudioModule, used by the playback observer in
         * observeAudioState; unlike the instance methods, it passes null as the receiver and true
         * to PatchProxy.proxy.
         */
        fun requireAudioModule(fragment: DubbingWorkFragment): IMediaPlayerModule? {
            var patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(fragment), null, changeQuickRedirect, true, 28420)
            return if (patchProxyResult.isSupported) {
                patchProxyResult.result as IMediaPlayerModule?
            } else {
                fragment.getAudioModule()
            }
        }
    }

    /**
     * Latest page state; it is null before the first page and after onLogin, and while it is null
     * the load-more listener sends no request.
     */
    var listState: DubbingListState? = null
    /**
     * Set when a next-page request goes out and cleared when the next state arrives or on login,
     * so scrolling cannot start a second request meanwhile.
     */
    var isLoadingMore = false
    /**
     * Holds isBoundPhone from the account module, or false when that module is null.
     */
    private var isLoggedIn = false
    /**
     * Resolved once, on first access, without locking, so it must be read from one thread only; a
     * null module is cached too.
     */
    private val audioModuleLazy: IMediaPlayerModule? by lazy(LazyThreadSafetyMode.NONE) {
        ModuleManager.getMediaPlayerModule()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 28417).isSupported) return
        super.onCreate(savedInstanceState)
        // Registering lets the bus call onDubbingDeleteEvent; onDestroy unregisters to match.
        BusProvider.register(this)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.hq
    }

    override fun initViews(contentView: View?, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(contentView, savedInstanceState), this, changeQuickRedirect, false, 28427).isSupported) return
        observeAudioState()
        view?.findViewById<CommonToolbarLayout>(R.id.yh)?.setTitle(getString(R.string.o1))
        view?.findViewById<CommonToolbarLayout>(R.id.yh)?.setOnToolbarActionClickListener(object : CommonToolbarLayout.OnToolbarActionClickListener {
            override fun onToolbarActionClick(actionId: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(actionId), this, changeQuickRedirect, false, 28414).isSupported) return
                // Only action id 4 is handled; other toolbar actions do nothing.
                if (actionId == 4) {
                    activity?.onBackPressed()
                }
            }
        })
    }

    override fun initData() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 28422).isSupported) return
        layoutManager = LinearLayoutManager(appContext, LinearLayoutManager.VERTICAL, false)
        workAdapter = DubListWorkAdApter()
        // The footer is set before initRecyclerView below attaches the adapter and its load-more
        // listener.
        workAdapter?.setLoadMoreView(LoadMoreFooterView())
        // initData runs after initViews: the list takes the adapter once it is made.
        initRecyclerView()
        reportPageEnter()
    }

    override fun initActions(contentView: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(contentView), this, changeQuickRedirect, false, 28431).isSupported) return
        super.initActions(contentView)
        (viewModel as DubbingHomeViewModel).dubWorkPage.observe(this, object : Observer<DubbingListState> {
            override fun onChanged(o: DubbingListState?) {
                if (PatchProxy.proxy(arrayOf<Any?>(o), this, changeQuickRedirect, false, 28411).isSupported) return
                // Pages are appended and never replace earlier rows, so the adapter holds every
                // page received since the last reset; an empty page adds nothing but still ends
                // the current load.
                o!!.let {
                    listState = it
                    if (!it.works.isNullOrEmpty()) {
                        workAdapter?.addData(it.works.toList())
                    }
                    // Checks the whole adapter, not just this page, so the empty state shows only
                    // when no works are held at all.
                    if (workAdapter?.data?.isEmpty() == true) {
                        view?.findViewById<ExceptionView>(R.id.yb)?.showEmptyState(getString(R.string.nz), "", null)
                    }
                    isLoadingMore = false
                    // hasMore true calls loadMoreComplete, so loading can continue on the next
                    // scroll; false calls loadMoreEnd, and the listener also checks hasMore before
                    // it sends a request.
                    workAdapter?.let { adapter ->
                        if (it.hasMore) {
                            adapter.loadMoreComplete()
                        } else {
                            adapter.loadMoreEnd()
                        }
                    }
                }
            }
        })
        val accountModule = ModuleManager.getAccountModule()
        isLoggedIn = accountModule?.isBoundPhone() ?: false
        // Without a bound phone no page is requested; the error view's callback asks the account
        // module to send a verify code and returns false.
        if (!isLoggedIn) {
            view?.findViewById<ExceptionView>(R.id.yb)
                ?.showOfflineError(object : Handler.Callback {
                    override fun handleMessage(msg: Message?): Boolean {
                        var patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 28412)
                        return if (patchProxyResult.isSupported) {
                            patchProxyResult.result as Boolean
                        } else {
                            ModuleManager.getAccountModule()?.sendVerifyCode(requireContext(), "dub_work_fragment")
                            return false
                        }
                    }
                })
        } else {
            // First page: cursor 0 and 10 items, with withLoading left at its default of true.
            loadWorks(0, 10)
        }
    }

    private fun initRecyclerView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 28419).isSupported) return
        view?.findViewById<RecyclerView>(R.id.yd)?.let {
            it.layoutManager = layoutManager
            it.adapter = workAdapter
            // Values pass through toPx: 16 as the decoration's spacing, 30 as start spacing and 20
            // as end spacing, each enabled before it is set.
            val spacing = 16.toPx()
            val decoration = CommonSpacingItemDecoration(spacing)
            decoration.setStartSpacingEnable(true)
            decoration.setStartSpacing(30.toPx())
            decoration.setEndSpacingEnable(true)
            decoration.setEndSpacing(20.toPx())
            it.addItemDecoration(decoration)
        }
        // 设置加载更多监听
        workAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 28413).isSupported) return
                // No request goes out before the first page arrives (listState null), while a
                // request is pending, or after a page with hasMore false. Example: if the first
                // page came back with hasMore true and nextCursor 10, reaching the end calls
                // loadWorks(10, 10, false).
                if (listState != null) {
                    if (isLoadingMore) {
                        return
                    }
                    listState?.apply {
                        if (hasMore) {
                            isLoadingMore = true
                            loadWorks(nextCursor, 10, false)
                        }
                    }
                }
            }
        }, view?.findViewById(R.id.yd))
    }

    /**
     * The cast relies on createViewModel returning a DubbingHomeViewModel.
     */
    fun loadWorks(cursor: Int, pageSize: Int, withLoading: Boolean = true) {
        if (PatchProxy.proxy(arrayOf<Any?>(cursor, pageSize, withLoading), this, changeQuickRedirect, false, 28423).isSupported) return
        (viewModel as DubbingHomeViewModel).loadListDubWork(cursor, pageSize, withLoading)
    }

    private fun reportPageEnter() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 28418).isSupported) return
        // Starts from the JSON in the gd_ext_json argument, as parsed by createJsonObject, then
        // adds page fields before the enter_page event is sent.
        val logParams = createJsonObject(arguments?.getString("gd_ext_json"))

        // 非空时透传 enter_from 字段
        val enterFrom =
            arguments?.getString("enter_from")
        if (!enterFrom.isNullOrEmpty()) {
            logParams.put("enter_from", enterFrom)
        }
        logParams.put("page_name", "my_dubbing")
        AppLogNewUtils.onEventV3("enter_page", logParams)
    }

    override fun onLogin(user: UserEntity) {
        if (PatchProxy.proxy(arrayOf<Any?>(user), this, changeQuickRedirect, false, 28424).isSupported) return
        super.onLogin(user)
        isLoggedIn = true
        // After login the list is cleared and requested again from cursor 0.
        listState = null
        // With listState null and isLoadingMore false, the load-more listener stays idle until the
        // new first page arrives.
        isLoadingMore = false
        workAdapter?.data?.clear()
        workAdapter?.notifyDataSetChanged()
        loadWorks(0, 10)
        view?.findViewById<ExceptionView>(R.id.yb)?.hideLoading()
    }

    @Subscriber
    private fun onDubbingDeleteEvent(event: DubbingDeleteEvent) {
        if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 28425).isSupported) return
        // Removes only the first row whose workId matches; an unknown id removes nothing, but the
        // empty check below still runs.
        workAdapter?.data?.let { list ->
            for (i in list.indices) {
                if (list[i]?.workId == event.workId) {
                    workAdapter?.data?.removeAt(i)
                    workAdapter?.notifyDataSetChanged()
                    break
                }
            }
            // Deleting the last row shows the same empty state as an empty first load.
            if (workAdapter?.data?.isEmpty() == true) {
                view?.findViewById<ExceptionView>(R.id.yb)?.showEmptyState(
                    getString(R.string.nz),
                    "",
                    null)
            }
        }
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 28432).isSupported) return
        super.onDestroy()
        BusProvider.unregister(this)
    }

    /**
     * 观察播放状态，播放时停止其他音频
     */
    private fun observeAudioState() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 28426).isSupported) return
        // The observer follows the view's lifecycle, not the fragment's.
        val lifecycleOwner = viewLifecycleOwner ?: return
        getAudioModule()?.observePlaybackState(lifecycleOwner, object : Observer<PlaybackStateCompat> {
            override fun onChanged(state: PlaybackStateCompat?) {
                if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 28415).isSupported) return
                // Runs on every playback state change: whenever AudioPlayerManager reports
                // playing, the media player module is paused, reached through requireAudioModule
                // because this code is inside an anonymous object.
                if (AudioPlayerManager.isPlaying()) {
                    requireAudioModule(this@DubbingWorkFragment)?.pause()
                }
            }
        })
    }

    override fun createViewModel(): BaseViewModel {
        return observeLoadingState()
    }

    /**
     * Gets DubbingHomeViewModel from a ViewModelProvider scoped to this fragment, so the same
     * instance returns for this fragment until it is cleared; createViewModel hands it to the base
     * class.
     */
    fun observeLoadingState(): DubbingHomeViewModel {
        var patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 28428)
        return if (patchProxyResult.isSupported) {
            patchProxyResult.result as DubbingHomeViewModel
        } else {
            ViewModelProvider(this).get(DubbingHomeViewModel::class.java)
        }
    }

    private fun getAudioModule(): IMediaPlayerModule? {
        var patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 28429)
        return if (patchProxyResult.isSupported) patchProxyResult.result as IMediaPlayerModule? else audioModuleLazy
    }

    override fun onDestroyView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 28433).isSupported) return
        super.onDestroyView()
    }

    /**
     * Created in initData and null before that, so every use is null-safe.
     */
    var workAdapter: DubListWorkAdApter? = null;
    /**
     * Created in initData and attached to the list in initRecyclerView.
     */
    private var layoutManager: LinearLayoutManager? = null;
}
