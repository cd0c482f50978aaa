package com.renrazo.masterclass.video.layer

/** What the recorded lesson's player layers ask of the page: play again, the previous or next lesson. */
interface LayerCallback {
    fun onReplayClick()
    fun onPreviousLessonClick()
    fun onNextLessonClick()
}
