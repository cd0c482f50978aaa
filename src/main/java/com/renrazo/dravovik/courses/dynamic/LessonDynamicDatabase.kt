/*
 * Defines the Room database for lesson data, with five DAOs, and keeps one lazily built instance
 * created from the application context. Two migrations add the spoken training and media play
 * tables when upgrading from versions 1 and 2. The delete helper reads the logged-in user's spoken
 * training rows and parses each row's JSON history to delete the recording files it names. It then
 * deletes the rows themselves.
 */
package com.renrazo.dravovik.courses.dynamic

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.utility.GsonFactory as GsonUtils
import com.renrazo.dravovik.lesson.more.oraltraining.SpokenHistoryEntity
import com.renrazo.dravovik.lesson.more.oraltraining.SpokenTrainingDao
import com.renrazo.dravovik.lesson.dynamic.SpokenHistoryListType
import com.renrazo.modulemanager.ModuleManager
import java.io.File

abstract class LessonDynamicDatabase : RoomDatabase() {

    abstract fun getLessonDao(): VocabularyDynamicDao

    abstract fun getDaoGroup(): LessonDynamicDao

    abstract fun getOralTrainingDao(): SpokenTrainingDao

    abstract fun getMediaPlayDao(): MediaPlayDao

    abstract fun getLessonFinishDao(): LessonFinishDao

    companion object {
        /**
         * SYNCHRONIZED lazy means concurrent first calls to getInstance all get the same database,
         * which is built only once.
         */
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            buildDatabase(BaseApplication.getAppContext())
        }

        fun buildDatabase(context: Context): LessonDynamicDatabase {
            // Room runs these in order for older databases, so a version-1 file goes through 1→2
            // and then 2→3. No destructive fallback is set, so an upgrade path not covered here
            // makes opening fail.
            return Room.databaseBuilder(context, LessonDynamicDatabase::class.java, "lessonDynamic.db")
                    .addMigrations(migration1To2, migration2To3)
                    .build()
        }

        fun getInstance(): LessonDynamicDatabase {
            return sInstance
        }

        val migration1To2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // A failing statement is reported to ExceptionMonitor and not thrown out of
                // migrate.
                try {
                    // The composite key keeps one row per lesson and user, and historyList stores
                    // JSON text that deleteSpokenRecords parses.
                    database.execSQL("CREATE TABLE IF NOT EXISTS `spoken_training_record` (`lessonId` TEXT NOT NULL, "
                            + "`userId` TEXT NOT NULL, `chooseUser` TEXT NOT NULL, "
                            + "`historyList` TEXT NOT NULL, "
                            + "`recordTime` INTEGER NOT NULL, PRIMARY KEY(`lessonId`, `userId`))")
                } catch (e: Throwable) {
                    ExceptionMonitor.ensureNotReachHere(e)
                }

            }
        }

        val migration2To3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                try {
                    database.execSQL("CREATE TABLE IF NOT EXISTS `media_play_record` (`mediaId` TEXT NOT NULL, " +
                            " `progress` INTEGER NOT NULL, PRIMARY KEY(`mediaId`))"
                    )
                } catch (e: Throwable) {
                    ExceptionMonitor.ensureNotReachHere(e)
                }
            }
        }

        /**
         * 删除口语记录和录音文件
         */
        fun deleteSpokenRecords(lessonId: Long = 0L) {
            // Without a logged-in user, neither files nor rows are touched.
            if (ModuleManager.getAccountModule()?.isLogin() != true)//未登录状态不删除
                return
            // The default 0 means every lesson of the user, so deleteSpokenRecords() clears all of
            // them and deleteSpokenRecords(42) clears only lesson 42. The builder does not allow
            // main-thread queries, so callers must run this off the main thread.
            val list = if (lessonId == 0L) {
                getInstance().getOralTrainingDao().getRecords(ModuleManager.getAccountModule()?.getUserId()?:"")
            } else {
                getInstance().getOralTrainingDao().getRecords(ModuleManager.getAccountModule()?.getUserId()?:"", lessonId)
            }
            list?.forEach {
                if (it.historyList.isNotEmpty()) {
                    // The TypeToken subclass keeps the element type, so Gson builds
                    // SpokenHistoryEntity objects rather than generic maps.
                    val subList = GsonUtils.getGson().fromJson<List<SpokenHistoryEntity>>(it.historyList, SpokenHistoryListType().type)
                    subList?.forEach {
                        if (it.recordUrl.isNotEmpty()) {
                            // recordUrl is used as a local file path. Entries with an empty path,
                            // or a path to a file that no longer exists, are skipped.
                            val file = File(it.recordUrl)
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                    }
                }
            }

            // Rows are deleted only after the files, because the file paths exist only inside
            // these rows. The lessonId branching matches the query above.
            if (lessonId == 0L) {
                getInstance().getOralTrainingDao().deleteRecords(ModuleManager.getAccountModule()?.getUserId()?:"")
            } else {
                getInstance().getOralTrainingDao().deleteRecords(ModuleManager.getAccountModule()?.getUserId()?:"", lessonId)
            }
        }
    }
}
