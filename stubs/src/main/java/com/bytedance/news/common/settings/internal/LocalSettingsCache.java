// Stand-in for the maker's settings SDK: loads the settings data last fetched (LocalSettingsCache); null when there is none.
package com.bytedance.news.common.settings.internal;

import android.content.Context;
import com.bytedance.news.common.settings.api.SettingsData;

public class LocalSettingsCache {
    private static final LocalSettingsCache INSTANCE = new LocalSettingsCache();

    public static LocalSettingsCache getInstance(Context context) {
        return INSTANCE;
    }

    /** The data last fetched for the ctx token, or null. */
    public SettingsData getSettingsData(String ctxToken) {
        return SettingsDataCache.asSettingsData();
    }
}
