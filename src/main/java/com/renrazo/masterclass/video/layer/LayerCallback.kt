package com.renrazo.masterclass.video.layer

/**
 * What the recorded lesson's player layers ask of the page: play again, the previous or next
 * lesson. The other buttons that report here (back on the cover and the load-fail view, the
 * control bar's screen mode and its two toggles) show only where a page turns them on (show_back,
 * setControlsVisible), which the lesson page never does; so they have bodies that do nothing.
 */
interface LayerCallback {
    fun onReplayClick()
    fun onPreviousLessonClick()
    fun onNextLessonClick()
    fun onBackClick() {}
    fun onScreenModeClick() {}
    fun onPlayToggleClick() {}
    fun onSecondToggleClick() {}
}
