/*
 * Builds a feedback request from the chosen tag codes and free text, then sends it through the API
 * client. When type is 1 the request is filled from a vocabulary entity; for any other type it is
 * filled from an exercise. A successful response is published to feedbackData, which
 * ReportFragment observes to close the screen.
 */
package com.renrazo.wordtutor.mainprocess.learn.report

import androidx.lifecycle.MutableLiveData
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.ApiFactory
import com.renrazo.network.await
import com.openvideo.api.model.proto.Exercise2
import com.openvideo.api.model.proto.FeedbackRequest
import com.openvideo.api.model.proto.FeedbackState
import com.openvideo.api.model.proto.VocEntity

class ReportErrorViewModel : BaseViewModel() {
    val feedbackData = MutableLiveData<FeedbackState?>()

    /**
     * 提交反馈内容
     * @param type 1是单词本流程反馈，2是习题反馈
     */
    public fun submitFeedback(
        feedbackList: List<Int>,
        text: String,
        type: Int = 1,
        exercise: Exercise2? = null,
        vocEntity: VocEntity? = null,
        callback: ((e: Throwable) -> Unit)?
    ) {
        val feedback = FeedbackRequest()
        feedback.feedbackList = feedbackList.toIntArray()
        feedback.setText(text)
        feedback.setType(type)
        if (type == 1) {
            // A missing entity, extra info or text gives word id 0, but text that is not a number
            // makes toLong throw NumberFormatException.
            val wordId = vocEntity?.extraInfo?.extraText?.text?.toLong()?:0
            feedback.setWordId(wordId)
            val word = vocEntity?.vocInfo?.word?:""
            feedback.setWord(word)
            val vocId = vocEntity?.vocInfo?.id?:0
            feedback.setVocId(vocId)
        } else {
            // Any type other than 1 lands here: the exercise's exceptionView is stored as the voc
            // id, or 0 with no exercise.
            feedback.setVocId(exercise?.exceptionView?:0)
            feedback.exercise = exercise
        }
        // The callback receives a Throwable; a successful response only sets feedbackData.
        requestWithBlock(
            true,
            { ApiFactory.getEdClientApi().AddFeedback(feedback).await() },
            callback,
            onResponse = { data ->
                feedbackData.value = data
            }
        )
    }

}
