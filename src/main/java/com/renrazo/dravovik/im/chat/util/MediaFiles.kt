/*
 * Groups static file and media helpers on the companion object: creating or deleting a file by
 * path, reading an audio duration through MediaPlayer, and reading image or video pixel
 * dimensions. Both size helpers return a BitmapFactory.Options whose outWidth and outHeight carry
 * the result. For images these come from a bounds-only decode; for video they come from a frame
 * pulled by MediaMetadataRetriever. Each helper first returns PatchProxy.proxy's result when it
 * reports isSupported, and the helpers share no state beyond changeQuickRedirect.
 */
package com.renrazo.dravovik.im.chat.util

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.text.TextUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.util.FileUtils2
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import kotlin.math.roundToInt

open class MediaFiles {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null


        // Makes sure the directory and the file inside it exist, creating whichever is missing.
        fun createFileIfAbsent(path: String, name: String): Boolean {
            // Returns true when the directory and file already exist or were just created. It
            // stays false when mkdirs fails, or when createNewFile throws an IOException, which is
            // only printed.
            var created = false
            val proxy = PatchProxy.proxy(arrayOf(path, name), this, changeQuickRedirect, false, 42605)
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
            val file = File("$path/$name")
            val dir = File(path)
            if (dir.exists() && file.exists()) {
                created = true
            } else if (dir.exists() && !file.exists()) {
                try {
                    file.createNewFile()
                    created = true
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else if (!dir.exists() && dir.mkdirs()) {
                try {
                    file.createNewFile()
                    created = true
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return created
        }


        fun deleteFile(fileUrl: String?): Boolean {
            // A missing file counts as success, so deleting an absent path returns true. A null or
            // empty path returns false, and an existing file returns File.delete's result.
            val alreadyAbsent = true
            val proxy = PatchProxy.proxy(arrayOf<Any?>(fileUrl), this, changeQuickRedirect, false, 42603)
            if (proxy.isSupported) {
                return proxy.result as Boolean
            }
            if (TextUtils.isEmpty(fileUrl)) {
                return false
            }
            val file = File(fileUrl!!)
            return if (file.exists()) {
                file.delete()
            } else alreadyAbsent
        }

        // Duration in whole seconds, 0 when it cannot be read.
        fun getAudioDuration(context: Context?, path: String?): Int {
            val proxy = PatchProxy.proxy(arrayOf<Any?>(context, path), this, changeQuickRedirect, false, 42607)
            if (proxy.isSupported) {
                return proxy.result as Int
            }
            var duration = 0
            if (context != null && !TextUtils.isEmpty(path)) {
                // MediaPlayer.create opens the file through the Uri from FileUtils2.getFileUri and
                // returns null when it cannot prepare it, in which case duration stays 0.
                val player = MediaPlayer.create(context, FileUtils2.getFileUri(context, File(path!!)))
                if (player != null) {
                    // getDuration is in milliseconds and is rounded to the nearest second: 2500 ms
                    // gives 2.5 and then 3, while 1400 ms gives 1. The player is released at once
                    // because only the duration is needed.
                    duration = (player.getDuration().toFloat() / 1000.0f).roundToInt()
                    player.release()
                }
            }
            return duration
        }


        fun decodeImageBounds(file: File): BitmapFactory.Options {
            val proxy = PatchProxy.proxy(arrayOf<Any>(file), this, changeQuickRedirect, false, 42604)
            if (proxy.isSupported) {
                return proxy.result as BitmapFactory.Options
            }
            val options = BitmapFactory.Options()
            // With inJustDecodeBounds set, decodeStream fills only the out fields such as outWidth
            // and outHeight, without allocating pixels. The bitmap it returns is ignored.
            options.inJustDecodeBounds = true
            // use closes the stream even if decoding throws. A missing file makes FileInputStream
            // throw out of this method.
            FileInputStream(file).use { BitmapFactory.decodeStream(it, null as android.graphics.Rect?, options) }
            return options
        }

        fun getVideoFrameSize(path: String?): BitmapFactory.Options {
            val proxy = PatchProxy.proxy(
                arrayOf<Any?>(path), this, changeQuickRedirect, false, 42609)
            if (proxy.isSupported) {
                return proxy.result as BitmapFactory.Options
            }
            val mediaMetadataRetriever = MediaMetadataRetriever()
            val options = BitmapFactory.Options()
            try {
                mediaMetadataRetriever.setDataSource(path)
                // If no frame can be extracted, outWidth and outHeight keep the values a new
                // Options starts with. A failure in setDataSource propagates after the finally
                // block runs.
                val frameAtTime = mediaMetadataRetriever.getFrameAtTime()
                if (frameAtTime != null) {
                    options.outWidth = frameAtTime.getWidth()
                    options.outHeight = frameAtTime.getHeight()
                }
            } finally {
                // The retriever is released on both the normal and the exception path.
                mediaMetadataRetriever.release()
            }
            return options
        }
    }

}
