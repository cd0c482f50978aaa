// Stand-in for the maker's event logger (renamed a): events go to the debug log only; nothing is kept or sent.
package com.ss.android.common.b;

import com.ss.android.common.lib.AppLogNewUtils;
import org.json.JSONObject;

public class a {
    public static void a(String event, JSONObject params) { AppLogNewUtils.onEventV3(event, params); }
}
