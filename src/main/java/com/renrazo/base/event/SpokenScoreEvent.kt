package com.renrazo.base.event

/** A spoken-training score for a lesson. */
class SpokenScoreEvent(val lessonId: String?, val grade: Int)
