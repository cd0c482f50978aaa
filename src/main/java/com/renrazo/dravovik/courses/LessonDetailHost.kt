package com.renrazo.dravovik.courses

/**
 * The lesson page as its detail fragment sees it when the reader opens a step: the page is told
 * before the step covers it.
 */
interface LessonDetailHost {
    fun onEnterStep()
}
