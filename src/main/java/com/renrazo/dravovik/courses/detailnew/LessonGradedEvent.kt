package com.renrazo.dravovik.courses.detailnew

/**
 * Posted on the bus once the lesson with this id has been graded.
 */
class LessonGradedEvent(val lessonId: String)
