// Stand-in for the maker's legacy settings: the app's old settings file, read when newer settings
// classes move their values out of it.
package com.bytedance.legacy.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.news.common.settings.internal.SettingsContext;

public class LegacySettings {
    public SharedPreferences getSharedPreferences() {
        Context context = SettingsContext.getContext();
        return context == null ? null : context.getSharedPreferences("legacy_settings", Context.MODE_PRIVATE);
    }
}
