/*
 * Declares what an oral practice screen provides, namely lesson, sentence, audio URL, index and
 * debug flag, and how it receives voice-test results.
 */
package com.renrazo.dravovik.courses.more.oraltraining

import com.renrazo.oralengine.voicetest2.VoiceTestResponse

interface OralPracticeView {
    fun getLessonId(): String
    fun getSentenceText(): String
    fun getAudioUrl(): String
    fun getLessonType(): String
    fun getSentenceId(): String
    fun getCurrentIndex(): Int
    fun onVoiceTestResult(response: VoiceTestResponse?, deleteAudioFile: Boolean)
    fun isDebugMode(): Boolean
}
