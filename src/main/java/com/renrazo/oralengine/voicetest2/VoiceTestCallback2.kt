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

    fun onVoiceSuccess(data: VoiceTestResponse) = onRecordingSuccess(data)

    fun onRecordingSuccess(data: VoiceTestResponse) {}

    fun onError(error: VoiceTestResponseError) = onErrorResponse(error)

    fun onErrorResponse(error: VoiceTestResponseError) = onVoiceTestError(error)

    fun onVoiceTestError(error: VoiceTestResponseError) = onVoiceError(error)

    fun onVoiceError(error: VoiceTestResponseError) = onRecordingError(error)

    fun onRecordingError(error: VoiceTestResponseError) {}

    fun onFirstResult() {}

    fun onSpeechStarted() {}

    fun onSpeechEnded() {}
}
