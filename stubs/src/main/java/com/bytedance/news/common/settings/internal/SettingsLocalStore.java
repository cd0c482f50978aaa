// Stand-in for the maker's settings SDK: the meta store (SettingsLocalStore).
package com.bytedance.news.common.settings.internal;

import android.content.Context;

public class SettingsLocalStore extends MetaStore {
    private static volatile SettingsLocalStore sInstance;

    private SettingsLocalStore(Context context) {
        super(context);
    }

    public static SettingsLocalStore getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SettingsLocalStore.class) {
                if (sInstance == null) sInstance = new SettingsLocalStore(context);
            }
        }
        return sInstance;
    }
}
