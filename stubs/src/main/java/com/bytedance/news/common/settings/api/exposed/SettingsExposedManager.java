// Stand-in for the maker's settings SDK: the exposure tracker (SettingsExposedManager).
package com.bytedance.news.common.settings.api.exposed;

import android.content.Context;

public class SettingsExposedManager {
    private static final SettingsExposedManager INSTANCE = new SettingsExposedManager();

    public static SettingsExposedManager getInstance(Context context) {
        return INSTANCE;
    }

    /** Whether every settings class shares one SharedPreferences file; here each has its own. */
    public final boolean useOneSp = false;
    /** Whether exposure tracking of settings reads is on. */
    public final boolean enabled = true;

    public void markExposed(String key) {
        Exposure.markKey(key);
    }

    public static boolean isUseOneSpForAppSettingsStatic() {
        return false;
    }

    /** Whether a read of the key is to be reported as too early; never here. */
    public static boolean shouldReportAccess(String key) {
        return false;
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    public static long getAccessTime() {
        return System.currentTimeMillis();
    }
}
