package com.renrazo.dravovik.review.offline.audio

/**
 * What the lesson audio downloads report: a file done (progress files of total, with its vid and
 * size) or a file that failed.
 */
interface ReviewCallback {
    fun onDownloadProgress(lessonId: String, progress: Int, total: Int, vid: String, size: Long)

    fun onDownloadError(lessonId: String, flag: Int, vid: String)
}
