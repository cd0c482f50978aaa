// Stand-in for the maker's settings SDK: loads the settings data last fetched (SettingsCache); null when there is none.
package com.bytedance.news.common.settings.internal;

import android.content.Context;
import com.bytedance.news.common.settings.api.SettingsData;

public class SettingsCache {
    private static final SettingsCache INSTANCE = new SettingsCache();

    public static SettingsCache getInstance(Context context) {
        return INSTANCE;
    }

    /** The data last fetched for the ctx token, or null. */
    public SettingsData load(String ctxToken) {
        return SettingsDataCache.asSettingsData();
    }
}
