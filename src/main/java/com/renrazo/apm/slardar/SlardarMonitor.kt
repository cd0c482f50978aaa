package com.renrazo.apm.slardar

import com.ss.android.agilelogger.ALog
import org.json.JSONObject

/**
 * The app's service monitor: a service's status and durations are written to the app log under
 * the monitor tag.
 */
object SlardarMonitor {
    @JvmStatic
    fun monitorStatusAndDuration(serviceName: String?, status: Int, category: JSONObject?, metric: JSONObject?) {
        ALog.i("SlardarMonitor", "$serviceName status=$status category=$category metric=$metric")
    }
}
