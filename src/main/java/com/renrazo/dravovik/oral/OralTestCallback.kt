/*
 * Receives report events, carrying an action name, the helper's state flags and an optional
 * response or error, and supplies the current reference text.
 */
package com.renrazo.dravovik.oral

import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError

interface OralTestCallback {

    fun onReportLog(
        action: String,
        isRecording: Boolean = false,
        isReady: Boolean = false,
        isAutoStop: Boolean = false,
        response: VoiceTestResponse? = null,
        error: VoiceTestResponseError? = null
    )

    fun getRefText(): String?
}
