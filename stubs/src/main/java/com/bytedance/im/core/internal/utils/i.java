// Stand-in for the maker's IM SDK log (renamed IMLog): d(tag, msg) logs a debug line, a(msg) an info line.
package com.bytedance.im.core.internal.utils;

public class i {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, String.valueOf(msg));
    }

    public static void a(String msg) {
        android.util.Log.i("imsdk", String.valueOf(msg));
    }
}
