/*
 * Collects one take's data in memory and sends it as a single oral_practice_score event. Callers
 * fill the two timestamp maps through their getters, keyed by the session id's hashCode. onError
 * keeps only the latest engine failure, and markWord and markSentence only count up. report resets
 * none of these values.
 */
package com.renrazo.dravovik.lesson.more.oraltraining

import com.ss.android.common.event.EventLogger
import org.json.JSONObject

/**
 * Tracks the takes of a spoken view: when each session's record button and stop wave were tapped,
 * the last engine error, and how many words and sentences were scored; report sends one take's
 * outcome ("success", "fail", "drop_out", "not_submitted", "time_out").
 */
class ScoreTracker {
    private val clickTimes = HashMap<Int, Long>()
    private val recordTimes = HashMap<Int, Long>()
    private var errorEngine = ""
    private var errorCode: Int? = null
    private var errorMsg: String? = null
    private var errorRequestId: String? = null
    private var wordCount = 0
    private var sentenceCount = 0

    fun getClickTimes(): HashMap<Int, Long> = clickTimes

    fun getRecordTimes(): HashMap<Int, Long> = recordTimes

    fun onError(aiLab: Boolean, code: Int?, msg: String?, requestId: String? = null) {
        errorEngine = if (aiLab) "ai_lab" else "chisheng"
        errorCode = code
        errorMsg = msg
        errorRequestId = requestId
    }

    fun report(result: String, sessionId: String?, lessonId: String, pageId: String, aiLab: Boolean, trackInfo: String) {
        // A null session id hashes to 0, so the maps must use 0 as its key.
        val key = sessionId.hashCode()
        val json = JSONObject()
        json.put("result", result)
        json.put("session_id", sessionId ?: "")
        json.put("lesson_id", lessonId)
        json.put("lesson_type", pageId)
        json.put("position", trackInfo)
        json.put("engine", if (aiLab) "ai_lab" else "chisheng")
        val recordAt = recordTimes[key]
        val clickAt = clickTimes[key]
        // The duration is sent only when both times exist and the click is not earlier than the
        // recording. A recording at 1000 and a click at 4500 give 3500.
        if (recordAt != null && clickAt != null && clickAt >= recordAt) {
            json.put("record_duration", clickAt - recordAt)
        }
        // These fields hold whatever onError stored last, or 0 and empty strings if it was never
        // called.
        if (result == "fail") {
            json.put("error_engine", errorEngine)
            json.put("error_code", errorCode ?: 0)
            json.put("error_msg", errorMsg ?: "")
            json.put("req_id", errorRequestId ?: "")
        }
        json.put("word_count", wordCount)
        json.put("sentence_count", sentenceCount)
        EventLogger.logEvent("oral_practice_score", json)
    }

    /**
     * Reports the take as a success, and evalEnabled chooses the engine name.
     */
    fun record(evalEnabled: Boolean, sessionId: String, lessonId: String, result: String, trackInfo: String, pageId: String) {
        report("success", sessionId, lessonId, pageId, evalEnabled, trackInfo)
    }

    fun markSentence(result: String) {
        sentenceCount++
    }

    fun markWord(result: String) {
        wordCount++
    }
}
