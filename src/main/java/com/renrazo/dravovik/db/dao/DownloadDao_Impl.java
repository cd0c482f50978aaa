package com.renrazo.dravovik.db.dao;

import androidx.room.RoomDatabase;

/** DownloadDao bound to one AppDatabase instance, in the form Room generates. */
public final class DownloadDao_Impl implements DownloadDao {
    private final RoomDatabase __db;

    public DownloadDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
