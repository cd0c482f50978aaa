package com.renrazo.dravovik.courses.more

/**
 * Where the lesson step host's onStop goes: the host stops and, unless it is closing, marks the
 * lesson audio as playing in the background.
 */
object LessonDetailMoreStopHook {
    @JvmStatic
    fun onStop(activity: LessonDetailMoreActivity) {
        activity.pauseAudioWhenBackgrounded()
    }
}
