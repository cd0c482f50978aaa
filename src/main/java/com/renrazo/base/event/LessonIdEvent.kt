/*
 * Carries a single mutable lesson id string, which cannot be null.
 */
package com.renrazo.base.event

class LessonIdEvent(
        var lessonId: String
)
