package com.renrazo.base.event

/** A lesson's study status changed. */
class LessonStudyEvent @JvmOverloads constructor(val lessonId: String?, val studyStatus: Int, val data: Any? = null)
