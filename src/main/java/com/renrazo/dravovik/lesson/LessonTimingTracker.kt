package com.renrazo.dravovik.lesson

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** Events of the lesson player's timer (stop after an item, after n minutes, ...). */
object LessonTimingTracker {
    /** The lesson's comments were opened from its page. */
    fun trackComment(lessonId: String) = track("click_comment", lessonId)

    fun trackFavor(lessonId: String) = track("favor_lesson", lessonId)

    fun trackUnfavor(lessonId: String) = track("unfavor_lesson", lessonId)

    /** A download was asked for: status "0" added, "1" already downloaded, "2" not signed in. */
    fun trackDownload(lessonId: String, status: String) {
        val params = org.json.JSONObject()
        params.put("lesson_id", lessonId)
        params.put("status", status)
        com.ss.android.common.lib.AppLogNewUtils.onEventV3("download_lesson", params)
    }

    private fun track(event: String, lessonId: String) {
        val params = org.json.JSONObject()
        params.put("lesson_id", lessonId)
        com.ss.android.common.lib.AppLogNewUtils.onEventV3(event, params)
    }


    /** mode: the ordinal of PlayerConfig.TimingMode. */
    @JvmStatic
    fun reportTimingMode(mode: Int) {
        AppLogNewUtils.onEventV3("player_timing_set", JSONObject().put("timing_mode", mode))
    }
}
