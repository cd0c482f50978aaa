package com.renrazo.masterclass.video.layer

/**
 * What the recorded lesson's player layers ask of the page: play again, the previous or next
 * lesson. The back arrow of the cover and the load-fail view shows only where a page asks for it
 * (show_back), which the lesson page never does; so back has a body that does nothing.
 */
interface LayerCallback {
    fun onReplayClick()
    fun onPreviousLessonClick()
    fun onNextLessonClick()
    fun onBackClick() {}
}
