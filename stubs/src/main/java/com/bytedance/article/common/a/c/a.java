// Stand-in for the maker's exception monitor (renamed a): reports go to the error log; nothing is sent.
package com.bytedance.article.common.a.c;

import android.util.Log;

public class a {
    public static void a(Throwable t) { Log.e("Monitor", "report", t); }
}
