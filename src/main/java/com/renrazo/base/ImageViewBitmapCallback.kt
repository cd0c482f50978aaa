/*
 * Shows a bitmap delivered by the image loader in one ImageView, posting the update to the main
 * looper so the view is touched on the main thread; a failed load changes nothing.
 */
package com.renrazo.base

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.imageloader.ImageResultCallback

class ImageViewBitmapCallback internal constructor(private val imageView: ImageView) : ImageResultCallback {
    override fun onLoadFailed(throwable: Throwable?) {
        // 加载失败不处理
    }

    override fun onBitmapLoaded(bitmap: Bitmap?) {
        if (PatchProxy.proxy(arrayOf(bitmap), this, changeQuickRedirect, false, 24574).isSupported) {
            return
        }

        Handler(Looper.getMainLooper()).post(
                object : Runnable {
                    override fun run() {
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24573).isSupported) {
                            return
                        }
                        try {
                            // A bitmap that is null or already recycled when the posted task runs
                            // is skipped, and an exception from setting it is swallowed, so the
                            // view keeps its current image.
                            if (bitmap != null && !bitmap.isRecycled) {
                                imageView.setImageBitmap(bitmap)
                            }
                        } catch (e: Exception) {
                        }
                    }
                }
        )
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
