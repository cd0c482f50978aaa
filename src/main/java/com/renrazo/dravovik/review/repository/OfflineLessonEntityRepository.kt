package com.renrazo.dravovik.review.repository

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renrazo.base.db.DatabaseManager
import com.renrazo.dravovik.entities.OfflineLessonEntity
import com.renrazo.modulemanager.ModuleManager
import java.util.concurrent.Executors

/**
 * The lessons downloaded for offline study, as the download tab watches them: the signed-in
 * user's rows of the download store (review.offline.OfflineLessonManager's offline_lesson table),
 * newest first, read again whenever the table changes.
 */
class OfflineLessonEntityRepository private constructor() {
    private val lessons = MutableLiveData<List<OfflineLessonEntity>>(emptyList())

    /** One reader, so the lists are posted in the order of the changes. */
    private val reader = Executors.newSingleThreadExecutor { Thread(it, "offline_lessons").apply { isDaemon = true } }

    /**
     * Each list is handed to the main thread on its own, not by postValue, which posts only while
     * no earlier value is pending: a pending post that never ran would hold back every later list.
     */
    private val main = Handler(Looper.getMainLooper())

    init {
        DatabaseManager.offlineLessonDao().observe(Runnable { load() })
    }

    fun loadOfflineLessonEntitys(): LiveData<List<OfflineLessonEntity>> {
        load()
        return lessons
    }

    private fun load() {
        reader.execute {
            val userId = ModuleManager.getAccountModule()?.getLoginUserId() ?: ""
            val list = DatabaseManager.offlineLessonDao().getLessons(userId)?.map {
                OfflineLessonEntity().apply {
                    this.userId = it.userId
                    lessonId = it.lessonId
                    status = it.status
                    percent = it.progress * 100
                    downloadTime = it.createTime
                    totalBytes = it.totalSize
                    schema = it.openUrl
                    lessonContentVersion = it.contentVersion
                    lessonEntity = it.lessonEntity
                }
            } ?: emptyList()
            main.post { lessons.value = list }
        }
    }

    companion object {
        private val instance = OfflineLessonEntityRepository()

        @JvmStatic
        fun getInstance(): OfflineLessonEntityRepository = instance
    }
}
