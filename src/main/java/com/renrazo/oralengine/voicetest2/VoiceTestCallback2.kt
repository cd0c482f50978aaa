package com.renrazo.oralengine.voicetest2

/**
 * Listener of one scoring request. The engine calls onResult and onError; the screens name their
 * handler differently (onResponse, onSuccess, onVoiceTestResult, ...), so each default hands the
 * call on to the next name and the one a listener overrides receives it.
 */
interface VoiceTestCallback2 {
    fun onResult(data: VoiceTestResponse) = onResponse(data)

    fun onResponse(data: VoiceTestResponse) = onSuccess(data)

    fun onSuccess(data: VoiceTestResponse) = onVoiceTestResult(data)

    fun onVoiceTestResult(data: VoiceTestResponse) = onVoiceSuccess(data)

    fun onVoiceSuccess(data: VoiceTestResponse) {
        onRecordingSuccess(data)
        onRecordingStop()
    }

    fun onRecordingSuccess(data: VoiceTestResponse) {}

    fun onError(error: VoiceTestResponseError) = onErrorResponse(error)

    fun onErrorResponse(error: VoiceTestResponseError) = onVoiceTestError(error)

    fun onVoiceTestError(error: VoiceTestResponseError) = onVoiceError(error)

    fun onVoiceError(error: VoiceTestResponseError) = onRecordingError(error)

    fun onRecordingError(error: VoiceTestResponseError) {}

    fun onFirstResult() {}

    fun onSpeechStarted() {
        onVoiceDetected()
        onRecordingStart()
    }

    /** The engine heard a voice (the Flutter voice test plugin's name for the speech start). */
    fun onVoiceDetected() {}

    /** The recording went to scoring. */
    fun onEvaluating() {}

    /** The scoring ended. */
    fun onEvaluated() {}

    /** Recording finished (the Flutter voice test plugin's name). */
    fun onRecordFinish() {}

    fun onSpeechEnded() = onRecordingEnd()

    /** Recording began (the engine heard speech start). */
    fun onRecordingStart() = onRecordStart()

    /** Recording began (the dubbing helper's name). */
    fun onRecordStart() {}

    /** The recording was dropped unscored. */
    fun onCancel() {}

    /** Recording ended (the engine heard speech end). */
    fun onRecordingEnd() {}

    /** The recording's result has been handed over (after onRecordingSuccess). */
    fun onRecordingStop() = onRecordStop()

    /** The recording's result has been handed over (the dubbing helper's name). */
    fun onRecordStop() {}
}
