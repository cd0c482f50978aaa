// Stand-in for the maker's settings SDK: loads the settings data last fetched (SettingsLoader); null when there is none.
package com.bytedance.news.common.settings.core;

import android.content.Context;
import com.bytedance.news.common.settings.api.SettingsData;
import com.bytedance.news.common.settings.internal.SettingsDataCache;

public class SettingsLoader {
    private static final SettingsLoader INSTANCE = new SettingsLoader();

    public static SettingsLoader getInstance(Context context) {
        return INSTANCE;
    }

    /** The data last fetched for the ctx token, or null. */
    public SettingsData load(String ctxToken) {
        return SettingsDataCache.asSettingsData();
    }
}
