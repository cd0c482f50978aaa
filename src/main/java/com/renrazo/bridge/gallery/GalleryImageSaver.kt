/*
 * Saves images to the device's shared Pictures storage. saveImage first sets the permission
 * actions on PermissionActivity and then starts it. When write access is granted, loadAndSave
 * fetches the URL as a bitmap through the image loader and hands it to saveBitmapAsync. That
 * method builds a unique JPEG name and writes the file: through MediaStore via saveToGallery from
 * Android 10 on, or into the public Pictures directory followed by a media scan on older versions.
 * Only after a successful write does it run the optional onSaved callback and, if asked, show a
 * success toast.
 */
package com.renrazo.bridge.gallery

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.activity.PermissionActivity
import com.renrazo.doraemon.utility.appContext
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.imageloader.ImageResultCallback
import com.renrazo.common.toast.ToastUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object GalleryImageSaver {
    /**
     * Robust patch hook shared by every PatchProxy.proxy check in this object, including the
     * checks inside its anonymous callbacks.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /** The viewer's save: downloads the image and saves it with a toast, when saving is allowed. */
    fun downloadAndSaveImageWithToast(activity: Activity, imgUrl: String, imgIndex: Int, canSave: Boolean) {
        // When canSave is false nothing happens; otherwise the toast is always requested.
        if (canSave) saveImage(activity, imgUrl, imgIndex, true)
    }

    fun saveImage(activity: Activity, imgUrl: String, imgIndex: Int, isShowToast: Boolean, onSaved: (() -> Unit)? = null) {
        // If an installed patch supports this method, the patch handles the call and the body
        // below is skipped.
        if (PatchProxy.proxy(arrayOf(activity, imgUrl, imgIndex, isShowToast), this, changeQuickRedirect, false, 26214).isSupported) {
            return
        }
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // These fields are static on PermissionActivity, so they must be set before the activity
        // starts, and each call replaces the actions left by any earlier call.
        PermissionActivity.permissions = permissions
        PermissionActivity.actionOnGranted = {
            loadAndSave(imgUrl, imgIndex, isShowToast, onSaved)
        }
        PermissionActivity.actionOnDenied = {
            ToastUtils.showToast(appContext, "请先授权保存图片")
        }
        // The save only happens later, from actionOnGranted, so this method returns before
        // anything is fetched or written.
        activity.startActivity(Intent(activity, PermissionActivity::class.java))
    }

    private fun loadAndSave(imgUrl: String, imgIndex: Int, isShowToast: Boolean, onSaved: (() -> Unit)?) {
        if (PatchProxy.proxy(arrayOf(imgUrl, imgIndex, isShowToast), this, changeQuickRedirect, false, 26213).isSupported) {
            return
        }
        val requestBuilder = OLImageRequestBuilder(null)
        requestBuilder.imageUrl(imgUrl)
                .imageLoaderListener(object : ImageResultCallback {
                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        if (PatchProxy.proxy(arrayOf(bitmap), this, changeQuickRedirect, false, 26207).isSupported) {
                            return
                        }
                        // A null bitmap ends the flow here silently, so neither onSaved nor the
                        // toast runs.
                        bitmap?.let {
                            saveBitmapAsync(it, imgIndex, isShowToast, onSaved)
                        }
                    }

                    override fun onLoadFailed(e: Throwable?) {
                    }
                })
        // The request carries the listener built above, so the bitmap arrives through
        // onBitmapLoaded rather than as a return value.
        ImageLoaderUtils.loadBitmap(requestBuilder.build())
    }


    /**
     * Same as saveBitmapAsync, but with no onSaved callback.
     */
    fun save(image: Bitmap, imgIndex: Int, showToast: Boolean) = saveBitmapAsync(image, imgIndex, showToast)

    fun saveBitmapAsync(image: Bitmap, imgIndex: Int, showToast: Boolean, onSaved: (() -> Unit)? = null) {
        if (PatchProxy.proxy(arrayOf(image, imgIndex, showToast), this, changeQuickRedirect, false, 26215).isSupported) {
            return
        }
        // Everything below lives in run of the object handed to this call, so the caller gets no
        // result; only onSaved signals a completed write.
        com.bytedance.frameworks.core.thread.a_2.a().b(object : com.bytedance.frameworks.core.thread.c() {
            override fun run() {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 26208).isSupported) {
                    return
                }
                // The name joins imgIndex with the save time, so a later save of the same index
                // gets a new name and does not overwrite an earlier saved file.
                val imageName = "JPEG_down_${imgIndex}_${System.currentTimeMillis()}.jpg"
                //大于等于10.0
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // On Android 10 and later, a false result from saveToGallery ends the run,
                    // which skips onSaved and the toast.
                    if (!saveToGallery(appContext, imageName, image)) return
                } else {
                    var outputStream: FileOutputStream? = null
                    try {
                        val externalStoragePublicDirectory =
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                        val file =
                                File(externalStoragePublicDirectory, imageName)
                        val saveImagePath = file.absolutePath
                        // Opening the stream creates or truncates the file; a missing Pictures
                        // directory or denied access throws here and lands in the catch below.
                        outputStream = FileOutputStream(file)
                        image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                        // The scan is requested only after the bytes are written, so the gallery
                        // indexes the finished file.
                        scanFile(saveImagePath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    } finally {
                        // Because this sits in finally, it is reached on both success and failure;
                        // outputStream is still null if the FileOutputStream constructor threw.
                        com.bytedance.common.utility.io.a_2.a(outputStream)
                    }
                }
                // A failed write returns above; otherwise onSaved runs and this toast appears
                // whenever showToast is true.
                onSaved?.invoke()
                if (showToast) {
                    ToastUtils.showToast(appContext, "图片保存成功")
                }
            }
        })
    }


    /**
     * Returns true only when MediaStore created an entry and compress reported success. For
     * example, a null URI from insert, or an IOException while opening or writing, both end at the
     * final return false.
     */
    fun saveToGallery(
            context: Context,
            fileName: String,
            bitmap: Bitmap
    ): Boolean {
        if (PatchProxy.proxy(arrayOf(context, fileName, bitmap), this, changeQuickRedirect, false, 26211).isSupported) {
            // When a patch handles the call, this reports false, which makes saveBitmapAsync skip
            // onSaved and the toast.
            return false
        }
        val header = ContentValues()
        header.apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            put(MediaStore.MediaColumns.TITLE, fileName)
            // RELATIVE_PATH is only honoured from Android 10, which matches the only caller's
            // version check, and it places the entry under Pictures.
            put(
                    MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES
            )
        }
        var outputStream: OutputStream? = null
        val insertUri = context.contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                header
        )
        if (insertUri != null) {
            try {
                outputStream = context.contentResolver.openOutputStream(insertUri)
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                com.bytedance.common.utility.io.a_2.a(outputStream)
            }
        }
        return false
    }

    /**
     * Asks the media scanner to index a file written by path, so that saves on versions before
     * Android 10 appear in the gallery.
     */
    private fun scanFile(path: String) {
        if (PatchProxy.proxy(arrayOf(path), this, changeQuickRedirect, false, 26216).isSupported) {
            return
        }
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(File(path))
        appContext.sendBroadcast(intent)
    }
}
