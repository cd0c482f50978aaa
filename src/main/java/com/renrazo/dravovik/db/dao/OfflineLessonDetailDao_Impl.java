package com.renrazo.dravovik.db.dao;

import androidx.room.RoomDatabase;

/** OfflineLessonDetailDao bound to one AppDatabase instance, in the form Room generates. */
public final class OfflineLessonDetailDao_Impl implements OfflineLessonDetailDao {
    private final RoomDatabase __db;

    public OfflineLessonDetailDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
