/*
 * Backs a SQLite database of five tables that hold per-user lesson state, vocabulary follow
 * status, finished lesson blocks, spoken training history and media playback progress, and hands
 * out the DAO objects that read and write them. createOpenHelper wires a RoomOpenHelper delegate
 * at schema version 3, which creates, drops and validates those tables and forwards create and
 * open events to registered callbacks. The invalidation tracker watches the same five tables that
 * clearAllTables empties, so the two lists have to change together. Each DAO getter builds its
 * object on first use and afterwards returns the cached one from a volatile field.
 */
package com.renrazo.dravovik.courses.dynamic;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renrazo.dravovik.lesson.more.oraltraining.SpokenTrainingDao;
import com.renrazo.dravovik.lesson.more.oraltraining.SpokenTrainingDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class LessonDynamicDatabase_Impl extends LessonDynamicDatabase {
    /**
     * Each DAO field starts null and is filled once by its getter; volatile makes a thread that
     * reads it outside the lock see a fully built object.
     */
    private volatile SpokenTrainingDao spokenTrainingDaoInstance;
    private volatile LessonDynamicDao lessonDynamicDaoInstance;
    private volatile MediaPlayDao mediaPlayDaoInstance;
    private volatile VocabularyDynamicDao vocabularyDynamicDaoInstance;
    private volatile LessonFinishDao lessonFinishDaoInstance;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The first hash passed below is the same value that createAllTables writes into
        // room_master_table, and RoomOpenHelper compares the stored value on open, so the two
        // copies must stay identical. The 3 is the schema version given to the delegate.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The composite key allows one row per lesson, user and isVip value, so the same
                // lesson and user can hold a separate row for each isVip value.
                // lessonStateResponse is the only column in the schema without NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_dynamic_record` (`lessonId` TEXT NOT NULL, `userId` TEXT NOT NULL, `isVip` INTEGER NOT NULL, `lessonStateResponse` BLOB, PRIMARY KEY(`lessonId`, `userId`, `isVip`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `vocabulary_dynamic_record` (`vocabularyId` TEXT NOT NULL, `userId` TEXT NOT NULL, `followStatus` INTEGER NOT NULL, PRIMARY KEY(`vocabularyId`, `userId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `lesson_finish_record` (`lessonId` TEXT NOT NULL, `userId` TEXT NOT NULL, `blockItemType` INTEGER NOT NULL, PRIMARY KEY(`lessonId`, `userId`, `blockItemType`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `spoken_training_record` (`lessonId` TEXT NOT NULL, `userId` TEXT NOT NULL, `chooseUser` TEXT NOT NULL, `historyList` TEXT NOT NULL, `recordTime` INTEGER NOT NULL, PRIMARY KEY(`lessonId`, `userId`))");
                // media_play_record is keyed by mediaId alone and has no userId, unlike the other
                // four tables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `media_play_record` (`mediaId` TEXT NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`mediaId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed id makes INSERT OR REPLACE overwrite the single row rather than add
                // another, so running this again still leaves one stored hash.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"96ab7e5eeb03c2f9fe1114ffc7ad742c\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Only the five entity tables are dropped; room_master_table stays in place.
                _db.execSQL("DROP TABLE IF EXISTS `lesson_dynamic_record`");
                _db.execSQL("DROP TABLE IF EXISTS `vocabulary_dynamic_record`");
                _db.execSQL("DROP TABLE IF EXISTS `lesson_finish_record`");
                _db.execSQL("DROP TABLE IF EXISTS `spoken_training_record`");
                _db.execSQL("DROP TABLE IF EXISTS `media_play_record`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks is null when no callbacks were registered, and the registered ones
                // run in list order.
                if (LessonDynamicDatabase_Impl.this.mCallbacks != null) {
                    int _size = LessonDynamicDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        LessonDynamicDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection on the database object and sets up change tracking on
                // it before any onOpen callback runs, so a callback that queries the database
                // finds both already in place.
                LessonDynamicDatabase_Impl.this.mDatabase = _db;
                LessonDynamicDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (LessonDynamicDatabase_Impl.this.mCallbacks != null) {
                    int _size = LessonDynamicDatabase_Impl.this.mCallbacks.size();

                    for (int _i = 0; _i < _size; ++_i) {
                        LessonDynamicDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }

            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Checks each table in turn against its expected shape and throws on the first
                // mismatch, so once one table fails the tables after it are not checked. Each
                // TableInfo.Column takes the name, declared type, a not-null flag and a primary
                // key position, where 0 means the column is not part of the key. For
                // lesson_dynamic_record, lessonId, userId and isVip get 1, 2 and 3, which follows
                // their order in PRIMARY KEY(...).
                HashMap<String, TableInfo.Column> _columnsLessonDynamicRecord = new HashMap<>(4);
                TableInfo.Column column = new TableInfo.Column("lessonId", "TEXT", true, 1);
                _columnsLessonDynamicRecord.put("lessonId", column);
                column = new TableInfo.Column("userId", "TEXT", true, 2);
                _columnsLessonDynamicRecord.put("userId", column);
                column = new TableInfo.Column("isVip", "INTEGER", true, 3);
                _columnsLessonDynamicRecord.put("isVip", column);
                column = new TableInfo.Column("lessonStateResponse", "BLOB", false, 0);
                _columnsLessonDynamicRecord.put("lessonStateResponse", column);
                HashSet<TableInfo.ForeignKey> _foreignKeysLessonDynamicRecord = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesLessonDynamicRecord = new HashSet<>(0);
                TableInfo _infoLessonDynamicRecord = new TableInfo("lesson_dynamic_record", _columnsLessonDynamicRecord, _foreignKeysLessonDynamicRecord, _indicesLessonDynamicRecord);
                // Reads the table's current columns, keys and indices from the open database for
                // the comparison.
                TableInfo _existingLessonDynamicRecord = TableInfo.read(_db, "lesson_dynamic_record");
                if (!_infoLessonDynamicRecord.equals(_existingLessonDynamicRecord)) {
                    // The message prints both the expected and the found schema, so the column
                    // that differs can be spotted.
                    throw new IllegalStateException("Migration didn't properly handle lesson_dynamic_record(com.renrazo.dravovik.lesson.dynamic.LessonDynamicEntity).\n Expected:\n" + _infoLessonDynamicRecord + "\n Found:\n" + _existingLessonDynamicRecord);
                } else {
                    HashMap<String, TableInfo.Column> _columnsVocabularyDynamicRecord = new HashMap<>(3);
                    column = new TableInfo.Column("vocabularyId", "TEXT", true, 1);
                    _columnsVocabularyDynamicRecord.put("vocabularyId", column);
                    column = new TableInfo.Column("userId", "TEXT", true, 2);
                    _columnsVocabularyDynamicRecord.put("userId", column);
                    // followStatus has position 0, so only vocabularyId and userId form the key,
                    // which matches PRIMARY KEY(vocabularyId, userId) in createAllTables.
                    column = new TableInfo.Column("followStatus", "INTEGER", true, 0);
                    _columnsVocabularyDynamicRecord.put("followStatus", column);
                    HashSet<TableInfo.ForeignKey> _foreignKeysVocabularyDynamicRecord = new HashSet<>(0);
                    HashSet<TableInfo.Index> _indicesVocabularyDynamicRecord = new HashSet<>(0);
                    TableInfo _infoVocabularyDynamicRecord = new TableInfo("vocabulary_dynamic_record", _columnsVocabularyDynamicRecord, _foreignKeysVocabularyDynamicRecord, _indicesVocabularyDynamicRecord);
                    TableInfo _existingVocabularyDynamicRecord = TableInfo.read(_db, "vocabulary_dynamic_record");
                    if (!_infoVocabularyDynamicRecord.equals(_existingVocabularyDynamicRecord)) {
                        throw new IllegalStateException("Migration didn't properly handle vocabulary_dynamic_record(com.renrazo.dravovik.lesson.dynamic.VocabularyDynamicEntity).\n Expected:\n" + _infoVocabularyDynamicRecord + "\n Found:\n" + _existingVocabularyDynamicRecord);
                    } else {
                        HashMap<String, TableInfo.Column> _columnsLessonFinishRecord = new HashMap<>(3);
                        column = new TableInfo.Column("lessonId", "TEXT", true, 1);
                        _columnsLessonFinishRecord.put("lessonId", column);
                        column = new TableInfo.Column("userId", "TEXT", true, 2);
                        _columnsLessonFinishRecord.put("userId", column);
                        column = new TableInfo.Column("blockItemType", "INTEGER", true, 3);
                        _columnsLessonFinishRecord.put("blockItemType", column);
                        HashSet<TableInfo.ForeignKey> _foreignKeysLessonFinishRecord = new HashSet<>(0);
                        HashSet<TableInfo.Index> _indicesLessonFinishRecord = new HashSet<>(0);
                        TableInfo _infoLessonFinishRecord = new TableInfo("lesson_finish_record", _columnsLessonFinishRecord, _foreignKeysLessonFinishRecord, _indicesLessonFinishRecord);
                        TableInfo _existingLessonFinishRecord = TableInfo.read(_db, "lesson_finish_record");
                        if (!_infoLessonFinishRecord.equals(_existingLessonFinishRecord)) {
                            throw new IllegalStateException("Migration didn't properly handle lesson_finish_record(com.renrazo.dravovik.lesson.dynamic.LessonFinishRecordEntity).\n Expected:\n" + _infoLessonFinishRecord + "\n Found:\n" + _existingLessonFinishRecord);
                        } else {
                            // The five entries match the five columns of spoken_training_record,
                            // and chooseUser, historyList and recordTime are outside the key.
                            HashMap<String, TableInfo.Column> _columnsSpokenTrainingRecord = new HashMap<>(5);
                            column = new TableInfo.Column("lessonId", "TEXT", true, 1);
                            _columnsSpokenTrainingRecord.put("lessonId", column);
                            column = new TableInfo.Column("userId", "TEXT", true, 2);
                            _columnsSpokenTrainingRecord.put("userId", column);
                            column = new TableInfo.Column("chooseUser", "TEXT", true, 0);
                            _columnsSpokenTrainingRecord.put("chooseUser", column);
                            column = new TableInfo.Column("historyList", "TEXT", true, 0);
                            _columnsSpokenTrainingRecord.put("historyList", column);
                            column = new TableInfo.Column("recordTime", "INTEGER", true, 0);
                            _columnsSpokenTrainingRecord.put("recordTime", column);
                            HashSet<TableInfo.ForeignKey> _foreignKeysSpokenTrainingRecord = new HashSet<>(0);
                            HashSet<TableInfo.Index> _indicesSpokenTrainingRecord = new HashSet<>(0);
                            TableInfo _infoSpokenTrainingRecord = new TableInfo("spoken_training_record", _columnsSpokenTrainingRecord, _foreignKeysSpokenTrainingRecord, _indicesSpokenTrainingRecord);
                            TableInfo _existingSpokenTrainingRecord = TableInfo.read(_db, "spoken_training_record");
                            if (!_infoSpokenTrainingRecord.equals(_existingSpokenTrainingRecord)) {
                                throw new IllegalStateException("Migration didn't properly handle spoken_training_record(com.renrazo.dravovik.lesson.more.oraltraining.SpokenTrainingEntity).\n Expected:\n" + _infoSpokenTrainingRecord + "\n Found:\n" + _existingSpokenTrainingRecord);
                            } else {
                                // media_play_record is the last check, and if it passes the method
                                // returns normally and opening continues.
                                HashMap<String, TableInfo.Column> _columnsMediaPlayRecord = new HashMap<>(2);
                                column = new TableInfo.Column("mediaId", "TEXT", true, 1);
                                _columnsMediaPlayRecord.put("mediaId", column);
                                column = new TableInfo.Column("progress", "INTEGER", true, 0);
                                _columnsMediaPlayRecord.put("progress", column);
                                HashSet<TableInfo.ForeignKey> _foreignKeysMediaPlayRecord = new HashSet<>(0);
                                HashSet<TableInfo.Index> _indicesMediaPlayRecord = new HashSet<>(0);
                                TableInfo _infoMediaPlayRecord = new TableInfo("media_play_record", _columnsMediaPlayRecord, _foreignKeysMediaPlayRecord, _indicesMediaPlayRecord);
                                TableInfo _existingMediaPlayRecord = TableInfo.read(_db, "media_play_record");
                                if (!_infoMediaPlayRecord.equals(_existingMediaPlayRecord)) {
                                    throw new IllegalStateException("Migration didn't properly handle media_play_record(com.renrazo.dravovik.lesson.dynamic.MediaPlayRecordEntity).\n Expected:\n" + _infoMediaPlayRecord + "\n Found:\n" + _existingMediaPlayRecord);
                                }
                            }
                        }
                    }
                }
            }
        }, "96ab7e5eeb03c2f9fe1114ffc7ad742c", "32f70f5f2b71d22a895ce0f7f7c17710");
        // Attaching the callback built above sends the helper's create, upgrade and open events
        // into the delegate; the context and the name come straight from the Room configuration.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Lists every table that observers can watch; changes to a table missing from this list
        // would not invalidate queries that read it.
        return new InvalidationTracker(this, new String[]{"lesson_dynamic_record", "vocabulary_dynamic_record", "lesson_finish_record", "spoken_training_record", "media_play_record"});
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the deletes, the checkpoint and VACUUM
        // all block on disk I/O.
        super.assertNotMainThread();
        SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();

        try {
            // All five deletes share one transaction, so a failure in any of them rolls back the
            // others.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `lesson_dynamic_record`");
            _db.execSQL("DELETE FROM `vocabulary_dynamic_record`");
            _db.execSQL("DELETE FROM `lesson_finish_record`");
            _db.execSQL("DELETE FROM `spoken_training_record`");
            _db.execSQL("DELETE FROM `media_play_record`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even after an exception and rolls back when
            // setTransactionSuccessful was not reached.
            super.endTransaction();
            // The full checkpoint writes WAL content into the main file before VACUUM, and it runs
            // whether or not the deletes succeeded.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when this call was nested
            // in an outer transaction and endTransaction closed only the inner level.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }

        }

    }

    /**
     * Returns the LessonDynamicDao, taking the lock-free path once the instance exists.
     */
    @Override
    public LessonDynamicDao getDaoGroup() {
        if (this.lessonDynamicDaoInstance != null) {
            return this.lessonDynamicDaoInstance;
        } else {
            // All five getters lock on this, so building one DAO briefly blocks building the
            // others. The second null check stops two threads that both missed the fast path from
            // creating two instances.
            synchronized (this) {
                if (this.lessonDynamicDaoInstance == null) {
                    this.lessonDynamicDaoInstance = new LessonDynamicDao_Impl(this);
                }

                return this.lessonDynamicDaoInstance;
            }
        }
    }

    /**
     * Uses the same check-lock-check creation as getDaoGroup and returns the VocabularyDynamicDao
     * backed by this database.
     */
    @Override
    public VocabularyDynamicDao getLessonDao() {
        if (this.vocabularyDynamicDaoInstance != null) {
            return this.vocabularyDynamicDaoInstance;
        } else {
            synchronized (this) {
                if (this.vocabularyDynamicDaoInstance == null) {
                    this.vocabularyDynamicDaoInstance = new VocabularyDynamicDao_Impl(this);
                }

                return this.vocabularyDynamicDaoInstance;
            }
        }
    }

    @Override
    public LessonFinishDao getLessonFinishDao() {
        if (this.lessonFinishDaoInstance != null) {
            return this.lessonFinishDaoInstance;
        } else {
            synchronized (this) {
                if (this.lessonFinishDaoInstance == null) {
                    this.lessonFinishDaoInstance = new LessonFinishDao_Impl(this);
                }

                return this.lessonFinishDaoInstance;
            }
        }
    }

    /**
     * Returns the SpokenTrainingDao implementation from the oraltraining package, created on the
     * first call.
     */
    @Override
    public SpokenTrainingDao getOralTrainingDao() {
        if (this.spokenTrainingDaoInstance != null) {
            return this.spokenTrainingDaoInstance;
        } else {
            synchronized (this) {
                if (this.spokenTrainingDaoInstance == null) {
                    this.spokenTrainingDaoInstance = new SpokenTrainingDao_Impl(this);
                }

                return this.spokenTrainingDaoInstance;
            }
        }
    }

    /**
     * The last of the five lazily built DAOs; any new DAO getter needs its own volatile field and
     * the same check-lock-check pattern.
     */
    @Override
    public MediaPlayDao getMediaPlayDao() {
        if (this.mediaPlayDaoInstance != null) {
            return this.mediaPlayDaoInstance;
        } else {
            synchronized (this) {
                if (this.mediaPlayDaoInstance == null) {
                    this.mediaPlayDaoInstance = new MediaPlayDao_Impl(this);
                }

                return this.mediaPlayDaoInstance;
            }
        }
    }
}
