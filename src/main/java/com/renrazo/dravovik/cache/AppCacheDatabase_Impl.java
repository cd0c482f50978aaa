/*
 * Creates and manages, through Room, the SQLite store behind a single app_cache table.
 * createOpenHelper wires a RoomOpenHelper delegate that creates, drops, opens and validates the
 * schema, then asks the configured factory for the helper. onOpen stores the database and starts
 * the invalidation tracker, which watches only app_cache. clearAllTables empties that table and
 * compacts the file, and cacheDao lazily builds one shared DAO bound to this database. Each
 * overridden method first asks PatchProxy about its own numeric id and, when supported, returns
 * what accessDispatch gives instead of running its own body.
 */
package com.renrazo.dravovik.cache;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.renrazo.base.cache.CacheDao;

import java.util.HashMap;
import java.util.HashSet;

public final class AppCacheDatabase_Impl extends AppCacheDatabase {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Volatile so that a DAO built under the lock in cacheDao is seen fully built by threads that
   * read this field without the lock.
   */
  private volatile CacheDao appCacheDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    if (PatchProxy.isSupport(new Object[]{configuration}, this, changeQuickRedirect, false, 11603, new Class[]{DatabaseConfiguration.class}, SupportSQLiteOpenHelper.class)) {
      return (SupportSQLiteOpenHelper) PatchProxy.accessDispatch(new Object[]{configuration}, this, changeQuickRedirect, false, 11603, new Class[]{DatabaseConfiguration.class}, SupportSQLiteOpenHelper.class);
    }
    // Delegate version 1 and the two hash strings let RoomOpenHelper decide on each open whether
    // to create the schema, accept it, or check it after a migration; createAllTables writes the
    // first hash into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        if (PatchProxy.isSupport(new Object[]{_db}, this, changeQuickRedirect, false, 11607, new Class[]{SupportSQLiteDatabase.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{_db}, this, changeQuickRedirect, false, 11607, new Class[]{SupportSQLiteDatabase.class}, void.class);
          return;
        }
        // The primary key is the pair (userId, cacheKey), so one user may hold many keys and two
        // users may share a key; content is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_cache` (`userId` TEXT NOT NULL, `cacheKey` TEXT NOT NULL, `content` BLOB, `createTime` INTEGER NOT NULL, PRIMARY KEY(`userId`, `cacheKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps a single row, so running creation again replaces
        // the stored hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"754c583dd31e538bc9530ff19d9f47b9\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        if (PatchProxy.isSupport(new Object[]{_db}, this, changeQuickRedirect, false, 11608, new Class[]{SupportSQLiteDatabase.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{_db}, this, changeQuickRedirect, false, 11608, new Class[]{SupportSQLiteDatabase.class}, void.class);
          return;
        }
        // room_master_table is left in place; createAllTables replaces its row anyway.
        _db.execSQL("DROP TABLE IF EXISTS `app_cache`");
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (PatchProxy.isSupport(new Object[]{_db}, this, changeQuickRedirect, false, 11609, new Class[]{SupportSQLiteDatabase.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{_db}, this, changeQuickRedirect, false, 11609, new Class[]{SupportSQLiteDatabase.class}, void.class);
          return;
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        if (PatchProxy.isSupport(new Object[]{_db}, this, changeQuickRedirect, false, 11610, new Class[]{SupportSQLiteDatabase.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{_db}, this, changeQuickRedirect, false, 11610, new Class[]{SupportSQLiteDatabase.class}, void.class);
          return;
        }
        // The database is stored and the tracker set up before any callback runs, so a callback's
        // onOpen can already work through this instance.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void validateMigration(SupportSQLiteDatabase _db) {
        if (PatchProxy.isSupport(new Object[]{_db}, this, changeQuickRedirect, false, 11611, new Class[]{SupportSQLiteDatabase.class}, void.class)) {
          PatchProxy.accessDispatch(new Object[]{_db}, this, changeQuickRedirect, false, 11611, new Class[]{SupportSQLiteDatabase.class}, void.class);
          return;
        }
        // The last argument of each column is its place in the primary key: 1 for userId, 2 for
        // cacheKey, 0 for columns outside it, matching the key order in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsAppCache = new HashMap<String, TableInfo.Column>(4);
        _columnsAppCache.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsAppCache.put("cacheKey", new TableInfo.Column("cacheKey", "TEXT", true, 2));
        _columnsAppCache.put("content", new TableInfo.Column("content", "BLOB", false, 0));
        _columnsAppCache.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppCache = new TableInfo("app_cache", _columnsAppCache, _foreignKeysAppCache, _indicesAppCache);
        // Any difference in columns, types, nullability, key order, foreign keys or indices fails
        // the comparison and aborts the open with both shapes in the message.
        final TableInfo _existingAppCache = TableInfo.read(_db, "app_cache");
        if (! _infoAppCache.equals(_existingAppCache)) {
          throw new IllegalStateException("Migration didn't properly handle app_cache(com.renrazo.dravovik.cache.CacheEntity).\n"
                  + " Expected:\n" + _infoAppCache + "\n"
                  + " Found:\n" + _existingAppCache);
        }
      }
    }, "754c583dd31e538bc9530ff19d9f47b9", "ef6204fd792b9902cf40b3de4dfe0cc2");
    // The helper is only built here; the file is opened, and the delegate above called, on the
    // first readable or writable database request.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11604, new Class[0], InvalidationTracker.class)) {
      return (InvalidationTracker) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11604, new Class[0], InvalidationTracker.class);
    }
    return new InvalidationTracker(this, "app_cache");
  }

  @Override
  public void clearAllTables() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11605, new Class[0], void.class)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11605, new Class[0], void.class);
      return;
    }
    // Throws on the main thread, since the delete, checkpoint and VACUUM below all block on disk.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deleting rows rather than dropping the table keeps the schema and the room_master_table
      // row intact.
      _db.execSQL("DELETE FROM `app_cache`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction must come first, because VACUUM cannot run inside one; the
      // checkpoint then moves the write-ahead log into the main file so VACUUM can shrink it. If
      // an outer transaction is still open, VACUUM is skipped and only the rows are gone.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public CacheDao cacheDao() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 11606, new Class[0], CacheDao.class)) {
      return (CacheDao) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 11606, new Class[0], CacheDao.class);
    }
    // Double-checked locking: the unlocked read serves the common case, and the second check
    // inside the lock stops two threads that both saw null from building two DAOs.
    if (appCacheDao != null) {
      return appCacheDao;
    } else {
      synchronized(this) {
        if(appCacheDao == null) {
          appCacheDao = new CacheDaoImpl(this);
        }
        return appCacheDao;
      }
    }
  }
}
