package com.renrazo.dravovik.courses

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** The lesson steps' playback events: a step's audio (type: sentence, grammar, ...) started. */
object CourseEventHelper {

    fun onAudioPlay(type: String, lessonId: String?) {
        AppLogNewUtils.onEventV3("audio_play", JSONObject().put("audio_type", type).put("lesson_id", lessonId ?: ""))
    }

    fun logPlayEvent(type: String, lessonId: String?) = onAudioPlay(type, lessonId)

    fun logPlayAudio(type: String, lessonId: String?) = onAudioPlay(type, lessonId)
}
