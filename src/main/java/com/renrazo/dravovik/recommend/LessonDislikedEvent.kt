package com.renrazo.dravovik.recommend

/** A lesson the user marked as not wanted in the recommend list. */
class LessonDislikedEvent(val lessonId: String)
