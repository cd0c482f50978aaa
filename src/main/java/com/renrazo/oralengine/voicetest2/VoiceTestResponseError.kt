package com.renrazo.oralengine.voicetest2

/**
 * An engine's failure: its code, its message, the engine that reported it and the request id.
 */
data class VoiceTestResponseError(
    var code: Int = 0,
    var errorMsg: String = "",
    var engineName: String = "",
    var requestId: String = ""
)
