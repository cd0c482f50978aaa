// Stand-in for the maker's settings SDK: a Migration over an old settings object: a Migration itself, or a SharedPreferences holder (such as LegacySettings).
package com.bytedance.news.common.settings.migration;

import android.content.SharedPreferences;
import com.bytedance.legacy.settings.LegacySettings;
import com.bytedance.news.common.settings.api.Migration;

public final class MigrationFactory {
    private MigrationFactory() {
    }

    public static <T> Migration create(Class<T> type, InstanceCreator creator) {
        Object source = creator == null ? null : creator.create(type);
        if (source == null) {
            try {
                source = type.newInstance();
            } catch (Exception e) {
                source = null;
            }
        }
        if (source instanceof Migration) return (Migration) source;
        final SharedPreferences prefs = source instanceof LegacySettings ? ((LegacySettings) source).getSharedPreferences() : null;
        return new Migration() {
            @Override public boolean contains(String key) { return prefs != null && prefs.contains(key); }
            @Override public String getString(String key) { return prefs == null ? "" : prefs.getString(key, ""); }
            @Override public int getInt(String key) { return prefs == null ? 0 : prefs.getInt(key, 0); }
            @Override public long getLong(String key) { return prefs == null ? 0L : prefs.getLong(key, 0L); }
            @Override public float getFloat(String key) { return prefs == null ? 0f : prefs.getFloat(key, 0f); }
            @Override public boolean getBoolean(String key) { return prefs != null && prefs.getBoolean(key, false); }
        };
    }
}
