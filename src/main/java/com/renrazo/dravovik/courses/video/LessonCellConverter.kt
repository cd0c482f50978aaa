/*
 * Adapts lesson cells to audio items for the cell conversion interface by delegating to
 * Converter.convertLessonCell.
 */
package com.renrazo.dravovik.courses.video

import com.renrazo.dravovik.entities.AudioItem
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.model.nano.LessonCell

class LessonCellConverter : Converter.CellConverter<AudioItem, LessonCell> {
    override fun convert(lessonCell: LessonCell): AudioItem = Converter.convertLessonCell(lessonCell)
}
