/*
 * Holds the settings for one voice test in a mutable data class whose fields all have defaults, so
 * a caller can build it empty and set only what it needs.
 */
package com.renrazo.oralengine.voicetest2

/**
 * copy() shares the phoneme list with the original, so editing one list changes both; questionJson
 * is the only field that may be null.
 */
data class VoiceTestRequest(
    var refText: String = "",
    var engineType: Int = 1,
    var coreType: Int = 0,
    var recordDuration: Long = 200000L,
    var keyPoint: String = "",
    var phoneme: MutableList<String> = ArrayList(),
    var captCluster: String = "",
    var businessPosition: String = "",
    var enableGrammarCorrect: Boolean = false,
    var aiLabGrammarCorrectResultNum: Int = 3,
    var silenceTime: Int = 10,
    var questionJson: String? = null,
    var uid: String = "",
    var audioFilePath: String = "",
    var streamMode: Boolean = false,
    // false for a recording that is only transcribed, not scored
    var needEvaluation: Boolean = true
)
