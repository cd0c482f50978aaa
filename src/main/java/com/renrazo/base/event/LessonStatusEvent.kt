package com.renrazo.base.event

/**
 * lessonId may be null; studyStatus is a plain Int with no range check.
 */
class LessonStatusEvent(
        var lessonId: String?,
        var studyStatus: Int
)
