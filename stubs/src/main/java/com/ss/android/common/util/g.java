// Stand-in for the maker's app helpers (renamed g).
package com.ss.android.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;

public class g {
    /** True when some activity can handle the intent. */
    public static boolean a(Context context, Intent intent) {
        if (context == null || intent == null) return false;
        try {
            return intent.resolveActivity(context.getPackageManager()) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** True when the app is a debuggable build. */
    public static boolean b(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
