// Stand-in for the maker's service monitor under its renamed name b: nothing is kept or sent.
package com.bytedance.framwork.core.monitor;

import org.json.JSONObject;

public class b {
    /** Monitors a log type; kept nowhere, sent nowhere. */
    public static void a(String logType, JSONObject data) {
        MonitorUtils.a(logType, data);
    }
}
