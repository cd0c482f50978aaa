package com.renrazo.base.event

/** Study-duration targets that were reached, as messages to show. */
class LessonStudyReachTargetEvent(val msgList: List<String>?)
