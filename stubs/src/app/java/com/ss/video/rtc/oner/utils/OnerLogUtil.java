// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.utils.OnerLogUtil.
package com.ss.video.rtc.oner.utils;

import android.util.Log;

import com.ss.video.rtc.oner.OnerDefines;

/** Log lines go to logcat when debug is on, and to the sink the engine installs. */
public class OnerLogUtil {
    public interface LoggerSink {
        void onLoggerMessage(OnerDefines.OnerRtcLogLevel level, String log, Throwable throwable);
    }

    private static boolean sDebug = false;
    private static OnerDefines.OnerRtcLogLevel sLevel = OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_INFO;
    private static volatile LoggerSink sSink;
    private static String sLogDir;

    public static void setDebug(boolean debug) {
        sDebug = debug;
    }

    public static void setLogLevel(OnerDefines.OnerRtcLogLevel level) {
        sLevel = level;
    }

    public static void setLoggerSink(LoggerSink sink) {
        sSink = sink;
    }

    public static void setLogDir(String dir) {
        sLogDir = dir;
    }

    private static void log(OnerDefines.OnerRtcLogLevel level, String tag, String msg, Throwable t) {
        if (sDebug) {
            Log.println(Log.DEBUG + level.ordinal(), tag, t == null ? msg : msg + "\n" + Log.getStackTraceString(t));
        }
        LoggerSink sink = sSink;
        if (sink != null && level.ordinal() >= sLevel.ordinal()) {
            sink.onLoggerMessage(level, tag + ": " + msg, t);
        }
    }

    public static void d(String tag, String msg) {
        log(OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_DEBUG, tag, msg, null);
    }

    public static void i(String tag, String msg) {
        log(OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_INFO, tag, msg, null);
    }

    public static void w(String tag, String msg) {
        log(OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_WARNING, tag, msg, null);
    }

    public static void w(String tag, String msg, Exception e) {
        log(OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_WARNING, tag, msg, e);
    }

    public static void e(String tag, String msg) {
        log(OnerDefines.OnerRtcLogLevel.RTC_LOG_LEVEL_ERROR, tag, msg, null);
    }
}
