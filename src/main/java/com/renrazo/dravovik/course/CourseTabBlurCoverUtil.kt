/*
 * Loads a cover image for a view, blurs and rounds the bottom band of it at the parent's size, and
 * saves the result under a key built from the URL and corner radius. bindCover finds a
 * LifecycleOwner from the context, skips views whose tag already holds the URL, and launches a
 * coroutine in that owner's scope. That coroutine reads the saved bitmap on the IO dispatcher. On
 * a miss it fetches the image through ImageLoaderUtils, whose callback passes it to
 * showCoverBitmap to blur, save and set on the main dispatcher. Every method first asks PatchProxy
 * with the shared changeQuickRedirect whether the call is handled there, and if so returns that
 * result instead of running its body.
 */
package com.renrazo.dravovik.course

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Rect
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.facebook.drawee.generic.RoundingParams
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.defense
import com.renrazo.imageloader.BitmapUtil
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.ImageResultCallback
import com.renrazo.imageloader.OLImageRequestBuilder
import com.ss.android.agilelogger.ALog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * parentWidth and parentHeight size both the request URL and the blurred output; cornersRadius
 * rounds all four corners and is part of the cache key.
 */
class CourseTabBlurCoverUtil(
    private val parentWidth: Int,
    private val parentHeight: Int,
    private val cornersRadius: Float
) {

    /**
     * Divisor for the request size passed to formatUrl: parentWidth 1080 gives 1080 / 300 = 3.6,
     * truncated to 3. Changing it changes the formatted URL and therefore the cache key too.
     */
    var scaleFactor = 300f
    private val logTag = "NewCourseTabBlurCoverUtil"

    /**
     * Unwraps ContextWrapper base contexts until one is a LifecycleOwner, and returns null if the
     * chain ends at a Context that is neither.
     */
    private fun findLifecycleOwner(context: Context?): LifecycleOwner? {
        val result = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 32696)
        if (result.isSupported) {
            return result.result as LifecycleOwner?
        }
        var mutableContext = context
        while (mutableContext !is LifecycleOwner && mutableContext is ContextWrapper) {
            mutableContext = mutableContext.baseContext
        }
        return if (mutableContext is LifecycleOwner) {
            mutableContext
        } else null
    }

    /**
     * Does nothing unless every argument is non-null and an owner is found, so such a view keeps
     * whatever image it already had.
     */
    fun bindCover(context: Context?, coverBitmapHeight: Int?, view: EZImageView?, coverUrl: String?) {
        if (PatchProxy.proxy(arrayOf(context, coverBitmapHeight, view, coverUrl), this, changeQuickRedirect, false, 32692).isSupported) {
            return
        }
        if (context != null) {
            val owner = findLifecycleOwner(context)
            if (owner != null && coverBitmapHeight != null && view != null && coverUrl != null) {
                loadCoverIfChanged(owner, coverBitmapHeight, view, coverUrl)
            }
        }
    }

    private fun loadCoverIfChanged(owner: LifecycleOwner, height: Int, view: EZImageView, coverUrl: String) {
        if (PatchProxy.proxy(arrayOf(owner, height, view, coverUrl), this, changeQuickRedirect, false, 32693).isSupported) {
            return
        }
        // The tag holds the last bound URL so the same cover is not loaded again
        if (view.getTag() != coverUrl) {
            // The tag is set before loading starts, so a later call with the same URL is skipped
            // even while this load is still running or after it ends without a bitmap.
            view.setTag(coverUrl)
            // The formatted URL, not the raw one, is what the cache key and the fetch both use.
            launchCoverLoad(owner, height, view, ImageLoaderUtils.formatUrl(coverUrl, (parentWidth / scaleFactor).toInt(), (parentHeight / scaleFactor).toInt()))
        }
    }

    private fun launchCoverLoad(owner: LifecycleOwner?, height: Int, view: EZImageView, coverUrl: String) {
        if (PatchProxy.proxy(arrayOf(owner, height, view, coverUrl), this, changeQuickRedirect, false, 32691).isSupported) {
            return
        }
        if (owner != null) {
            // Work runs in the owner's lifecycleScope, so the job is cancelled when that owner is
            // destroyed; IO is used for the disk read.
            owner.lifecycleScope.launch(Dispatchers.IO) {
                val cacheBitmap = BitmapUtil.loadBitmap(buildCacheKeyOf(this@CourseTabBlurCoverUtil, coverUrl))
                withContext(Dispatchers.Main) {
                    ALog.d(logTag, "getCacheBitmap:$cacheBitmap")
                    // A recycled bitmap cannot be drawn, so it is handled like a miss and the
                    // cover is fetched again.
                    if (cacheBitmap == null || cacheBitmap.isRecycled) {
                        fetchCoverBitmapOf(this@CourseTabBlurCoverUtil, owner, height, view, coverUrl)
                    } else {
                        (view as? ImageView)?.setImageBitmap(cacheBitmap)
                    }
                }
            }
        }
    }

    /**
     * Example: URL "a" with cornersRadius 8f gives "a8.0", so the same cover blurred with a
     * different radius gets its own entry.
     */
    private fun buildCacheKey(coverUrl: String): String {
        val result = PatchProxy.proxy(arrayOf(coverUrl), this, changeQuickRedirect, false, 32700)
        return if (result.isSupported) {
            result.result as String
        } else coverUrl + cornersRadius
    }

    private fun fetchCoverBitmap(owner: LifecycleOwner, height: Int, view: EZImageView, coverUrl: String) {
        if (PatchProxy.proxy(arrayOf(owner, height, view, coverUrl), this, changeQuickRedirect, false, 32694).isSupported) {
            return
        }
        // The listener forwards only a non-null bitmap, and the failure callback does nothing, so
        // in both cases the view stays unchanged.
        ImageLoaderUtils.loadBitmap(OLImageRequestBuilder(null)
            .imageUrl(coverUrl)
            .imageLoaderListener(object : ImageResultCallback {
                override fun onBitmapLoaded(bitmap: Bitmap?) {
                    if (PatchProxy.proxy(arrayOf(bitmap), this, changeQuickRedirect, false, 32674).isSupported) {
                        return
                    }
                    if (bitmap != null) {
                        showCoverBitmapOf(this@CourseTabBlurCoverUtil, owner, height, view, buildCacheKeyOf(this@CourseTabBlurCoverUtil, coverUrl), bitmap)
                    }
                }

                override fun onLoadFailed(exception: Throwable?) {}
            }).build())
    }

    private fun showCoverBitmap(owner: LifecycleOwner, height: Int, view: EZImageView, cacheKey: String, bitmap: Bitmap) {
        if (PatchProxy.proxy(arrayOf(owner, height, view, cacheKey, bitmap), this, changeQuickRedirect, false, 32695).isSupported) {
            return
        }
        if (owner != null) {
            // No dispatcher is given, so this starts on the scope's main dispatcher; only the
            // block below switches to IO for the heavy work.
            owner.lifecycleScope.launch {
                var blur: Bitmap? = null
                withContext(Dispatchers.IO) {
                    val parentRect = Rect(0, 0, parentWidth, parentHeight)
                    // Source is the bottom band of the given height: parentHeight 600 and height
                    // 200 give Rect(0, 400, parentWidth, 600).
                    val sourceRect = Rect(0, parentHeight - height, parentRect.width(), parentHeight)
                    // If this block returns early, blur stays null and the Main step below leaves
                    // the view as it was.
                    defense {
                        if (PatchProxy.proxy(arrayOfNulls<Any>(0), null, changeQuickRedirect, false, 32675).isSupported) {
                            return@defense
                        }
                        // Scaled to parentWidth first so the bitmap's width matches parentRect.
                        val scale = BitmapUtil.scaleToWidth(bitmap, parentWidth)
                        blur = BitmapUtil.blurAndRound(view.getContext(), scale, parentRect, sourceRect, RoundingParams.fromCornersRadii(cornersRadius, cornersRadius, cornersRadius, cornersRadius), 0)
                        val result = blur
                        if (result != null) {
                            // Saved under the same key launchCoverLoad reads, so the next bind of
                            // this URL is served from the saved bitmap.
                            BitmapUtil.saveBitmap(result, cacheKey)
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    if (blur != null) {
                        (view as? ImageView)?.setImageBitmap(blur)
                    }
                }
            }
        }
    }

    /**
     * changeQuickRedirect is shared by all instances and all PatchProxy checks here; the ...Of
     * functions forward to the private members with the instance passed as receiver.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun buildCacheKeyOf(receiver: CourseTabBlurCoverUtil, coverUrl: String): String {
            val result = PatchProxy.proxy(arrayOf(receiver, coverUrl), null, changeQuickRedirect, true, 32699)
            return if (result.isSupported) {
                result.result as String
            } else receiver.buildCacheKey(coverUrl)
        }

        fun fetchCoverBitmapOf(receiver: CourseTabBlurCoverUtil, owner: LifecycleOwner, height: Int, view: EZImageView, coverUrl: String) {
            if (PatchProxy.proxy(arrayOf(receiver, owner, height, view, coverUrl), null, changeQuickRedirect, true, 32697).isSupported) {
                return
            }
            receiver.fetchCoverBitmap(owner, height, view, coverUrl)
        }

        fun showCoverBitmapOf(receiver: CourseTabBlurCoverUtil, owner: LifecycleOwner, height: Int, view: EZImageView, cacheKey: String, bitmap: Bitmap) {
            if (PatchProxy.proxy(arrayOf(receiver, owner, height, view, cacheKey, bitmap), null, changeQuickRedirect, true, 32698).isSupported) {
                return
            }
            receiver.showCoverBitmap(owner, height, view, cacheKey, bitmap)
        }
    }
}
