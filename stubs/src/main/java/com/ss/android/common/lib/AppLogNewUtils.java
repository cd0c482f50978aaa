// Stand-in for the maker's event reporter (AppLog v3 events). Events are written to the debug log
// only; nothing is kept or sent.
package com.ss.android.common.lib;

import android.util.Log;

import org.json.JSONObject;

public class AppLogNewUtils {
    public static void onEventV3(String event, JSONObject params) {
        if (Log.isLoggable("AppLog", Log.DEBUG)) {
            Log.d("AppLog", event + " " + params);
        }
    }

    public static void onEventV3(String event) {
        onEventV3(event, (JSONObject) null);
    }
}
