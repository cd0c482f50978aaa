package com.renrazo.base.event

/**
 * The progress of one lesson carried by a LessonEventBundle (lessonRecord): the home tab hands it
 * on to the courses module.
 */
class LessonProgressRecord(
    var courseId: String = "",
    var lessonId: Int = 0,
    var progress: String = ""
) {
    fun isValid(): Boolean = courseId.isNotEmpty() && lessonId > 0
}
