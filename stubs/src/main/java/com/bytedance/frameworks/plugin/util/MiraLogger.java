// Stand-in for the maker's plugin framework logger: writes to android.util.Log.
package com.bytedance.frameworks.plugin.util;

import android.util.Log;

public class MiraLogger {
    public static boolean isDebug() {
        return Log.isLoggable("Mira", Log.DEBUG);
    }

    public static void d(String msg) {
        Log.d("Mira", String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e("Mira", String.valueOf(msg));
    }
}
