/*
 * Runs a word-review exercise session. The constructor reads serialized exercise units from the
 * argument bundle, wraps each exercise in an ExerciseBundle, fills exerciseEntities, then signals
 * loadCompleteLive so the screen can start. The screen pulls items one at a time through
 * nextEntity, which advances currentIndex, and observes the LiveData fields for replacements,
 * finish events and detail pages. reacquireExercisesFromCurrentIndex refetches advanced exercises
 * and merges them behind the already reviewed entries. The base view model's overrides route
 * replacements, last-item checks and navigation back into this shared list.
 */
package com.renrazo.wordtutor.mainprocess.review

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse
import com.renrazo.base.BaseApplication
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.showToast
import com.renrazo.network.NetRequestProxy
import com.renrazo.network.util.ErrorMessageUtil
import com.renrazo.wordtutor.mainprocess.AbsWordTutorProcessViewModel
import com.renrazo.wordtutor.mainprocess.enties.ExerciseBundle
import com.renrazo.wordtutor.mainprocess.enties.ParcelableVocPageEntity
import com.renrazo.wordtutor.mainprocess.enties.convertExerciseBundles
import com.renrazo.wordtutor.mainprocess.enties.convertStudySource
import com.renrazo.wordtutor.mainprocess.enties.toParcelableVocPageEntity
import com.renrazo.wordtutor.mainprocess.enties.toStudyUnitEntities
import com.renrazo.wordtutor.mainprocess.review.exercises.ExerciseHelper
import com.renrazo.wordtutor.utils.WordTutorSettings
import com.openvideo.model.edu.api.AdvancedExercisesResponse as AdvancedExerciseResponse
import com.openvideo.service.api.model.Exercise2
import com.openvideo.model.edu.api.ExerciseRequest
import com.openvideo.client.api.model.ExerciseUnit
import com.openvideo.proto.api.model.ReportStudyDurationRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WordTutorReviewViewModel(argument: Bundle?) : AbsWordTutorProcessViewModel(argument) {
    private var exerciseUnit: ExerciseUnit? = null
    private var advancedExerciseResponse: AdvancedExerciseResponse? = null
    /**
     * Single ordered list that every read, replacement and merge works on; getEntityList exposes
     * this same instance.
     */
    var exerciseEntities: ArrayList<ExerciseBundle> = arrayListOf()
    var loadCompleteLive = MutableLiveData<Unit>()
    var entityLive = MutableLiveData<ExerciseBundle>()
    /**
     * Carries the bundle placed by replaceEntityAt together with the index it now occupies.
     */
    var entityUpdateLive = MutableLiveData<Pair<ExerciseBundle, Int>>()
    val sixTypeEventLive = MutableLiveData<Unit>()
    val sevenTypeEventLive = MutableLiveData<Unit>()
    /**
     * Pairs the built detail pages with the index the user clicked.
     */
    val detailPagesLive = MutableLiveData<Pair<ArrayList<ParcelableVocPageEntity>, Int>>()
    /**
     * -1 means nothing has been handed out yet, so the first nextEntity call yields index 0.
     */
    var currentIndex = -1
    private var specialVocId: Long = 0

    init {
        val exerciseInfoByte = arguments?.getByteArray("extra_exercise_unit")

        if (exerciseInfoByte != null) {
            exerciseUnit = ExerciseUnit.parseFrom(exerciseInfoByte)
        }

        val advanceExerciseUnitByte = arguments?.getByteArray("extra_advance_exercise_response")

        if (advanceExerciseUnitByte != null) {
            advancedExerciseResponse = AdvancedExerciseResponse.parseFrom(advanceExerciseUnitByte)
        }
        // Both sources are converted, but only one is used below.
        val normalResponseEntities = exerciseUnit?.exercises.toEntities()
        val advanceResponseEntities = advancedExerciseResponse?.exerciseList.toEntities()
        // 有高级复习时只使用高级复习的题目
        val responseEntities = if (advancedExerciseResponse != null) advanceResponseEntities else normalResponseEntities
        // A missing or non-numeric value falls back to 0, which keeps the normal path.
        specialVocId = arguments?.getString("special_voc_id_abcd", "")?.toLongOrNull() ?: 0
        // Only a nonzero id in a debug build replaces the bundled exercises with a fetch for that
        // single vocabulary item.
        if (specialVocId != 0L && BaseApplication.getApp().isDebugMode) {
            requestSpecialVocExercise(specialVocId)
        } else {
            responseEntities?.let { exerciseEntities.addAll(it) }
            // Nothing is posted when the bundle held no exercises, so loadCompleteLive observers
            // stay silent.
            notifyLoadCompleteIfNotEmpty()
        }
    }

    private fun requestSpecialVocExercise(vocId: Long) {
        val rawReq = ExerciseRequest()
        rawReq.capabilities = longArrayOf(WordTutorSettings.getExerciseCapable())
        rawReq.setVocId(vocId)
        val rawCall = ApiFactory.getEdClientApi().GetExercisesByType(rawReq)
        // The entities are appended and completion is signalled on the main dispatcher only after
        // the response arrives.
        request(false, rawCall) {
            val entities = it.exercises.toEntities()
            if (entities != null) {
                exerciseEntities.addAll(entities)
            }
            withContext(Dispatchers.Main) {
                notifyLoadCompleteIfNotEmpty()
            }
        }
    }

    fun reacquireExercisesFromCurrentIndex() {
        // Failures only show a toast and leave exerciseEntities untouched.
        val call = ApiFactory.getEdClientApi().GetAdvancedExercises(WordTutorSettings.getExerciseCapable(), requestAdvanceSourceType)
        request(false, call, {
            showToast(ErrorMessageUtil.getErrorMessage(it))
        }) {
            // The merge runs on the Default dispatcher; the list is only swapped after it returns.
            val advanceExerciseEntities = withContext(Dispatchers.Default) {
                mergeAdvancedExercises(it)
            }
            exerciseEntities.clear()
            exerciseEntities.addAll(advanceExerciseEntities)
            val size = exerciseEntities.size
            // Guards against currentIndex still being -1 or pointing past a shorter merged list.
            if (currentIndex in 0 until size) {
                val currentEntity = exerciseEntities[currentIndex]
                when {
                    currentEntity.checkResultEntity?.isReview == true -> return@request //不需替换
                    else -> replaceEntityAt(currentEntity, currentIndex)
                }
            }
        }
    }

    //merge思路：先要得到所有未被check过的题，剩下的题当做认识的词处理，然后根据这两部分组成后续的exercise题
    private fun mergeAdvancedExercises(response: AdvancedExerciseResponse): List<ExerciseBundle> {
        // Entities without a review result count as unfinished; the rest keep their place at the
        // front of the result.
        val unfinishedEntities = getUnfinishedEntities()
        val finishedEntities = exerciseEntities - unfinishedEntities
        // Every word id already covered by a reviewed entity; advanced exercises are trimmed
        // against this set.
        val finishedWordIds = ExerciseHelper.collectWordIds(finishedEntities)

        val advanceExerciseList = convertExerciseBundles(response.exerciseList)
        val replacedEntityMap = hashMapOf<ExerciseBundle, List<ExerciseBundle>?>()
        advanceExerciseList.forEachIndexed { _, advancedExerciseEntity ->
            val advanceVocExercise = ExerciseHelper.getVocabularyExercise(advancedExerciseEntity.exercise)
            if (advanceVocExercise != null) {
                val exerciseWordIds = ExerciseHelper.getWordIds(advancedExerciseEntity.exercise)
                val retainedExerciseWordIds = arrayListOf<Long>()
                for (wordId in exerciseWordIds) {
                    if (!finishedWordIds.contains(wordId)) {
                        retainedExerciseWordIds.add(wordId)
                    }
                }
                // Example: finished ids {1,2}, exercise ids [1,3,4] with three vocMetas gives
                // retained [3,4]; 2 differs from 3, so the exercise is mapped to the unfinished
                // bundles holding words 3 and 4. If all its words were finished, it maps to an
                // empty list and is dropped.
                if (retainedExerciseWordIds.size != advanceVocExercise.vocMetas.size) {//如果相等，不处理
                    //在unfinishedEntities中查找需要替换的题目，同一个UnfinishedEntity可能对应多题
                    val retainUnfinishedEntities = arrayListOf<ExerciseBundle>()
                    for (wordId in retainedExerciseWordIds) {
                        val findUnfinished = findEntityByWordId(unfinishedEntities, wordId)
                        findUnfinished?.let {
                            retainUnfinishedEntities.add(it)
                        }
                    }
                    replacedEntityMap[advancedExerciseEntity] = retainUnfinishedEntities
                }
            } else if (finishedWordIds.contains(advancedExerciseEntity.exercise.id.toLong())) {
                //其余类型题，只判断id是否在finishedWordIds中
                replacedEntityMap[advancedExerciseEntity] = null
            }
        }
        replacedEntityMap.keys.forEach { replaceEntity ->
            val replaceEntities = replacedEntityMap[replaceEntity]
            // The index is looked up again for each key because earlier removals and insertions
            // shift positions.
            val replaceIndex = advanceExerciseList.indexOf(replaceEntity)
            if (replaceIndex != -1) {
                advanceExerciseList.removeAt(replaceIndex)
                if (replaceEntities != null) {
                    advanceExerciseList.addAll(replaceIndex, replaceEntities)
                }
            }
        }
        // Reviewed entries come first, followed by the rebuilt advanced list.
        return finishedEntities + advanceExerciseList
    }

    private fun getUnfinishedEntities(): List<ExerciseBundle> {
        val unfinishedList = arrayListOf<ExerciseBundle>()
        for (entity in exerciseEntities) {
            val checkResult = entity.checkResultEntity
            if (checkResult == null || !checkResult.isReview) {
                unfinishedList.add(entity)
            }
        }
        return unfinishedList
    }

    /**
     * Returns the first bundle whose exercise contains the word id, or null when none does.
     */
    private fun findEntityByWordId(entities: List<ExerciseBundle>, wordId: Long): ExerciseBundle? {
        for (entity in entities) {
            val containedWordIds = ExerciseHelper.getWordIds(entity.exercise)
            if (containedWordIds.contains(wordId)) {
                return entity
            }
        }
        return null
    }

    override fun replaceEntity(newEntity: ExerciseBundle, oldEntity: ExerciseBundle) {
        // Looks the old bundle up by equality; if it is not in the list, nothing is replaced or
        // posted.
        val currentIndex = getEntityList().indexOf(oldEntity)
        if (currentIndex == -1) return
        replaceEntityAt(newEntity, currentIndex)
    }

    private fun replaceEntityAt(entity: ExerciseBundle, index: Int) {
        // The cast works because getEntityList returns the backing ArrayList itself.
        val currentEntities = getEntityList() as MutableList<ExerciseBundle>
        currentEntities.removeAt(index)
        currentEntities.add(index, entity)
        // postValue lets this run from a background coroutine as well as the main thread.
        entityUpdateLive.postValue(Pair(entity, index))
    }

    override fun checkEntity(entity: ExerciseBundle): Boolean {
        // Identity comparison: true only for the exact object that is last; an empty list gives
        // false.
        return entity === getEntityList().lastOrNull()
    }

    override fun showNext() {
        loadCompleteLive.postValue(Unit)
    }

    override fun showFinish() {
        // Only the values 6 and 7 post an event; any other source ends without one.
        if (logVocStudySource == 6) {
            sixTypeEventLive.postValue(Unit)
        } else if (logVocStudySource == 7) {
            sevenTypeEventLive.postValue(Unit)
        }
    }

    override fun answerDialogJumpToDetailView(entity: ExerciseBundle, clickIndex: Int) {
        // Computed before launching, so it reflects the list as it is when the dialog is clicked.
        val entityIndex = exerciseEntities.indexOf(entity)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val sourceType = logVocStudySource.convertStudySource()
                // Page building runs on the IO dispatcher, so the result has to be posted rather
                // than set.
                val units = exerciseEntities.toStudyUnitEntities(entityIndex, sourceType)
                val units2 = arrayListOf<ParcelableVocPageEntity>().apply {
                    units.forEach {
                        add(toParcelableVocPageEntity(it))
                    }
                }
                detailPagesLive.postValue(Pair(units2, clickIndex))
            }
        }

    }

    fun nextEntity(): ExerciseBundle? {
        val nextIndex = currentIndex + 1
        val entityCount = exerciseEntities.size
        // Past the end, returns null and leaves currentIndex unchanged, so repeated calls keep
        // returning null.
        if (nextIndex in 0 until entityCount) {
            val entity = exerciseEntities[nextIndex]
            currentIndex += 1
            return entity
        }
        return null
    }

    fun getEntityList(): List<ExerciseBundle> {
        return exerciseEntities
    }

    fun reportStudyDuration(duration: Long, stamp: Long) {
        // Duration and timestamp are sent exactly as the caller passes them.
        val req = ReportStudyDurationRequest().apply {
            setStudyTime(duration)
            setTimestamp(stamp)
        }
        val call = ApiFactory.getEdClientApi().ReportStudyDuration(req)
        NetRequestProxy.enqueue(call, object : Callback<Any> {
            override fun onFailure(call: Call<Any>?, throwable: Throwable?) {

            }

            override fun onResponse(call: Call<Any>?, response: SsResponse<Any>?) {

            }

        })
    }

    /**
     * Lets ViewModelProvider build the view model with the launch arguments; it ignores modelClass
     * and always returns this type.
     */
    class ViewModelFactory(private val bundle: Bundle?) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            return WordTutorReviewViewModel(bundle) as T
        }
    }

    /**
     * A null array gives null so callers can tell no source from an empty one; an empty array
     * gives an empty list.
     */
    private fun Array<Exercise2>?.toEntities(): List<ExerciseBundle>? {
        if (this == null) return null
        val entities = arrayListOf<ExerciseBundle>()
        forEach {
            val bundle = ExerciseBundle(it)
            entities.add(bundle)
        }
        return entities
    }

    private fun notifyLoadCompleteIfNotEmpty() {
        if (exerciseEntities.isNotEmpty()) {
            showNext()
        }

    }
}
