package com.renrazo.base.modules

/** The lesson downloads, as a list asks them whether a lesson is on the device. */
interface DownloadService {
    fun isDownloaded(lessonId: String?): Boolean

    /** The downloaded lesson's media on the device; null when it is not downloaded. */
    fun getDownloadInfo(lessonId: String): LessonDownloadInfo?

    /** Downloads the given offline lessons again (their content has an update). */
    fun updateDownloads(lessons: List<com.renrazo.dravovik.entities.OfflineLessonEntity>?)
}
