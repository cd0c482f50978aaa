/*
 * Callback pair for a report on a word entity, signalling success or failure, each with its result
 * sink.
 */
package com.renrazo.wordtutor.mainprocess.learn

import com.renrazo.wordtutor.mainprocess.enties.VocEntity as WordEntity
import com.openvideo.api.model.proto.ResultSink

interface ReportResultListener {
    fun onReportSuccess(wordEntity: WordEntity, result: ResultSink)
    fun onReportFailure(wordEntity: WordEntity, result: ResultSink)
}
