// Stand-in for the maker's error monitor: reports go to the error log; nothing is sent.
package com.bytedance.article.common.monitor;

import android.util.Log;

public class ErrorMonitor {
    public static final ErrorMonitor instance = new ErrorMonitor();
    public void report(String message) { Log.e("ErrorMonitor", String.valueOf(message)); }
}
