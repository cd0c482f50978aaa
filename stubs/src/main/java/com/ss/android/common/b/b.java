// Stand-in for the maker's MobClick event logger (renamed b): events go to the debug log only; nothing is kept or sent.
package com.ss.android.common.b;

import android.content.Context;
import com.ss.android.common.lib.AppLogNewUtils;
import org.json.JSONObject;

public class b {
    /** MobClick-style event: tag, label, value, extra value. */
    public static void a(Context context, String tag, String label, long value, long extValue) { AppLogNewUtils.onEventV3(tag + '_' + label, (JSONObject) null); }

    public static void a(Context context, String tag, String label, long value, long extValue, JSONObject extJson) { AppLogNewUtils.onEventV3(tag + '_' + label, extJson); }
}
