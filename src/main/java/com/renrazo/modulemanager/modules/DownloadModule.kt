package com.renrazo.modulemanager.modules

import com.renrazo.annotation.base.IModule

/**
 * Offline lessons: which are downloaded or have a newer version, and adding, refreshing and
 * deleting them. Looked up in the service registry.
 */
interface DownloadModule : IModule {
    fun addLessons(lessons: List<Any?>)
    fun updateLessons(lessons: List<Any?>?)
    fun isDownloaded(lessonId: String?): Boolean
    fun needsUpdate(lessonId: String?): Boolean
    fun deleteLesson(lessonId: String?)

    /** Stops the lesson's download if it is still running. */
    fun cancelTask(lessonId: String?)
}
