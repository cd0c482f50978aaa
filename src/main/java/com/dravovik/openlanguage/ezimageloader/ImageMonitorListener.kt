/*
 * Sends each report's extra JSON to b.a under the key "image_monitor_v2", ignoring success and
 * tag.
 */
package com.dravovik.openlanguage.ezimageloader

import com.bytedance.lighten.core.listener.n

import org.json.JSONObject

object ImageMonitorListener : n {

    override fun a(success: Boolean, tag: String?, extra: JSONObject?) {
        com.bytedance.framwork.core.monitor.b.a("image_monitor_v2", extra)
    }
}
