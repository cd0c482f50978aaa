// Stand-in for the maker's event reporter: events go to the debug log only; nothing is kept or sent.
package com.ss.android.common.event;

import com.ss.android.common.lib.AppLogNewUtils;
import org.json.JSONObject;

public class EventReporter {
    public static void onEvent(String event, JSONObject params) { AppLogNewUtils.onEventV3(event, params); }
}
