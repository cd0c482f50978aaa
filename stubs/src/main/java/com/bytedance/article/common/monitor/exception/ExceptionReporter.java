// Stand-in for the maker's exception reporter: reports go to the error log; nothing is sent.
package com.bytedance.article.common.monitor.exception;

import android.util.Log;

public class ExceptionReporter {
    public static void report(Throwable t) { Log.e("ExceptionReporter", "report", t); }
}
