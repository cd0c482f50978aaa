// The part of the maker's PipoPay SDK the checkout lacks: its log, written to android.util.Log.
package com.bytedance.android.pipopay.impl.log;

import android.util.Log;

public final class PipoLog {
    private PipoLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
