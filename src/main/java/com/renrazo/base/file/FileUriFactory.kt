package com.renrazo.base.file

import android.content.Context
import android.net.Uri
import java.io.File

/** The Uri handed back for a file path (null for no path). */
object FileUriFactory {

    @JvmStatic
    fun getUri(context: Context?, path: String?): Uri? {
        if (path.isNullOrEmpty()) return null
        return Uri.fromFile(File(path))
    }
}
