// Stand-in for the maker's settings SDK: the application context (SettingsConfig).
package com.bytedance.news.common.settings.core;

import android.content.Context;
import com.bytedance.news.common.settings.internal.SettingsContext;

public class SettingsConfig {
    public static Context getContext() {
        return SettingsContext.getContext();
    }
}
