/*
 * Holds the app's single Room database file, "base.db", and upgrades it from schema version 1 to
 * 14 through a chain of hand-written migrations. getInstance builds the database lazily under
 * double-checked locking and queues deletion of two file directories each time a new instance is
 * built. deleteDatabase removes the file and clears the cached instance, so the next getInstance
 * builds it again. The 1→2 migration moves rows from the download table into
 * offline_lesson_entity: queryDownloads reads them into DownloadEntity objects, and
 * insertLessonEntity writes each one through ContentValues. Each migration runs its SQL inside a
 * try block, so a failed statement ends that step without throwing out of migrate.
 */
package com.renrazo.dravovik.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.bytedance.article.common.monitor.exception.ExceptionReporter;
import com.bytedance.common.utility.io.FileUtils;
import com.bytedance.frameworks.core.thread.ThreadPoolManager;
import com.bytedance.frameworks.core.thread.ThreadTask;
import com.renrazo.base.AppInstance;
import com.renrazo.dravovik.db.dao.CacheDao;
import com.renrazo.dravovik.db.dao.DownloadDao;
import com.renrazo.dravovik.db.dao.FeedbackDao;
import com.renrazo.dravovik.db.dao.OfflineLessonDetailDao;
import com.renrazo.dravovik.db.dao.OfflineLessonDao;
import com.renrazo.dravovik.entities.DownloadAudioEntity;
import com.renrazo.dravovik.entities.DownloadEntity;
import com.renrazo.dravovik.entities.OfflineLessonEntity;
import com.renrazo.dravovik.entities.Converters;
import com.renrazo.dravovik.entities.FeedbackInfo;
import com.renrazo.dravovik.entities.LessonDownloadInfo;
import com.renrazo.dravovik.entities.LessonEntity;
import com.renrazo.dravovik.entities.OfflineLessonDetailResponse;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Room checks the open file against version 14 and these six entity tables. The thirteen
 * migrations passed to the builder form a contiguous path from 1 to 14, so a file at any version
 * from 1 to 13 can be upgraded step by step.
 */
@Database(entities = {DownloadEntity.class, DownloadAudioEntity.class, LessonDownloadInfo.class, FeedbackInfo.class, OfflineLessonEntity.class, OfflineLessonDetailResponse.class}, version = 14)
@TypeConverters({Converters.class})
public abstract class AppDatabase extends RoomDatabase {
    // The field is volatile so that a thread reading it outside the lock in getInstance sees a
    // fully built object.
    private static volatile AppDatabase instance;
    static final Migration migration10To11 = new Migration(10, 11) {
        @Override // androidx.room.migration.Migration
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // Any throwable from the ALTER, such as a duplicate column, is caught and discarded,
            // so migrate returns normally.
            try {
                database.execSQL("ALTER TABLE offline_lesson_detail_response ADD COLUMN `lesson_refine_response` BLOB");
            } catch (Throwable th) {
            }
        }
    };
    static final Migration migration11To12 = new Migration(11, 12) {
        @Override // androidx.room.migration.Migration
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE offline_lesson_detail_response ADD COLUMN `lesson_refine_v2_response` BLOB");
            } catch (Throwable th) {
            }
        }
    };
    // Both columns are added in one try block, so if the first ALTER throws, the second is
    // skipped.
    static final Migration migration12To13 = new Migration(12, 13) {
        @Override // androidx.room.migration.Migration
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                // SQLite needs a non-null default to add a NOT NULL column to a table that already
                // has rows, and the empty string fills every existing row.
                database.execSQL("ALTER TABLE new_download_audio ADD COLUMN `audioSegment` TEXT NOT NULL DEFAULT '' ");
                database.execSQL("ALTER TABLE offline_lesson_detail_response ADD COLUMN `lesson_refine_v3_response` BLOB");
            } catch (Throwable th) {
            }
        }
    };
    // The two ALTERs share one try block, so a failure on offline_lesson_entity also skips the
    // column on download.
    static final Migration migration13To14 = new Migration(13, 14) {
        @Override // androidx.room.migration.Migration
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE offline_lesson_entity ADD COLUMN `offline_lessonTags` TEXT ");
                database.execSQL("ALTER TABLE download ADD COLUMN `lessonTags` TEXT ");
            } catch (Throwable e) {
                // Unlike the silent catches in the other late migrations, this one prints the
                // stack trace, and migrate still returns normally.
                e.printStackTrace();
            }
        }
    };
    // The three tables are created before populateOfflineLessons runs, because it inserts into
    // offline_lesson_entity. Any failure along the way is reported and the remaining steps are
    // skipped.
    static final Migration migration1To2 = new Migration(1, 2) {
        @Override // androidx.room.migration.Migration
        public void migrate(SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE download ADD COLUMN `modifyTime` INTEGER");
                // The key is (audioId, lessonId). The 3→4 migration copies these rows into
                // new_download_audio, whose key adds userId.
                database.execSQL("CREATE TABLE IF NOT EXISTS `download_audio` (`audioId` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `downloadTime` INTEGER NOT NULL, `curBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `status` INTEGER NOT NULL, `saveFile` TEXT NOT NULL, PRIMARY KEY(`audioId`, `lessonId`))");
                // Columns from offline_lessonId onward are nullable and mirror the LessonEntity
                // fields. insertLessonEntity leaves them NULL when a download row has no lesson
                // data.
                database.execSQL("CREATE TABLE IF NOT EXISTS `offline_lesson_entity` (`userId` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `status` INTEGER NOT NULL, `percent` REAL NOT NULL, `downloadTime` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `offline_lessonId` TEXT, `offline_title` TEXT, `offline_levelId` TEXT, `offline_levelName` TEXT, `offline_courseId` TEXT, `offline_courseName` TEXT, `offline_description` TEXT, `offline_lessonType` INTEGER, `offline_lessonTypeName` TEXT, `offline_imageUrl` TEXT, `offline_publishTime` INTEGER, `offline_favorStatus` INTEGER, `offline_studyStatus` INTEGER, `offline_content` TEXT, `offline_duration` INTEGER, `offline_privilegeStatus` INTEGER, `offline_studyTime` INTEGER, `offline_favorTime` INTEGER, `offline_isFree` INTEGER, `offline_modifyTime` INTEGER, PRIMARY KEY(`userId`, `lessonId`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `offline_lesson_detail_response` (`user_id` TEXT NOT NULL, `lesson_id` TEXT NOT NULL, `detail_response` BLOB, `dialogue_response` BLOB, `example_response` BLOB, `grammar_response` BLOB, `culture_response` BLOB, `oral_response` BLOB, PRIMARY KEY(`user_id`, `lesson_id`))");
                // Runs while the download table still has its old columns, and it reads them by
                // name with getColumnIndexOrThrow.
                AppDatabase.populateOfflineLessons(database);
            } catch (Throwable t) {
                ExceptionReporter.report(t);
            }
        }
    };
    static final Migration migration2To3 = new Migration(2, 3) {
        @Override // androidx.room.migration.Migration
        public void migrate(SupportSQLiteDatabase database) {
            try {
                // The empty-string default lets NOT NULL apply to rows that populateOfflineLessons
                // already inserted.
                database.execSQL("ALTER TABLE offline_lesson_entity ADD COLUMN `schema` TEXT NOT NULL DEFAULT '' ");
            } catch (Throwable t) {
                ExceptionReporter.report(t);
            }
        }
    };
    static final Migration migration3To4 = new Migration(3, 4) {
        @Override // androidx.room.migration.Migration
        public void migrate(SupportSQLiteDatabase database) {
            try {
                database.execSQL("CREATE TABLE IF NOT EXISTS `feedback` (`uuid` TEXT, `pub_date` TEXT, `app_key` TEXT, `content` TEXT, `avatar_url` TEXT, `type` INTEGER NOT NULL, `id` INTEGER NOT NULL, `image_url` TEXT, PRIMARY KEY(`id`))");
                // It has the same ten columns in the same order as download_audio, which the
                // SELECT * copy below relies on.
                database.execSQL("CREATE TABLE IF NOT EXISTS `new_download_audio` (`audioId` TEXT NOT NULL, `lessonId` TEXT NOT NULL, `downloadId` INTEGER NOT NULL, `userId` TEXT NOT NULL, `accessToken` TEXT NOT NULL, `downloadTime` INTEGER NOT NULL, `curBytes` INTEGER NOT NULL, `totalBytes` INTEGER NOT NULL, `status` INTEGER NOT NULL, `saveFile` TEXT NOT NULL, PRIMARY KEY(`audioId`, `lessonId`, `userId`))");
                // The copy runs in its own transaction. If the INSERT throws,
                // setTransactionSuccessful is never reached, endTransaction rolls the copy back,
                // and the exception goes to the outer catch, which skips the three ALTERs.
                database.beginTransaction();
                try {
                    // Rows keep their values position by position. Every row that was unique under
                    // (audioId, lessonId) stays unique under the wider key.
                    database.execSQL("INSERT INTO new_download_audio SELECT * FROM download_audio");
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                // These columns are added only after the copy, because SELECT * would fail if
                // new_download_audio had one more column than download_audio.
                database.execSQL("ALTER TABLE new_download_audio ADD COLUMN `newUserId` TEXT NOT NULL DEFAULT '' ");
                database.execSQL("ALTER TABLE offline_lesson_entity ADD COLUMN `newUserId` TEXT NOT NULL DEFAULT '' ");
                database.execSQL("ALTER TABLE offline_lesson_detail_response ADD COLUMN `new_user_id` TEXT NOT NULL DEFAULT '' ");
            } catch (Throwable t) {
                ExceptionReporter.report(t);
            }
        }
    };
    static final Migration migration4To5 = new Migration(4, 5) {
        @Override // androidx.room.migration.Migration
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE offline_lesson_entity ADD COLUMN `offline_assignmentGrade` INTEGER");
                database.execSQL("ALTER TABLE download ADD COLUMN `assignmentGrade` INTEGER");
            } catch (Throwable t) {
                ExceptionReporter.report(t);
            }
        }
    };
    // Both columns are NOT NULL and carry defaults ('' and 0), so existing lesson rows get those
    // values.
    static final Migration migration5To6 = new Migration(5, 6) {
        @Override // androidx.room.migration.Migration
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE offline_lesson_entity ADD COLUMN `lessonContentVersion` TEXT NOT NULL DEFAULT ''");
                database.execSQL("ALTER TABLE offline_lesson_entity ADD COLUMN `lessonStructVersion` INTEGER NOT NULL DEFAULT 0");
            } catch (Throwable th) {
            }
        }
    };
    static final Migration migration6To7 = new Migration(6, 7) {
        @Override // androidx.room.migration.Migration
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE offline_lesson_detail_response ADD COLUMN `vocabulary_response` BLOB");
            } catch (Throwable th) {
            }
        }
    };
    static final Migration migration7To8 = new Migration(7, 8) {
        @Override // androidx.room.migration.Migration
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE offline_lesson_detail_response ADD COLUMN `lesson_focus_list_response` BLOB");
            } catch (Throwable th) {
            }
        }
    };
    // From here on, each migration adds a column to offline_lesson_entity and a matching one to
    // download, in one try block that discards any throwable.
    static final Migration migration8To9 = new Migration(8, 9) {
        @Override // androidx.room.migration.Migration
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE offline_lesson_entity ADD COLUMN `offline_additionalImageUrl` TEXT ");
                database.execSQL("ALTER TABLE download ADD COLUMN `additionalImageUrl` TEXT ");
            } catch (Throwable th) {
            }
        }
    };
    static final Migration migration9To10 = new Migration(9, 10) {
        @Override // androidx.room.migration.Migration
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            try {
                database.execSQL("ALTER TABLE offline_lesson_entity ADD COLUMN `offline_privilegeAcquireType` INTEGER ");
                database.execSQL("ALTER TABLE download ADD COLUMN `privilegeAcquireType` INTEGER ");
            } catch (Throwable th) {
            }
        }
    };

    // Room generates the implementations of these abstract DAO accessors. Each call works on the
    // same database instance.
    public abstract CacheDao downloadAudioDao();

    public abstract DownloadDao downloadDao();

    public abstract FeedbackDao feedbackDao();

    public abstract OfflineLessonDao offlineLessonDao();

    public abstract OfflineLessonDetailDao offlineLessonDetailDao();

    // Double-checked locking: the unsynchronized read avoids taking the lock once the instance
    // exists, and the second check inside the lock stops two threads that both saw null from
    // building twice.
    public static AppDatabase getInstance() {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    instance = buildDatabase(AppInstance.getAppContext());
                    // This runs once for each instance built, which means the first call in a
                    // process and the first call after deleteDatabase. The deletion is queued on a
                    // pool thread, so getInstance does not wait for it.
                    deleteCachedFiles();
                }
            }
        }
        return instance;
    }

    public static void deleteDatabase(Context context) {
        synchronized (AppDatabase.class) {
            // The name matches the one buildDatabase passes to Room. Clearing the field under the
            // same lock as getInstance makes the next call build a new instance on a fresh file.
            context.deleteDatabase("base.db");
            instance = null;
        }
    }

    // The task looks up the application context when it runs, not when it is queued.
    private static void deleteCachedFiles() {
        ThreadPoolManager.getInstance().execute(new ThreadTask() {
            @Override
            public void run() {
                Context context = AppInstance.getAppContext();
                try {
                    // Both deletions share one try block, so an exception on Podcasts skips the
                    // download directory, and the exception is dropped.
                    FileUtils.deleteDirectory(new File(context.getFilesDir(), "Podcasts").getAbsolutePath());
                    FileUtils.deleteDirectory(new File(context.getFilesDir(), "download").getAbsolutePath());
                } catch (Exception e) {
                }
            }
        });
    }

    private static AppDatabase buildDatabase(Context context) {
        // build() does not open the file. Room runs the needed migrations in order the first time
        // a DAO touches the database, for example 3→4, 4→5 and on to 13→14 for a file at version
        // 3.
        return Room.databaseBuilder(context, AppDatabase.class, "base.db").addMigrations(migration1To2, migration2To3, migration3To4, migration4To5, migration5To6, migration6To7, migration7To8, migration8To9, migration9To10, migration10To11, migration11To12, migration12To13, migration13To14).build();
    }

    // Copies every row of the old download table into offline_lesson_entity.
    private static void populateOfflineLessons(SupportSQLiteDatabase db) {
        // queryDownloads returns rows newest downloadTime first. The entity's status and percent
        // are set here, but insertLessonEntity writes those two columns from constants, not from
        // the entity.
        for (DownloadEntity downloadEntity : queryDownloads(db)) {
            OfflineLessonEntity entity = new OfflineLessonEntity();
            entity.setUserId(downloadEntity.userId);
            entity.setLessonId(downloadEntity.lessonId);
            entity.setPercent(0.0f);
            // insertLessonEntity also writes -2, so the stored status is -2 whatever this setter
            // receives.
            entity.setStatus(-2);
            entity.setDownloadTime(downloadEntity.downloadTime);
            entity.setLessonEntity(downloadEntity.lessonEntity);
            insertLessonEntity(db, entity);
        }
    }

    private static void insertLessonEntity(SupportSQLiteDatabase db, OfflineLessonEntity entity) {
        // Each row gets its own begin/end pair. endTransaction sits in finally, so the calls stay
        // balanced even when insert throws, and a row whose insert failed is not marked
        // successful.
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("userId", entity.getUserId());
            values.put("lessonId", entity.getLessonId());
            // Written as constants, not from entity fields. totalBytes is NOT NULL in the table
            // created by 1→2, so it must be supplied here.
            values.put("status", -2);
            values.put("percent", 0.0f);
            values.put("totalBytes", 0.0f);
            // downloadTime is NOT NULL in the table, and here it keeps the value read from the
            // download row.
            values.put("downloadTime", Long.valueOf(entity.getDownloadTime()));
            LessonEntity lessonEntity = entity.getLessonEntity();
            // When no lesson column was set in the download row, only the six base columns are
            // written, and every offline_ column stays NULL. offline_modifyTime is never written
            // on either path.
            if (lessonEntity != null) {
                values.put("offline_lessonId", lessonEntity.lessonId);
                values.put("offline_title", lessonEntity.title);
                values.put("offline_imageUrl", lessonEntity.imageUrl);
                values.put("offline_levelId", lessonEntity.levelId);
                values.put("offline_levelName", lessonEntity.levelName);
                values.put("offline_courseId", lessonEntity.courseId);
                values.put("offline_courseName", lessonEntity.courseName);
                values.put("offline_description", lessonEntity.description);
                values.put("offline_lessonType", Integer.valueOf(lessonEntity.lessonType));
                values.put("offline_lessonTypeName", lessonEntity.lessonTypeName);
                values.put("offline_publishTime", Long.valueOf(lessonEntity.publishTime));
                values.put("offline_favorStatus", Integer.valueOf(lessonEntity.favorStatus));
                values.put("offline_studyStatus", Integer.valueOf(lessonEntity.studyStatus));
                values.put("offline_content", lessonEntity.content);
                values.put("offline_duration", Long.valueOf(lessonEntity.duration));
                values.put("offline_privilegeStatus", Integer.valueOf(lessonEntity.privilegeStatus));
                values.put("offline_studyTime", Long.valueOf(lessonEntity.studyTime));
                values.put("offline_favorTime", Long.valueOf(lessonEntity.favorTime));
                values.put("offline_isFree", Integer.valueOf(lessonEntity.isFree));
            }
            // 5 is SQLiteDatabase.CONFLICT_REPLACE
            db.insert("offline_lesson_entity", 5, values);
            // Marks this row's insert for commit. Without this call, endTransaction would roll it
            // back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    // The columns are read from the download table as it stands at version 1, before any later
    // migration alters it. getColumnIndexOrThrow throws IllegalArgumentException if a name is
    // missing, and migration1To2 catches and reports that.
    private static List<DownloadEntity> queryDownloads(SupportSQLiteDatabase db) {
        // Newest first. With the replace-on-conflict insert, if two rows mapped to the same
        // (userId, lessonId), the one processed later would win: rows at downloadTime 200 and 100
        // would leave the row with 100.
        Cursor cursor = db.query("SELECT * FROM download order by downloadTime desc");
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("downloadId");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("userId");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("accessToken");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("downloadTime");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("curBytes");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("totalBytes");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("status");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("saveFile");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("lessonId");
            int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("title");
            int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("levelId");
            int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("levelName");
            int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("courseId");
            int columnIndexOrThrow15 = cursor.getColumnIndexOrThrow("courseName");
            int columnIndexOrThrow16 = cursor.getColumnIndexOrThrow("description");
            int columnIndexOrThrow17 = cursor.getColumnIndexOrThrow("lessonType");
            int columnIndexOrThrow18 = cursor.getColumnIndexOrThrow("lessonTypeName");
            int columnIndexOrThrow19 = cursor.getColumnIndexOrThrow("imageUrl");
            int columnIndexOrThrow20 = cursor.getColumnIndexOrThrow("publishTime");
            int columnIndexOrThrow21 = cursor.getColumnIndexOrThrow("favorStatus");
            int columnIndexOrThrow22 = cursor.getColumnIndexOrThrow("studyStatus");
            int columnIndexOrThrow23 = cursor.getColumnIndexOrThrow("content");
            int columnIndexOrThrow24 = cursor.getColumnIndexOrThrow("duration");
            int columnIndexOrThrow25 = cursor.getColumnIndexOrThrow("privilegeStatus");
            int columnIndexOrThrow26 = cursor.getColumnIndexOrThrow("studyTime");
            int columnIndexOrThrow27 = cursor.getColumnIndexOrThrow("favorTime");
            int columnIndexOrThrow28 = cursor.getColumnIndexOrThrow("isFree");
            // The list is sized to the row count up front. On an empty table the loop never runs,
            // and an empty list comes back.
            ArrayList<DownloadEntity> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                LessonEntity lessonEntity = null;
                // A LessonEntity is created when at least one of the nineteen lesson columns is
                // non-null. If all of them are NULL, lessonEntity stays null, and
                // insertLessonEntity skips the offline_ columns. Once it is created, NULL numeric
                // columns come back from the Cursor getters as 0.
                if (!cursor.isNull(columnIndexOrThrow10) || !cursor.isNull(columnIndexOrThrow11) || !cursor.isNull(columnIndexOrThrow12) || !cursor.isNull(columnIndexOrThrow13) || !cursor.isNull(columnIndexOrThrow14) || !cursor.isNull(columnIndexOrThrow15) || !cursor.isNull(columnIndexOrThrow16) || !cursor.isNull(columnIndexOrThrow17) || !cursor.isNull(columnIndexOrThrow18) || !cursor.isNull(columnIndexOrThrow19) || !cursor.isNull(columnIndexOrThrow20) || !cursor.isNull(columnIndexOrThrow21) || !cursor.isNull(columnIndexOrThrow22) || !cursor.isNull(columnIndexOrThrow23) || !cursor.isNull(columnIndexOrThrow24) || !cursor.isNull(columnIndexOrThrow25) || !cursor.isNull(columnIndexOrThrow26) || !cursor.isNull(columnIndexOrThrow27) || !cursor.isNull(columnIndexOrThrow28)) {
                    lessonEntity = new LessonEntity();
                    lessonEntity.lessonId = cursor.getString(columnIndexOrThrow10);
                    lessonEntity.title = cursor.getString(columnIndexOrThrow11);
                    lessonEntity.levelId = cursor.getString(columnIndexOrThrow12);
                    lessonEntity.levelName = cursor.getString(columnIndexOrThrow13);
                    lessonEntity.courseId = cursor.getString(columnIndexOrThrow14);
                    lessonEntity.courseName = cursor.getString(columnIndexOrThrow15);
                    lessonEntity.description = cursor.getString(columnIndexOrThrow16);
                    lessonEntity.lessonType = cursor.getInt(columnIndexOrThrow17);
                    lessonEntity.lessonTypeName = cursor.getString(columnIndexOrThrow18);
                    lessonEntity.imageUrl = cursor.getString(columnIndexOrThrow19);
                    lessonEntity.publishTime = cursor.getLong(columnIndexOrThrow20);
                    lessonEntity.favorStatus = cursor.getInt(columnIndexOrThrow21);
                    lessonEntity.studyStatus = cursor.getInt(columnIndexOrThrow22);
                    lessonEntity.content = cursor.getString(columnIndexOrThrow23);
                    lessonEntity.duration = cursor.getLong(columnIndexOrThrow24);
                    lessonEntity.privilegeStatus = cursor.getInt(columnIndexOrThrow25);
                    lessonEntity.studyTime = cursor.getLong(columnIndexOrThrow26);
                    lessonEntity.favorTime = cursor.getLong(columnIndexOrThrow27);
                    lessonEntity.isFree = cursor.getInt(columnIndexOrThrow28);
                }
                DownloadEntity downloadEntity = new DownloadEntity();
                // This lessonId is taken from the row's id column. populateOfflineLessons passes
                // it on as the lessonId key of the migrated offline row.
                downloadEntity.lessonId = cursor.getString(columnIndexOrThrow);
                downloadEntity.downloadId = cursor.getInt(columnIndexOrThrow2);
                downloadEntity.userId = cursor.getString(columnIndexOrThrow3);
                downloadEntity.accessToken = cursor.getString(columnIndexOrThrow4);
                downloadEntity.downloadTime = cursor.getLong(columnIndexOrThrow5);
                downloadEntity.curBytes = cursor.getLong(columnIndexOrThrow6);
                downloadEntity.totalBytes = cursor.getLong(columnIndexOrThrow7);
                downloadEntity.status = cursor.getInt(columnIndexOrThrow8);
                downloadEntity.saveFile = cursor.getString(columnIndexOrThrow9);
                downloadEntity.lessonEntity = lessonEntity;
                arrayList.add(downloadEntity);
            }
            // The cursor is closed in finally, both after this return and when a
            // getColumnIndexOrThrow call throws.
            return arrayList;
        } finally {
            cursor.close();
        }
    }
}
