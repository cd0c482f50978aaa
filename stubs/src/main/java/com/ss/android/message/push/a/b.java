// Stand-in for the maker's push SDK: its debug log (renamed b): a(context, text) writes a line to
// the log.
package com.ss.android.message.push.a;

import android.content.Context;
import android.util.Log;

public class b {
    public static void a(Context context, String text) {
        Log.d("PushLog", String.valueOf(text));
    }
}
