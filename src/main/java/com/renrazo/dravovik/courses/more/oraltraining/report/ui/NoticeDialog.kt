package com.renrazo.dravovik.courses.more.oraltraining.report.ui

import androidx.lifecycle.MutableLiveData
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.model.nano.OralPracticeReport
import com.renrazo.dravovik.model.nano.ReqOfRankingConfig
import com.renrazo.network.await

/**
 * The spoken-training report page's view model: loads the lesson's report, and puts the user in or
 * out of the lesson's ranking. The report's sentence player tells the page through [descView].
 */
class NoticeDialog : BaseViewModel() {
    /** the report, or why it could not be had */
    val reportResult = MutableLiveData<Result<OralPracticeReport>>()

    /** in (true) or out of the lesson's ranking, as the server holds it after a change */
    val rankingResult = MutableLiveData<Boolean>()

    fun loadReport(lessonId: String) {
        requestWithBlock(false, {
            await(ApiFactory.getEzClientApi().oralPracticeReport(lessonId, 0))
        }, { error ->
            reportResult.value = Result.failure(error)
        }) { response ->
            val report = response.data
            reportResult.value = if (response.errNo == 0 && report != null) {
                Result.success(report)
            } else {
                Result.failure(IllegalStateException(response.errTips))
            }
        }
    }

    /** in (true) or out of the lesson's ranking (rankingType 1 / 0) */
    fun setCollected(collected: Boolean, lessonId: String) {
        val body = ReqOfRankingConfig().setLessonId(lessonId).setRankingType(if (collected) 1 else 0)
        requestWithBlock(false, {
            await(ApiFactory.getEzClientApi().userLessonRankingConfig(body))
        }, {
            rankingResult.value = !collected
        }) { response ->
            rankingResult.value = if (response.errNo == 0) collected else !collected
        }
    }

    /** The report's sentence playing: a play that finished, and a request to stop playing. */
    class PlayEvents {
        private val playFinished = MutableLiveData<Any?>()
        private val stopPlay = MutableLiveData<Any?>()

        fun playFinishedEvent(): MutableLiveData<Any?> = playFinished

        fun stopPlayEvent(): MutableLiveData<Any?> = stopPlay
    }

    companion object {
        @JvmStatic
        val descView = PlayEvents()
    }
}
