/*
 * Reports whether a lesson is joined; the id is mutable, but the join flag is fixed.
 */
package com.renrazo.base.event

class LessonJoinEvent(
        var lessonId: String,
        val isJoin: Boolean
)
