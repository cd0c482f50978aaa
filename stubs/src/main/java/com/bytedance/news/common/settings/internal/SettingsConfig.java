// Stand-in for the maker's settings SDK: the application context (SettingsConfig).
package com.bytedance.news.common.settings.internal;

import android.content.Context;

public class SettingsConfig {
    public static Context getContext() {
        return SettingsContext.getContext();
    }
}
