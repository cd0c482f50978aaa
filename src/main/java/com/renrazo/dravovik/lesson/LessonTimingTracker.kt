package com.renrazo.dravovik.lesson

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** Events of the lesson player's timer (stop after an item, after n minutes, ...). */
object LessonTimingTracker {

    /** mode: the ordinal of PlayerConfig.TimingMode. */
    @JvmStatic
    fun reportTimingMode(mode: Int) {
        AppLogNewUtils.onEventV3("player_timing_set", JSONObject().put("timing_mode", mode))
    }
}
