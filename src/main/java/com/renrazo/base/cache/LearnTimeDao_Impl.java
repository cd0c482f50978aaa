package com.renrazo.base.cache;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room DAO of learn_time_entity, written as Room's generator writes one.
 */
public final class LearnTimeDao_Impl implements LearnTimeDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<LearnTimeEntity> __insertionAdapterOfLearnTimeEntity;

    public LearnTimeDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfLearnTimeEntity = new EntityInsertionAdapter<LearnTimeEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `learn_time_entity` (`userId`,`learnTime`,`type`,`levelName`,`levelId`,`standardNum`,`schema`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LearnTimeEntity value) {
                stmt.bindString(1, value.getUserId());
                stmt.bindLong(2, value.getLearnTime());
                stmt.bindLong(3, value.getType());
                stmt.bindString(4, value.getLevelName());
                stmt.bindLong(5, value.getLevelId());
                stmt.bindLong(6, value.getStandardNum());
                stmt.bindString(7, value.getSchema());
            }
        };
    }

    @Override
    public void insert(LearnTimeEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfLearnTimeEntity.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LearnTimeEntity query(String userId, int type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM learn_time_entity WHERE userId = ? AND type = ?", 2);
        _statement.bindString(1, userId);
        _statement.bindLong(2, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            return _cursor.moveToFirst() ? read(_cursor) : null;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveData<List<LearnTimeEntity>> loadLearnTimeEntitys(String userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM learn_time_entity WHERE userId = ?", 1);
        _statement.bindString(1, userId);
        return __db.getInvalidationTracker().createLiveData(new String[]{"learn_time_entity"}, false, new Callable<List<LearnTimeEntity>>() {
            @Override
            public List<LearnTimeEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final List<LearnTimeEntity> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(read(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    private static LearnTimeEntity read(Cursor cursor) {
        final LearnTimeEntity item = new LearnTimeEntity();
        item.setUserId(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "userId")));
        item.setLearnTime(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "learnTime")));
        item.setType(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "type")));
        item.setLevelName(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "levelName")));
        item.setLevelId(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "levelId")));
        item.setStandardNum(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "standardNum")));
        item.setSchema(cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "schema")));
        return item;
    }
}
