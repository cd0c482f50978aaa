/*
 * Maps a LessonFocus to a LessonFocusEntity with the detail flag always true; the presenter uses
 * it for lists read from local storage.
 */
package com.renrazo.dravovik.courses.video.focus

import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.LessonFocusEntity
import com.renrazo.dravovik.model.nano.LessonFocus

class LocalFocusMapper : Converter.Mapper<LessonFocusEntity, LessonFocus> {

    override fun map(lessonFocus: LessonFocus): LessonFocusEntity {
        return Converter.convertLessonFocus(lessonFocus, true)
    }
}
