package com.renrazo.wordtutor.mainprocess.review.exercises

import androidx.lifecycle.MutableLiveData
import com.openvideo.client.api.model.ResultSink
import com.openvideo.model.edu.api.ExerciseAnswer
import com.openvideo.model.edu.api.ExerciseListResponse
import com.openvideo.model.edu.api.ExerciseRequest
import com.openvideo.model.edu.api.LogVocStudyResponse
import com.renrazo.wordtutor.mainprocess.enties.ExerciseBundle
import com.renrazo.wordtutor.mainprocess.enties.VocEntity

/**
 * What the word tutor's pages (word pages and review exercises) ask of the process that runs
 * them: the study process (WordTutorLearnViewModel) or a review (WordTutorReviewViewModel). Each
 * process takes the calls it serves; the others do nothing.
 */
interface BaseExerciseController {
    /** The source the answers are logged under (7: inside the study process). */
    val logVocStudySource: Int

    fun logExerciseResult(logVocRequest: ExerciseAnswer, liveData: MutableLiveData<LogVocStudyResponse>) {}

    fun synchronousLogExercisesResult(list: List<ExerciseAnswer>) {}

    fun updateRepeatCount(correct: Boolean) {}

    fun getRepeatCount(): Int = 0

    fun reacquireExerciseFromNet(getExerciseRequest: ExerciseRequest, errorCallback: (error: Throwable?) -> Unit, liveData: MutableLiveData<ExerciseListResponse?>) {}

    fun reset() {}

    /** The word page was read: show the next one (asking the server when it is not known yet). */
    fun showNextEntity(vocPageEntity: VocEntity, reqOfNextStudyUnit: ResultSink) {}

    /** Fetch the page after this one ahead of time. */
    fun preloadNextEntity(vocPageEntity: VocEntity, reqOfNextStudyUnit: ResultSink) {}

    fun onStudyFinished() {}

    fun onExerciseResult(entity: ExerciseBundle, recallType: Int) {}

    fun onExerciseReplaced(newEntity: ExerciseBundle, oldEntity: ExerciseBundle) {}

    fun shouldIntercept(entity: ExerciseBundle): Boolean = false

    fun replaceEntity(newEntity: ExerciseBundle, oldEntity: ExerciseBundle) {}

    /** True when entity is the last exercise. */
    fun checkEntity(entity: ExerciseBundle): Boolean = false

    fun showNext() {}

    fun showFinish() {}

    fun answerDialogJumpToDetailView(entity: ExerciseBundle, clickIndex: Int) {}
}
