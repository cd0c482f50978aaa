/*
 * OfflineRepositoryProvider holds one OfflineRepository for the whole process. That repository
 * turns the lesson store's LiveData list of offline lessons into DownloadEntity2 rows, and it
 * builds the rows again each time the source list changes.
 */
package com.renrazo.dravovik.desk.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.renrazo.dravovik.entities.DownloadEntity2
import com.renrazo.dravovik.review.repository.OfflineLessonEntityRepository

/** The offline lessons as the desk's download list reads them: one DownloadEntity2 per stored lesson. */
object OfflineRepositoryProvider {
    private val repository = OfflineRepository()

    @JvmStatic
    fun getRepository(): OfflineRepository = repository
}

class OfflineRepository {
    fun loadOfflineLessonEntitys(): LiveData<List<DownloadEntity2>> =
        Transformations.map(OfflineLessonEntityRepository.getInstance().loadOfflineLessonEntitys()) { list ->
            list.map { offline ->
                DownloadEntity2().apply {
                    id = offline.lessonId
                    lesson = offline.lessonEntity
                    status = offline.status
                    size = offline.totalBytes
                    // percent is divided by 100 to give a fraction, so a percent of 40 becomes a
                    // progress of 0.4.
                    progress = offline.percent / 100f
                }
            }
        }
}
