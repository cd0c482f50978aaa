// Stand-in for the maker's error reporter: reports go to the error log; nothing is sent.
package com.bytedance.article.common.monitor.report;

import android.util.Log;

public class ErrorReporter {
    public static void report(Throwable t) { Log.e("ErrorReporter", "report", t); }
}
