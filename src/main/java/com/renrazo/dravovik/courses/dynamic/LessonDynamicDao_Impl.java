/*
 * Stores and reads a lesson's state per lesson, user and VIP flag in lesson_dynamic_record through
 * Room. The constructor builds one insertion adapter that binds an entity to the four columns,
 * with the state stored as serialised message bytes. insert runs the adapter over a whole list in
 * one transaction, and query parses the first matching row back into an entity.
 */
package com.renrazo.dravovik.courses.dynamic;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.protobuf.nano.MessageNano;
import com.renrazo.dravovik.model.nano.LessonStateResponse;

import java.util.List;

/**
 * The Room DAO of lesson_dynamic_record; the state response is kept as its wire bytes.
 */
public final class LessonDynamicDao_Impl implements LessonDynamicDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LessonDynamicEntity> __insertionAdapterOfLessonDynamicEntity;

    public LessonDynamicDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLessonDynamicEntity = new EntityInsertionAdapter<LessonDynamicEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE: a row that clashes with a stored one on the table's key replaces it
                // instead of failing.
                return "INSERT OR REPLACE INTO `lesson_dynamic_record` (`lessonId`,`userId`,`isVip`,`lessonStateResponse`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LessonDynamicEntity value) {
                stmt.bindString(1, value.getLessonId());
                stmt.bindString(2, value.getUserId());
                // The flag is kept as 1 or 0 and read back in query as non-zero.
                stmt.bindLong(3, value.isVip() ? 1 : 0);
                if (value.getStateResponse() == null) {
                    stmt.bindNull(4);
                } else {
                    // A null state is stored as NULL and comes back as a null stateResponse.
                    stmt.bindBlob(4, MessageNano.toByteArray(value.getStateResponse()));
                }
            }
        };
    }

    @Override
    public LessonDynamicEntity query(String lessonId, String userId, boolean isVip) {
        // The pooled statement is given back by release in the finally block. All three keys must
        // match, so VIP and non-VIP rows for one lesson and user are read apart.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM lesson_dynamic_record WHERE lessonId = ? AND userId = ? AND isVip = ?", 3);
        _statement.bindString(1, lessonId);
        _statement.bindString(2, userId);
        _statement.bindLong(3, isVip ? 1 : 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // No match gives null; if several rows match, only the first is read.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final LessonDynamicEntity _item = new LessonDynamicEntity();
            _item.setLessonId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "lessonId")));
            _item.setUserId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")));
            _item.setVip(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "isVip")) != 0);
            final int _state = CursorUtil.getColumnIndexOrThrow(_cursor, "lessonStateResponse");
            if (!_cursor.isNull(_state)) {
                try {
                    _item.setStateResponse(LessonStateResponse.parseFrom(_cursor.getBlob(_state)));
                } catch (Exception ignored) {
                    // A row that no longer parses is read as having no state.
                }
            }
            return _item;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(List<LessonDynamicEntity> entities) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // All entities go in one transaction: if one throws, setTransactionSuccessful is
            // skipped and endTransaction rolls them all back. An empty list writes nothing.
            __insertionAdapterOfLessonDynamicEntity.insert(entities);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
