package com.renrazo.wordtutor.mainprocess.learn.summary

import androidx.lifecycle.MutableLiveData
import com.google.protobuf.nano.MessageNano
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.network.ApiFactory
import com.openvideo.api.proto.model.SummaryRecord
import com.openvideo.api.proto.model.SummaryResult

/**
 * The learn summary page's data: requestSummaryRecord asks the server for the day's study result
 * and posts its lesson progress (the record the share picture is built from) to
 * lessonCardsLiveData. The page reads the result in its own form, as it does with the result it
 * is opened with.
 */
class LearnSummaryViewModel : BaseViewModel() {

    val lessonCardsLiveData = MutableLiveData<SummaryRecord>()

    fun requestSummaryRecord() {
        request(false, ApiFactory.getEdClientApi().GetDailyStudyResult()) {
            val record = SummaryResult.parseFrom(MessageNano.toByteArray(it)).lessonProgress
            if (record != null) {
                lessonCardsLiveData.value = record
            }
        }
    }
}
