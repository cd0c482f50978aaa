// Stand-in for the maker's APM logger (renamed d): writes to android.util.Log.
package com.bytedance.apm.h;

import android.util.Log;

public class d {
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
}
