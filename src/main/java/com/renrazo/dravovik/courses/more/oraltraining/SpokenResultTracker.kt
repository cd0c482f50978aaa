/*
 * Sends the spoken bar's analytics events through AppLogNewUtils, each as a JSON object built by
 * chained put calls. The three public time maps are keyed by the sentence id's hashCode and read
 * only by costOf, which turns them into the record_time of the score events. logScore and
 * recordScore send the same score event with either the sentence index or the audio URL, and
 * logResult and reportResult do the same for the result event.
 */
package com.renrazo.dravovik.courses.more.oraltraining

import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * Logs the spoken-training bottom bar's results: when each sentence's recording started and
 * stopped (keyed by the sentence id's hash), the scores, the outcome and the engine's errors.
 */
class SpokenResultTracker {

    /**
     * Times keyed by sentenceId.hashCode(), so two ids with the same hash share an entry.
     */
    val waveClickTimes = HashMap<Int, Long>()
    val recordStartTimes = HashMap<Int, Long>()
    val recordStopTimes = HashMap<Int, Long>()

    private fun costOf(sentenceId: String): Long {
        // With no start time recorded, the cost is 0.
        val start = recordStartTimes[sentenceId.hashCode()] ?: return 0L
        // The stop button (or the wave, in the spoken bottom view) ends the take; an earlier take's
        // stop does not count.
        val stop = (recordStopTimes[sentenceId.hashCode()] ?: waveClickTimes[sentenceId.hashCode()])
            ?.takeIf { it >= start } ?: System.currentTimeMillis()
        // For example, start 1000 and stop 4000 give 3000. A stale stop of 800 is passed over and
        // the current time is used instead, so a take still under way is measured up to now.
        return stop - start
    }

    /**
     * The fields that both score events share, with record_time taken from costOf.
     */
    private fun scoreParams(sentenceId: String, lessonId: String, lessonType: String, response: VoiceTestResponse) =
        JSONObject().put("sentence_id", sentenceId).put("lesson_id", lessonId).put("lesson_type", lessonType)
            .put("engine", response.engineName).put("score", response.overall).put("accuracy", response.accuracy)
            .put("fluency", response.fluency).put("integrity", response.integrity)
            .put("record_time", costOf(sentenceId))

    /**
     * currentIndex is put as given, so its JSON type follows the caller's value.
     */
    fun logScore(sentenceId: String, lessonId: String, response: VoiceTestResponse, currentIndex: Any, lessonType: String) {
        AppLogNewUtils.onEventV3("oral_sentence_score",
            scoreParams(sentenceId, lessonId, lessonType, response).put("index", currentIndex))
    }

    fun recordScore(sentenceId: String, lessonId: String, response: VoiceTestResponse, audioUrl: String, lessonType: String) {
        AppLogNewUtils.onEventV3("oral_sentence_score",
            scoreParams(sentenceId, lessonId, lessonType, response).put("audio_url", audioUrl))
    }

    fun logResponse(response: VoiceTestResponse) {
        AppLogNewUtils.onEventV3("oral_engine_response", JSONObject().put("engine", response.engineName)
            .put("request_id", response.requestId).put("time_cost", response.totalTime))
    }

    fun showComment(response: VoiceTestResponse) {
        AppLogNewUtils.onEventV3("oral_comment_show", JSONObject().put("score", response.overall))
    }

    fun logError(error: VoiceTestResponseError) {
        AppLogNewUtils.onEventV3("oral_engine_error", JSONObject().put("engine", error.engineName)
            .put("error_code", error.code).put("error_msg", error.errorMsg).put("request_id", error.requestId))
    }

    fun onEngineError(error: VoiceTestResponseError) = logError(error)

    fun logResult(result: String, sentenceId: String, lessonId: String, lessonType: String, index: Int,
                  overall: Int, accuracy: Int, fluency: Int) {
        AppLogNewUtils.onEventV3("oral_sentence_result", JSONObject().put("result", result)
            .put("sentence_id", sentenceId).put("lesson_id", lessonId).put("lesson_type", lessonType)
            .put("index", index).put("score", overall).put("accuracy", accuracy).put("fluency", fluency))
    }

    /**
     * Differs from logResult only in carrying the audio URL where logResult carries the index.
     */
    fun reportResult(result: String, sentenceId: String, lessonId: String, lessonType: String, audioUrl: String,
                     overall: Int, accuracy: Int, fluency: Int) {
        AppLogNewUtils.onEventV3("oral_sentence_result", JSONObject().put("result", result)
            .put("sentence_id", sentenceId).put("lesson_id", lessonId).put("lesson_type", lessonType)
            .put("audio_url", audioUrl).put("score", overall).put("accuracy", accuracy).put("fluency", fluency))
    }
}
