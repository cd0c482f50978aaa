// Stand-in for the maker's APM EnsureManager: an unreachable state is written to the error log,
// with its stack; nothing is sent. Each call returns false (the condition that got here).
package com.bytedance.services.apm.api;

import android.util.Log;

public class EnsureManager {
    private static final String TAG = "EnsureManager";

    public static boolean ensureNotReachHere(String message) {
        Log.e(TAG, String.valueOf(message), new Throwable());
        return false;
    }

    public static boolean ensureNotReachHere(Throwable throwable) {
        Log.e(TAG, "ensureNotReachHere", throwable);
        return false;
    }

    public static boolean ensureNotReachHere(Throwable throwable, String message) {
        Log.e(TAG, String.valueOf(message), throwable);
        return false;
    }
}
