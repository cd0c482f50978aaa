package com.renrazo.imageloader

import android.content.Context
import android.os.Environment
import java.io.File

object FileUtils {
    /**
     * The folder for cached pictures: Pictures/ in the app's external files, or null when there is
     * no external storage.
     */
    @JvmStatic
    fun getExternalPictureCacheDir(context: Context): File? {
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return null
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
}
