// Stand-in for the maker's network SDK (TTNet) set-up. The stand-in keeps no per-activity network
// state, so activity events change nothing.
package com.bytedance.ttnet;

import android.content.Context;

public class TTNetInit {
    public static void onActivityResume(Context context) {
    }
}
