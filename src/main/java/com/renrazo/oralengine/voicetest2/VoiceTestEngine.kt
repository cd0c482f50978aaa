package com.renrazo.oralengine.voicetest2

/**
 * A scoring engine that VoiceTestManager drives: it records one answer per request and reports
 * the result or the error to the request's callback.
 */
interface VoiceTestEngine {
    fun isEngineReady(): Boolean

    fun initEngine(config: VoiceTestConfig)

    fun startEvaluation(request: VoiceTestRequest, callback: VoiceTestCallback2?)

    fun fetchResult(callback: VoiceTestCallback2?)

    fun cancelEngine(): Boolean

    fun stopRecording()

    fun stopCapture()

    fun stopCaptureWithListener(callback: VoiceTestCallback2?)
}
