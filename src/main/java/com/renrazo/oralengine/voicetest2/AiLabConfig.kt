package com.renrazo.oralengine.voicetest2

/**
 * Settings of the AiLab scoring engine. regionUrl and captUri left empty take the engine's
 * defaults for oralRegion (AiLabVoiceTestDelegate.initEngine writes them back).
 */
data class AiLabConfig(
    var cluster: String = "",
    var oralRegion: Int = 0,
    var userId: String? = "",
    var appId: String = "",
    var deviceId: String = "",
    var appVersion: String = "",
    var appUpdateVersion: String = "",
    var regionUrl: String = "",
    var enableFilterHeadSilence: Boolean = false,
    var captLink: Int = 1,
    var captUri: String = "",
    // the open-ended evaluation's engine mode and path, as the Flutter voice test plugin sets them
    var engineMode: Int = 0,
    var apiPath: String = ""
)
