package com.renrazo.dravovik.review.offline

/**
 * The source an offline lesson is stored under, by the kind of lesson (lesson types 1, 2, 3 and
 * 5); the download list tells the kinds apart by it.
 */
object OfflineLessonSource {
    const val NORMAL_LESSON = 1
    const val AUDIO_LESSON = 2
    const val VIDEO_LESSON = 3
    const val FOCUS_LESSON = 5

    @JvmStatic
    fun forLessonTypeOne(): Int = NORMAL_LESSON

    @JvmStatic
    fun forLessonTypeTwo(): Int = AUDIO_LESSON

    @JvmStatic
    fun forLessonTypeThree(): Int = VIDEO_LESSON

    @JvmStatic
    fun forLessonTypeFive(): Int = FOCUS_LESSON
}
