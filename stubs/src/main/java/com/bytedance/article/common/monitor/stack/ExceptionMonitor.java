// Stand-in for the maker's exception monitor: unreachable states go to the error log; nothing is sent.
package com.bytedance.article.common.monitor.stack;

import android.util.Log;

public class ExceptionMonitor {
    public static void ensureNotReachHere(String message) { Log.e("ExceptionMonitor", String.valueOf(message), new Throwable()); }
    public static void ensureNotReachHere(Throwable t) { Log.e("ExceptionMonitor", "ensureNotReachHere", t); }
    public static void ensureNotReachHere(Throwable t, String message) { Log.e("ExceptionMonitor", String.valueOf(message), t); }
    /** True when the object is not null; a null is written to the error log. */
    public static boolean ensureNotNull(Object o) {
        if (o == null) Log.e("ExceptionMonitor", "ensureNotNull", new Throwable());
        return o != null;
    }
    public static void report(Throwable t) { Log.e("ExceptionMonitor", "report", t); }
}
