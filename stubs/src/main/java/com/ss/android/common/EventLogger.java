// Stand-in for the maker's event logger: events go to the debug log only; nothing is kept or sent.
package com.ss.android.common;

import com.ss.android.common.lib.AppLogNewUtils;
import org.json.JSONObject;

public class EventLogger {
    public static void onEvent(String event, JSONObject params) { AppLogNewUtils.onEventV3(event, params); }
}
