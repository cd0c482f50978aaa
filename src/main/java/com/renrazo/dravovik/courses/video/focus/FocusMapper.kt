/*
 * Converts a LessonFocus into a LessonFocusEntity through Converter.convertLessonFocus, passing
 * along the detail flag fixed at construction.
 */
package com.renrazo.dravovik.courses.video.focus

import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.LessonFocusEntity
import com.renrazo.dravovik.model.nano.LessonFocus

class FocusMapper(private val withDetail: Boolean)
    : Converter.Mapper<LessonFocusEntity, LessonFocus> {

    override fun map(lessonFocus: LessonFocus): LessonFocusEntity {
        // Every item mapped by this instance gets the same flag.
        return Converter.convertLessonFocus(lessonFocus, withDetail)
    }
}
