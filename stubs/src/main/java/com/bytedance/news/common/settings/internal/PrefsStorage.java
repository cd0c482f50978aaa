// Stand-in for the maker's settings SDK: the storage of one settings class, a SharedPreferences file named after its storage key; it answers to every form of the storage interface.
package com.bytedance.news.common.settings.internal;

import android.content.Context;
import android.content.SharedPreferences;
import com.bytedance.news.common.settings.api.SettingsStorage;
import com.bytedance.news.common.settings.api.Storage;
import com.bytedance.news.common.settings.api.h;
import com.bytedance.news.common.settings.api.j;

public class PrefsStorage implements Storage, SettingsStorage, j, h {
    private final SharedPreferences mPrefs;
    private SharedPreferences.Editor mEditor;

    public PrefsStorage(Context context, String name) {
        mPrefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private synchronized SharedPreferences.Editor editor() {
        if (mEditor == null) mEditor = mPrefs.edit();
        return mEditor;
    }

    @Override public String getString(String key) { return mPrefs.getString(key, ""); }
    @Override public int getInt(String key) { return mPrefs.getInt(key, 0); }
    @Override public long getLong(String key) { return mPrefs.getLong(key, 0L); }
    @Override public float getFloat(String key) { return mPrefs.getFloat(key, 0f); }
    @Override public boolean getBoolean(String key) { return mPrefs.getBoolean(key, false); }
    @Override public void putString(String key, String value) { editor().putString(key, value); }
    @Override public void putInt(String key, int value) { editor().putInt(key, value); }
    @Override public void putLong(String key, long value) { editor().putLong(key, value); }
    @Override public void putFloat(String key, float value) { editor().putFloat(key, value); }
    @Override public void putBoolean(String key, boolean value) { editor().putBoolean(key, value); }
    @Override public boolean contains(String key) { return mPrefs.contains(key); }

    @Override
    public void put(String key, Object value) {
        if (value instanceof Integer) putInt(key, (Integer) value);
        else if (value instanceof Long) putLong(key, (Long) value);
        else if (value instanceof Float) putFloat(key, (Float) value);
        else if (value instanceof Boolean) putBoolean(key, (Boolean) value);
        else if (value != null) putString(key, value.toString());
    }

    @Override
    public synchronized void apply() {
        if (mEditor != null) {
            mEditor.apply();
            mEditor = null;
        }
    }

    @Override
    public synchronized void commit() {
        if (mEditor != null) {
            mEditor.commit();
            mEditor = null;
        }
    }

    @Override public void save() { apply(); }

    @Override public String a(String key) { return getString(key); }
    @Override public int b(String key) { return getInt(key); }
    @Override public boolean c(String key) { return contains(key); }
    @Override public boolean d(String key) { return contains(key); }
    @Override public void a(String key, String value) { putString(key, value); }
    @Override public void a(String key, int value) { putInt(key, value); }
    @Override public void a() { apply(); }
}
