/*
 * Abstract view model that handles the network side of the exercise controller. It reads two
 * source codes from the launch Bundle, sends study results and exercise requests through the base
 * class's request helpers, and writes each response into the LiveData the caller passes in. It
 * also counts a streak of correct answers. Subclasses may override the advanced source type and
 * the advanced fetch.
 */
package com.renrazo.wordtutor.mainprocess

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.ApiFactory
import com.renrazo.network.await
import com.renrazo.wordtutor.mainprocess.review.exercises.BaseExerciseController
import com.renrazo.wordtutor.utils.WordTutorSettings
import com.openvideo.model.edu.api.AdvancedExercisesResponse
import com.openvideo.model.edu.api.ExerciseAnswer
import com.openvideo.model.edu.api.ExerciseListResponse
import com.openvideo.model.edu.api.ExerciseRequest
import com.openvideo.model.edu.api.LogVocStudyResponse

abstract class AbsWordTutorProcessViewModel(val arguments: Bundle?) : BaseViewModel(),
    BaseExerciseController {
    /**
     * Streak counter that rises on each correct answer and drops to 0 on a wrong one, so the
     * sequence correct, correct, wrong, correct leaves it at 1.
     */
    private var repeatCount = 0
    val exerciseLiveData: MutableLiveData<AdvancedExercisesResponse?> = MutableLiveData()

    open val requestAdvanceSourceType: Int
    override val logVocStudySource: Int

    init {
        // A null Bundle or a missing key gives 0 for both codes.
        logVocStudySource = arguments?.getInt("extra_request_log_voc_study_source", 0) ?: 0
        requestAdvanceSourceType = arguments?.getInt("extra_request_advance_review_source", 0) ?: 0
    }

    override fun logExerciseResult(logVocRequest: ExerciseAnswer, liveData: MutableLiveData<LogVocStudyResponse>) {
        requestWithCache(false, ApiFactory.getEdClientApi().LogVocStudy(logVocRequest)) { response ->
            liveData.value = response
        }
    }

    override fun synchronousLogExercisesResult(list: List<ExerciseAnswer>) {
        requestWithBlock(false, {
            // Answers are sent one at a time in list order, each awaited before the next. A
            // failure is swallowed so the remaining answers are still sent, and the completion
            // block does nothing.
            list.forEach { req ->
                try {
                    ApiFactory.getEdClientApi().LogVocStudy(req).await()
                } catch (ingnore: Exception) {
                    // ignore exception
                }
            }
        }) { }
    }

    override fun updateRepeatCount(correct: Boolean) {
        if (correct) {
            repeatCount++
        } else {
            repeatCount = 0
        }
    }

    override fun reacquireExerciseFromNet(getExerciseRequest: ExerciseRequest, errorCallback: (error: Throwable?) -> Unit, liveData: MutableLiveData<ExerciseListResponse?>) {
        // On failure the base helper receives errorCallback. On success the response goes into the
        // caller's liveData.
        requestWithCache(false, ApiFactory.getEdClientApi().GetExercisesByType(getExerciseRequest), errorCallback) { response ->
            liveData.value = response
        }
    }

    /**
     * 获取进阶复习的内容
     */
    open fun getAdvanceExercises(refresh: Boolean, liveData: MutableLiveData<AdvancedExercisesResponse?>) {
        // Only this request passes the caller's refresh flag as the first argument. The other
        // requests pass false.
        requestWithCache(refresh, ApiFactory.getEdClientApi().GetAdvancedExercises(WordTutorSettings.getExerciseCapable(), requestAdvanceSourceType)) { response ->
            liveData.value = response
        }
    }

    override fun getRepeatCount(): Int {
        return repeatCount
    }
}
