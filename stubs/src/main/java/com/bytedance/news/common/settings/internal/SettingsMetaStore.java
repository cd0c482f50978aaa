// Stand-in for the maker's settings SDK: the meta store (SettingsMetaStore).
package com.bytedance.news.common.settings.internal;

import android.content.Context;

public class SettingsMetaStore extends MetaStore {
    private static volatile SettingsMetaStore sInstance;

    private SettingsMetaStore(Context context) {
        super(context);
    }

    public static SettingsMetaStore getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SettingsMetaStore.class) {
                if (sInstance == null) sInstance = new SettingsMetaStore(context);
            }
        }
        return sInstance;
    }
}
