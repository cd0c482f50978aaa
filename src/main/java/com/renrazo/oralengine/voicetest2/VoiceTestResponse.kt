package com.renrazo.oralengine.voicetest2

/**
 * One scored recording as VoiceTestParser fills it from the engine's reply: the scores (0-100),
 * the words with their phones, the recorded file and the raw reply.
 */
class VoiceTestResponse {
    var engineName: String = ""
    var requestId: String = ""
    var code: Int = 0
    var refText: String = ""
    var coreType: Int = 0
    var totalTime: Long = 0L
    var filePath: String = ""
    var audioUrl: String = ""
    var rawJsonText: String = ""
    var overall: Int = 0
    var accuracy: Int = 0
    var fluency: Int = 0
    var integrity: Int = 0
    var surveyScore: Int = 0
    var words: MutableList<VoiceTestResponseWord> = arrayListOf()
    var originalSentenceText: String = ""
    var sentenceCaptResults: MutableList<SentenceCaptResult> = arrayListOf()
    var totalWordCnt: Int = 0
}
