package com.renrazo.dravovik.mine.helper

import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/**
 * The mine tab's visits: a visit starts when the tab shows (updateSessionMediaState) and, when it
 * is left (pauseSessionMediaState), the time spent is logged.
 */
object MineStateTracker {

    @Volatile
    private var shownAt = 0L

    @JvmStatic
    fun updateSessionMediaState() {
        if (shownAt == 0L) shownAt = System.currentTimeMillis()
    }

    @JvmStatic
    fun pauseSessionMediaState() {
        val start = shownAt
        if (start == 0L) return
        shownAt = 0L
        AppLogNewUtils.onEventV3("stay_tab", JSONObject().put("tab_name", "mine").put("stay_time", System.currentTimeMillis() - start))
    }
}
