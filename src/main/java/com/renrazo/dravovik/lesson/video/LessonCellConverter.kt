/*
 * Maps a LessonCell to a LessonInfo as a CampDataConverter mapper by delegating to
 * CampDataConverter.toLessonInfo.
 */
package com.renrazo.dravovik.lesson.video

import com.renrazo.dravovik.entities.CampDataConverter
import com.renrazo.dravovik.entities.LessonInfo
import com.renrazo.dravovik.model.nano.LessonCell

class LessonCellConverter: CampDataConverter.Mapper<LessonInfo, LessonCell> {
    override fun convert(t: LessonCell): LessonInfo = CampDataConverter.toLessonInfo(t)
}
