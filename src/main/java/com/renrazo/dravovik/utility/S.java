package com.renrazo.dravovik.utility;

import android.util.Log;

/**
 * Small string helpers of the older screens.
 */
public class S {

    /** True when every string given is neither null nor empty (and at least one is given). */
    public static boolean strchk(String... values) {
        if (values == null || values.length == 0) {
            return false;
        }
        for (String value : values) {
            if (value == null || value.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /** Traces where it is called from, to the debug log. */
    public static void jarOfAlmonds() {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        if (trace.length > 3) {
            Log.v("S", trace[3].toString());
        }
    }
}
