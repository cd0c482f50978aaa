// Stand-in for the maker's settings SDK: the meta store (LocalSettings).
package com.bytedance.news.common.settings.internal;

import android.content.Context;

public class LocalSettings extends MetaStore {
    private static volatile LocalSettings sInstance;

    private LocalSettings(Context context) {
        super(context);
    }

    public static LocalSettings getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LocalSettings.class) {
                if (sInstance == null) sInstance = new LocalSettings(context);
            }
        }
        return sInstance;
    }
}
