/*
 * Reads and writes three locally kept image preferences (an int, a boolean and a long) through the
 * Storage passed to the constructor, and falls back to Migration sources when Storage lacks a key.
 * The constructor fills the migration list once. Each getter checks Storage first; on a miss it
 * scans the migrations in order, copies the first value found into Storage, applies it and returns
 * it, so later reads come straight from Storage. Setters write one key and apply at once. With a
 * null Storage, setters do nothing and getters return 0, false or 0.
 */
package com.bytedance.article.common.settings;

import com.bytedance.news.common.settings.api.Migration;
import com.bytedance.news.common.settings.internal.InstanceCache;
import com.bytedance.news.common.settings.internal.InstanceCreator;
import com.bytedance.news.common.settings.internal.MigrationHelper;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public class ImageLocalSettings$$Impl implements ImageLocalSettings {
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap<>();
    private final ArrayList<Migration> mMigrations = new ArrayList<>();
    /**
     * Maps a requested class to a new instance; only ImageLocalSettingsMigration is known, and
     * every other class gets null.
     */
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        @Override
        public <T> T create(Class<T> cls) {
            if (cls == ImageLocalSettingsMigration.class) {
                return (T) new ImageLocalSettingsMigration();
            }
            return null;
        }
    };
    private com.bytedance.news.common.settings.api.Storage mStorage;

    public ImageLocalSettings$$Impl(com.bytedance.news.common.settings.api.Storage storage) {
        this.mStorage = storage;
        // The list holds just this one migration, taken from InstanceCache rather than built here,
        // and it is the only source the getters consult when Storage misses.
        this.mMigrations.add(InstanceCache.getInstance(ImageLocalSettingsMigration.class, this.mInstanceCreator));
    }

    @Override
    public int getLoadImagePref() {
        int value;
        // Example: if Storage lacks load_image_pref and the migration holds 2, the loop stores 2,
        // applies and returns 2. If no migration has the key, or Storage is null, the default 0 is
        // returned and nothing is written.
        if (this.mStorage == null || !this.mStorage.contains("load_image_pref")) {
            value = 0;
            // Fall back to a migrated value and persist it into the current storage
            for (Migration migration : this.mMigrations) {
                if (migration.contains("load_image_pref")) {
                    if (this.mStorage != null) {
                        value = migration.getInt("load_image_pref");
                        this.mStorage.putInt("load_image_pref", value);
                        this.mStorage.apply();
                        return value;
                    }
                }
            }
        } else {
            value = this.mStorage.getInt("load_image_pref");
        }
        return value;
    }

    @Override
    public void setLoadImagepref(int pref) {
        if (this.mStorage != null) {
            this.mStorage.putInt("load_image_pref", pref);
            this.mStorage.apply();
        }
    }

    @Override
    public boolean getIsImageDisplayModeChangedByUser() {
        boolean value;
        if (this.mStorage == null || !this.mStorage.contains("is_image_display_mode_changed_by_user")) {
            value = false;
            for (Migration migration : this.mMigrations) {
                if (migration.contains("is_image_display_mode_changed_by_user")) {
                    if (this.mStorage != null) {
                        // Booleans are read through MigrationHelper rather than a direct getter on
                        // the migration, unlike the int and long cases.
                        value = MigrationHelper.getBoolean(migration, "is_image_display_mode_changed_by_user");
                        this.mStorage.putBoolean("is_image_display_mode_changed_by_user", value);
                        this.mStorage.apply();
                        return value;
                    }
                }
            }
        } else {
            value = this.mStorage.getBoolean("is_image_display_mode_changed_by_user");
        }
        return value;
    }

    @Override
    public void setIsImageDisplayModeChangedByUser(boolean changedByUser) {
        if (this.mStorage != null) {
            this.mStorage.putBoolean("is_image_display_mode_changed_by_user", changedByUser);
            this.mStorage.apply();
        }
    }

    @Override
    public long getClearCacheTime() {
        long value;
        if (this.mStorage == null || !this.mStorage.contains("clear_cache_time")) {
            value = 0;
            for (Migration migration : this.mMigrations) {
                if (migration.contains("clear_cache_time")) {
                    if (this.mStorage != null) {
                        value = migration.getLong("clear_cache_time");
                        this.mStorage.putLong("clear_cache_time", value);
                        this.mStorage.apply();
                        return value;
                    }
                }
            }
        } else {
            value = this.mStorage.getLong("clear_cache_time");
        }
        return value;
    }

    @Override
    public void setClearCacheTime(long time) {
        if (this.mStorage != null) {
            this.mStorage.putLong("clear_cache_time", time);
            this.mStorage.apply();
        }
    }
}
