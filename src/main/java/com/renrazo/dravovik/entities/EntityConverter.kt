package com.renrazo.dravovik.entities

import com.renrazo.dravovik.model.nano.AudioStruct
import com.renrazo.dravovik.model.nano.Level
import com.renrazo.dravovik.model.nano.Sentence

/**
 * The lesson step pages' converters of levels, audio and sentences to entities.
 */
object EntityConverter {

    /** Maps one message to an entity. */
    interface Converter<T, S> {
        fun convert(s: S): T
    }

    @JvmStatic
    fun <T, S> convertList(list: Array<S>?, converter: Converter<T, S>): List<T> = list?.map { converter.convert(it) } ?: emptyList()

    @JvmStatic
    fun <T, S> toEntityList(list: Array<S>?, converter: Converter<T, S>): List<T> = convertList(list, converter)

    @JvmStatic
    fun toAudioStructEntity(audio: AudioStruct?): AudioStructEntity = com.renrazo.dravovik.entities.Converter.audioEntity(audio)

    @JvmStatic
    fun toSentenceEntity(sentence: Sentence, fromCache: Boolean): SentenceEntity =
        com.renrazo.dravovik.entities.Converter.toSentenceEntity(sentence, fromCache)

    /** A level as the test result page shows it. */
    @JvmStatic
    fun convert(level: Level?): LevelEntity? {
        level ?: return null
        val entity = LevelEntity()
        entity.name = level.name
        entity.schema = level.schema
        entity.display = level.display
        return entity
    }
}
