package com.renrazo.dravovik.share.compat

import com.ss.android.common.log.AppLogger
import org.json.JSONObject

/** The share log of the clock-in pages: which content type went to which channel. */
object ShareCompatUtils {

    @JvmStatic
    fun logShare(type: Int, channel: Int) {
        val json = JSONObject()
        json.put("type", type)
        json.put("channel", channel)
        AppLogger.logEvent("share_done", json)
    }
}
