// Stand-in for the maker's crash SDK custom-exception reporter (renamed d_2): writes the report to
// the error log; nothing is sent.
package com.bytedance.crash;

import android.util.Log;

public class d_2 {
    public static void a(String message) {
        Log.e("CrashReport", String.valueOf(message), new Throwable());
    }

    public static void a(Throwable throwable, String message) {
        Log.e("CrashReport", String.valueOf(message), throwable);
    }
}
