/*
 * Holds one phone result: the reference phone, the recognized phone, an error flag and a score.
 */
package com.renrazo.oralengine.voicetest2

data class VoiceTestResponsePhone(var refPhone: String = "", var recPhone: String = "", var isError : Boolean = false,
                                  var score : Int = 0
)
