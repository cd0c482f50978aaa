package com.renrazo.base.event

/** A lesson's vocabulary list changed. */
class LessonVocabularyChangedEvent(val lessonId: String?)
