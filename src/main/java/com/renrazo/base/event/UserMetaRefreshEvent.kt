package com.renrazo.base.event

/** The user's study data was refreshed, with the lessons whose targets it touches. */
class UserMetaRefreshEvent @JvmOverloads constructor(val lessonId: String? = null, val targets: List<LessonTarget> = emptyList()) {
    /** A lesson and whether its study-duration target has been reached. */
    class LessonTarget(val lessonId: String?, val studyDurationReach: Boolean)
}
