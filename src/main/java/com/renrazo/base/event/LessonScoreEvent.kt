/*
 * Immutable pairing of a lesson id with an integer score for that lesson.
 */
package com.renrazo.base.event

class LessonScoreEvent(
        val lessonId: String,
        val score: Int
)
