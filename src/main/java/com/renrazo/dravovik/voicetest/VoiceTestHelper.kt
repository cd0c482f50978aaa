package com.renrazo.dravovik.voicetest

import android.os.Handler
import android.os.Looper
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.oralengine.voicetest2.AiLabConfig
import com.renrazo.oralengine.voicetest2.VoiceTestCallback2
import com.renrazo.oralengine.voicetest2.VoiceTestConfig
import com.renrazo.oralengine.voicetest2.VoiceTestManager
import com.renrazo.oralengine.voicetest2.VoiceTestRequest
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError

/**
 * One spoken answer at a time, scored through VoiceTestManager: startRecording records the text to
 * be said; stopRecording(true) ends the recording and waits for its score, stopRecording(false)
 * drops it unscored. The callback hears the start (on the engine's thread), the result or the
 * error (on the main thread).
 */
class VoiceTestHelper {
    var callback: VoiceTestCallback? = null

    /** How the result is read; 0 scores the whole sentence. */
    var parseType: Int = 0

    /** The scoring mode of the request (its core type). */
    private var mode: Int = 0

    private val mainHandler = Handler(Looper.getMainLooper())

    private var requested = false
    private var responded = false

    fun setMode(mode: Int) {
        this.mode = mode
    }

    private val responseCallback = object : VoiceTestCallback2 {
        override fun onRecordStart() {
            callback?.onRecordStart()
        }

        override fun onResult(data: VoiceTestResponse) {
            mainHandler.post { deliverResult(data) }
        }

        override fun onError(error: VoiceTestResponseError) {
            mainHandler.post { deliverError(error) }
        }
    }

    private fun deliverResult(data: VoiceTestResponse) {
        if (!requested) return
        requested = false
        responded = true
        val success = data.code == 0
        callback?.onResult(data, success)
        callback?.onResultReport(if (success) "success" else "fail", success, true, true, data, null)
    }

    private fun deliverError(error: VoiceTestResponseError) {
        if (!requested) return
        requested = false
        callback?.onError(error)
        callback?.onResultReport("error", false, true, false, null, error)
    }

    fun startRecording(text: String) {
        if (!VoiceTestManager.isEngineReady(1)) {
            VoiceTestManager.setup(VoiceTestConfig(getAppContext(),
                aiLabConfig = AiLabConfig(cluster = "ez", captLink = 2)))
        }
        requested = true
        responded = false
        VoiceTestManager.startTest(VoiceTestRequest(refText = text, coreType = mode), responseCallback)
    }

    /** Ends the recording: scored when waitResult, else dropped. */
    fun stopRecording(waitResult: Boolean) {
        if (!requested) return
        if (waitResult) {
            VoiceTestManager.stopTest()
        } else {
            requested = false
            VoiceTestManager.cancel()
            callback?.onResultReport("cancel", false, true, responded, null, null)
        }
    }

    fun release() {
        stopRecording(false)
        callback = null
    }
}
