// Stand-in for the maker's common utility Logger: a level-filtered front to android.util.Log.
package com.bytedance.common.utility;

import android.util.Log;

public class Logger {
    private static int sLevel = Log.WARN;

    public static void setLogLevel(int level) { sLevel = level; }
    public static int getLogLevel() { return sLevel; }
    /** True when debug logging is on (level DEBUG or lower). */
    public static boolean debug() { return sLevel <= Log.DEBUG; }

    private static void log(int level, String tag, String msg, Throwable t) {
        if (level < sLevel) return;
        String text = msg == null ? "" : msg;
        if (t != null) text = text + '\n' + Log.getStackTraceString(t);
        Log.println(level, tag == null ? "Logger" : tag, text);
    }

    public static void v(String msg) { log(Log.VERBOSE, "Logger", msg, null); }
    public static void v(String tag, String msg) { log(Log.VERBOSE, tag, msg, null); }
    public static void d(String msg) { log(Log.DEBUG, "Logger", msg, null); }
    public static void d(String tag, String msg) { log(Log.DEBUG, tag, msg, null); }
    public static void d(String tag, String msg, Throwable t) { log(Log.DEBUG, tag, msg, t); }
    public static void i(String msg) { log(Log.INFO, "Logger", msg, null); }
    public static void i(String tag, String msg) { log(Log.INFO, tag, msg, null); }
    public static void w(String msg) { log(Log.WARN, "Logger", msg, null); }
    public static void w(String tag, String msg) { log(Log.WARN, tag, msg, null); }
    public static void w(String tag, String msg, Throwable t) { log(Log.WARN, tag, msg, t); }
    public static void e(String msg) { log(Log.ERROR, "Logger", msg, null); }
    public static void e(String tag, String msg) { log(Log.ERROR, tag, msg, null); }
    public static void e(String tag, String msg, Throwable t) { log(Log.ERROR, tag, msg, t); }
    public static void debug(String tag, String msg) { log(Log.DEBUG, tag, msg, null); }
    public static void warn(String tag, String msg) { log(Log.WARN, tag, msg, null); }
    public static void error(String tag, String msg) { log(Log.ERROR, tag, msg, null); }
    public static void error(String tag, String msg, Throwable t) { log(Log.ERROR, tag, msg, t); }
    public static void throwException(Throwable t) { log(Log.ERROR, "Logger", null, t); }
}
