// Stand-in for the maker's settings SDK: the application context under the renamed name a.a (b()).
package com.bytedance.news.common.settings.a;

import android.content.Context;

import com.bytedance.news.common.settings.internal.SettingsContext;

public class a {
    public static Context b() {
        return SettingsContext.getContext();
    }
}
