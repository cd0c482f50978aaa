/*
 * Runs a stepped video landing flow. loadData fetches a config, rejects one whose video sequence
 * is empty, posts the progress node count, and builds an ordered state list with a start index.
 * Moving to a step first posts status 2 and waits for any showing card to dismiss, and only then
 * hands the state to the shared VideoStateManager. Screen data is published through LiveData with
 * postValue, and the report calls show a toast when a request fails.
 */
package com.renrazo.dravovik.landing.video

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.network.EzClientApi
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.DravovikApplication
import com.renrazo.dravovik.R
import com.renrazo.dravovik.feed.proto.IntroVideo
import com.renrazo.dravovik.landing.LandingSpCache
import com.renrazo.dravovik.landing.video.card.BaseLandingDialog
import com.renrazo.dravovik.landing.video.helper.VideoDialogueReporter
import com.renrazo.dravovik.landing.video.helper.computeProcessNodeSize
import com.renrazo.dravovik.landing.video.helper.VideoStateBuilder
import com.renrazo.dravovik.landing.video.model.LandingStateEntity
import com.renrazo.dravovik.landing.video.model.ProcessBarData
import com.renrazo.dravovik.landing.video.state.VideoDialogueState
import com.renrazo.dravovik.landing.video.state.VideoStateList
import com.renrazo.dravovik.landing.video.state.VideoStateManager
import com.renrazo.dravovik.model.nano.ReqOfReportUserProfile
import com.renrazo.dravovik.model.nano.ReqOfReportVideoLandingEvent
import com.renrazo.dravovik.model.nano.RespOfReportUserProfile
import com.renrazo.dravovik.model.nano.RespOfReportVideoLandingEvent
import com.renrazo.dravovik.model.nano.RespOfVideoLandingConfig
import com.renrazo.network.ApiError
import com.ss.android.agilelogger.ALog

class VideoDialogueViewModel(val stateManager: VideoStateManager) : BaseViewModel() {

    private val ezApi: EzClientApi = ApiFactory.getEzClientApi()

    val landingConfig = MutableLiveData<RespOfVideoLandingConfig>()

    /**
     * Stay null and -1 until applyConfig runs. Before then getOrNull finds no state, so navigation
     * only clears the screen and switches nothing.
     */
    private var states: List<VideoDialogueState?>? = null
    private var currentIndex = -1

    /**
     * Holds the node count from computeProcessNodeSize, posted once per applied config.
     */
    val progress = MutableLiveData<Int?>(null)

    var resultData = MutableLiveData<ProcessBarData?>(null)
    var courseData = MutableLiveData<IntroVideo?>(null)
    val status = MutableLiveData<Int?>(null)
    var cardData = MutableLiveData<BaseLandingDialog?>(null)
    var titleData = MutableLiveData<String?>(null)
    var subtitleData = MutableLiveData<String?>(null)
    /**
     * Set by setCourseData and read by onVideoCompleted to decide whether the flow moves on
     * without user input.
     */
    var autoPlay: Boolean = false

    fun getRequestResultList(): VideoDialogueState? {
        return stateManager.currentState
    }

    /**
     * Sets the landing cache flags and writes first_enter_app as false into the app_setting
     * preferences.
     */
    override fun loadExtJson(bundle: Bundle?) {
        super.loadExtJson(bundle)
        LandingSpCache.needContinue = true
        LandingSpCache.setDialogLandingFragment(true)
        markFirstEnterDone()
    }

    private fun markFirstEnterDone() {
        val appContext = DravovikApplication.getAppContext()
        SPUtils.getInstance(appContext, "app_setting").put("first_enter_app", false)
    }

    fun loadData(errorHandler: ((Throwable) -> Unit)?) {
        request<RespOfVideoLandingConfig>(
            false,
            call = ezApi.videoLandingConfig(),
            onError = errorHandler
        ) { data ->
            checkVideoSequence(data)
            // checkVideoSequence throws before applyConfig, so an empty sequence never builds
            // states. A null sequence passes, because null == true is false.
            applyConfig(data)
        }
    }

    private fun checkVideoSequence(data: RespOfVideoLandingConfig?) {
        if (data == null || data.videoLandingSequence?.isEmpty() == true) {
            throw ApiError(10001,getString(R.string.aeb))
        }
    }

    private fun applyConfig(data: RespOfVideoLandingConfig?) {
        if (data == null) return

        val processSize = data.computeProcessNodeSize()
        progress.postValue(processSize)

        // The builder gets viewModelScope, so any work it launches is cancelled with this
        // ViewModel.
        val stateBuilder = VideoStateBuilder(viewModelScope,data)
        currentIndex = stateBuilder.getStartIndex()
        states = stateBuilder.getStateList()

        goToStep(currentIndex)
    }

    /**
     * An out-of-range index, such as 5 in a five-element list, yields null. setState then still
     * posts status 2 and dismisses the card, but switches nothing.
     */
    private fun goToStep(index: Int) {
        val targetState = states?.getOrNull(index)
        setState(targetState)
    }

    fun setState(state: VideoDialogueState?) {
        goState(state)
    }

    /**
     * The collect cards' detour (the "other" choice): the given state is shown at once, and the
     * list position stays, so handleNext afterwards goes on to the step after the current one.
     */
    fun addState(state: VideoDialogueState) = setState(state)

    /**
     * Like addState, this leaves currentIndex unchanged, so the list position is not moved.
     */
    fun addNextState(state: VideoDialogueState) = setState(state)

    /**
     * The switch runs inside clearState's end block, so the new state starts only after any
     * visible card has finished dismissing.
     */
    private fun goState(newState: VideoDialogueState?) {
        clearState {
            ALog.d("VideoDialogueFragment", "goState state" + newState)
            if (newState != null) {
                stateManager.switchState(newState)
            }
        }
    }

    /**
     * When no card is showing, the block runs at once. Otherwise it runs from the dismissThen
     * callback.
     */
    fun clearState(clearEndBlock: (() -> Unit)? = null) {
        status.postValue(2)
        if (cardData.value?.isShowing == true) {
            cardData.value?.dismissThen {
                clearEndBlock?.invoke()
            }
        } else {
            clearEndBlock?.invoke()
        }
    }

    fun loadEntity(data: LandingStateEntity) {
        stateManager.loadData(data)
    }

    /**
     * If the current step is a LandingTestState, completion goes to dataState.nextStep and the
     * index stays put. For example, with the test at index 3, currentIndex remains 3.
     */
    fun handleNext() {
        if (isAtFinalState()) {
            notifyComplete()
            return
        }
        advance()
    }

    private fun isAtFinalState(): Boolean {
        return states?.getOrNull(currentIndex) is VideoStateList.LandingTestState
    }

    private fun notifyComplete() {
        // Nothing happens when the manager has no dataState.
        stateManager.dataState?.nextStep()
    }

    fun advance() {
        // There is no upper bound here. Stepping past the last element reaches goToStep with a
        // null state, which only clears the screen.
        currentIndex += 1
        goToStep(currentIndex)
    }

    fun postResult(data: ProcessBarData?) {
        resultData.postValue(data)
    }

    fun setCourseData(data: IntroVideo?, autoPlay: Boolean) {
        courseData.postValue(data)
        this.autoPlay = autoPlay
    }

    fun setCardDialog(data: BaseLandingDialog?) {
        cardData.postValue(data)
    }

    fun setTitle(data: String?) {
        titleData.postValue(data)
    }

    fun setSubtitle(data: String?) {
        subtitleData.postValue(data)
    }

    /**
     * Re-applies the manager's current state through the same clear-then-switch path.
     */
    fun refreshState() {
        setState(getRequestResultList())
    }

    fun reportUserProfile(
        req: ReqOfReportUserProfile,
        errorBlock: (() -> Unit)? = null,
        successBlock: () -> Unit
    ) {
        // On failure, errorBlock runs before the toast. successBlock runs only on success.
        request<RespOfReportUserProfile>(
            false,
            call = ezApi.reportUserProfile(req),
            onError = {
                errorBlock?.invoke()
                showToast(getString(R.string.aen))
            }
        ) { _ ->
            successBlock.invoke()
        }
    }

    fun reportLandingEventStart(successBlock: (() -> Unit)? = null) {
        // The request object is built through its declared no-arg constructor, with access forced.
        // The start report sends eventType 2 and the end report sends 3.
        val event = ReqOfReportVideoLandingEvent::class.java.getDeclaredConstructor()
            .apply { isAccessible = true }
            .newInstance() as ReqOfReportVideoLandingEvent
        event.eventType = 2
        reportVideoLandingEvent(event, successBlock)
    }

    fun reportLandingEventEnd(success: (() -> Unit)? = null) {
        val event = ReqOfReportVideoLandingEvent::class.java.getDeclaredConstructor()
            .apply { isAccessible = true }
            .newInstance() as ReqOfReportVideoLandingEvent
        event.eventType = 3
        reportVideoLandingEvent(event, success)
    }

    fun reportVideoLandingEvent(req: ReqOfReportVideoLandingEvent, successBlock: (() -> Unit)?) {
        // Failures only show the toast, and successBlock is skipped.
        request<RespOfReportVideoLandingEvent>(
            false,
            call = ezApi.reportVideoLandingEvent(req),
            onError = {
                showToast(getString(R.string.aen))
            }
        ) { _ ->
            successBlock?.invoke()
        }
    }

    fun submitExerciseResult(correctNum: Int) {
        ALog.d("VideoDialogueFragment", "submitExerciseResult correctNum:$correctNum")
        // The count is forwarded to dataState. It is dropped if the manager has none.
        stateManager.dataState?.onAnswer(correctNum)
    }

    /**
     * The video-over report is always sent. Only with autoPlay is the bar filled, with total 100
     * of 100, and handleNext called.
     */
    fun onVideoCompleted() {
        VideoDialogueReporter.reportVideoOver(true)
        if (autoPlay) {
            resultData.postValue(ProcessBarData(-100, 100, 100))
            handleNext()
        }
    }

    /**
     * part -100 matches the value onVideoCompleted posts. For example, current 3 and total 5 posts
     * ProcessBarData(-100, 3, 5).
     */
    fun postProgress(current: Int, total: Int) {
        resultData.postValue(
            ProcessBarData(
                part = -100,
                partStageIndex = current,
                partStageTotal = total
            )
        )
    }

    /**
     * create ignores modelClass and always builds a VideoDialogueViewModel around the given
     * manager, which is why the cast is unchecked.
     */
    class Factory(private val stateManager: VideoStateManager) : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return VideoDialogueViewModel(stateManager) as T
        }
    }

    companion object

}
