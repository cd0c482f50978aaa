package com.renrazo.apm.slardar

import com.ss.android.agilelogger.ALog
import org.json.JSONObject

/**
 * Hands a monitor event (a service's status with its category and metric fields) to the app log,
 * where the performance monitor collects it.
 */
object SlardarMonitor {
    @JvmStatic
    fun monitorStatusAndDuration(serviceName: String?, status: Int, category: JSONObject?, metric: JSONObject?) {
        val event = JSONObject()
            .put("service", serviceName)
            .put("status", status)
            .put("category", category)
            .put("metric", metric)
        ALog.i("SlardarMonitor", event.toString())
    }
}
