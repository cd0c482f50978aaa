package com.renrazo.imageloader

import android.graphics.Bitmap

/** The end of a bitmap load by URL (ImageLoaderUtils.loadBitmap(url, callback)). */
interface BitmapLoadCallback {
    fun onLoadFailed(e: Throwable?)

    fun onLoadSucceeded(bitmap: Bitmap?)
}
