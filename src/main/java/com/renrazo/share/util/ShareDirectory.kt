package com.renrazo.share.util

import android.content.Context
import java.io.File

/** The folder for images made to be shared (created if needed). */
object ShareDirectory {
    @JvmStatic
    fun getShareDir(context: Context): File {
        val dir = File(context.externalCacheDir ?: context.cacheDir, "share")
        dir.mkdirs()
        return dir
    }
}
