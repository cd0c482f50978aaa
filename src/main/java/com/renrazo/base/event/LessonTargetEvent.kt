/*
 * Immutable event naming one lesson id, with no other data attached to it.
 */
package com.renrazo.base.event

class LessonTargetEvent(
        val lessonId: String
)
