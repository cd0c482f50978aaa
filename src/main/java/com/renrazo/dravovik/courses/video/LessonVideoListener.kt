package com.renrazo.dravovik.courses.video

/** What a lesson video's layers tell its page: the play position, a pause or resume, a tap on the sentence list. */
interface LessonVideoListener {
    fun onProgressChanged(position: Long?, force: Boolean)

    fun onPausedChanged(paused: Boolean)

    fun onShowSentenceList()
}
