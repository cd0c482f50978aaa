/*
 * Saves, deletes and reads where playback of a media item stopped, one row per mediaId in
 * media_play_record. The constructor builds two adapters that bind an entity to the insert and the
 * delete statement. insert and delete each run their adapter in a transaction of their own, and
 * query maps the first matching row back to an entity.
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
 * The Room DAO of media_play_record.
 */
public final class MediaPlayDao_Impl implements MediaPlayDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<MediaPlayRecordEntity> __insertionAdapter;

    private final EntityDeletionOrUpdateAdapter<MediaPlayRecordEntity> __deletionAdapter;

    public MediaPlayDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapter = new EntityInsertionAdapter<MediaPlayRecordEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE: saving progress for a media id that clashes with a stored row on the
                // table's key overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `media_play_record` (`mediaId`,`progress`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MediaPlayRecordEntity value) {
                stmt.bindString(1, value.getMediaId());
                stmt.bindLong(2, value.getDuration());
            }
        };
        this.__deletionAdapter = new EntityDeletionOrUpdateAdapter<MediaPlayRecordEntity>(__db) {
            @Override
            public String createQuery() {
                // Deletes match on mediaId alone; the stored progress plays no part.
                return "DELETE FROM `media_play_record` WHERE `mediaId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MediaPlayRecordEntity value) {
                stmt.bindString(1, value.getMediaId());
            }
        };
    }

    @Override
    public void insert(MediaPlayRecordEntity entity) {
        // Room's check that this blocking call is not made inside a suspending transaction.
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
    public void delete(MediaPlayRecordEntity entity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Deleting an id with no row changes nothing and throws nothing; the count that handle
            // returns is dropped.
            __deletionAdapter.handle(entity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public MediaPlayRecordEntity query(String mediaId) {
        // No row gives null; if several rows match, only the first is read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM `media_play_record` WHERE `mediaId` = ?", 1);
        _statement.bindString(1, mediaId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final MediaPlayRecordEntity _item = new MediaPlayRecordEntity();
            _item.setMediaId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "mediaId")));
            // getLong keeps the full 64-bit value that insert bound with bindLong.
            _item.setDuration(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "progress")));
            return _item;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
