/*
 * Defines the SQLite schema for six tables, checks that a migrated database still matches it, and
 * hands out DAO objects for the app's Room database. createOpenHelper builds a RoomOpenHelper
 * around an anonymous delegate that creates, drops and validates the tables. The delegate's onOpen
 * stores the open database and starts the invalidation tracker, which watches the same six table
 * names listed in createInvalidationTracker. clearAllTables empties every table in one
 * transaction, then checkpoints and vacuums. Each DAO accessor builds its object once, on first
 * use, and shares it across threads through a volatile field and double-checked locking.
 */
package com.renrazo.dravovik.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renrazo.dravovik.db.dao.CacheDao;
import com.renrazo.dravovik.db.dao.CacheDao_Impl;
import com.renrazo.dravovik.db.dao.DownloadDao;
import com.renrazo.dravovik.db.dao.DownloadDao_Impl;
import com.renrazo.dravovik.db.dao.FeedbackDao;
import com.renrazo.dravovik.db.dao.FeedbackDao_Impl;
import com.renrazo.dravovik.db.dao.OfflineLessonDetailDao;
import com.renrazo.dravovik.db.dao.OfflineLessonDetailDao_Impl;
import com.renrazo.dravovik.db.dao.OfflineLessonDao;
import com.renrazo.dravovik.db.dao.OfflineLessonDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The table names and columns here appear in several places that must stay in step:
 * createAllTables, dropAllTables, validateMigration, createInvalidationTracker and clearAllTables.
 * A table added to one place and not the others breaks creation, validation or change tracking.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each DAO field is null until its accessor first runs. The field is volatile so that an
   * instance published inside synchronized(this) is seen fully built by threads that read it
   * without taking the lock.
   */
  private volatile OfflineLessonDao _offlineLessonDao;

  /**
   * This field is filled and returned by downloadAudioDao, not by a method named after the cache
   * table.
   */
  private volatile CacheDao _cacheDao;

  private volatile DownloadDao _downloadDao;

  private volatile FeedbackDao _feedbackDao;

  private volatile OfflineLessonDetailDao _offlineLessonDetailDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the single text key, so a second insert with the same id collides. The
        // lesson-describing columns after lessonId are all nullable, while the progress columns
        // (curBytes, totalBytes, status) are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `download` (`id` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `userId` TEXT, `accessToken` TEXT, `downloadTime` INTEGER NOT NULL, `curBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `status` INTEGER NOT NULL, `saveFile` TEXT, `lessonId` TEXT, `title` TEXT, `levelId` TEXT, `levelName` TEXT, `courseId` TEXT, `courseName` TEXT, `description` TEXT, `lessonType` INTEGER, `lessonTypeName` TEXT, `imageUrl` TEXT, `additionalImageUrl` TEXT, `publishTime` INTEGER, `favorStatus` INTEGER, `studyStatus` INTEGER, `content` TEXT, `duration` INTEGER, `privilegeStatus` INTEGER, `studyTime` INTEGER, `favorTime` INTEGER, `isFree` INTEGER, `modifyTime` INTEGER, `assignmentGrade` INTEGER, `privilegeAcquireType` INTEGER, `lessonTags` TEXT, PRIMARY KEY(`id`))");
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row, so ids only grow, even
        // after DELETE empties the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cache_key` TEXT, `cache_value` TEXT)");
        // The composite key means the same audioId stored for two lessons or two users gives
        // separate rows. Every column is NOT NULL, so inserting a null field fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `new_download_audio` (`audioId` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `downloadTime` INTEGER NOT NULL, `curBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `status` INTEGER NOT NULL, `saveFile` TEXT NOT NULL, `newUserId` TEXT NOT NULL, `audioSegment` TEXT NOT NULL, PRIMARY KEY(`audioId`, `lessonId`, `userId`))");
        // id is the key and callers supply it, so two feedback rows with the same id collide. type
        // is the only other NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `feedback` (`uuid` TEXT, `pub_date` TEXT, `app_key` TEXT, `content` TEXT, `avatar_url` TEXT, `type` INTEGER NOT NULL, `id` INTEGER NOT NULL, `image_url` TEXT, PRIMARY KEY(`id`))");
        // The key (userId, lessonId) allows one offline record per user per lesson. The
        // offline_-prefixed columns repeat the lesson columns of download and are all nullable,
        // while the progress and version columns before them are required.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_lesson_entity` (`userId` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `status` INTEGER NOT NULL, `percent` REAL NOT NULL, `downloadTime` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `schema` TEXT NOT NULL, `newUserId` TEXT NOT NULL, `lessonContentVersion` TEXT NOT NULL, `lessonStructVersion` INTEGER NOT NULL, `offline_lessonId` TEXT, `offline_title` TEXT, `offline_levelId` TEXT, `offline_levelName` TEXT, `offline_courseId` TEXT, `offline_courseName` TEXT, `offline_description` TEXT, `offline_lessonType` INTEGER, `offline_lessonTypeName` TEXT, `offline_imageUrl` TEXT, `offline_additionalImageUrl` TEXT, `offline_publishTime` INTEGER, `offline_favorStatus` INTEGER, `offline_studyStatus` INTEGER, `offline_content` TEXT, `offline_duration` INTEGER, `offline_privilegeStatus` INTEGER, `offline_studyTime` INTEGER, `offline_favorTime` INTEGER, `offline_isFree` INTEGER, `offline_modifyTime` INTEGER, `offline_assignmentGrade` INTEGER, `offline_privilegeAcquireType` INTEGER, `offline_lessonTags` TEXT, PRIMARY KEY(`userId`, `lessonId`))");
        // This table uses the same user-and-lesson key as offline_lesson_entity, but with
        // snake_case names. Each response column is an independent nullable BLOB, so a row can
        // hold only some sections.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offline_lesson_detail_response` (`user_id` TEXT NOT NULL, `lesson_id` TEXT NOT NULL, `detail_response` BLOB, `dialogue_response` BLOB, `example_response` BLOB, `grammar_response` BLOB, `culture_response` BLOB, `oral_response` BLOB, `new_user_id` TEXT NOT NULL, `vocabulary_response` BLOB, `lesson_focus_list_response` BLOB, `lesson_refine_response` BLOB, `lesson_refine_v2_response` BLOB, `lesson_refine_v3_response` BLOB, PRIMARY KEY(`user_id`, `lesson_id`))");
        // The table holds a single row that records which schema the file was built with.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the identity hash that RoomOpenHelper reads on the next open. It must
        // equal the first hash string passed to the helper, or the schema is treated as
        // mismatched. INSERT OR REPLACE keeps exactly one row for that id.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"934256e0caf772741696679442daa1a9\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `download`");
        _db.execSQL("DROP TABLE IF EXISTS `cache`");
        _db.execSQL("DROP TABLE IF EXISTS `new_download_audio`");
        _db.execSQL("DROP TABLE IF EXISTS `feedback`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_lesson_entity`");
        _db.execSQL("DROP TABLE IF EXISTS `offline_lesson_detail_response`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned first so that the invalidation tracker setup and the callbacks
        // below can reach the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity of 33 equals the column count of download in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsDownload = new HashMap<String, TableInfo.Column>(33);
        // Key position 1 marks id as the sole key column, matching PRIMARY KEY(`id`).
        _columnsDownload.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        _columnsDownload.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0));
        _columnsDownload.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsDownload.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0));
        _columnsDownload.put("downloadTime", new TableInfo.Column("downloadTime", "INTEGER", true, 0));
        _columnsDownload.put("curBytes", new TableInfo.Column("curBytes", "INTEGER", true, 0));
        _columnsDownload.put("totalBytes", new TableInfo.Column("totalBytes", "INTEGER", true, 0));
        _columnsDownload.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsDownload.put("saveFile", new TableInfo.Column("saveFile", "TEXT", false, 0));
        _columnsDownload.put("lessonId", new TableInfo.Column("lessonId", "TEXT", false, 0));
        _columnsDownload.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsDownload.put("levelId", new TableInfo.Column("levelId", "TEXT", false, 0));
        _columnsDownload.put("levelName", new TableInfo.Column("levelName", "TEXT", false, 0));
        _columnsDownload.put("courseId", new TableInfo.Column("courseId", "TEXT", false, 0));
        _columnsDownload.put("courseName", new TableInfo.Column("courseName", "TEXT", false, 0));
        _columnsDownload.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsDownload.put("lessonType", new TableInfo.Column("lessonType", "INTEGER", false, 0));
        _columnsDownload.put("lessonTypeName", new TableInfo.Column("lessonTypeName", "TEXT", false, 0));
        _columnsDownload.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0));
        _columnsDownload.put("additionalImageUrl", new TableInfo.Column("additionalImageUrl", "TEXT", false, 0));
        _columnsDownload.put("publishTime", new TableInfo.Column("publishTime", "INTEGER", false, 0));
        _columnsDownload.put("favorStatus", new TableInfo.Column("favorStatus", "INTEGER", false, 0));
        _columnsDownload.put("studyStatus", new TableInfo.Column("studyStatus", "INTEGER", false, 0));
        _columnsDownload.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsDownload.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0));
        _columnsDownload.put("privilegeStatus", new TableInfo.Column("privilegeStatus", "INTEGER", false, 0));
        _columnsDownload.put("studyTime", new TableInfo.Column("studyTime", "INTEGER", false, 0));
        _columnsDownload.put("favorTime", new TableInfo.Column("favorTime", "INTEGER", false, 0));
        _columnsDownload.put("isFree", new TableInfo.Column("isFree", "INTEGER", false, 0));
        _columnsDownload.put("modifyTime", new TableInfo.Column("modifyTime", "INTEGER", false, 0));
        _columnsDownload.put("assignmentGrade", new TableInfo.Column("assignmentGrade", "INTEGER", false, 0));
        _columnsDownload.put("privilegeAcquireType", new TableInfo.Column("privilegeAcquireType", "INTEGER", false, 0));
        _columnsDownload.put("lessonTags", new TableInfo.Column("lessonTags", "TEXT", false, 0));
        // Both the foreign-key set and the index set are expected to be empty. A migration that
        // adds an index or a foreign key to download would therefore fail this check.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownload = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownload = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownload = new TableInfo("download", _columnsDownload, _foreignKeysDownload, _indicesDownload);
        // TableInfo.read reads the live table's columns, foreign keys and indices, so the
        // comparison covers all three.
        final TableInfo _existingDownload = TableInfo.read(_db, "download");
        // Any difference in a column's type, nullability or key position fails here, even when the
        // table name and column names match.
        if (! _infoDownload.equals(_existingDownload)) {
          throw new IllegalStateException("Migration didn't properly handle download(com.renrazo.dravovik.entities.DownloadEntity).\n"
                  + " Expected:\n" + _infoDownload + "\n"
                  + " Found:\n" + _existingDownload);
        }
        final HashMap<String, TableInfo.Column> _columnsCache = new HashMap<String, TableInfo.Column>(3);
        // id is the only key column. Its INTEGER type and not-null flag must both match what the
        // migrated table reports.
        _columnsCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCache.put("cache_key", new TableInfo.Column("cache_key", "TEXT", false, 0));
        _columnsCache.put("cache_value", new TableInfo.Column("cache_value", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCache = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCache = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCache = new TableInfo("cache", _columnsCache, _foreignKeysCache, _indicesCache);
        final TableInfo _existingCache = TableInfo.read(_db, "cache");
        if (! _infoCache.equals(_existingCache)) {
          throw new IllegalStateException("Migration didn't properly handle cache(com.renrazo.dravovik.entities.UserInfoCacheEntity).\n"
                  + " Expected:\n" + _infoCache + "\n"
                  + " Found:\n" + _existingCache);
        }
        // Twelve columns, every one declared not-null below.
        final HashMap<String, TableInfo.Column> _columnsNewDownloadAudio = new HashMap<String, TableInfo.Column>(12);
        _columnsNewDownloadAudio.put("audioId", new TableInfo.Column("audioId", "TEXT", true, 1));
        // Key positions follow the order of the PRIMARY KEY clause, not the order of the column
        // list: audioId is 1 and lessonId is 2.
        _columnsNewDownloadAudio.put("lessonId", new TableInfo.Column("lessonId", "TEXT", true, 2));
        _columnsNewDownloadAudio.put("downloadId", new TableInfo.Column("downloadId", "INTEGER", true, 0));
        // userId is listed fourth among the columns but is third in PRIMARY KEY(`audioId`,
        // `lessonId`, `userId`), so its key position is 3.
        _columnsNewDownloadAudio.put("userId", new TableInfo.Column("userId", "TEXT", true, 3));
        _columnsNewDownloadAudio.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0));
        _columnsNewDownloadAudio.put("downloadTime", new TableInfo.Column("downloadTime", "INTEGER", true, 0));
        _columnsNewDownloadAudio.put("curBytes", new TableInfo.Column("curBytes", "INTEGER", true, 0));
        _columnsNewDownloadAudio.put("totalBytes", new TableInfo.Column("totalBytes", "INTEGER", true, 0));
        _columnsNewDownloadAudio.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsNewDownloadAudio.put("saveFile", new TableInfo.Column("saveFile", "TEXT", true, 0));
        _columnsNewDownloadAudio.put("newUserId", new TableInfo.Column("newUserId", "TEXT", true, 0));
        _columnsNewDownloadAudio.put("audioSegment", new TableInfo.Column("audioSegment", "TEXT", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewDownloadAudio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewDownloadAudio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewDownloadAudio = new TableInfo("new_download_audio", _columnsNewDownloadAudio, _foreignKeysNewDownloadAudio, _indicesNewDownloadAudio);
        final TableInfo _existingNewDownloadAudio = TableInfo.read(_db, "new_download_audio");
        if (! _infoNewDownloadAudio.equals(_existingNewDownloadAudio)) {
          throw new IllegalStateException("Migration didn't properly handle new_download_audio(com.renrazo.dravovik.entities.DownloadAudioEntity).\n"
                  + " Expected:\n" + _infoNewDownloadAudio + "\n"
                  + " Found:\n" + _existingNewDownloadAudio);
        }
        // Eight columns, with only type and id required.
        final HashMap<String, TableInfo.Column> _columnsFeedback = new HashMap<String, TableInfo.Column>(8);
        _columnsFeedback.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0));
        _columnsFeedback.put("pub_date", new TableInfo.Column("pub_date", "TEXT", false, 0));
        _columnsFeedback.put("app_key", new TableInfo.Column("app_key", "TEXT", false, 0));
        _columnsFeedback.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsFeedback.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0));
        _columnsFeedback.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        // id is listed seventh but is the whole key, so its position is 1.
        _columnsFeedback.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsFeedback.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeedback = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeedback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeedback = new TableInfo("feedback", _columnsFeedback, _foreignKeysFeedback, _indicesFeedback);
        final TableInfo _existingFeedback = TableInfo.read(_db, "feedback");
        if (! _infoFeedback.equals(_existingFeedback)) {
          throw new IllegalStateException("Migration didn't properly handle feedback(com.renrazo.dravovik.entities.FeedbackInfo).\n"
                  + " Expected:\n" + _infoFeedback + "\n"
                  + " Found:\n" + _existingFeedback);
        }
        // Thirty-four columns: ten required ones followed by twenty-four nullable offline_ copies.
        final HashMap<String, TableInfo.Column> _columnsOfflineLessonEntity = new HashMap<String, TableInfo.Column>(34);
        _columnsOfflineLessonEntity.put("userId", new TableInfo.Column("userId", "TEXT", true, 1));
        _columnsOfflineLessonEntity.put("lessonId", new TableInfo.Column("lessonId", "TEXT", true, 2));
        _columnsOfflineLessonEntity.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        // The type string must match exactly, so percent has to stay REAL; a migration that
        // recreates it as INTEGER fails validation.
        _columnsOfflineLessonEntity.put("percent", new TableInfo.Column("percent", "REAL", true, 0));
        _columnsOfflineLessonEntity.put("downloadTime", new TableInfo.Column("downloadTime", "INTEGER", true, 0));
        _columnsOfflineLessonEntity.put("totalBytes", new TableInfo.Column("totalBytes", "INTEGER", true, 0));
        _columnsOfflineLessonEntity.put("schema", new TableInfo.Column("schema", "TEXT", true, 0));
        _columnsOfflineLessonEntity.put("newUserId", new TableInfo.Column("newUserId", "TEXT", true, 0));
        _columnsOfflineLessonEntity.put("lessonContentVersion", new TableInfo.Column("lessonContentVersion", "TEXT", true, 0));
        _columnsOfflineLessonEntity.put("lessonStructVersion", new TableInfo.Column("lessonStructVersion", "INTEGER", true, 0));
        _columnsOfflineLessonEntity.put("offline_lessonId", new TableInfo.Column("offline_lessonId", "TEXT", false, 0));
        _columnsOfflineLessonEntity.put("offline_title", new TableInfo.Column("offline_title", "TEXT", false, 0));
        _columnsOfflineLessonEntity.put("offline_levelId", new TableInfo.Column("offline_levelId", "TEXT", false, 0));
        _columnsOfflineLessonEntity.put("offline_levelName", new TableInfo.Column("offline_levelName", "TEXT", false, 0));
        _columnsOfflineLessonEntity.put("offline_courseId", new TableInfo.Column("offline_courseId", "TEXT", false, 0));
        _columnsOfflineLessonEntity.put("offline_courseName", new TableInfo.Column("offline_courseName", "TEXT", false, 0));
        _columnsOfflineLessonEntity.put("offline_description", new TableInfo.Column("offline_description", "TEXT", false, 0));
        _columnsOfflineLessonEntity.put("offline_lessonType", new TableInfo.Column("offline_lessonType", "INTEGER", false, 0));
        _columnsOfflineLessonEntity.put("offline_lessonTypeName", new TableInfo.Column("offline_lessonTypeName", "TEXT", false, 0));
        _columnsOfflineLessonEntity.put("offline_imageUrl", new TableInfo.Column("offline_imageUrl", "TEXT", false, 0));
        _columnsOfflineLessonEntity.put("offline_additionalImageUrl", new TableInfo.Column("offline_additionalImageUrl", "TEXT", false, 0));
        _columnsOfflineLessonEntity.put("offline_publishTime", new TableInfo.Column("offline_publishTime", "INTEGER", false, 0));
        _columnsOfflineLessonEntity.put("offline_favorStatus", new TableInfo.Column("offline_favorStatus", "INTEGER", false, 0));
        _columnsOfflineLessonEntity.put("offline_studyStatus", new TableInfo.Column("offline_studyStatus", "INTEGER", false, 0));
        _columnsOfflineLessonEntity.put("offline_content", new TableInfo.Column("offline_content", "TEXT", false, 0));
        _columnsOfflineLessonEntity.put("offline_duration", new TableInfo.Column("offline_duration", "INTEGER", false, 0));
        _columnsOfflineLessonEntity.put("offline_privilegeStatus", new TableInfo.Column("offline_privilegeStatus", "INTEGER", false, 0));
        _columnsOfflineLessonEntity.put("offline_studyTime", new TableInfo.Column("offline_studyTime", "INTEGER", false, 0));
        _columnsOfflineLessonEntity.put("offline_favorTime", new TableInfo.Column("offline_favorTime", "INTEGER", false, 0));
        _columnsOfflineLessonEntity.put("offline_isFree", new TableInfo.Column("offline_isFree", "INTEGER", false, 0));
        _columnsOfflineLessonEntity.put("offline_modifyTime", new TableInfo.Column("offline_modifyTime", "INTEGER", false, 0));
        _columnsOfflineLessonEntity.put("offline_assignmentGrade", new TableInfo.Column("offline_assignmentGrade", "INTEGER", false, 0));
        _columnsOfflineLessonEntity.put("offline_privilegeAcquireType", new TableInfo.Column("offline_privilegeAcquireType", "INTEGER", false, 0));
        _columnsOfflineLessonEntity.put("offline_lessonTags", new TableInfo.Column("offline_lessonTags", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineLessonEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineLessonEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineLessonEntity = new TableInfo("offline_lesson_entity", _columnsOfflineLessonEntity, _foreignKeysOfflineLessonEntity, _indicesOfflineLessonEntity);
        final TableInfo _existingOfflineLessonEntity = TableInfo.read(_db, "offline_lesson_entity");
        if (! _infoOfflineLessonEntity.equals(_existingOfflineLessonEntity)) {
          throw new IllegalStateException("Migration didn't properly handle offline_lesson_entity(com.renrazo.dravovik.entities.OfflineLessonEntity).\n"
                  + " Expected:\n" + _infoOfflineLessonEntity + "\n"
                  + " Found:\n" + _existingOfflineLessonEntity);
        }
        // Fourteen columns, of which only the two key columns and new_user_id are not-null.
        final HashMap<String, TableInfo.Column> _columnsOfflineLessonDetailResponse = new HashMap<String, TableInfo.Column>(14);
        _columnsOfflineLessonDetailResponse.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1));
        _columnsOfflineLessonDetailResponse.put("lesson_id", new TableInfo.Column("lesson_id", "TEXT", true, 2));
        _columnsOfflineLessonDetailResponse.put("detail_response", new TableInfo.Column("detail_response", "BLOB", false, 0));
        _columnsOfflineLessonDetailResponse.put("dialogue_response", new TableInfo.Column("dialogue_response", "BLOB", false, 0));
        _columnsOfflineLessonDetailResponse.put("example_response", new TableInfo.Column("example_response", "BLOB", false, 0));
        _columnsOfflineLessonDetailResponse.put("grammar_response", new TableInfo.Column("grammar_response", "BLOB", false, 0));
        _columnsOfflineLessonDetailResponse.put("culture_response", new TableInfo.Column("culture_response", "BLOB", false, 0));
        _columnsOfflineLessonDetailResponse.put("oral_response", new TableInfo.Column("oral_response", "BLOB", false, 0));
        // new_user_id is required but not part of the key, so its position is 0.
        _columnsOfflineLessonDetailResponse.put("new_user_id", new TableInfo.Column("new_user_id", "TEXT", true, 0));
        _columnsOfflineLessonDetailResponse.put("vocabulary_response", new TableInfo.Column("vocabulary_response", "BLOB", false, 0));
        _columnsOfflineLessonDetailResponse.put("lesson_focus_list_response", new TableInfo.Column("lesson_focus_list_response", "BLOB", false, 0));
        _columnsOfflineLessonDetailResponse.put("lesson_refine_response", new TableInfo.Column("lesson_refine_response", "BLOB", false, 0));
        _columnsOfflineLessonDetailResponse.put("lesson_refine_v2_response", new TableInfo.Column("lesson_refine_v2_response", "BLOB", false, 0));
        _columnsOfflineLessonDetailResponse.put("lesson_refine_v3_response", new TableInfo.Column("lesson_refine_v3_response", "BLOB", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfflineLessonDetailResponse = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOfflineLessonDetailResponse = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfflineLessonDetailResponse = new TableInfo("offline_lesson_detail_response", _columnsOfflineLessonDetailResponse, _foreignKeysOfflineLessonDetailResponse, _indicesOfflineLessonDetailResponse);
        final TableInfo _existingOfflineLessonDetailResponse = TableInfo.read(_db, "offline_lesson_detail_response");
        if (! _infoOfflineLessonDetailResponse.equals(_existingOfflineLessonDetailResponse)) {
          throw new IllegalStateException("Migration didn't properly handle offline_lesson_detail_response(com.renrazo.dravovik.entities.OfflineLessonDetailResponseEntity).\n"
                  + " Expected:\n" + _infoOfflineLessonDetailResponse + "\n"
                  + " Found:\n" + _existingOfflineLessonDetailResponse);
        }
      }
    }, "934256e0caf772741696679442daa1a9", "83013a5031260d5d6942161dca155016");
    // The helper's configuration reuses the context and file name from the Room configuration and
    // attaches the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the actual helper. The create, migrate and open
    // callbacks fire when that helper first opens the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These names must match the real table names exactly; otherwise observers of a misnamed table
    // never hear about writes.
    return new InvalidationTracker(this, "download","cache","new_download_audio","feedback","offline_lesson_entity","offline_lesson_detail_response");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread rejects a call from the main thread before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so either every table is emptied or, if a delete
      // throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `download`");
      _db.execSQL("DELETE FROM `cache`");
      _db.execSQL("DELETE FROM `new_download_audio`");
      _db.execSQL("DELETE FROM `feedback`");
      _db.execSQL("DELETE FROM `offline_lesson_entity`");
      _db.execSQL("DELETE FROM `offline_lesson_detail_response`");
      // Without reaching this line, endTransaction in the finally block rolls back every delete
      // above.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint copies write-ahead-log pages into the main database file. The returned
      // cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DownloadDao downloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  @Override
  public OfflineLessonDao offlineLessonDao() {
    if (_offlineLessonDao != null) {
      return _offlineLessonDao;
    } else {
      synchronized(this) {
        if(_offlineLessonDao == null) {
          _offlineLessonDao = new OfflineLessonDao_Impl(this);
        }
        return _offlineLessonDao;
      }
    }
  }

  @Override
  public CacheDao downloadAudioDao() {
    if (_cacheDao != null) {
      return _cacheDao;
    } else {
      synchronized(this) {
        if(_cacheDao == null) {
          _cacheDao = new CacheDao_Impl(this);
        }
        return _cacheDao;
      }
    }
  }

  @Override
  public FeedbackDao feedbackDao() {
    if (_feedbackDao != null) {
      return _feedbackDao;
    } else {
      synchronized(this) {
        if(_feedbackDao == null) {
          _feedbackDao = new FeedbackDao_Impl(this);
        }
        return _feedbackDao;
      }
    }
  }

  @Override
  public OfflineLessonDetailDao offlineLessonDetailDao() {
    if (_offlineLessonDetailDao != null) {
      return _offlineLessonDetailDao;
    } else {
      synchronized(this) {
        if(_offlineLessonDetailDao == null) {
          _offlineLessonDetailDao = new OfflineLessonDetailDao_Impl(this);
        }
        return _offlineLessonDetailDao;
      }
    }
  }
}
