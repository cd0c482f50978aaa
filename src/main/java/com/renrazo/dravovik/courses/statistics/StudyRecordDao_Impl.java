/*
 * Each method runs against the RoomDatabase passed to the constructor. insert goes through an
 * insertion adapter inside a transaction and returns the new row id. queryRecords maps a cursor
 * over the user's rows, in id order, into entities. deleteRecords runs one shared DELETE for the
 * user up to a given id. Both statements are built once in the constructor; the delete statement
 * is acquired for each call and released afterwards. insert and deleteRecords begin their own
 * transaction, which nests inside a caller's, as in StatisticsTracker.save's runInTransaction.
 */
package com.renrazo.dravovik.courses.statistics;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * The Room DAO of study_duration_record, written as Room's generator writes one.
 */
public final class StudyRecordDao_Impl implements StudyRecordDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<StudyDurationRecordEntity> __insertionAdapterOfRecord;

    private final SharedSQLiteStatement __preparedStmtOfDeleteRecords;

    public StudyRecordDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRecord = new EntityInsertionAdapter<StudyDurationRecordEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns the entity's default id of 0 into NULL, so SQLite assigns a
                // new row id; a nonzero id replaces the row with that id because of OR REPLACE.
                return "INSERT OR REPLACE INTO `study_duration_record` (`id`,`userId`,`lessonId`,`startTime`,`endTime`,`recordType`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, StudyDurationRecordEntity value) {
                // The bind indexes follow the placeholders in createQuery: id is first and
                // recordType is sixth.
                stmt.bindLong(1, value.getId());
                stmt.bindString(2, value.getUserId());
                stmt.bindString(3, value.getLessonId());
                stmt.bindLong(4, value.getStartTime());
                stmt.bindLong(5, value.getEndTime());
                stmt.bindLong(6, value.getRecordType());
            }
        };
        this.__preparedStmtOfDeleteRecords = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes the user's rows up to and including maxId; with maxId 7, ids 1 to 7 go
                // and 8 stays.
                return "DELETE FROM study_duration_record WHERE userId = ? AND id <= ?";
            }
        };
    }

    @Override
    public long insert(StudyDurationRecordEntity record) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfRecord.insertAndReturnId(record);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<StudyDurationRecordEntity> queryRecords(String userId) {
        // Rows come back in ascending id, and the 1 is the number of arguments bound to the query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM study_duration_record WHERE userId = ? ORDER BY id", 1);
        _statement.bindString(1, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, so the loop does not depend on the
            // table's column order; a missing column throws here.
            final int _id = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _userId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
            final int _lessonId = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId");
            final int _startTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
            final int _endTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
            final int _recordType = CursorUtil.getColumnIndexOrThrow(_cursor, "recordType");
            final List<StudyDurationRecordEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final StudyDurationRecordEntity _item = new StudyDurationRecordEntity();
                _item.setId(_cursor.getLong(_id));
                _item.setUserId(_cursor.getString(_userId));
                _item.setLessonId(_cursor.getString(_lessonId));
                _item.setStartTime(_cursor.getLong(_startTime));
                _item.setEndTime(_cursor.getLong(_endTime));
                _item.setRecordType(_cursor.getInt(_recordType));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when mapping a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int deleteRecords(String userId, long maxId) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecords.acquire();
        _stmt.bindString(1, userId);
        _stmt.bindLong(2, maxId);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Runs after the transaction ends, and returns the statement to the shared holder so
            // the next call can reuse it.
            __preparedStmtOfDeleteRecords.release(_stmt);
        }
    }
}
