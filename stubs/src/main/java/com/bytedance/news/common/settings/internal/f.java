// Stand-in for the maker's settings SDK: loads the settings data last fetched (renamed f); null when there is none.
package com.bytedance.news.common.settings.internal;

import android.content.Context;

public class f {
    private static final f INSTANCE = new f();

    public static f a(Context context) {
        return INSTANCE;
    }

    /** The data last fetched for the ctx token, or null. */
    public com.bytedance.news.common.settings.api.f a(String ctxToken) {
        return SettingsDataCache.get();
    }
}
