package com.bytedance.article.common.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.news.common.settings.api.Migration;
import com.renrazo.base.BaseApplication;

/**
 * Where the image preferences were kept before the settings store: the app's default preferences
 * (file name guessed). ImageLocalSettings$$Impl moves a value out of here the first time it is read.
 */
public class ImageLocalSettingsMigration implements Migration {
    private final SharedPreferences preferences;

    public ImageLocalSettingsMigration() {
        Context context = BaseApplication.getAppContext();
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    @Override
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    @Override
    public long getLong(String key) {
        return preferences.getLong(key, 0L);
    }

    @Override
    public float getFloat(String key) {
        return preferences.getFloat(key, 0f);
    }

    @Override
    public boolean getBoolean(String key) {
        return preferences.getBoolean(key, false);
    }
}
