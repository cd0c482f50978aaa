/*
 * Room data-access interface for the app_cache table, where rows are looked up and deleted by the
 * pair of cacheKey and userId. An insert that conflicts with an existing row replaces that row.
 */
package com.renrazo.base.cache

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 *
 * Data access obj
 */
@Dao
interface CacheDao {

    /**
     * Returns null when no row matches both key and userId.
     */
    @Query("SELECT * FROM app_cache WHERE cacheKey = :key and userId = :userId")
    fun getCache(key: String, userId: String): CacheEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addCache(cacheEntity: CacheEntity)

    @Query("DELETE FROM app_cache WHERE cacheKey = :key and userId = :userId")
    fun deleteCacheByKey(key: String, userId: String)

    @Delete
    fun deleteCache(cacheEntity: CacheEntity)
}
