package com.renrazo.base.modules

/** A downloaded lesson's media on the device: its file and the key it is encrypted with. */
class LessonDownloadInfo(private val filePath: String?, private val fileKey: String?) {
    fun getFilePath(): String? = filePath

    fun getFileKey(): String? = fileKey
}
