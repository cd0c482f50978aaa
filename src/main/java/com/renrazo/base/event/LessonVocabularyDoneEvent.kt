package com.renrazo.base.event

/** A lesson's vocabulary step is done. */
class LessonVocabularyDoneEvent(val lessonId: String?)
