/*
 * Holds the decoded "prepare" settings. Strings default to empty, engineType to 1 and oralRegion
 * to 0 when they are not supplied.
 */
package com.renrazo.ol_flutter_oral_engine.plugins

data class VoiceTestPrepareConfig(
        var appId: String = "",
        var userId: String = "",
        var appVersion: String = "",
        var appUpdateVersion: String = "",
        var deviceId: String = "",
        var cluster: String = "",
        var serverUrl: String = "",
        var engineType: Int = 1,
        var oralRegion: Int = 0
)
