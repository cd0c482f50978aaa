// Stand-in for the maker's captcha SDK (com.bytedance.bdturing): its event report; results go to the debug log.
package com.bytedance.bdturing;

import android.util.Log;

public final class EventReport {
    private EventReport() {
    }

    public static void reportTwiceVerifyResult(int code, String message) {
        Log.d("BdTuring", "twice verify result " + code + " " + message);
    }
}
