// Stand-in for the maker's JS bridge SDK: its logger (a).
package com.bytedance.sdk.bridge;

import android.util.Log;

public class k {
    public static final k a = new k();

    public void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
