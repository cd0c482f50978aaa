/*
 * Reads and writes the "mock_network_type" string through a Storage, and falls back to older
 * settings sources when the storage lacks the key. The constructor registers one Migration, built
 * by MigrationFactory for LegacySettings. getMockNetworkType checks the storage first, then each
 * migration in list order. A value found in a migration is written back to the storage and
 * applied, so later reads are served straight from storage. With a null storage, reads return ""
 * and writes do nothing.
 */
package com.bytedance.network.util;

import com.bytedance.legacy.settings.LegacySettings;
import com.bytedance.news.common.settings.api.Migration;
import com.bytedance.news.common.settings.api.Storage;
import com.bytedance.news.common.settings.migration.InstanceCreator;
import com.bytedance.news.common.settings.migration.MigrationFactory;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public class MockNetWorkLocalSettings$$Impl implements MockNetWorkLocalSettings {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final Gson GSON = new Gson();
    private final ConcurrentHashMap<String, Object> mCachedSettings = new ConcurrentHashMap();
    private final ArrayList<Migration> mMigrations = new ArrayList();
    private Storage mStorage;
    /**
     * Builds objects for the migration: an exact LegacySettings class request gets a new
     * LegacySettings, and any other class gets null.
     */
    private final InstanceCreator mInstanceCreator = new InstanceCreator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public <T> T create(Class<T> clazz) {
            // When PatchProxy.isSupport says it handles this call, accessDispatch supplies the
            // result and the body is skipped.
            if (PatchProxy.isSupport(new Object[]{clazz}, this, changeQuickRedirect, false, 7419, new Class[]{Class.class}, Object.class)) {
                return (T) PatchProxy.accessDispatch(new Object[]{clazz}, this, changeQuickRedirect, false, 7419, new Class[]{Class.class}, Object.class);
            } else if (clazz == LegacySettings.class) {
                return (T) new LegacySettings();
            } else {
                return null;
            }
        }
    };

    public MockNetWorkLocalSettings$$Impl(Storage storage) {
        this.mStorage = storage;
        // This is the only entry in mMigrations, so LegacySettings is the one fallback source
        // consulted after a storage miss.
        this.mMigrations.add(MigrationFactory.create(LegacySettings.class, this.mInstanceCreator));
    }

    @Override
    public String getMockNetworkType() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7417, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7417, new Class[0], String.class);
        }
        // Storage is checked before any migration, so a value written by setMockNetworkType always
        // shadows the legacy one.
        if (this.mStorage != null && this.mStorage.contains("mock_network_type")) {
            return this.mStorage.getString("mock_network_type");
        }
        // Copy the value over from an older settings source when one holds it
        Iterator it = this.mMigrations.iterator();
        while (it.hasNext()) {
            Migration migration = (Migration) it.next();
            // The storage null check sits inside the loop, so with no storage no migration is read
            // and the method falls through to "".
            if (migration.contains("mock_network_type") && this.mStorage != null) {
                String value = migration.getString("mock_network_type");
                // Writing back and applying makes the next call stop at the storage check instead
                // of reaching the migration again.
                this.mStorage.putString("mock_network_type", value);
                this.mStorage.apply();
                return value;
            }
        }
        // Returned when neither source holds the key, or when there is no storage.
        return "";
    }

    @Override
    public void setMockNetworkType(String value) {
        if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, 7418, new Class[]{String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, 7418, new Class[]{String.class}, void.class);
        } else if (this.mStorage != null) {
            this.mStorage.putString("mock_network_type", value);
            this.mStorage.apply();
        }
    }
}
