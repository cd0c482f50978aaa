/*
 * Stores lessons downloaded for offline use in one SQLite database with four tables: lessons, each
 * lesson's saved backend answers, downloaded audio files and download records. Every row is keyed
 * by user id plus lesson id, and audio rows also by vid. The object creates one helper lazily and
 * passes it to four DAOs, each also created on first use, so every caller shares the same helper
 * and DAO instances. Only the lesson DAO notifies observers, synchronously after each of its
 * writes. Saved answers are stored as protobuf-nano bytes, and the lesson object as Gson JSON.
 */
package com.renrazo.base.db

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import com.google.protobuf.nano.MessageNano
import com.renrazo.base.BaseApplication
import com.renrazo.base.db.entities.OfflineLessonDetailResponseEntity
import com.renrazo.base.db.entities.OfflineLessonEntity
import com.renrazo.dravovik.entities.LessonEntity
import com.renrazo.dravovik.model.nano.RespOfLessonCulture
import com.renrazo.dravovik.model.nano.RespOfLessonDetailV2
import com.renrazo.dravovik.model.nano.RespOfLessonDialogue
import com.renrazo.dravovik.model.nano.RespOfLessonExample
import com.renrazo.dravovik.model.nano.RespOfLessonFocusList
import com.renrazo.dravovik.model.nano.RespOfLessonGrammar
import com.renrazo.dravovik.model.nano.RespOfLessonOral
import com.renrazo.dravovik.model.nano.RespOfLessonRefineV3
import com.renrazo.dravovik.model.nano.RespOfLessonVocabulary

/**
 * The tables of the lessons downloaded for offline study (review.offline.OfflineLessonManager):
 * the lessons, the backend's answers for each lesson's parts, the audio files downloaded for
 * them and the download records, each row under the user who downloaded it. One SQLite database
 * for the process.
 */
object DatabaseManager {

    /**
     * Opened on first use with the application context. All four DAOs share this helper, so they
     * share its connection.
     */
    private val helper: OfflineDbHelper by lazy { OfflineDbHelper(BaseApplication.getAppContext()) }

    private val offlineLessons by lazy { OfflineLessonDao(helper) }
    private val lessonDetails by lazy { LessonDetailDao(helper) }
    private val downloadRecords by lazy { DownloadRecordDao(helper) }
    private val downloadAudios by lazy { DownloadAudioDao(helper) }

    @JvmStatic
    fun offlineLessonDao(): OfflineLessonDao = offlineLessons

    @JvmStatic
    fun lessonDetailDao(): LessonDetailDao = lessonDetails

    @JvmStatic
    fun downloadRecordDao(): DownloadRecordDao = downloadRecords

    @JvmStatic
    fun downloadAudioDao(): DownloadAudioDao = downloadAudios

    /**
     * Stores data in "offline_lessons.db" at schema version 1. onCreate runs only when the file
     * does not exist yet.
     */
    class OfflineDbHelper(context: Context) : SQLiteOpenHelper(context, "offline_lessons.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            // The primary key (user_id, lesson_id) allows one download record per lesson per user.
            db.execSQL("CREATE TABLE download_record (user_id TEXT NOT NULL, lesson_id TEXT NOT NULL, download_id INTEGER NOT NULL, download_time INTEGER NOT NULL, cur_bytes INTEGER NOT NULL, total_bytes INTEGER NOT NULL, status INTEGER NOT NULL, save_file TEXT, PRIMARY KEY(user_id, lesson_id))")
            // The lesson column holds the LessonEntity as Gson JSON, or NULL. content_version is
            // NOT NULL, which is why updateContentVersion stores "" in place of null.
            db.execSQL("CREATE TABLE offline_lesson (user_id TEXT NOT NULL, lesson_id TEXT NOT NULL, status INTEGER NOT NULL, progress REAL NOT NULL, create_time INTEGER NOT NULL, total_size INTEGER NOT NULL, open_url TEXT NOT NULL, source INTEGER NOT NULL, content_version TEXT NOT NULL, lesson TEXT, PRIMARY KEY(user_id, lesson_id))")
            // Each part column holds a serialized nano message, or NULL when that part was not
            // saved.
            db.execSQL("CREATE TABLE lesson_detail (user_id TEXT NOT NULL, lesson_id TEXT NOT NULL, detail BLOB, refine BLOB, dialogue BLOB, culture BLOB, example BLOB, grammar BLOB, oral BLOB, vocabulary BLOB, focus BLOB, PRIMARY KEY(user_id, lesson_id))")
            // vid is part of the key, so one lesson can have many audio rows, and the same vid can
            // appear under several lessons.
            db.execSQL("CREATE TABLE download_audio (user_id TEXT NOT NULL, lesson_id TEXT NOT NULL, vid TEXT NOT NULL, file_path TEXT NOT NULL, size INTEGER NOT NULL, status INTEGER NOT NULL, segment TEXT NOT NULL, PRIMARY KEY(user_id, lesson_id, vid))")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    /** A stored answer of one part of a lesson (response null when it was not fetched). */
    class ResponseRecord<T>(val lessonId: String, val userId: String, val response: T?)

    class OfflineLessonDao(private val helper: SQLiteOpenHelper) {
        private val gson = Gson()

        /**
         * A copy-on-write list lets an observer be added while changed() is iterating on another
         * thread, without a ConcurrentModificationException.
         */
        private val observers = java.util.concurrent.CopyOnWriteArrayList<Runnable>()

        /** Runs the observer after each change of the table, on the thread that changed it. */
        fun observe(observer: Runnable) {
            observers.add(observer)
        }

        /**
         * Observers run in the order they were added, on the calling thread. If one throws, the
         * rest are skipped and the exception reaches the caller of the write.
         */
        private fun changed() = observers.forEach { it.run() }

        /**
         * The order is lesson id first, then user id. Every argument array below must follow that
         * order.
         */
        private val key = "lesson_id = ? AND user_id = ?"

        fun getLesson(lessonId: String, userId: String): OfflineLessonEntity? {
            // Because the key is the primary key, at most one row matches.
            helper.readableDatabase.query("offline_lesson", null, key, arrayOf(lessonId, userId), null, null, null).use {
                return if (it.moveToFirst()) read(it) else null
            }
        }

        fun getLessons(userId: String): List<OfflineLessonEntity>? {
            // Rows come newest first by create_time. The result is an empty list, never null, when
            // the user has none.
            helper.readableDatabase.query("offline_lesson", null, "user_id = ?", arrayOf(userId), null, null, "create_time DESC").use {
                val lessons = ArrayList<OfflineLessonEntity>()
                while (it.moveToNext()) {
                    lessons.add(read(it))
                }
                return lessons
            }
        }

        /** The lesson's status, 0 when the user has no such lesson. */
        fun getStatus(lessonId: String, userId: String): Int {
            helper.readableDatabase.rawQuery("SELECT status FROM offline_lesson WHERE $key", arrayOf(lessonId, userId)).use {
                return if (it.moveToFirst()) it.getInt(0) else 0
            }
        }

        fun getCount(userId: String): Int? {
            // COUNT(*) returns one row even when nothing matches, so an unknown user gets 0.
            helper.readableDatabase.rawQuery("SELECT COUNT(*) FROM offline_lesson WHERE user_id = ?", arrayOf(userId)).use {
                return if (it.moveToFirst()) it.getInt(0) else null
            }
        }

        fun insertAll(list: List<OfflineLessonEntity>) {
            val db = helper.writableDatabase
            // Each row is its own insert with no enclosing transaction. If one insert fails, the
            // earlier rows stay.
            for (lesson in list) {
                val values = ContentValues().apply {
                    put("user_id", lesson.userId)
                    put("lesson_id", lesson.lessonId)
                    put("status", lesson.status)
                    put("progress", lesson.progress)
                    put("create_time", lesson.createTime)
                    put("total_size", lesson.totalSize)
                    put("open_url", lesson.openUrl)
                    put("source", lesson.source)
                    put("content_version", lesson.contentVersion)
                    put("lesson", lesson.lessonEntity?.let { gson.toJson(it) })
                }
                // REPLACE overwrites the whole existing row for the same user and lesson,
                // including its progress and status.
                db.insertWithOnConflict("offline_lesson", null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            // Observers are notified once for the whole list, and also when the list is empty.
            changed()
        }

        /**
         * Each of these update helpers writes only the columns it names. If no row matches,
         * nothing changes, but observers are still notified.
         */
        fun updateStatus(lessonId: String, userId: String, status: Int) = update(lessonId, userId, ContentValues().apply { put("status", status) })

        fun updateStatusAndSource(lessonId: String, userId: String, status: Int, source: Int) =
            update(lessonId, userId, ContentValues().apply { put("status", status); put("source", source) })

        fun updateProgress(lessonId: String, userId: String, progress: Float) = update(lessonId, userId, ContentValues().apply { put("progress", progress) })

        fun updateSize(lessonId: String, userId: String, size: Long) = update(lessonId, userId, ContentValues().apply { put("total_size", size) })

        fun updateContentVersion(lessonId: String, userId: String, version: String?) =
            update(lessonId, userId, ContentValues().apply { put("content_version", version ?: "") })

        fun deleteLesson(lessonId: String, userId: String) {
            // Observers are notified even when no row was deleted.
            helper.writableDatabase.delete("offline_lesson", key, arrayOf(lessonId, userId))
            changed()
        }

        private fun update(lessonId: String, userId: String, values: ContentValues) {
            helper.writableDatabase.update("offline_lesson", values, key, arrayOf(lessonId, userId))
            changed()
        }

        /**
         * Columns are read by name, so this works with the select-all query of getLesson and
         * getLessons. A NULL lesson column gives a null lessonEntity.
         */
        private fun read(c: Cursor): OfflineLessonEntity = OfflineLessonEntity().apply {
            userId = c.getString(c.getColumnIndexOrThrow("user_id"))
            lessonId = c.getString(c.getColumnIndexOrThrow("lesson_id"))
            status = c.getInt(c.getColumnIndexOrThrow("status"))
            progress = c.getFloat(c.getColumnIndexOrThrow("progress"))
            createTime = c.getLong(c.getColumnIndexOrThrow("create_time"))
            totalSize = c.getLong(c.getColumnIndexOrThrow("total_size"))
            openUrl = c.getString(c.getColumnIndexOrThrow("open_url"))
            source = c.getInt(c.getColumnIndexOrThrow("source"))
            contentVersion = c.getString(c.getColumnIndexOrThrow("content_version"))
            lessonEntity = c.getString(c.getColumnIndexOrThrow("lesson"))?.let { gson.fromJson(it, LessonEntity::class.java) }
        }
    }

    /**
     * The stored answers of a lesson's parts. The storage module's readers each hand out one part:
     * getLessonDetail the detail, readBytesData the refined lesson, readStreamData the focus list,
     * readTextRecord the oral practice, getValueRecord the culture notes, readFileRecord the
     * dialogue, loadProtoRecord the examples, readProtoRecord the grammar.
     */
    class LessonDetailDao(private val helper: SQLiteOpenHelper) {
        private val key = "lesson_id = ? AND user_id = ?"

        fun getDetailResponse(lessonId: String, userId: String): OfflineLessonDetailResponseEntity? {
            // Returns null when no row exists. Each non-NULL blob is parsed with its own message
            // type, and a malformed blob throws out of this call.
            helper.readableDatabase.query("lesson_detail", null, key, arrayOf(lessonId, userId), null, null, null).use { c ->
                if (!c.moveToFirst()) return null
                return OfflineLessonDetailResponseEntity().apply {
                    this.userId = userId
                    this.lessonId = lessonId
                    detailResponse = c.parse("detail") { RespOfLessonDetailV2.parseFrom(it) }
                    refineResponse = c.parse("refine") { RespOfLessonRefineV3.parseFrom(it) }
                    dialogueResponse = c.parse("dialogue") { RespOfLessonDialogue.parseFrom(it) }
                    cultureResponse = c.parse("culture") { RespOfLessonCulture.parseFrom(it) }
                    exampleResponse = c.parse("example") { RespOfLessonExample.parseFrom(it) }
                    grammarResponse = c.parse("grammar") { RespOfLessonGrammar.parseFrom(it) }
                    oralResponse = c.parse("oral") { RespOfLessonOral.parseFrom(it) }
                    vocabularyResponse = c.parse("vocabulary") { RespOfLessonVocabulary.parseFrom(it) }
                    focusResponse = c.parse("focus") { RespOfLessonFocusList.parseFrom(it) }
                }
            }
        }

        fun saveDetailResponse(detail: OfflineLessonDetailResponseEntity) {
            // The whole row is replaced, so a part that is null in the entity becomes NULL. For
            // example, after a full save, saving an entity that has only detailResponse set clears
            // the other eight parts.
            val values = ContentValues().apply {
                put("user_id", detail.userId)
                put("lesson_id", detail.lessonId)
                put("detail", detail.detailResponse?.let { MessageNano.toByteArray(it) })
                put("refine", detail.refineResponse?.let { MessageNano.toByteArray(it) })
                put("dialogue", detail.dialogueResponse?.let { MessageNano.toByteArray(it) })
                put("culture", detail.cultureResponse?.let { MessageNano.toByteArray(it) })
                put("example", detail.exampleResponse?.let { MessageNano.toByteArray(it) })
                put("grammar", detail.grammarResponse?.let { MessageNano.toByteArray(it) })
                put("oral", detail.oralResponse?.let { MessageNano.toByteArray(it) })
                put("vocabulary", detail.vocabularyResponse?.let { MessageNano.toByteArray(it) })
                put("focus", detail.focusResponse?.let { MessageNano.toByteArray(it) })
            }
            helper.writableDatabase.insertWithOnConflict("lesson_detail", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }

        fun deleteDetailResponse(lessonId: String, userId: String) {
            helper.writableDatabase.delete("lesson_detail", key, arrayOf(lessonId, userId))
        }

        /**
         * The record readers return null only when the lesson has no row; a missing part gives a
         * record whose response is null. Every reader parses all nine columns to return one part.
         */
        fun getLessonDetail(lessonId: String, userId: String) = record(lessonId, userId) { it.detailResponse }

        /**
         * Unlike the record readers, this returns the message itself, so a missing row and a
         * missing part both give null.
         */
        fun readBytesData(lessonId: String, userId: String): RespOfLessonRefineV3? = getDetailResponse(lessonId, userId)?.refineResponse

        fun readStreamData(lessonId: String, userId: String): RespOfLessonFocusList? = getDetailResponse(lessonId, userId)?.focusResponse

        fun readTextRecord(lessonId: String, userId: String) = record(lessonId, userId) { it.oralResponse }

        fun getValueRecord(lessonId: String, userId: String) = record(lessonId, userId) { it.cultureResponse }

        fun readFileRecord(lessonId: String, userId: String) = record(lessonId, userId) { it.dialogueResponse }

        fun loadProtoRecord(lessonId: String, userId: String) = record(lessonId, userId) { it.exampleResponse }

        fun readProtoRecord(lessonId: String, userId: String) = record(lessonId, userId) { it.grammarResponse }

        private fun <T> record(lessonId: String, userId: String, part: (OfflineLessonDetailResponseEntity) -> T?): ResponseRecord<T>? {
            val detail = getDetailResponse(lessonId, userId) ?: return null
            return ResponseRecord(lessonId, userId, part(detail))
        }

        private fun <T> Cursor.parse(column: String, parse: (ByteArray) -> T): T? {
            // A NULL column returns null without calling the parser.
            val bytes = getBlob(getColumnIndexOrThrow(column)) ?: return null
            return parse(bytes)
        }
    }

    /**
     * A user's download records (table download_record), kept apart from the downloaded audio
     * (download_audio): records left mean the downloads need repair (OfflineLessonManager.isEmpty),
     * and they are cleared when the repair is offered (ClearAudioTask).
     */
    class DownloadRecordDao(private val helper: SQLiteOpenHelper) {
        fun countByUser(userId: String): Int {
            helper.readableDatabase.rawQuery("SELECT COUNT(*) FROM download_record WHERE user_id = ?", arrayOf(userId)).use {
                // Returns 0 when the user has no download records.
                return if (it.moveToFirst()) it.getInt(0) else 0
            }
        }

        fun deleteByUser(userId: String) {
            helper.writableDatabase.delete("download_record", "user_id = ?", arrayOf(userId))
        }
    }

    /** A downloaded audio file of a lesson: where it was saved, its size, status and segment. */
    class DownloadedAudio(val lessonId: String, val vid: String, val filePath: String, val size: Long, val status: Int, val segment: String)

    class DownloadAudioDao(private val helper: SQLiteOpenHelper) {
        fun insert(userId: String, audio: DownloadedAudio) {
            val values = ContentValues().apply {
                put("user_id", userId)
                put("lesson_id", audio.lessonId)
                put("vid", audio.vid)
                put("file_path", audio.filePath)
                put("size", audio.size)
                put("status", audio.status)
                put("segment", audio.segment)
            }
            // Replaces any earlier row with the same user, lesson and vid.
            helper.writableDatabase.insertWithOnConflict("download_audio", null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }

        /** The first downloaded file with this vid for the user, in any lesson. */
        fun getAudio(vid: String, userId: String): DownloadedAudio? {
            // There is no ORDER BY, so when several lessons hold this vid, SQLite decides which
            // row comes first.
            helper.readableDatabase.query("download_audio", null, "vid = ? AND user_id = ?", arrayOf(vid, userId), null, null, null, "1").use { c ->
                if (!c.moveToFirst()) return null
                return DownloadedAudio(
                    c.getString(c.getColumnIndexOrThrow("lesson_id")),
                    vid,
                    c.getString(c.getColumnIndexOrThrow("file_path")),
                    c.getLong(c.getColumnIndexOrThrow("size")),
                    c.getInt(c.getColumnIndexOrThrow("status")),
                    c.getString(c.getColumnIndexOrThrow("segment"))
                )
            }
        }

        fun getTotalSize(lessonId: String, userId: String): Long? {
            // SUM over no rows yields NULL, which is returned as null rather than 0. For example,
            // files of 100 and 250 bytes give 350.
            helper.readableDatabase.rawQuery("SELECT SUM(size) FROM download_audio WHERE lesson_id = ? AND user_id = ?", arrayOf(lessonId, userId)).use {
                return if (it.moveToFirst() && !it.isNull(0)) it.getLong(0) else null
            }
        }

        fun deleteByLesson(lessonId: String, userId: String) {
            helper.writableDatabase.delete("download_audio", "lesson_id = ? AND user_id = ?", arrayOf(lessonId, userId))
        }
    }
}
