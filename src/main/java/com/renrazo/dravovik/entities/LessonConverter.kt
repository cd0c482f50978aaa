package com.renrazo.dravovik.entities

import com.renrazo.dravovik.model.nano.Comment
import com.renrazo.dravovik.model.nano.LessonCell

/**
 * Turns lesson cells and comments into the entities of the download and comment lists.
 */
object LessonConverter {

    /**
     * A lesson cell as a row of the download list: its lesson as a lesson item (what the list opens)
     * and as an audio lesson (what the player plays).
     */
    @JvmStatic
    fun toCellEntity(lessonCell: LessonCell): CellEntity {
        val cell = CellEntity()
        cell.cellType = 1
        val audioItem = Converter.convertLessonCell(lessonCell)
        cell.audioItem = audioItem
        cell.lessonItem = LessonItem().apply {
            lessonId = audioItem.lessonId
            lesson = audioItem.lesson
            schema = audioItem.schema
        }
        return cell
    }

    @JvmStatic
    fun convert(comment: Comment?): CommentEntity? = Converter.toCommentEntity(comment)
}
