package com.renrazo.dravovik.db.dao;

import androidx.room.RoomDatabase;

/** CacheDao bound to one AppDatabase instance, in the form Room generates. */
public final class CacheDao_Impl implements CacheDao {
    private final RoomDatabase __db;

    public CacheDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
