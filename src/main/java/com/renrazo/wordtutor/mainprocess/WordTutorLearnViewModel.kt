/*
 * Runs a word study session: it asks the server for the next study unit, turns each answer into a
 * VocEntity kept in entityList, and passes results to the view through LiveData.
 * requestNextStudyUnit builds a request and hands it to getNextStudyUnit. getNextStudyUnit allows
 * one call in flight and sorts each response into a finish, an exercise unit or a word unit.
 * showNextEntity and preloadNextEntity go through prepareNextEntity, which first uses anything
 * already fetched ahead for the following list slot and otherwise creates that slot and fetches
 * it. The list index sent with a request decides whether its response fills an existing entity or
 * becomes a new current one.
 */
package com.renrazo.wordtutor.mainprocess

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.video.VideoPlayerManager
import com.renrazo.network.await
import com.renrazo.wordtutor.mainprocess.enties.ExerciseBundle
import com.renrazo.wordtutor.mainprocess.enties.VocEntity
import com.renrazo.wordtutor.mainprocess.enties.fillEntity
import com.renrazo.wordtutor.mainprocess.enties.fillNextEntity
import com.renrazo.wordtutor.mainprocess.enties.groupIndex
import com.renrazo.wordtutor.mainprocess.enties.groupType
import com.renrazo.wordtutor.mainprocess.enties.isDirectionUnit
import com.renrazo.wordtutor.mainprocess.learn.ReportResultListener
import com.renrazo.wordtutor.utils.RouteHelper
import com.renrazo.wordtutor.utils.SyncTimeUtils
import com.openvideo.client.api.model.ClearCommand
import com.openvideo.client.api.model.ExerciseUnit
import com.openvideo.client.api.model.ForceUnit
import com.openvideo.client.api.model.NextStudyUnitResponse
import com.openvideo.client.api.model.ResultSink
import com.openvideo.api.proto.model.SummaryResult
import com.ss.ttvideoengine.Resolution
import kotlin.Triple

class WordTutorLearnViewModel(arguments: Bundle?) : AbsWordTutorProcessViewModel(arguments),
    ReportResultListener {
    /**
     * Set before a call is sent and cleared in both callbacks. getNextStudyUnit returns at once
     * while it is true, so an overlapping request is dropped, not queued.
     */
    @Volatile
    var isRequesting = false

    /**
     * Server code of the latest response, stored on preloaded entities and passed on when a stored
     * exercise unit is shown.
     */
    var lastResultStatus = 0

    /**
     * Kept together with requestIndex so resendLastRequest can send the same request for the same
     * list slot.
     */
    private var lastStudyRequest: ResultSink? = null

    /**
     * Stays -1 until the first request; applyNextUnit treats any index outside entityList as a new
     * current entity.
     */
    private var requestIndex = -1

    /**
     * Copied from the last word unit response; prepareNextEntity uses these two values to look up
     * button text when a unit finishes.
     */
    private var currentUnitType = 0

    private var currentGroupIndex = 0

    /**
     * One-shot flag: the next request built by requestNextStudyUnit gets unit type 3, and the flag
     * is then cleared.
     */
    var isAnotherGroupAgain: Boolean = false

    /**
     * clearCommand and forceUnit are copied into every request until a response with a word unit
     * arrives, which sets both to null.
     */
    var clearCommand: ClearCommand? = null

    var forceUnit: ForceUnit? = null

    var studyGroupId: Int = 0

    /**
     * Saved by getNextStudyUnit so that requests started later from prepareNextEntity report to
     * the same callback.
     */
    var errorCallback: ((Throwable) -> Unit)? = null

    val finishedLiveData = MutableLiveData<Unit>()

    val playbackCompletedLiveData = MutableLiveData<Unit>()

    val dailyStudyResultLiveData = MutableLiveData<SummaryResult?>()

    val videoPlayer = VideoPlayerManager()

    override fun reset() {
    }

    // Nothing in the study process reports a word: its report page goes back without a result.
    override fun onReportSuccess(wordEntity: VocEntity, result: com.openvideo.api.model.proto.ResultSink) {
    }

    override fun onReportFailure(wordEntity: VocEntity, result: com.openvideo.api.model.proto.ResultSink) {
    }

    var entityList: MutableList<VocEntity> = mutableListOf()

    val nextEntityLiveData = MutableLiveData<VocEntity>()

    val preloadEntityLiveData = MutableLiveData<VocEntity>()

    val exerciseUnitLiveData = MutableLiveData<Triple<ExerciseUnit, Boolean, Int>?>()

    init {
        // Empty byte arrays are skipped, so parseFrom only runs on present data; a null bundle
        // leaves all three fields at their defaults.
        isAnotherGroupAgain = arguments?.getBoolean("extra_another_group_again", false) ?: false
        arguments?.getByteArray("clear_cmd")?.apply {
            if (isNotEmpty()) {
                clearCommand = ClearCommand.parseFrom(this)
            }
        }

        arguments?.getByteArray("force_unit")?.apply {
            if (isNotEmpty()) {
                forceUnit = ForceUnit.parseFrom(this)
            }
        }
    }

    /**
     * Sends the stored request for the stored index again. It does not keep the earlier isPreload
     * value, so the response is handled as a request for the current unit. Does nothing before the
     * first request.
     */
    fun resendLastRequest(errorCallback: (Throwable) -> Unit) {
        lastStudyRequest?.let { getNextStudyUnit(it, requestIndex, errorCallback = errorCallback) }
    }

    /**
     * 获取每日学习数据
     */
    fun getDailyStudyResult(onError: ((Throwable) -> Unit)? = null) {
        // Posts the daily result, then calls HomePage with the last sync timestamp; the HomePage
        // result is awaited but not used.
        requestWithBlock(false, {
            dailyStudyResultLiveData.postValue(ApiFactory.getEdClientApi().GetDailyStudyResult().await())
            ApiFactory.getEdClientApi().HomePage(SyncTimeUtils.instance.lastGetTimeStamp(), false, false).await()
        }, onError) {
        }
    }

    override fun onStudyFinished() {
        finishedLiveData.postValue(Unit)
    }

    override fun onExerciseReplaced(newEntity: ExerciseBundle, oldEntity: ExerciseBundle) {
    }

    override fun showNextEntity(vocPageEntity: VocEntity, reqOfNextStudyUnit: ResultSink) {
        prepareNextEntity(vocPageEntity, reqOfNextStudyUnit, true)
    }

    override fun preloadNextEntity(vocPageEntity: VocEntity, reqOfNextStudyUnit: ResultSink) {
        prepareNextEntity(vocPageEntity, reqOfNextStudyUnit, false)
    }

    override fun onExerciseResult(entity: ExerciseBundle, recallType: Int) {

    }

    override fun shouldIntercept(entity: ExerciseBundle): Boolean {
        return false
    }

    fun requestNextStudyUnit(
        unitType: Int = 3,
        groupIndex: Int = 1,
        offset: Int = 0,
        startTime: Long = 0L,
        endTime: Long = 0L,
        index: Int = 0,
        isRequestNext: Boolean = false,
        onError: ((Throwable) -> Unit)? = null
    ) {
        // The offset argument is sent as the unit count; the view model's studyGroupId is added to
        // every request.
        val request: ResultSink = ResultSink().apply {
            setUnitType(unitType)
            setGroupIndex(groupIndex)
            setUnitCount(offset)
            setStartTime(startTime)
            setStudyGroupId(this@WordTutorLearnViewModel.studyGroupId)
            setEndTime(endTime)
            this@WordTutorLearnViewModel.forceUnit?.let {
                this.forceUnit = it
            }
            this@WordTutorLearnViewModel.clearCommand?.let {
                this.clearCommand = it
            }
            if (isAnotherGroupAgain) {
                setUnitType(3)
                isAnotherGroupAgain = false
            }
            // 请求数据的标志位组合
            setFlags(2044L)
        }
        getNextStudyUnit(request, index, isRequestNext, onError)
    }

    private fun getNextStudyUnit(
        nextStudyRequest: ResultSink,
        indexOfLearnEntity: Int,
        isPreload: Boolean = false,
        errorCallback: ((Throwable) -> Unit)? = null
    ) {
        // The busy flag is checked and set before the request is stored, so a dropped call leaves
        // lastStudyRequest and requestIndex unchanged.
        if (isRequesting) return
        isRequesting = true
        this.errorCallback = errorCallback
        lastStudyRequest = nextStudyRequest
        requestIndex = indexOfLearnEntity
        // After every response, the entity's extra text and the response's extra text are
        // preloaded in the player, with a missing text added as an empty entry.
        // playbackCompletedLiveData is then set with setValue, not posted like the other LiveData
        // here.
        request(
            showLoading = false,
            call = ApiFactory.getEdClientApi().NextStudyUnit(nextStudyRequest),
            onError = {
                isRequesting = false
                errorCallback?.invoke(it)
            },
            onResponse = {
                isRequesting = false
                val nextEntity = entityList.getOrNull(indexOfLearnEntity)
                lastResultStatus = it.code
                if (it.isFinishAll()) {
                    // A preload only marks the entity at the requested index as finished, so the
                    // finish appears when prepareNextEntity reaches that slot; a current request
                    // finishes at once.
                    if (isPreload) {
                        nextEntity?.let { entity ->
                            entity.studyFinished = true
                        }
                    } else {
                        onStudyFinished()
                    }
                } else if (it.exerciseUnit != null) {
                    // A preload stores the exercise unit and status on the waiting entity.
                    // Otherwise the unit is shown at once, which also empties entityList.
                    if (isPreload) {
                        nextEntity?.let { entity ->
                            entity.exerciseUnit = it.exerciseUnit
                        }
                        nextEntity?.let { entity ->
                            entity.resultStatus = lastResultStatus
                        }
                    } else {
                        postExerciseUnit(it.exerciseUnit!!, false, lastResultStatus)
                    }
                } else {
                    // A word unit ends the one-shot commands, so later requests no longer carry
                    // them.
                    clearCommand = null
                    forceUnit = null
                    applyNextUnit(indexOfLearnEntity, it)
                }

                val playList = mutableListOf<String>()
                playList.add(it.vocEntity?.extraInfo?.extraText?.text ?: "")
                playList.add(it.extraText?.text ?: "")
                videoPlayer.preload(true, playList, resolution = Resolution.Standard)
                playbackCompletedLiveData.value = Unit
            }
        )
    }

    /**
     * The session counts as done when either the response code or the pack unit status equals 3.
     */
    private fun NextStudyUnitResponse.isFinishAll(): Boolean {
        return code == 3 || userPackUnit.status == 3
    }

    private fun applyNextUnit(index: Int, response: NextStudyUnitResponse) {
        var isCreate = false
        // An index inside entityList means prepareNextEntity already created and bound that slot,
        // so the filled entity is published as a preload. Any other index, such as 0 on an empty
        // list, creates a new entity that becomes the current one.
        val entity = if (entityList.size > index && index >= 0) {
            entityList[index]
        } else {
            isCreate = true
            VocEntity(source = "source_learn_process")
        }
        // Saved before filling, so a later finished unit can look up its button text from these
        // values.
        currentUnitType = response.groupType
        currentGroupIndex = response.groupIndex
        response.apply {
            fillEntity(entity)
            VocEntity.buttonTextHelper.updateButtonText(isDirectionUnit, entity.buttonText)
        }
        if (isCreate) {
            publishCurrentEntity(entity)
        } else {
            publishPreloadEntity(entity)
        }
    }

    private fun addEntity(entity: VocEntity) {
        // contains compares with equals, so an entity already in the list is not added twice and
        // keeps its index.
        if (!entityList.contains(entity)) {
            entityList.add(entity)
        }
    }

    private fun postExerciseUnit(
        exerciseUnit: ExerciseUnit,
        isRefresh: Boolean = false,
        status: Int
    ) {
        // Clearing drops every word entity, including preloaded ones, so list indexes start again
        // from zero after an exercise.
        entityList.clear()
        this.exerciseUnitLiveData.postValue(Triple(exerciseUnit, isRefresh, status))
    }

    private fun bindEntity(entity: VocEntity) {
        // The tag comes from the screen arguments, so every entity shown by this view model
        // carries the same tag.
        entity.studyUnitTag = RouteHelper.instance.getStudyUnitTag(arguments)
        addEntity(entity)
    }

    /**
     * 更新当前单元的数据并展示
     */
    private fun publishCurrentEntity(entity: VocEntity) {
        bindEntity(entity)
        nextEntityLiveData.postValue(entity)
    }

    /**
     * 更新预加载的下一单元数据，通知View预加载数据请求
     */
    private fun publishPreloadEntity(entity: VocEntity) {
        preloadEntityLiveData.postValue(entity)
    }

    private fun prepareNextEntity(newEntity: VocEntity, request: ResultSink, isCurrent: Boolean) {
        // Example: entityList is [A] and showNextEntity(A) is called. newIndex is 0 and slot 1 is
        // empty. If A has a response, a new B is filled from it, published as current and added at
        // index 1. If B has no response yet, a request for index 1 follows, and its answer fills B
        // and goes to preloadEntityLiveData. An entity not in the list does nothing.
        val newIndex = entityList.indexOf(newEntity)
        if (entityList.size > newIndex && newIndex >= 0) {
            val nextEntity = entityList.getOrNull(newIndex + 1)
            // Results that a preload already stored on the following slot are used first, with no
            // new request.
            if (nextEntity?.exerciseUnit != null) {
                postExerciseUnit(nextEntity.exerciseUnit!!, true, lastResultStatus)
                return
            }

            if (nextEntity?.studyFinished == true) {
                onStudyFinished()
                return
            }

            // Only a request type of 4 makes the button text come from the saved unit type and
            // group index.
            val isUnitFinished = request.requestType == 4
            // This is the same slot as newEntity, so its stored response is the source for the
            // following entity.
            val nextUnit = entityList.getOrNull(newIndex)
            nextUnit?.response?.let { response ->
                val entityIndex = newIndex + 1
                val entity = entityList.getOrNull(entityIndex)
                    ?: VocEntity(source = "source_learn_process").also {
                        response.fillNextEntity(it)
                        if (isUnitFinished) it.buttonText =
                            VocEntity.buttonTextHelper.queryButtonTextByIndex(
                                currentUnitType,
                                currentGroupIndex
                            )
                        if (response.isDirectionUnit && !isUnitFinished) {
                            it.buttonText?.setToolBarText("")
                        }
                    }
                // A current entity is posted to the view; a preload is only tagged and added to
                // the list.
                if (isCurrent) publishCurrentEntity(entity) else bindEntity(entity)
                // A request is sent only when the following entity has no response of its own yet;
                // it is a preload unless the entity is current.
                if (entity.response == null) {
                    getNextStudyUnit(request, indexOfLearnEntity = entityIndex, isPreload = !isCurrent, errorCallback = errorCallback)
                }
            }
        }
    }

    class WordTutorLearnViewModelFactory(private val arguments: Bundle?) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is not checked: the factory always builds a WordTutorLearnViewModel from the
         * stored arguments and casts it to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return (WordTutorLearnViewModel(arguments) as T)
        }
    }
}
