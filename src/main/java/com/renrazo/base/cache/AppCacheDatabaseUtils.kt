package com.renrazo.base.cache

import com.renrazo.dravovik.cache.AppCacheDatabase

/** The app's cache table (AppCacheDatabase's cache dao). */
object AppCacheDatabaseUtils {
    @JvmStatic
    fun getCacheDao(): CacheDao = AppCacheDatabase.instance.cacheDao()
}
