/*
 * Runs the DAO's SQL against the Room database. Reads go through one query helper that binds every
 * argument as a string and maps each row to a SpokenTrainingEntity. Deletes reuse two shared
 * statements built in the constructor and run each delete inside a transaction. Lesson ids passed
 * as long are turned into strings, so all parameters are bound as text. Both helpers first call
 * assertNotSuspendingTransaction.
 */
package com.renrazo.dravovik.lesson.more.oraltraining;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The Room DAO of spoken_training_record.
 */
public final class SpokenTrainingDao_Impl implements SpokenTrainingDao {
    private final RoomDatabase __db;

    /**
     * Shared statements are compiled once and handed out by acquire, and release returns them for
     * the next call.
     */
    private final SharedSQLiteStatement __deleteOfUser;

    private final SharedSQLiteStatement __deleteOfLesson;

    public SpokenTrainingDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__deleteOfUser = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM spoken_training_record WHERE userId = ?";
            }
        };
        this.__deleteOfLesson = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM spoken_training_record WHERE userId = ? AND lessonId = ?";
            }
        };
    }

    @Override
    public SpokenTrainingEntity querySpokenTraining(String lessonId, String userId) {
        // Returns only the first matching row, or null when none match. userId binds first,
        // although lessonId is the method's first parameter.
        List<SpokenTrainingEntity> list = query("SELECT * FROM spoken_training_record WHERE userId = ? AND lessonId = ?", userId, lessonId);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public List<SpokenTrainingEntity> getRecords(String userId) {
        return query("SELECT * FROM spoken_training_record WHERE userId = ?", userId);
    }

    @Override
    public List<SpokenTrainingEntity> getRecords(String userId, long lessonId) {
        return query("SELECT * FROM spoken_training_record WHERE userId = ? AND lessonId = ?", userId, String.valueOf(lessonId));
    }

    @Override
    public int deleteRecords(String userId) {
        return delete(__deleteOfUser, userId);
    }

    @Override
    public int deleteRecords(String userId, long lessonId) {
        return delete(__deleteOfLesson, userId, String.valueOf(lessonId));
    }

    private List<SpokenTrainingEntity> query(String sql, String... args) {
        // The query object is pooled by argument count, so it is released in the finally block
        // after the cursor is closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
        for (int i = 0; i < args.length; i++) {
            // SQL parameters are 1-based, so argument i binds to position i + 1.
            _statement.bindString(i + 1, args[i]);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The cursor's count sizes the list. No rows give an empty list rather than null.
            final List<SpokenTrainingEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SpokenTrainingEntity _item = new SpokenTrainingEntity();
                // getColumnIndexOrThrow throws if the column is missing instead of returning -1.
                _item.setLessonId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId")));
                _item.setUserId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")));
                _item.setChooseUser(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "chooseUser")));
                _item.setHistoryList(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "historyList")));
                _item.setRecordTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "recordTime")));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private int delete(SharedSQLiteStatement statement, String... args) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = statement.acquire();
        for (int i = 0; i < args.length; i++) {
            _stmt.bindString(i + 1, args[i]);
        }
        // setTransactionSuccessful before endTransaction commits the delete. If
        // executeUpdateDelete throws, that call is skipped and the delete rolls back.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // The statement is released after the transaction ends, so the next delete can reuse
            // it.
            statement.release(_stmt);
        }
    }
}
