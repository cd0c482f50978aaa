package com.renrazo.dravovik.courses

import com.bytedance.frameworks.base.mvp.MvpView
import com.renrazo.dravovik.entities.LessonDetailEntity

/**
 * The lesson page as its presenter sees it: a loaded lesson or a failed load, each for the lesson
 * id that was asked for.
 */
interface LessonDetailContract : MvpView {
    fun onLessonLoaded(lessonId: String?, entity: LessonDetailEntity?)

    fun onLessonLoadError(lessonId: String?, e: Throwable?)
}
