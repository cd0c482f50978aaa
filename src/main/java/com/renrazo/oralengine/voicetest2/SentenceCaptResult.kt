/*
 * Pairs a sentence's text and vid with its required word-level result.
 */
package com.renrazo.oralengine.voicetest2

data class SentenceCaptResult(
    var text: String = "",
    var vid: String = "",
    var wordCaptResult: WordCaptResult
)
