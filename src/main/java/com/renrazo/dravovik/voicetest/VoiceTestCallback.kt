package com.renrazo.dravovik.voicetest

import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError

/**
 * What a VoiceTestHelper tells the view that records: the recording started, its result (and
 * whether it scored), an error, and a report of how each recording ended; the view gives the text
 * to be said.
 */
interface VoiceTestCallback {
    fun onRecordStart()

    fun onResult(response: VoiceTestResponse, success: Boolean)

    fun getTestText(): String?

    fun onResultReport(resultType: String, success: Boolean, alreadyRequest: Boolean, alreadyResponse: Boolean,
                       response: VoiceTestResponse?, error: VoiceTestResponseError?)

    fun onError(error: VoiceTestResponseError)
}
