/*
 * Image loader callback that puts a loaded bitmap into an ImageView on the main thread, and falls
 * back to a placeholder drawable resource when loading fails or setting the bitmap throws.
 */
package com.renrazo.base

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.imageloader.ImageResultCallback

class PlaceholderBitmapCallback internal constructor(private val imageView: ImageView, private val placeHolderRes: Int) : ImageResultCallback {
    override fun onLoadFailed(throwable: Throwable?) {
        if (PatchProxy.proxy(arrayOf(throwable), this, changeQuickRedirect, false, 24576).isSupported) {
            return
        }
        // This runs on whichever thread calls onLoadFailed, not through the main looper as the
        // success path does.
        imageView.setImageResource(placeHolderRes)
    }

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        if (PatchProxy.proxy(arrayOf(bitmap), this, changeQuickRedirect, false, 24577).isSupported) {
            return
        }

        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24575).isSupported) {
                    return
                }
                try {
                    // A null or recycled bitmap is skipped and the view stays as it is; after
                    // PluginHostImpl.loadImage, that is the placeholder set before loading began.
                    if (bitmap != null && !bitmap.isRecycled) {
                        imageView.setImageBitmap(bitmap)
                    }
                } catch (e: Exception) {
                    imageView.setImageResource(placeHolderRes)
                }
            }
        })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
