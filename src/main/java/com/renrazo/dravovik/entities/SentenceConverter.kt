package com.renrazo.dravovik.entities

import com.renrazo.dravovik.model.nano.Sentence

/**
 * Sentences of the example pages as entities.
 */
object SentenceConverter {
    @JvmStatic
    fun fromProto(sentence: Sentence?, fromCache: Boolean): SentenceEntity? = Converter.sentenceEntity(sentence, fromCache)
}
