/*
 * Gives Java callers static entry points through @JvmStatic. Each one hands comments, lesson
 * cells, sentences or words to Converter and returns the entities it builds.
 */
package com.renrazo.dravovik.entities

import com.renrazo.dravovik.model.nano.Comment
import com.renrazo.dravovik.model.nano.LessonCell
import com.renrazo.dravovik.model.nano.Sentence
import com.renrazo.dravovik.model.nano.Vocabulary

/**
 * The comment pages' converters of comments, lessons, sentences and words to entities.
 */
class CommentConverter {
    companion object {
        @JvmStatic
        fun convert(comment: Comment?): CommentEntity? = Converter.toCommentEntity(comment)

        /**
         * Comments that Converter maps to null are dropped, so the list may be shorter than the
         * array. A null array gives an empty list.
         */
        @JvmStatic
        fun convert(comments: Array<Comment>?): List<CommentEntity> = comments?.mapNotNull { Converter.toCommentEntity(it) } ?: emptyList()

        /** The lesson a comment page links to. */
        @JvmStatic
        fun toLessonItem(lessonCell: LessonCell?): LessonItem? {
            lessonCell ?: return null
            // Only the audio item's lesson id, lesson and schema are carried into the new
            // LessonItem.
            val audioItem = Converter.convertLessonCell(lessonCell)
            return LessonItem().apply {
                lessonId = audioItem.lessonId
                lesson = audioItem.lesson
                schema = audioItem.schema
            }
        }

        @JvmStatic
        fun toSentenceEntity(sentence: Sentence?, fromCache: Boolean): SentenceEntity? = Converter.sentenceEntity(sentence, fromCache)

        @JvmStatic
        fun toVocabulary(vocabulary: Vocabulary?, fromCache: Boolean): VocabularyEntity? = Converter.vocabularyEntity(vocabulary, fromCache)
    }
}
