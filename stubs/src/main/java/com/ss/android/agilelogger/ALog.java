// Stand-in for the maker's ALog (com.ss.android.agilelogger), a native file logger. Here every
// call goes to android.util.Log; nothing is kept or sent anywhere.
package com.ss.android.agilelogger;

import android.util.Log;

public class ALog {
    private static void log(int level, String tag, String msg, Throwable t) {
        String text = msg == null ? "" : msg;
        if (t != null) {
            text = text + '\n' + Log.getStackTraceString(t);
        }
        Log.println(level, tag == null ? "ALog" : tag, text);
    }

    public static void v(String tag, String msg) { log(Log.VERBOSE, tag, msg, null); }
    public static void d(String tag, String msg) { log(Log.DEBUG, tag, msg, null); }
    public static void i(String tag, String msg) { log(Log.INFO, tag, msg, null); }
    public static void w(String tag, String msg) { log(Log.WARN, tag, msg, null); }
    public static void e(String tag, String msg) { log(Log.ERROR, tag, msg, null); }
    public static void e(String tag, Throwable t) { log(Log.ERROR, tag, null, t); }
    public static void e(String tag, String msg, Throwable t) { log(Log.ERROR, tag, msg, t); }
    public static void w(String tag, Throwable t) { log(Log.WARN, tag, null, t); }
    public static void w(String tag, String msg, Throwable t) { log(Log.WARN, tag, msg, t); }
    public static void info(String tag, String msg) { log(Log.INFO, tag, msg, null); }
    public static void error(String tag, String msg) { log(Log.ERROR, tag, msg, null); }
    public static void error(String tag, Throwable t) { log(Log.ERROR, tag, null, t); }

    // Renamed levels: a verbose, b debug, c info, d warn-free debug, e error.
    public static void a(String tag, String msg) { log(Log.VERBOSE, tag, msg, null); }
    public static void a(String tag, Throwable t) { log(Log.ERROR, tag, null, t); }
    public static void a(String tag, String msg, Throwable t) { log(Log.ERROR, tag, msg, t); }
    public static void b(String tag, String msg) { log(Log.DEBUG, tag, msg, null); }
    public static void b(String tag, Throwable t) { log(Log.WARN, tag, null, t); }
    public static void b(String tag, String msg, Throwable t) { log(Log.WARN, tag, msg, t); }
    public static void c(String tag, String msg) { log(Log.INFO, tag, msg, null); }
    public static void c(String tag, Throwable t) { log(Log.WARN, tag, null, t); }
    public static void d(String tag, Throwable t) { log(Log.DEBUG, tag, null, t); }
    public static void d(String tag, String msg, Throwable t) { log(Log.DEBUG, tag, msg, t); }
    public static void i(String tag, Throwable t) { log(Log.INFO, tag, null, t); }
}
