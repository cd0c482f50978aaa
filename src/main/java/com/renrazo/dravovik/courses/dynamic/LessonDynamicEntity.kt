package com.renrazo.dravovik.courses.dynamic

import com.renrazo.dravovik.model.nano.LessonStateResponse

/**
 * A lesson's last state response for a user, a row of lesson_dynamic_record (LessonDynamicDatabase).
 */
class LessonDynamicEntity {
    var lessonId: String = ""
    var userId: String = ""
    var isVip: Boolean = false
    var stateResponse: LessonStateResponse? = null
}
