// Stand-in for the maker's service monitor (MonitorUtils): nothing is kept or sent.
package com.bytedance.framwork.core.monitor;

import android.util.Log;

import org.json.JSONObject;

public class MonitorUtils {
    /** Monitors a service status; kept nowhere, sent nowhere. */
    public static void a(String serviceType, int status, JSONObject info) {
        if (Log.isLoggable("MonitorUtils", Log.DEBUG)) Log.d("MonitorUtils", serviceType + " " + status + " " + info);
    }
    /** Monitors a log type; kept nowhere, sent nowhere. */
    public static void a(String logType, JSONObject data) {
        if (Log.isLoggable("MonitorUtils", Log.DEBUG)) Log.d("MonitorUtils", logType + " " + data);
    }
}
