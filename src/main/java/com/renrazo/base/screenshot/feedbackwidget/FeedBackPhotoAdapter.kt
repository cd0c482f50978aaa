/*
 * Binds image strings, holding either a path or a Uri, into square thumbnails in a
 * BaseQuickAdapter list. convert hands each row to bindPhoto, which sizes the image view to
 * itemSize, registers click ids and starts the load. Below Android Q the string is parsed directly
 * as a Uri. From Q on, a content Uri is looked up on the IO dispatcher within the lifecycle
 * owner's scope. The load then runs on the main thread, where the view's tag drops results for
 * rows recycled in the meantime.
 */
package com.renrazo.base.screenshot.feedbackwidget

import android.content.Context
import android.net.Uri
import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.media.PhotoIntentHelper
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

class FeedBackPhotoAdapter(val context: Context?, private val lifecycleOwner: LifecycleOwner, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.hh, data) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Fits four squares across the shorter screen side after 56 and 24 are converted with toPx and
     * subtracted. For example, with a 1080px side and 168px and 72px margins, (1080 - 168 - 72) /
     * 4 = 210px. The value is computed once, at construction.
     */
    val itemSize = (min(getScreenWidth(), getScreenHeight()) - 56.toPx() - 24.toPx()) / 4

    override fun convert(helper: BaseViewHolder?, item: String?) {
        bindPhoto(helper, item)
    }

    fun bindPhoto(holder: BaseViewHolder?, item: String?) {
        // Does nothing if a patch handled the call or if context is null; the content Uri lookup
        // below needs the context.
        if (!PatchProxy.proxy(arrayOf<Any?>(holder, item), this, changeQuickRedirect, false, 25486).isSupported && context != null) {
            // Registers both child ids with BaseQuickAdapter so its child-click listener receives
            // taps on them.
            holder?.addOnClickListener(R.id.r9)
            holder?.addOnClickListener(R.id.aac)
            val image = holder?.getView<EZImageView>(R.id.aac)
            image?.layoutParams?.width = itemSize
            image?.layoutParams?.height = itemSize

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(image).imageUri(Uri.parse(item)).build()
                )
            } else {
                // Resolve the image Uri off the main thread, then load it on the main thread
                image?.tag = item
                // lifecycleScope cancels this job when the owner is destroyed, so no lookup or
                // load runs past that point.
                lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    val contentUri =
                        PhotoIntentHelper.getImageContentUri(context, item)
                    withContext(Dispatchers.Main) {
                        // If the view has been rebound to another item meanwhile, its tag differs
                        // and this stale result is dropped.
                        if (image?.tag != item) return@withContext
                        // When no content Uri is found, the load falls back to parsing the raw
                        // string, as on older versions.
                        if (contentUri != null) {
                            ImageLoaderUtils.loadImage(OLImageRequestBuilder(image).imageUri(contentUri).build())
                        } else {
                            ImageLoaderUtils.loadImage(
                                OLImageRequestBuilder(image).imageUri(Uri.parse(item)).build()
                            )
                        }
                    }
                }
            }
        }
    }
}
