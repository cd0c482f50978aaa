package com.renrazo.dravovik.audio

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** Events of the lesson player bar: where it showed and where it was folded away. */
object AudioEventTracker {

    /** The same tracker, for callers that reach it as an instance. */
    @JvmStatic
    val instance: AudioEventTracker
        get() = this

    @JvmStatic
    fun trackClick(button: String) {
        AppLogNewUtils.onEventV3("player_click", JSONObject().put("button", button))
    }

    @JvmStatic
    fun trackShow(position: String) {
        AppLogNewUtils.onEventV3("player_show", JSONObject().put("position", position))
    }

    @JvmStatic
    fun trackFold(position: String) {
        AppLogNewUtils.onEventV3("player_fold", JSONObject().put("position", position))
    }

    /** A control of the player bar was used (sentence replay, next sentence, fast forward, ...). */
    @JvmStatic
    fun reportPlayerAction(action: String) {
        AppLogNewUtils.onEventV3("player_action", JSONObject().put("action", action))
    }
}
