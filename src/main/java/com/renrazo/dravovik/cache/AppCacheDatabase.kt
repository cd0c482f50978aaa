/*
 * A Room database holding one table of CacheEntity rows, reached through cacheDao(). The instance
 * property builds it from the application context on first access and returns that same object
 * afterwards for the life of the process.
 */
package com.renrazo.dravovik.cache

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.meituan.robust.PatchProxy
import com.renrazo.base.BaseApplication
import com.renrazo.base.cache.CacheDao
import com.renrazo.base.cache.CacheEntity

@Database(entities = [CacheEntity::class], version = 1)
abstract class AppCacheDatabase : RoomDatabase() {
    abstract fun cacheDao(): CacheDao

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null

        /**
         * SYNCHRONIZED makes concurrent first callers wait for a single build instead of opening
         * the database twice.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { buildDatabase(BaseApplication.getAppContext()) }
        val instance: AppCacheDatabase
            get() {
                return if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 11597, arrayOfNulls<Class<*>?>(0), AppCacheDatabase::class.java)) {
                    PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 11597, arrayOfNulls<Class<*>?>(0), AppCacheDatabase::class.java) as AppCacheDatabase
                } else instanceLazy.value
            }

        private fun buildDatabase(context: Context): AppCacheDatabase {
            if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 11598, arrayOf<Class<*>?>(Context::class.java), AppCacheDatabase::class.java)) {
                return PatchProxy.accessDispatch(arrayOf<Any?>(context), this, changeQuickRedirect, false, 11598, arrayOf<Class<*>?>(Context::class.java), AppCacheDatabase::class.java) as AppCacheDatabase
            }

            // The data is stored in the file openLanguageCache.db. With destructive fallback, a
            // version change that has no migration drops and recreates the tables, so cached rows
            // are lost rather than the open failing.
            return Room.databaseBuilder(context, AppCacheDatabase::class.java, "openLanguageCache.db")
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
