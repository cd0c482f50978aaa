package com.renrazo.dravovik.review.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renrazo.dravovik.entities.OfflineLessonEntity

/**
 * The lessons downloaded for offline study, as the download tab watches them. The download store
 * (review.offline.OfflineLessonManager and its tables) is not in the build, so the list holds no
 * lessons until something stores them here.
 */
class OfflineLessonEntityRepository private constructor() {
    private val lessons = MutableLiveData<List<OfflineLessonEntity>>(emptyList())

    fun loadOfflineLessonEntitys(): LiveData<List<OfflineLessonEntity>> = lessons

    companion object {
        private val instance = OfflineLessonEntityRepository()

        @JvmStatic
        fun getInstance(): OfflineLessonEntityRepository = instance
    }
}
