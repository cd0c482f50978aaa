package com.android.ttcjpaysdk.base.serverevent

import com.android.ttcjpaysdk.ttcjpayapi.TTCJPayUtils
import org.json.JSONObject

/**
 * Events the cashier reports to its server (retain counter, ...): handed to the host app's
 * observer as a monitor record, since no cashier event service is reachable.
 */
class ServerEventReporter {

    fun report(event: JSONObject?) {
        if (event == null) {
            return
        }
        TTCJPayUtils.getInstance().observer?.onMonitor("wallet_server_event", 0, event)
    }

    object ServerEventReporterHolder {
        private val instance = ServerEventReporter()

        @JvmStatic
        fun getInstance(): ServerEventReporter = instance
    }
}
