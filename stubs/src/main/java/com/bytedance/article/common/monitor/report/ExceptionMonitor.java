// Stand-in for the maker's exception monitor: reports go to the error log; nothing is sent.
package com.bytedance.article.common.monitor.report;

import android.util.Log;

public class ExceptionMonitor {
    public static void report(Throwable t) { Log.e("ExceptionMonitor", "report", t); }
}
