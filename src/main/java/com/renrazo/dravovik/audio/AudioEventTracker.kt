package com.renrazo.dravovik.audio

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** Events of the lesson player bar: where it showed and where it was folded away. */
object AudioEventTracker {

    @JvmStatic
    fun trackShow(position: String) {
        AppLogNewUtils.onEventV3("player_show", JSONObject().put("position", position))
    }

    @JvmStatic
    fun trackFold(position: String) {
        AppLogNewUtils.onEventV3("player_fold", JSONObject().put("position", position))
    }
}
