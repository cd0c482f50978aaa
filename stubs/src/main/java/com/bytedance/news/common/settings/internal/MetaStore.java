// Stand-in for the maker's settings SDK: the per-settings-class bookkeeping (version of the generated class, token of the data last applied, migration done), in one SharedPreferences file. Every named form of the meta store is this one.
package com.bytedance.news.common.settings.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class MetaStore {
    private final SharedPreferences mPrefs;

    protected MetaStore(Context context) {
        mPrefs = context.getSharedPreferences("settings_meta_store", Context.MODE_PRIVATE);
    }

    public int getVersion(String key) { return mPrefs.getInt("version_" + key, 0); }
    public void setVersion(String key, int version) { mPrefs.edit().putInt("version_" + key, version).apply(); }
    public int getSettingsVersion(String key) { return getVersion(key); }
    public void setSettingsVersion(String key, int version) { setVersion(key, version); }

    public String getToken(String key) { return mPrefs.getString("token_" + key, ""); }
    public void setToken(String key, String token) { mPrefs.edit().putString("token_" + key, token == null ? "" : token).apply(); }
    public void saveToken(String key, String token) { setToken(key, token); }

    /** True when the data last applied to the key came with another token. */
    public boolean isTokenChanged(String key, String token) { return !getToken(key).equals(token == null ? "" : token); }
    public boolean hasTokenChanged(String key, String token) { return isTokenChanged(key, token); }
    public boolean needsUpdate(String key, String token) { return isTokenChanged(key, token); }
    public boolean shouldReload(String key, String token) { return isTokenChanged(key, token); }
    public boolean shouldLoadFromCache(String key, String token) { return isTokenChanged(key, token); }

    public boolean isMigrated(String key) { return mPrefs.getBoolean("migrated_" + key, false); }
    public void markMigrated(String key) { mPrefs.edit().putBoolean("migrated_" + key, true).apply(); }
    public void setMigrated(String key) { markMigrated(key); }
}
