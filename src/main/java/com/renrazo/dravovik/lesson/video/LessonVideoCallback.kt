package com.renrazo.dravovik.lesson.video

/** The lesson video page as its header tells it: the user leaves for another page (pause: stop the video). */
interface LessonVideoCallback {
    fun onLeavePage(pause: Boolean)
}
