package com.renrazo.dravovik.db.dao;

import androidx.room.RoomDatabase;

/** OfflineLessonDao bound to one AppDatabase instance, in the form Room generates. */
public final class OfflineLessonDao_Impl implements OfflineLessonDao {
    private final RoomDatabase __db;

    public OfflineLessonDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
