// Stand-in for the RTC wrapper (absent part): com.ss.video.rtc.oner.utils.OnerContextManager.
package com.ss.video.rtc.oner.utils;

import android.app.ActivityManager;
import android.content.Context;

public class OnerContextManager {
    private static final OnerContextManager INSTANCE = new OnerContextManager();
    private Context mContext;

    public static OnerContextManager instance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    public Context getContext() {
        return mContext;
    }

    public boolean isInForeground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }
}
