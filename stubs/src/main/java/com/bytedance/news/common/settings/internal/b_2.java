// Stand-in for the maker's settings SDK: the application context (b_2).
package com.bytedance.news.common.settings.internal;

import android.content.Context;

public class b_2 {
    public static Context getContext() {
        return SettingsContext.getContext();
    }

    public static Context b() {
        return SettingsContext.getContext();
    }
}
