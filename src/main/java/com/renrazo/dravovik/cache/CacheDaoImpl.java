/*
 * Reads, writes and deletes app_cache rows, each keyed by a user id and a cache key. The
 * constructor builds one adapter that inserts or replaces rows and one that deletes rows by that
 * key pair. Each write runs in its own transaction, which is committed only if the statement
 * completes. getCache returns the first matching row, or null when none matches.
 */
package com.renrazo.dravovik.cache;

import android.database.Cursor;

import java.io.IOException;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renrazo.base.cache.CacheDao;
import com.renrazo.base.cache.CacheEntity;

/** CacheDao over AppCacheDatabase's app_cache table, in the form Room generates. */
public final class CacheDaoImpl implements CacheDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<CacheEntity> __insertionAdapterOfCacheEntity;

    private final EntityDeletionOrUpdateAdapter<CacheEntity> __deletionAdapterOfCacheEntity;

    public CacheDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCacheEntity = new EntityInsertionAdapter<CacheEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE removes any row that clashes on the table's key before inserting, so
                // addCache both adds new rows and overwrites existing ones.
                return "INSERT OR REPLACE INTO `app_cache` (`userId`,`cacheKey`,`content`,`createTime`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CacheEntity value) {
                stmt.bindString(1, value.getUserId());
                stmt.bindString(2, value.getCacheKey());
                // Only content is checked for null: a null is stored as SQL NULL and comes back as
                // null from getBlob in getCache.
                if (value.getContent() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindBlob(3, value.getContent());
                }
                stmt.bindLong(4, value.getCreateTime());
            }
        };
        this.__deletionAdapterOfCacheEntity = new EntityDeletionOrUpdateAdapter<CacheEntity>(__db) {
            @Override
            public String createQuery() {
                // Matches only the entity's userId and cacheKey; its content and createTime play
                // no part.
                return "DELETE FROM `app_cache` WHERE `userId` = ? AND `cacheKey` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CacheEntity value) {
                stmt.bindString(1, value.getUserId());
                stmt.bindString(2, value.getCacheKey());
            }
        };
    }

    @Override
    public CacheEntity getCache(String key, String userId) {
        // The 2 is the argument count. The arguments are bound by position in the SQL's order,
        // cacheKey then userId, which matches the method's (key, userId) order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM app_cache WHERE cacheKey = ? and userId = ?", 2);
        _statement.bindString(1, key);
        _statement.bindString(2, userId);
        __db.assertNotSuspendingTransaction();
        // false: the cursor is read in place rather than copied first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // With several matching rows, only the first is read.
            if (!_cursor.moveToFirst()) {
                return null;
            }
            final CacheEntity item = new CacheEntity();
            // Each column is looked up by name, and a missing column throws instead of reading the
            // wrong index.
            item.setUserId(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")));
            item.setCacheKey(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey")));
            item.setContent(_cursor.getBlob(CursorUtil.getColumnIndexOrThrow(_cursor, "content")));
            item.setCreateTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "createTime")));
            return item;
        } finally {
            // The cursor is closed and the statement released on every path, including the early
            // null return.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void addCache(CacheEntity cacheEntity) {
        __db.assertNotSuspendingTransaction();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // change back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfCacheEntity.insert(cacheEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteCacheByKey(String key, String userId) {
        __db.assertNotSuspendingTransaction();
        // A new statement is compiled on each call and closed in finally. An IOException from
        // close is ignored so that endTransaction still runs.
        final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM app_cache WHERE cacheKey = ? and userId = ?");
        _stmt.bindString(1, key);
        _stmt.bindString(2, userId);
        __db.beginTransaction();
        try {
            // The number of deleted rows is discarded, so deleting a key that is not stored does
            // nothing and reports nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            try {
                _stmt.close();
            } catch (IOException ignored) {
            }
            __db.endTransaction();
        }
    }

    @Override
    public void deleteCache(CacheEntity cacheEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Removes the row with the entity's userId and cacheKey, through the delete adapter
            // built in the constructor.
            __deletionAdapterOfCacheEntity.handle(cacheEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
