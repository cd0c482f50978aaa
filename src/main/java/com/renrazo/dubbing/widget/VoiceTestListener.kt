/*
 * VoiceTestHelper reports recording start, results, errors and log events through these callbacks.
 * onReportLog defaults let callers omit flags or payloads.
 */
package com.renrazo.dubbing.widget

import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError

interface VoiceTestListener {
    fun onRecordingStart()
    /**
     * Returning null makes the helper use the text passed to start().
     */
    fun getRefText(): String?
    fun onResult(response: VoiceTestResponse, autoStop: Boolean)
    fun onError(error: VoiceTestResponseError)
    fun onReportLog(logType: String, recording: Boolean = false, waitingForResult: Boolean = false,
                    submitted: Boolean = false, response: VoiceTestResponse? = null, error: VoiceTestResponseError? = null)
}
