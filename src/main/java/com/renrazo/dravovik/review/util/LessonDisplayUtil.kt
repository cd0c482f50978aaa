package com.renrazo.dravovik.review.util

import com.renrazo.dravovik.entities.LessonEntity

/** The texts a review list shows under a lesson: its level and course, and its length. */
object LessonDisplayUtil {

    /** "Level · Course" of the lesson, either part left out when it has none. */
    @JvmStatic
    fun formatStudyInfo(lesson: LessonEntity): String =
        listOf(lesson.levelName, lesson.courseName).filter { !it.isNullOrEmpty() }.joinToString(" · ")

    /** The lesson's length (duration in seconds) as m:ss. */
    @JvmStatic
    fun formatDuration(lesson: LessonEntity): String = String.format("%d:%02d", lesson.duration / 60, lesson.duration % 60)

    /** When the lesson was last studied (studyTime, seconds since the epoch) as yyyy-MM-dd; none: "". */
    @JvmStatic
    fun formatStudyTime(lesson: LessonEntity): String =
        if (lesson.studyTime <= 0L) "" else java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(java.util.Date(lesson.studyTime * 1000L))
}
