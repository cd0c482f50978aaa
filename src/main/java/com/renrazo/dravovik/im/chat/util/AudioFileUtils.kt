package com.renrazo.dravovik.im.chat.util

import android.content.Context
import android.media.MediaMetadataRetriever
import java.io.File

/**
 * Files of recorded voice messages: createFile makes an empty file (false if it cannot),
 * deleteFile removes one, getDuration reads a recording's length in milliseconds (0 if it cannot).
 */
object AudioFileUtils {

    @JvmStatic
    fun createFile(dir: String, name: String): Boolean = try {
        val folder = File(dir)
        if (!folder.exists()) folder.mkdirs()
        val file = File(folder, name)
        file.exists() || file.createNewFile()
    } catch (e: Exception) {
        false
    }

    @JvmStatic
    fun deleteFile(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return file.exists() && file.delete()
    }

    @JvmStatic
    fun getDuration(context: Context?, path: String?): Int {
        if (path.isNullOrEmpty() || !File(path).exists()) return 0
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            0
        } finally {
            try {
                retriever.release()
            } catch (e: Exception) {
            }
        }
    }
}
