package com.renrazo.base.event

/** A lesson's detail page has opened. */
class LessonDetailInitEvent(val lessonId: String?)
