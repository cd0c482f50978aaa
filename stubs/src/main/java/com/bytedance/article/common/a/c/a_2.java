// Stand-in for the maker's exception monitor (renamed a_2): reports go to the error log; nothing is sent.
package com.bytedance.article.common.a.c;

import android.util.Log;

public class a_2 {
    public static void a(String message) { Log.e("Monitor", String.valueOf(message), new Throwable()); }
    public static void a(Throwable t) { Log.e("Monitor", "report", t); }
}
