// Stand-in for the maker's settings SDK: the application context (GlobalContext).
package com.bytedance.news.common.settings.internal;

import android.content.Context;

public class GlobalContext {
    public static Context getContext() {
        return SettingsContext.getContext();
    }
}
