// Stand-in for the maker's settings SDK: the exposure tracker (ExposedManager).
package com.bytedance.news.common.settings.api.exposed;

import android.content.Context;

public class ExposedManager {
    private static final ExposedManager INSTANCE = new ExposedManager();

    public static ExposedManager getInstance(Context context) {
        return INSTANCE;
    }

    /** Whether every settings class shares one SharedPreferences file; here each has its own. */
    public final boolean useOneSp = false;
    /** Whether exposure tracking of settings reads is on. */
    public final boolean enabled = true;

    public void markExposed(String key) {
        Exposure.markKey(key);
    }
}
