package com.renrazo.dravovik.discovery

import android.content.Context
import com.renrazo.dravovik.entities.LessonItem

/** Plays a lesson of a discovery list: the lesson opens (when it may) as LessonRouter opens it. */
object LessonPlayHelper {
    fun playLesson(context: Context?, lessons: List<LessonItem>?, lesson: LessonItem?, enterFrom: String?) =
        LessonRouter.instance.openLesson(context, lessons, lesson, enterFrom)
}
