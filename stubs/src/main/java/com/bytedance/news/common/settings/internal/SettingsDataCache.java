// Stand-in for the maker's settings SDK: the settings data last fetched. There is no settings server here, so it holds data only once the app hands some in; until then every settings class keeps its stored values or defaults.
package com.bytedance.news.common.settings.internal;

import com.bytedance.news.common.settings.api.SettingsData;
import com.bytedance.news.common.settings.api.f;

public final class SettingsDataCache {
    private static volatile f sData;

    private SettingsDataCache() {
    }

    public static f get() {
        return sData;
    }

    public static void put(f data) {
        sData = data;
    }

    public static SettingsData asSettingsData() {
        f data = sData;
        return data == null ? null : new SettingsData(data.a, data.c);
    }
}
