/*
 * Provides one process-wide Room database that exposes the study record and learn time DAOs. The
 * instance is built lazily on the first getInstance call from the application context. The builder
 * registers three migrations that together carry an existing learn_time_entity table from schema
 * version 1 to 4 by adding columns.
 */
package com.renrazo.dravovik.courses.statistics

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.renrazo.base.BaseApplication
import com.renrazo.base.cache.LearnTimeDao
import kotlin.LazyThreadSafetyMode

abstract class StudyRecordDatabase : RoomDatabase() {

    abstract fun studyRecordDao(): StudyRecordDao

    abstract fun learnTimeDao(): LearnTimeDao

    companion object {
        /**
         * Built on first access under a lock, so threads racing on getInstance all receive the
         * same database object.
         */
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { build(BaseApplication.getAppContext()) }

        /**
         * Each added column is NOT NULL with a DEFAULT because SQLite rejects adding a NOT NULL
         * column without one, so existing rows receive '' or 0.
         */
        private val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE learn_time_entity ADD COLUMN `levelName` TEXT NOT NULL DEFAULT '' ")
                    database.execSQL("ALTER TABLE learn_time_entity ADD COLUMN `levelId` INTEGER NOT NULL DEFAULT 0")
                } catch (t: Throwable) {
                    // Errors from either statement are caught here and passed to ExceptionMonitor.
                    // If the first ALTER throws, the second one is skipped.
                    ExceptionMonitor.ensureNotReachHere(t)
                }
            }
        }

        private val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE learn_time_entity ADD COLUMN `schema` TEXT NOT NULL DEFAULT '' ")
                } catch (t: Throwable) {
                    ExceptionMonitor.ensureNotReachHere(t)
                }
            }
        }

        private val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("ALTER TABLE learn_time_entity ADD COLUMN `standardNum` INTEGER NOT NULL DEFAULT 0")
                } catch (t: Throwable) {
                    ExceptionMonitor.ensureNotReachHere(t)
                }

            }
        }

        fun getInstance(): StudyRecordDatabase {
            return sInstance
        }

        private fun build(context: Context): StudyRecordDatabase {
            // Room chains migrations by their start and end versions, so upgrading a version 1
            // file to 4 runs 1→2, then 2→3, then 3→4.
            return Room.databaseBuilder(context, StudyRecordDatabase::class.java, "studyRecord.db").addMigrations(MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4).build()
        }
    }
}
