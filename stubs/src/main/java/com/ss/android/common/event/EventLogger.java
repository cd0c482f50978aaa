// Stand-in for the maker's event logger: events go to the debug log only; nothing is kept or sent.
package com.ss.android.common.event;

import android.os.Bundle;
import com.ss.android.common.lib.AppLogNewUtils;
import org.json.JSONObject;

public class EventLogger {
    public static void onEvent(String event, JSONObject params) { AppLogNewUtils.onEventV3(event, params); }
    public static void onEvent(String event, Bundle params) {
        JSONObject json = null;
        if (params != null) {
            json = new JSONObject();
            for (String key : params.keySet()) {
                try {
                    json.put(key, params.get(key));
                } catch (org.json.JSONException ignored) {
                }
            }
        }
        AppLogNewUtils.onEventV3(event, json);
    }
    public static void logEvent(String event, JSONObject params) { AppLogNewUtils.onEventV3(event, params); }
    public static void log(String event, JSONObject params) { AppLogNewUtils.onEventV3(event, params); }
}
