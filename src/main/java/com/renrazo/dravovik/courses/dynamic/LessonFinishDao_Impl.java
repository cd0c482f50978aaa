/*
 * Holds the database handle for LessonFinishDao and runs no queries.
 */
package com.renrazo.dravovik.courses.dynamic;

import androidx.room.RoomDatabase;

public final class LessonFinishDao_Impl implements LessonFinishDao {
    private final RoomDatabase __db;

    public LessonFinishDao_Impl(RoomDatabase __db) {
        this.__db = __db;
    }
}
