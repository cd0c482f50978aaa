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

    /**
     * The lesson's download state for the user, in the downloader's codes: -3 downloaded,
     * getDownloadingStatus() while downloading, 0 not downloaded.
     */
    fun getLessonDownloadStatus(lessonId: String, userId: String): Int

    /** The code of a download in progress. */
    fun getDownloadingStatus(): Int

    /** Adds the lesson to the downloads (opened again by openUrl); false when it was not added. */
    fun addDownload(lessonId: String, lesson: com.renrazo.dravovik.entities.LessonEntity, openUrl: String): Boolean

    /** Whether the lesson's download is running. */
    fun isDownloading(lessonId: String): Boolean

    /** How many lessons are downloaded or downloading. */
    fun getDownloadCount(): Int
}
