/*
 * Keeps one follow status per word and user in vocabulary_dynamic_record through Room. The
 * constructor builds an insertion adapter and an update adapter, each binding an entity's ids and
 * progress value to its statement. query finds the row for a word and user, and insert and update
 * each run their adapter in a transaction of their own. Callers that need insert-or-update, as
 * LessonDynamicUtils does, query first and pick one.
 */
package com.renrazo.dravovik.courses.dynamic;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * The Room DAO of vocabulary_dynamic_record.
 */
public final class VocabularyDynamicDao_Impl implements VocabularyDynamicDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<VocabularyDynamicEntity> __insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<VocabularyDynamicEntity> __updateAdapter;

    public VocabularyDynamicDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<VocabularyDynamicEntity>(__db) {
            @Override
            public String createQuery() {
                // progress is written to followStatus; on a key clash, OR REPLACE overwrites the
                // stored row.
                return "INSERT OR REPLACE INTO `vocabulary_dynamic_record` (`vocabularyId`,`userId`,`followStatus`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VocabularyDynamicEntity value) {
                stmt.bindString(1, value.getVocabularyId());
                stmt.bindString(2, value.getUserId());
                stmt.bindLong(3, value.getProgress());
            }
        };
        this.__updateAdapter = new EntityDeletionOrUpdateAdapter<VocabularyDynamicEntity>(__db) {
            @Override
            public String createQuery() {
                // Only followStatus changes, and the row is found by word and user id, so an
                // entity with no stored row updates nothing. OR ABORT makes a constraint failure
                // throw and undo this statement.
                return "UPDATE OR ABORT `vocabulary_dynamic_record` SET `followStatus` = ? WHERE `vocabularyId` = ? AND `userId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, VocabularyDynamicEntity value) {
                // Bind order follows the placeholders: the status first, then the two ids of the
                // WHERE clause.
                stmt.bindLong(1, value.getProgress());
                stmt.bindString(2, value.getVocabularyId());
                stmt.bindString(3, value.getUserId());
            }
        };
    }

    @Override
    public VocabularyDynamicEntity query(String vocabularyId, String userId) {
        // Both ids must match, so rows of other users for the same word are not returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM vocabulary_dynamic_record WHERE vocabularyId = ? AND userId = ?", 2);
        _statement.bindString(1, vocabularyId);
        _statement.bindString(2, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final VocabularyDynamicEntity _item = new VocabularyDynamicEntity();
            _item.setVocabularyId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vocabularyId")));
            _item.setUserId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")));
            // followStatus comes back as progress, the field that both adapters write from.
            _item.setProgress(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "followStatus")));
            return _item;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void insert(VocabularyDynamicEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapter.insert(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(VocabularyDynamicEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An update that matches no row leaves the table unchanged and raises no error.
            __updateAdapter.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
