// Stand-in for the maker's settings SDK: the meta store (SettingsVersionStore).
package com.bytedance.news.common.settings.core;

import android.content.Context;
import com.bytedance.news.common.settings.internal.MetaStore;

public class SettingsVersionStore extends MetaStore {
    private static volatile SettingsVersionStore sInstance;

    private SettingsVersionStore(Context context) {
        super(context);
    }

    public static SettingsVersionStore getInstance(Context context) {
        if (sInstance == null) {
            synchronized (SettingsVersionStore.class) {
                if (sInstance == null) sInstance = new SettingsVersionStore(context);
            }
        }
        return sInstance;
    }
}
