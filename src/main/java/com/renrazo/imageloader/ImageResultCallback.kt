/*
 * Receives a loaded Bitmap, possibly null, or a Throwable, possibly null.
 */
package com.renrazo.imageloader

import android.graphics.Bitmap

interface ImageResultCallback {
    fun onBitmapLoaded(bitmap: Bitmap?)

    fun onLoadFailed(throwable: Throwable?)
}
