// Stand-in for the maker's settings SDK: a settings interface: it takes fetched settings data and hands out the stored values.
package com.bytedance.news.common.settings.api.annotation;

import com.bytedance.news.common.settings.api.SettingsData;
import com.bytedance.news.common.settings.api.f;

public interface ISettings {
    default void updateSettings(f data) {
    }

    default void updateSettings(SettingsData data) {
    }
}
