/*
 * Immutable event holding one non-null lesson id string and nothing else.
 */
package com.renrazo.base.event

class LessonKeyEvent(val lessonId: String)
