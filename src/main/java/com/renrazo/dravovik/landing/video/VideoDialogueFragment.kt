/*
 * Runs a video-driven landing flow. The fragment inflates layout kk, attaches a VideoContext to
 * its lifecycle with itself passed in as h, subscribes to the ViewModel's LiveData and then starts
 * loading. ViewModel emissions update the progress bar, media view, player commands, card dialogs,
 * skip button and schema jumps. Player callbacks flow back to the ViewModel as progress,
 * completion and play events. The ViewModel is built around a VideoStateManager that holds this
 * fragment, and it is published through VideoDialogueHelper until onDestroy clears it.
 */
package com.renrazo.dravovik.landing.video

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.renrazo.base.SchemaHandler
import com.renrazo.base.arch.BaseVmFragment
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.widget.ExceptionView
import com.renrazo.base.widget.LoadingView
import com.renrazo.common.dialog.OLStyleDialog
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.observe
import com.renrazo.doraemon.utility.setOnDebouncingClickListener
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.doraemon.utility.updateMarginLayoutParams
import com.renrazo.dravovik.R
import com.renrazo.dravovik.feed.proto.CardItem
import com.renrazo.dravovik.feed.proto.IntroVideo
import com.renrazo.dravovik.landing.LandingSpCache
import com.renrazo.dravovik.landing.video.card.BaseLandingDialog
import com.renrazo.dravovik.landing.video.model.ProcessBarData
import com.renrazo.dravovik.landing.video.helper.VideoDialogueHelper
import com.renrazo.dravovik.landing.video.helper.VideoDialogueReporter
import com.renrazo.dravovik.landing.video.helper.VideoLandingHelper
import com.renrazo.dravovik.landing.video.state.VideoStateManager
import com.renrazo.dravovik.landing.video.video.VideoPlayerController
import com.renrazo.dravovik.landing.video.video.layer.cover.CoverLayer
import com.renrazo.dravovik.landing.video.video.layer.subtitle.VideoSubtitleLayer
import com.renrazo.dravovik.video.VideoPlayerListener
import com.renrazo.network.error.ErrorMessageUtil
import com.renrazo.uikit.statusbar.StatusBarHeight
import com.renrazo.uikit.statusbar.StatusBarHelper
import com.ss.android.agilelogger.ALog
import com.ss.android.videoshop.api.h
import com.ss.android.videoshop.api.o
import com.ss.android.videoshop.api.stub.a_2
import com.ss.android.videoshop.c.b_2
import com.ss.android.videoshop.context.VideoContext
import kotlinx.android.synthetic.main.kk.*

/**
 * 视频对话落地页容器，负责把 UI、状态机与视频播放串起来。
 * 外部通过 [VideoDialogueViewModel] 暴露的 LiveData 间接驱动播放器。
 */
class VideoDialogueFragment : BaseVmFragment(), VideoPlayerListener {
    // Casts on every access. This works only because createViewModel always returns a
    // VideoDialogueViewModel.
    private val vm get() = viewModel as VideoDialogueViewModel

    // Built on the first getVideoContext call from the context at that moment. That first call
    // normally comes from initPlayer during initViews, and onDestroy would create the context if
    // nothing earlier had.
    private val videoContextLazy: Lazy<VideoContext> = unsafeLazy {
        VideoContext.a(context)
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.kk
    }

    override fun initViews(view: View?, savedInstanceState: Bundle?) {
        StatusBarHelper.setLightStatusBar(activity?.window, false)
        // Pushes sb down by the status bar height measured from the current context.
        sb?.updateMarginLayoutParams {
            topMargin = StatusBarHeight.getHeight(context)
        }
        this.initPlayer()
    }

    override fun initData() {
    }

    override fun initActions(view: View?) {
        super.initActions(view)
        // Observers are registered before loadData runs, so every handler is in place when the
        // load starts publishing results.
        this.bindViewModelObservers()
    }

    override fun onDestroy() {
        ALog.d("VideoDialogueFragment", "onDestroy")
        // Dismisses whatever card dialog cardData currently holds before the player is torn down.
        vm.cardData.value?.dismiss()
        // These two b calls repeat the ones initPlayer makes before registering. m() is the same
        // call videoControl issues for status 1.
        this.getVideoContext().b(this as h)
        this.getVideoContext().b(this.getLifecycle())
        this.getVideoContext().m()
        // Clears the reference that createViewModel published.
        VideoDialogueHelper.setViewModel(null)
        super.onDestroy()
    }

    /**
     * 订阅 ViewModel 暴露的 LiveData，所有 UI 变化均在此处映射。
     */
    private fun bindViewModelObservers() {
        // Each handler is owned by this fragment and accepts null, so an empty LiveData value
        // never reaches the views.
        with(vm) {
            observe(this@VideoDialogueFragment, progress, this@VideoDialogueFragment::initProcessBarNode)
            observe(this@VideoDialogueFragment, resultData, this@VideoDialogueFragment::updateProcessBar)
            observe(this@VideoDialogueFragment, courseData, this@VideoDialogueFragment::updateVideo)
            observe(this@VideoDialogueFragment, status, this@VideoDialogueFragment::videoControl)
            observe(this@VideoDialogueFragment, cardData, this@VideoDialogueFragment::showCardDialog)
            observe(this@VideoDialogueFragment, titleData, this@VideoDialogueFragment::showSkipBtn)
            // Every non-empty subtitleData value is treated as a schema to open, not as text.
            observe(this@VideoDialogueFragment, subtitleData, this@VideoDialogueFragment::openSchema)
        }

        this.loadData()
    }

    /**
     * 更新进度节点数量。
     */
    private fun initProcessBarNode(count: Int?) {
        // Null counts are ignored, so the bar keeps its previous node count.
        if (count != null) {
            afm?.setNodeCount(count)
        }
    }

    /**
     * 刷新自定义进度条的各个节点状态。
     */
    private fun updateProcessBar(data: ProcessBarData?) {
        ALog.d("VideoDialogueFragment", "updateProcessBar data:$data")
        if (data != null) {
            afm?.setData(data)
        }
    }

    /**
     * 根据接口返回的视频数据重新绑定 SimpleMediaView。
     */
    private fun updateVideo(data: IntroVideo?) {
        // The player is rebound only when both data and audioInfo are non-null. Otherwise the
        // previous binding stays.
        if (data != null) {
            val videoStruct = data.audioInfo
            if (videoStruct != null) {
                var cards: Array<CardItem>? = data.cardItems
                // A missing card list becomes an empty array, so the subtitle layer always
                // receives an array.
                if (cards == null) {
                    cards = emptyArray()
                }

                val simpleMediaView = afn
                if (simpleMediaView != null) {
                    // Layers are added in order: the defaults, then the subtitle layer built from
                    // the cards, then the cover layer.
                    VideoPlayerController.VideoPlayerBuilder(simpleMediaView)
                        .setHideControls(true)
                        .fromVideoStruct(videoStruct)
                        .enableDefaultLayers()
                        .addLayer(VideoSubtitleLayer(cards))
                        .addLayer(CoverLayer())
                        .apply()
                    simpleMediaView.setTextureLayout(2)
                    simpleMediaView.g()
                }
            }

        }
    }

    /**
     * 绑定最基本的播放器组件，并注册监听，其余流程交给状态机。
     */
    private fun initPlayer() {
        // Each a registration is preceded by the matching b call with the same argument. onDestroy
        // makes the same b calls.
        this.getVideoContext().b(this.getLifecycle())
        this.getVideoContext().a(this.getLifecycle(), a_2(this.getVideoContext()))
        this.getVideoContext().b(this as h)
        this.getVideoContext().a(this as h)
    }

    /**
     * 根据状态机下发的指令打开/暂停/关闭播放器。
     */
    private fun videoControl(status: Int?) {
        // Maps the status to a call: 2 gives A(), 0 gives o() and 1 gives m(). Null or any other
        // value does nothing. For example, with status 0 the first test passes because it is not
        // 2, the second fails, and the else branch calls o().
        if (status == null || status != 2) {
            if (status == null || status != 0) {
                if (status != null && status == 1) {
                    this.getVideoContext().m()
                }
            } else {
                this.getVideoContext().o()
            }
        } else {
            this.getVideoContext().A()
        }
    }

    /**
     * 错误页未显示时展示题目卡片 Dialog。
     */
    private fun showCardDialog(dialog: BaseLandingDialog?) {
        // A card that arrives while the error or loading view is visible is not shown here.
        // onVideoPlayed shows it later.
        if (this.isErrorViewHidden() && dialog != null) {
            dialog.show()
        }
    }

    private fun isErrorViewHidden(): Boolean {
        // The overridden getExceptionView resets the view's params on every call, including this
        // check.
        val exceptionView = this.getExceptionView() as? ExceptionView
        // An INVISIBLE view counts as shown, and a missing view counts as hidden.
        return exceptionView == null || exceptionView.getVisibility() == View.GONE
    }

    /**
     * 更新跳过按钮文案，点击时按文案弹出跳过确认框或进入下一步。
     */
    private fun showSkipBtn(title: String?) {
        com.bytedance.common.utility.o.a(afo, title)
        afo?.setOnDebouncingClickListener {
            // Compares the title captured when this listener was bound. Each new titleData value
            // rebinds the listener. A null title never equals the string, so it goes to
            // handleNext.
            if (TextUtils.equals(title, this.getString(R.string.af6))) {
                this@VideoDialogueFragment.showSkipDialog()
            } else {
                vm.handleNext()
            }
        }
    }

    /**
     * 通用错误态，带重试回调。
     */
    private fun showErrorWithRetry(errorMsg: String?, reTryBlock: (() -> Unit)?) {
        // Clears the ViewModel state before switching the loading view into error mode.
        vm.clearState()
        this.showLoadingWith(null) { it.run {
            showBackIcon = false
            // A null message is shown as an empty string.
            exceptionMsg = errorMsg ?: ""
            // The callback always returns true, whether or not a retry block was given.
            retryCallback = Handler.Callback {
                if (reTryBlock != null) {
                    reTryBlock.invoke()
                }

                true
            }
        } }

    }

    /**
     * 用户点击跳过时弹出确认框。
     */
    private fun showSkipDialog() {
        VideoDialogueReporter.reportQuitTest()
        // If the context or the remaining count is missing, the method returns without a dialog,
        // but reportQuitTest has already fired.
        val context = this.context ?: return
        val remainingNum = vm.getRequestResultList()?.data?.processBarData?.remainingCount ?: return
        // r() is read before the dialog opens. Only when it was true does the code call A() after
        // showing the dialog and o() from the positive button.
        val isPlaying: Boolean = this.getVideoContext().r()
        val dialog = OLStyleDialog(context)
        dialog.setDialogTitle(this.getString(R.string.af5))
        dialog.setContent(this.getString(R.string.af2, remainingNum))
        dialog.setPositiveButton(this.getString(R.string.af4)) {
            VideoDialogueReporter.reportQuitTestRetrieve(false)
            if (isPlaying) {
                this@VideoDialogueFragment.getVideoContext().o()
            }
        }
        // Returns false and leaves dismissal to the reportLandingEventStart callback. That
        // callback dismisses the dialog and then calls advance.
        dialog.setNegativeButtonConditional(this.getString(R.string.af3)) {
            VideoDialogueReporter.reportVideoOver(false)
            VideoDialogueReporter.reportQuitTestRetrieve(true)
            vm.reportLandingEventStart {
                dialog.dismiss()
                vm.advance()
            }
            false
        }
        VideoDialogueReporter.reportQuitTestRetrieveShow()
        dialog.show()
        if (isPlaying) {
            this.getVideoContext().A()
        }
    }

    /**
     * 打开 schema，并延迟关闭当前页面。
     */
    private fun openSchema(schema: String?) {
        // Null or empty schemas are ignored.
        if (!TextUtils.isEmpty(schema)) {
            ALog.d("VideoDialogueFragment", "jumpSchema schema$schema")
            SchemaHandler.openSchema(this.getContext(), schema)
            LandingSpCache.needContinue = false
            // Finishes the host activity 250 ms after opening the schema. If the activity is gone
            // by then, nothing happens.
            MainHandler.getInstance().postDelayed(Runnable {
                this@VideoDialogueFragment.getActivity()?.finish()
            }, 250L)
        }
    }

    /**
     * 触发 ViewModel 的入场流程，包括请求数据并回调错误处理。
     */
    private fun loadData() {
        // Each retry calls loadData again. That clears the state and shows the loading view anew
        // before the next request.
        vm.clearState()
        this.showLoading()
        vm.loadData { throwable: Throwable ->
            val errMsg = ErrorMessageUtil.getErrorMessage(throwable)
            this@VideoDialogueFragment.showErrorWithRetry(errMsg) {
                this@VideoDialogueFragment.loadData()
            }
        }
    }

    private fun onPlaybackReady() {
        // Hands clearState a block that shows the aeb error with a retry calling refreshState,
        // calls m() on the context and reports the play as failed.
        vm.clearState {
            ALog.d("VideoDialogueFragment", "onVideoError")
            val errMsg = this@VideoDialogueFragment.getString(R.string.aeb)
            this@VideoDialogueFragment.showErrorWithRetry(errMsg) {
                vm.refreshState()
            }
            this@VideoDialogueFragment.getVideoContext().m()
            VideoDialogueReporter.reportVideoPlay(false)
        }
    }

    // Only playbackState 3 triggers onPlaybackReady. Every other state is just logged.
    override fun e(stateInquirer: o, videoModel: b_2, playbackState: Int) {
        super.e(stateInquirer, videoModel, playbackState)
        ALog.d("VideoDialogueFragment", "onPlaybackStateChanged id:${videoModel?.b} playbackState：$playbackState")
        if (playbackState == 3) {
            this.onPlaybackReady()
        }

    }

    // Forwards completion to the ViewModel after logging the model id.
    override fun a(stateInquirer: o, videoModel: b_2) {
        super.a(stateInquirer, videoModel)
        ALog.d("VideoDialogueFragment", "onVideoCompleted id:${videoModel?.b}")
        vm.onVideoCompleted()
    }

    // Passes position and duration to postProgress unchanged.
    override fun a(stateInquirer: o, videoModel: b_2, videoPosition: Int, videoDuration: Int) {
        super.a(stateInquirer, videoModel, videoPosition, videoDuration)
        val viewModel: VideoDialogueViewModel = vm
        viewModel.postProgress(videoPosition, videoDuration)
    }

    // Reports a successful play, passes stateInquirer's a() value to showOnceToast, and then lets
    // onVideoPlayed decide whether to reveal the card.
    override fun b(stateInquirer: o, model: b_2) {
        super.b(stateInquirer, model)
        ALog.d("VideoDialogueFragment", "onVideoPlay id:${model?.b}")
        VideoDialogueReporter.reportVideoPlay(true)
        VideoLandingHelper.showOnceToast(stateInquirer?.a())
        this.onVideoPlayed()
    }

    // Every call rewrites the params of the shared view: no back icon, an empty download message
    // and the download text hidden. Error screens therefore never show these.
    override fun getExceptionView(): LoadingView? {
        val view: LoadingView? = super.getExceptionView()
        if (view != null) {
            val params = view.loadingViewParam
            params?.showBackIcon = false
            params?.gotoDownloadMsg = ""
            params?.showGotoDownloadTv = false
        }

        return view
    }

    /**
     * 视频开始播放时，若错误/加载页仍显示，则展示当前卡片并隐藏加载页。
     */
    private fun onVideoPlayed() {
        // This test is the inverse of showCardDialog's. It acts only while the error or loading
        // view is not GONE, which covers a card that was held back during loading.
        if (!this.isErrorViewHidden()) {
            vm.cardData.value?.show()
            this.hideLoading()
        }
    }

    override fun createViewModel(): BaseViewModel {
        // ViewModelProvider returns any existing instance for this fragment, and the factory
        // builds one otherwise. Either way the result is published to VideoDialogueHelper until
        // onDestroy clears it.
        return ViewModelProvider(this, VideoDialogueViewModel.Factory(VideoStateManager(this))).get(VideoDialogueViewModel::class.java)
            .also { VideoDialogueHelper.setViewModel(it) }
    }

    /**
     * 获取懒加载的 [VideoContext]。
     */
    private fun getVideoContext(): VideoContext {
        // The first call creates the context from the fragment's current context, and later calls
        // reuse it.
        return this.videoContextLazy.value
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
