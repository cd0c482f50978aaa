package com.renrazo.dravovik.courses.statistics

import android.os.SystemClock
import bolts.Task
import com.renrazo.base.cache.LearnTimeEntity
import com.renrazo.modulemanager.ModuleManager

/**
 * Times the study of a lesson: a start and a stop of the same lesson and type make one
 * study_duration_record row, and add the time to the user's learn_time_entity row of that type.
 */
object StatisticsTracker {
    const val TYPE_PAGE = 1
    const val TYPE_AUDIO = 2

    private class Session(val startTime: Long, val startClock: Long)

    private val sessions = HashMap<String, Session>()

    private fun key(lessonId: String, type: Int) = "$type:$lessonId"

    /**
     * A second start of a lesson already timed keeps the first start.
     */
    @Synchronized
    fun startTracking(lessonId: String, type: Int) {
        val key = key(lessonId, type)
        if (!sessions.containsKey(key)) {
            sessions[key] = Session(System.currentTimeMillis(), SystemClock.elapsedRealtime())
        }
    }

    @Synchronized
    fun stopTracking(lessonId: String, type: Int) {
        val session = sessions.remove(key(lessonId, type)) ?: return
        val duration = SystemClock.elapsedRealtime() - session.startClock
        if (duration <= 0) return
        val record = StudyDurationRecordEntity().apply {
            this.userId = currentUserId()
            this.lessonId = lessonId
            this.startTime = session.startTime
            this.endTime = session.startTime + duration
            this.recordType = type
        }
        Task.callInBackground { save(record) }
    }

    /**
     * Stops every lesson timed with this type.
     */
    @Synchronized
    fun stopAll(type: Int) {
        sessions.keys.filter { it.startsWith("$type:") }.forEach {
            stopTracking(it.substringAfter(':'), type)
        }
    }

    fun startTrack(lessonId: String) = startTracking(lessonId, TYPE_PAGE)

    fun stopTrack(lessonId: String) = stopTracking(lessonId, TYPE_PAGE)

    fun onLessonResume(lessonId: String) = startTracking(lessonId, TYPE_PAGE)

    fun onLessonPause(lessonId: String) = stopTracking(lessonId, TYPE_PAGE)

    /**
     * Keeps the user's level (id, name and the schema that opens it) on the user's learn time rows.
     */
    fun record(levelId: String?, levelName: String?, schema: String?) {
        val userId = currentUserId()
        Task.callInBackground {
            // One transaction, as save's, so a row is not read before a save commits and written back over it.
            StudyRecordDatabase.getInstance().runInTransaction {
                val dao = LearnTimeDatabaseManager.learnTimeDao()
                for (type in intArrayOf(TYPE_PAGE, TYPE_AUDIO)) {
                    val entity = dao.query(userId, type) ?: LearnTimeEntity().also {
                        it.userId = userId
                        it.type = type
                    }
                    entity.levelId = levelId?.toIntOrNull() ?: entity.levelId
                    entity.levelName = levelName ?: entity.levelName
                    entity.schema = schema ?: entity.schema
                    dao.insert(entity)
                }
            }
        }
    }

    internal fun currentUserId(): String = ModuleManager.getAccountModule()?.getLoginUserId() ?: ""

    private fun save(record: StudyDurationRecordEntity) {
        val database = StudyRecordDatabase.getInstance()
        database.runInTransaction {
            database.studyRecordDao().insert(record)
            val learnTimeDao = database.learnTimeDao()
            val entity = learnTimeDao.query(record.userId, record.recordType) ?: LearnTimeEntity().also {
                it.userId = record.userId
                it.type = record.recordType
            }
            entity.learnTime += record.endTime - record.startTime
            learnTimeDao.insert(entity)
        }
    }
}
