// Stand-in for the maker's event logger (renamed a_2): events go to the debug log only; nothing is kept or sent.
package com.ss.android.common.b;

import com.ss.android.common.lib.AppLogNewUtils;
import org.json.JSONObject;

public class a_2 {
    public static void a(String event, JSONObject params) { AppLogNewUtils.onEventV3(event, params); }
}
