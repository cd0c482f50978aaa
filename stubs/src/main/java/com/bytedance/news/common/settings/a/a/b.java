// Stand-in for the maker's settings SDK: the application context (b).
package com.bytedance.news.common.settings.a.a;

import android.content.Context;
import com.bytedance.news.common.settings.internal.SettingsContext;

public class b {
    public static Context b() {
        return SettingsContext.getContext();
    }
}
