// Stand-in for the maker's settings SDK: loads the settings data last fetched (SettingsFetcher); null when there is none.
package com.bytedance.news.common.settings.internal;

import android.content.Context;
import com.bytedance.news.common.settings.api.SettingsData;

public class SettingsFetcher {
    private static final SettingsFetcher INSTANCE = new SettingsFetcher();

    public static SettingsFetcher getInstance(Context context) {
        return INSTANCE;
    }

    /** The data last fetched for the ctx token, or null. */
    public SettingsData loadSettings(String ctxToken) {
        return SettingsDataCache.asSettingsData();
    }
}
