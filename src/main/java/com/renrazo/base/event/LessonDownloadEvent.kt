package com.renrazo.base.event

/** A lesson's download state changed. */
class LessonDownloadEvent(val lessonId: String?)
