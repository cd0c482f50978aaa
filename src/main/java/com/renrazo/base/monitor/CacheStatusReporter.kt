package com.renrazo.base.monitor

import com.renrazo.apm.slardar.SlardarMonitor
import org.json.JSONObject

/** Reports a failure of the cache layers (disk or network cache) to the performance monitor. */
object CacheStatusReporter {
    @JvmStatic
    fun report(serviceName: String, status: Int, extra: JSONObject?) {
        SlardarMonitor.monitorStatusAndDuration(serviceName, status, extra, null)
    }
}
