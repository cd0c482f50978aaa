package com.renrazo.oralengine.voicetest2

/**
 * Listener of a conversation request's extra replies: the engine's reply text and its audio.
 */
interface VoiceTestCallback {
    fun onRecordStart() {}

    fun onRecordCancel() {}

    fun onRecordReset() {}

    fun onReferenceText(text: String) = setEvalResult(text)

    fun setEvalResult(data: String) {}

    fun onAudioFeedback(data: String) = setAudioUrl(data)

    fun setAudioUrl(data: String) {}
}
