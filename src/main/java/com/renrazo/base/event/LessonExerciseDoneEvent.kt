package com.renrazo.base.event

/** A lesson's exercises are done. */
class LessonExerciseDoneEvent(val lessonId: String?)
