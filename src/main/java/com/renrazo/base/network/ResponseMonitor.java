package com.renrazo.base.network;

import android.util.Log;

import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.b.c;

/**
 * Reports an answer that needs a look (a failed status or a server error code) to the log.
 */
public class ResponseMonitor {

    private static final String TAG = "ResponseMonitor";

    public static void report(c request, SsResponse<?> response) {
        String url = request == null ? "" : request.c;
        int status = response == null ? -1 : response.code();
        Log.w(TAG, "response of " + url + ": status " + status);
    }
}
