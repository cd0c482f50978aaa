package com.renrazo.dravovik.learn

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** Reports what the learn tab's header shows and what is tapped there, by position name. */
object LearnClickTracker {
    @JvmStatic
    fun trackClick(position: String) {
        AppLogNewUtils.onEventV3("click_button", JSONObject().put("page", "learn").put("position", position))
    }

    @JvmStatic
    fun trackShow(position: String) {
        AppLogNewUtils.onEventV3("cell_show", JSONObject().put("page", "learn").put("position", position))
    }
}
