/*
 * Holds one card's data: the vocabulary item, the engine's scored result for it, and the recorded
 * audio path.
 */
package com.renrazo.dravovik.lesson.more.oraltraining.correct

import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.oralengine.voicetest2.VoiceTestResponseWord

data class SpokenCorrectEntity(var vocabularyEntity : VocabularyEntity
                               ,var responseWord: VoiceTestResponseWord
                               ,var filePath:String)
