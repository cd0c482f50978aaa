// Stand-in for the maker's APM logger (renamed e): writes to android.util.Log.
package com.bytedance.apm.g;

import android.util.Log;

public class e {
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void b(String tag, String msg) { Log.w(tag, String.valueOf(msg)); }
    public static void e(String msg) { Log.e("APM", String.valueOf(msg)); }
    public static void e(String tag, String msg) { Log.e(tag, String.valueOf(msg)); }
}
