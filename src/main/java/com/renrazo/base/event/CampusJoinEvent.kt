package com.renrazo.base.event

/** The user joined (or left) a lesson's study campus. */
class CampusJoinEvent @JvmOverloads constructor(val lessonId: String? = null, val studyStatus: Int = 0)
