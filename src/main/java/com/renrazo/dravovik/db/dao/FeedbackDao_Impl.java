package com.renrazo.dravovik.db.dao;

import androidx.room.RoomDatabase;

/** FeedbackDao bound to one AppDatabase instance, in the form Room generates. */
public final class FeedbackDao_Impl implements FeedbackDao {
    private final RoomDatabase __db;

    public FeedbackDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
