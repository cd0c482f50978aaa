package com.renrazo.base.monitor

import com.bytedance.framwork.core.monitor.MonitorUtils
import org.json.JSONObject

/** Reports a cache's failures to the service monitor. */
object CacheStatusReporter {
    @JvmStatic
    fun report(event: String, status: Int, params: JSONObject?) {
        MonitorUtils.a(event, status, params ?: JSONObject())
    }
}
