package com.renrazo.base.cache

import androidx.room.ColumnInfo
import androidx.room.Entity

/** A cached response of one user under one key, a row of the app_cache table (AppCacheDatabase). */
@Entity(tableName = "app_cache", primaryKeys = ["userId", "cacheKey"])
class CacheEntity {
    @ColumnInfo(name = "userId")
    var userId: String = ""

    @ColumnInfo(name = "cacheKey")
    var cacheKey: String = ""

    @ColumnInfo(name = "content")
    var content: ByteArray? = null

    @ColumnInfo(name = "createTime")
    var createTime: Long = 0
}
