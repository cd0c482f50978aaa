// Stand-in for the maker's light reporter: reports go to the error log; nothing is sent.
package com.bytedance.article.common.monitor.report;

import android.util.Log;

public class LightBusReporter {
    public static void reportIllegal(String message) { Log.e("LightBusReporter", String.valueOf(message)); }
    public static void reportException(Throwable t) { Log.e("LightBusReporter", "reportException", t); }
}
