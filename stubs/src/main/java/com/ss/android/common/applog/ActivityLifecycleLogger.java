// Stand-in for the maker's AppLog page tracking: activities report their lifecycle here. It keeps
// the last resumed time as the app's last active time; nothing is sent.
package com.ss.android.common.applog;

import android.app.Activity;

public class ActivityLifecycleLogger {
    public static void onCreate(Activity activity) {
    }

    public static void onResume(Activity activity) {
        AppLog.markActive();
    }

    public static void onPause(Activity activity) {
    }
}
