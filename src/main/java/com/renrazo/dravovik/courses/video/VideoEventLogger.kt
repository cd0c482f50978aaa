/*
 * Sends the two playback analytics events, play and over, through AppLogNewUtils.onEventV3,
 * passing the caller's JSON params as given, with each call first offered to PatchProxy.
 */
package com.renrazo.dravovik.courses.video

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.common.lib.AppLogNewUtils

import org.json.JSONObject

class VideoEventLogger {
    companion object {
        var patchRedirect: ChangeQuickRedirect? = null
        /**
         * Both event names are mutable, so reassigning one changes the name used by every later
         * call.
         */
        var playEventName = "video_play"
        var overEventName = "video_over"

        fun logVideoPlay(params: JSONObject?) {
            val patchRedirect = PatchProxy.proxy(arrayOf(params), this, patchRedirect, false, 37064)
            if (!patchRedirect.isSupported) {
                AppLogNewUtils.onEventV3(playEventName, params)
            }
        }

        fun logVideoOver(params: JSONObject?) {
            val patchRedirect = PatchProxy.proxy(arrayOf(params), this, patchRedirect, false, 37065)
            if (!patchRedirect.isSupported) {
                AppLogNewUtils.onEventV3(overEventName, params)
            }
        }

    }
}
