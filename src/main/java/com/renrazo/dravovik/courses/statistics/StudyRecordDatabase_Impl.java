/*
 * Room database implementation at schema version 4 for two tables, study_duration_record and
 * learn_time_entity. createOpenHelper builds a RoomOpenHelper delegate that creates, drops and
 * checks the tables and writes a schema hash into room_master_table, then passes it as the
 * callback to the configured SQLite open-helper factory. onOpen keeps the database handle and
 * starts the invalidation tracker, which watches both tables. Each of the two DAO accessors builds
 * its DAO lazily, once, and shares that instance with all callers, using double-checked locking on
 * this database object.
 */
package com.renrazo.dravovik.courses.statistics;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renrazo.base.cache.LearnTimeDao;
import com.renrazo.base.cache.LearnTimeDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class StudyRecordDatabase_Impl extends StudyRecordDatabase {
    /**
     * Volatile so that a DAO assigned inside the synchronized block of studyRecordDao is seen
     * fully built by threads that read it without taking the lock.
     */
    private volatile StudyRecordDao studyRecordDao;

    /**
     * Volatile for the same lock-free read in learnTimeDao.
     */
    private volatile LearnTimeDao learnTimeDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The 4 is the schema version, and the first string after the delegate is the same hash
        // that createAllTables writes into room_master_table, so RoomOpenHelper can compare the
        // stored schema with this one.
        RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(4) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // These columns must match the TableInfo built in validateMigration exactly, name
                // by name and type by type, or opening after a migration throws.
                db.execSQL("CREATE TABLE IF NOT EXISTS `study_duration_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `recordType` INTEGER NOT NULL)");
                // The composite key (userId, type) allows one row per user and type, so a second
                // insert with the same pair conflicts instead of adding a row.
                db.execSQL("CREATE TABLE IF NOT EXISTS `learn_time_entity` (`userId` TEXT NOT NULL, `learnTime` INTEGER NOT NULL, `type` INTEGER NOT NULL, `levelName` TEXT NOT NULL, `levelId` INTEGER NOT NULL, `standardNum` INTEGER NOT NULL, `schema` TEXT NOT NULL, PRIMARY KEY(`userId`, `type`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Writes the hash at the fixed row id 42, and INSERT OR REPLACE keeps a single row
                // even if this statement runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"9747c1746d690e81fc7383b4a213eaea\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the two entity tables are dropped; room_master_table stays, and
                // createAllTables overwrites its row when it runs.
                db.execSQL("DROP TABLE IF EXISTS `study_duration_record`");
                db.execSQL("DROP TABLE IF EXISTS `learn_time_entity`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                // mCallbacks is null when no callbacks were registered; otherwise each callback is
                // called in list order.
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The handle is stored and the tracker initialized before any callback runs, so
                // callbacks see both already set up.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    int _size = mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> _columnsStudyDurationRecord = new HashMap<String, TableInfo.Column>(6);
                // The arguments are the name, the SQL type, the not-null flag and the primary key
                // position, where 0 means the column is not in the key.
                _columnsStudyDurationRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsStudyDurationRecord.put("userId", new TableInfo.Column("userId", "TEXT", true, 0));
                _columnsStudyDurationRecord.put("lessonId", new TableInfo.Column("lessonId", "TEXT", true, 0));
                _columnsStudyDurationRecord.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0));
                _columnsStudyDurationRecord.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0));
                _columnsStudyDurationRecord.put("recordType", new TableInfo.Column("recordType", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysStudyDurationRecord = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesStudyDurationRecord = new HashSet<TableInfo.Index>(0);
                TableInfo _infoStudyDurationRecord = new TableInfo("study_duration_record", _columnsStudyDurationRecord, _foreignKeysStudyDurationRecord, _indicesStudyDurationRecord);
                // Reads the real schema from the open database; equals compares columns, foreign
                // keys and indices, so any difference from createAllTables, such as a missing
                // column or a changed type, fails here.
                TableInfo _existingStudyDurationRecord = TableInfo.read(db, "study_duration_record");
                if (!_infoStudyDurationRecord.equals(_existingStudyDurationRecord)) {
                    throw new IllegalStateException("Migration didn't properly handle study_duration_record(com.renrazo.dravovik.lesson.statistics.StudyDurationRecordEntity).\n Expected:\n" + _infoStudyDurationRecord + "\n" + " Found:\n" + _existingStudyDurationRecord);
                }
                HashMap<String, TableInfo.Column> _columnsLearnTimeEntity = new HashMap<String, TableInfo.Column>(7);
                // userId is key position 1 and type is position 2, matching the order in PRIMARY
                // KEY(userId, type).
                _columnsLearnTimeEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
                _columnsLearnTimeEntity.put("learnTime", new TableInfo.Column("learnTime", "INTEGER", true, 0));
                _columnsLearnTimeEntity.put("type", new TableInfo.Column("type", "INTEGER", true, 2));
                _columnsLearnTimeEntity.put("levelName", new TableInfo.Column("levelName", "TEXT", true, 0));
                _columnsLearnTimeEntity.put("levelId", new TableInfo.Column("levelId", "INTEGER", true, 0));
                _columnsLearnTimeEntity.put("standardNum", new TableInfo.Column("standardNum", "INTEGER", true, 0));
                _columnsLearnTimeEntity.put("schema", new TableInfo.Column("schema", "TEXT", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysLearnTimeEntity = new HashSet<TableInfo.ForeignKey>(0);
                HashSet<TableInfo.Index> _indicesLearnTimeEntity = new HashSet<TableInfo.Index>(0);
                TableInfo _infoLearnTimeEntity = new TableInfo("learn_time_entity", _columnsLearnTimeEntity, _foreignKeysLearnTimeEntity, _indicesLearnTimeEntity);
                TableInfo _existingLearnTimeEntity = TableInfo.read(db, "learn_time_entity");
                if (!_infoLearnTimeEntity.equals(_existingLearnTimeEntity)) {
                    throw new IllegalStateException("Migration didn't properly handle learn_time_entity(com.renrazo.base.cache.LearnTimeEntity).\n Expected:\n" + _infoLearnTimeEntity + "\n" + " Found:\n" + _existingLearnTimeEntity);
                }
            }
        }, "9747c1746d690e81fc7383b4a213eaea", "2e502c3d7b9e428f94b7d06dcce9276c");
        // With the RoomOpenHelper as callback, the helper from the factory calls into the delegate
        // above when the database is created, upgraded or opened.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Observers are told about changes to these two tables only.
        return new InvalidationTracker(this, "study_duration_record", "learn_time_entity");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes and VACUUM below do blocking
        // disk work.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs run in one transaction, so either both tables are emptied or, on
            // failure, neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `study_duration_record`");
            _db.execSQL("DELETE FROM `learn_time_entity`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint copies the logged pages into the
            // main file. VACUUM then rebuilds the file, but it is skipped while a transaction is
            // still open, for example an outer one this call runs inside, because SQLite rejects
            // VACUUM inside a transaction.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public StudyRecordDao studyRecordDao() {
        // Fast path without the lock; the second null check inside the lock keeps two threads from
        // each building a DAO.
        if (studyRecordDao != null) {
            return studyRecordDao;
        } else {
            synchronized (this) {
                if(studyRecordDao == null) {
                    studyRecordDao = new StudyRecordDao_Impl(this);
                }
                return studyRecordDao;
            }
        }
    }

    @Override
    public LearnTimeDao learnTimeDao() {
        if (learnTimeDao != null) {
            return learnTimeDao;
        } else {
            synchronized (this) {
                if(learnTimeDao == null) {
                    learnTimeDao = new LearnTimeDao_Impl(this);
                }
                return learnTimeDao;
            }
        }
    }
}
