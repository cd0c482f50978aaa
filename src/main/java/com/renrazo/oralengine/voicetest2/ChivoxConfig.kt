package com.renrazo.oralengine.voicetest2

/**
 * Settings of the Chivox scoring engine (engine type 2).
 */
data class ChivoxConfig(
    var appName: String = "",
    var appKey: String = "",
    var secretKey: String = "",
    var serverUrl: String = "",
    var userId: String = ""
)
