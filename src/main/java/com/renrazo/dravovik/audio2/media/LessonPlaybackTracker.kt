package com.renrazo.dravovik.audio2.media

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * Reports each lesson whose audio starts playing in the background player, once per lesson in a
 * row (playing the same lesson again after a pause is not reported again).
 */
object LessonPlaybackTracker {
    private var lastLessonId: String? = null

    fun onLessonPlay(lessonId: String) {
        if (lessonId == lastLessonId) {
            return
        }
        lastLessonId = lessonId
        AppLogNewUtils.onEventV3("lesson_audio_play", JSONObject().put("lesson_id", lessonId))
    }
}
