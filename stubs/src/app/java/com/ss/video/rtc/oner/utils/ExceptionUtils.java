// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.utils.ExceptionUtils.
package com.ss.video.rtc.oner.utils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ExceptionUtils {
    public static String stackTrace(Throwable t) {
        StringWriter w = new StringWriter();
        t.printStackTrace(new PrintWriter(w));
        return w.toString();
    }
}
