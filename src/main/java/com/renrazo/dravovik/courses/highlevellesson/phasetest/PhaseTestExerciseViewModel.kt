/*
 * Submits phase-test answers and publishes two LiveData values: the submit state and the index-bar
 * text. submitUserAnswer marks the state as submitting and sends the request. A response sets
 * success, while errors go to onSubmitError, which picks success or failure. updateTestInfo turns
 * a test type and progress counts into a title and a formatted index string.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest

import androidx.lifecycle.MutableLiveData
import com.bytedance.retrofit2.Call
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.ApiFactory
import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.PhaseTestExerciseAnswer
import com.renrazo.dravovik.model.nano.ReqOfCommitPhaseTestExercise
import com.renrazo.dravovik.model.nano.RespOfCommitPhaseTestExercise
import com.renrazo.network.ApiError

class PhaseTestExerciseViewModel : BaseViewModel() {

    val indexBarEntityLiveData = MutableLiveData<IndexBarEntity>()
    // 1 = success, 2 = failure, 3 = submitting
    val submitStateLiveData = MutableLiveData<Int>()



    fun submitUserAnswer(userAnswer: PhaseTestExerciseAnswer, lessonIdString: String) {
        val requestBody = ReqOfCommitPhaseTestExercise()
        // toLong throws NumberFormatException if lessonIdString is not a decimal number, and this
        // happens before any state is set.
        requestBody.setLessonId(lessonIdString.toLong())
        requestBody.answers = userAnswer
        // This is set before the call, so observers see submitting until the callback replaces it
        // with 1 or 2.
        submitStateLiveData.value = 3

        val call: Call<RespOfCommitPhaseTestExercise> =
            ApiFactory.getEzClientApi().commitPhaseTestExercise(requestBody)
        request(false, call, ::onSubmitError) {
            submitStateLiveData.value = 1
        }
    }

    private fun onSubmitError(e: Throwable) {
        if (e is ApiError && e.mErrorCode == 40013) {
            // error code 40013 counts as a successful submit
            submitStateLiveData.value = 1
        } else {
            submitStateLiveData.value = 2
        }
    }


    fun updateTestInfo(testType: Int, finishedCount: Int, totalCount: Int) {
        val typeTitle = getTypeTitle(testType)
        // The format resource receives finishedCount and then totalCount, so 2 of 5 done passes 2
        // and 5.
        val entity = IndexBarEntity(typeTitle, String.format(getString(R.string.a3w), finishedCount, totalCount))
        indexBarEntityLiveData.value = entity
    }

    /**
     * Several codes share a title (1 and 67, 3 and 65), and any unlisted code yields an empty
     * title.
     */
    private fun getTypeTitle(testType: Int) = when (testType) {
        1 -> getString(R.string.a56)
        61 -> getString(R.string.a57)
        58 -> getString(R.string.a59)
        51 -> getString(R.string.a4j)
        59 -> getString(R.string.a4k)
        63 -> getString(R.string.a4_)
        54 -> getString(R.string.a3y)
        57 -> getString(R.string.a44)
        67 -> getString(R.string.a56)
        4 -> getString(R.string.a3v)
        56 -> getString(R.string.a3x)
        3 -> getString(R.string.a3p)
        65 -> getString(R.string.a3p)
        66 -> getString(R.string.a3q)
        else -> ""
    }


    data class IndexBarEntity(val description: String, val index: String)
}
