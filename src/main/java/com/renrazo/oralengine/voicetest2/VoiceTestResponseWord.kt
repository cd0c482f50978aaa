/*
 * Holds one scored word: its index and time spans, reference text, score, and its per-phone
 * results.
 */
package com.renrazo.oralengine.voicetest2

data class VoiceTestResponseWord(var startIndex: Int = 0,
                        var endIndex : Int = 0,
                        var startTime : Long = 0L,
                        var endTime : Long = 0L,
                        var refWord: String = "",
                        var score: Int = 0,
                        var phones: MutableList<VoiceTestResponsePhone> = arrayListOf()
)
