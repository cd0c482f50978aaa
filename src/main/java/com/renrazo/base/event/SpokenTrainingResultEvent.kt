package com.renrazo.base.event

/** A lesson's spoken training has a result. */
class SpokenTrainingResultEvent(val lessonId: String?)
