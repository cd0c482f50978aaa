// Stand-in for the memory-widget SDK's log (com.bytedance.memory.util.LogUtil): formats the message
// and writes it to the Android log under the tag "MemoryWidget".
package com.bytedance.memory.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String format, Object... args) {
        Log.i("MemoryWidget", args == null || args.length == 0 ? format : String.format(format, args));
    }
}
