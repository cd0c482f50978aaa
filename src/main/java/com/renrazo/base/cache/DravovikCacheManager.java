/*
 * Hands out one process-wide manager, built by the holder class on the first getInstance call,
 * which lazily creates a single DiskCacheManager and keeps a caller-supplied user-key config.
 * getCacheConfig returns null until initConfig has run.
 */
package com.renrazo.base.cache;

import com.renrazo.base.cache.api.IDiskCacheManager;
import com.renrazo.base.cache.impl.DiskCacheManager;

public class DravovikCacheManager {

    private DiskCacheManager mDiskCacheManager;

    public static DravovikCacheManager getInstance() {
        return ManagerCreator.INSTANCE;
    }

    /** How the caches make a user's key (set at boot from the app's user-key rule). */
    public interface CacheConfig {
        String compoundUserKey(String userId);
    }

    private CacheConfig mCacheConfig;

    public void initConfig(CacheConfig config) {
        mCacheConfig = config;
    }

    public CacheConfig getCacheConfig() {
        return mCacheConfig;
    }

    public IDiskCacheManager getDiskCacheManager() {
        // The disk manager is created on first request rather than with the instance, and later
        // calls return that same object.
        if (mDiskCacheManager == null) {
            mDiskCacheManager = new DiskCacheManager();
        }
        return mDiskCacheManager;
    }

    private static class ManagerCreator {
        /**
         * The JVM initializes this field when ManagerCreator is first touched, which is the first
         * getInstance call.
         */
        private static DravovikCacheManager INSTANCE = new DravovikCacheManager();
    }
}
