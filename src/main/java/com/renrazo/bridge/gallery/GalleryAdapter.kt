/*
 * Supplies ViewPager pages, one per image URL, in one of two modes fixed at construction. Without
 * animation, each page is a PinchImageView filled by a bitmap load. With animation, each page is a
 * full-size FrameLayout. It holds an EZImageView that starts at 100dp square and is resized to fit
 * the screen once the load completes. In both modes a tap finishes the host when it is an
 * Activity. The page view itself is the pager's key object, so isViewFromObject compares by
 * equality and destroyItem removes that view.
 */
package com.renrazo.bridge.gallery

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import com.bytedance.lighten.core.listener.d
import com.bytedance.lighten.core.m
import com.renrazo.doraemon.utility.screenHeight
import com.renrazo.doraemon.utility.screenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.ImageResultCallback
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.uikit.widget.PinchImageView

class GalleryAdapter(val context: Context, val needAnimation: Boolean) : PagerAdapter() {
    /**
     * Empty until setImageUrls runs, so getCount is 0 before then; the list is held by reference,
     * so later changes made by the caller show through here.
     */
    private var imageUrls = mutableListOf<String>()

    override fun getCount(): Int {
        return imageUrls.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Every position takes the same branch, because needAnimation cannot change after
        // construction.
        if (needAnimation) {
            return createFrameItem(container, position)
        }
        val iv = PinchImageView(context)
        // No target view is given, so the bitmap reaches the page only through onBitmapLoaded.
        val request = OLImageRequestBuilder(null)
            .imageUrl(imageUrls[position])
            .imageLoaderListener(object : ImageResultCallback {
                override fun onBitmapLoaded(bitmap: Bitmap?) {
                    iv.setImageBitmap(bitmap)
                }

                override fun onLoadFailed(e: Throwable?) {
                }
            }).build()
        ImageLoaderUtils.loadBitmap(request)
        iv.setOnClickListener {
            if (context is Activity) {
                context.finish()
            }
        }
        // The view is added before it is returned, because the pager only displays children of the
        // container; destroyItem removes this same view.
        container.addView(iv)
        return iv
    }

    private fun createFrameItem(container: ViewGroup, position: Int): View {
        val layout = FrameLayout(context)
        layout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
            gravity = Gravity.CENTER
        }

        val imageView = EZImageView(context)
        // Placeholder size, used until the load reports a size through the listener below.
        val initWidth = 100.toPx()
        val initHeight = 100.toPx()
        val imageParams = FrameLayout.LayoutParams(initWidth, initHeight).apply {
            gravity = Gravity.CENTER
        }
        layout.addView(imageView, imageParams)

        ImageLoaderUtils.loadImage(OLImageRequestBuilder(imageView)
            .imageUrl(imageUrls[position])
            .autoPlay(false)
            .fadeIn(true)
            .listener(object : d {
                override fun onComplete(
                    uri: Uri?,
                    view: View?,
                    info: m?,
                    anim: Animatable?
                ) {
                    // If info is null or either value is not positive, the view keeps its 100dp
                    // placeholder size.
                    val width = info?.b ?: 0
                    val height = info?.c ?: 0

                    if (width > 0 && height > 0) {
                        val params = FrameLayout.LayoutParams(width, height).apply {
                            gravity = Gravity.CENTER
                        }
                        // Overwrites the width and height just set, so the constructor values only
                        // take effect when they already fit.
                        fitImageSize(width, height, params)
                        imageView.layoutParams = params
                    }
                }

                override fun onFailed(uri: Uri?, view: View?, throwable: Throwable?) {}
            })
            .build())

        layout.setOnClickListener {
            if (context is Activity) {
                context.finish()
            }
        }

        container.addView(layout)
        return layout
    }

    // Shrinks the size to fit the screen (less a 100dp margin in height), keeping the aspect ratio.
    private fun fitImageSize(originWidth: Int, originHeight: Int, params: FrameLayout.LayoutParams) {
        val maxWidth = screenWidth
        // Example: on a 1080x2000 px screen where 100dp is 300 px, the limit is 1080x1700. A
        // 2160x5000 image has ratio 0.432. Width is capped to 1080, so height becomes 2500. That
        // exceeds 1700, so height becomes 1700 and width becomes 734. Images within both limits
        // keep their size and are never enlarged.
        val maxHeight = screenHeight - 100.toPx()

        val aspectRatio = originWidth.toFloat() / originHeight

        var newWidth = originWidth
        var newHeight = originHeight

        if (newWidth > maxWidth) {
            newWidth = maxWidth
            newHeight = (newWidth / aspectRatio).toInt()
        }

        if (newHeight > maxHeight) {
            newHeight = maxHeight
            newWidth = (newHeight * aspectRatio).toInt()
        }

        params.width = newWidth
        params.height = newHeight
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the page view that instantiateItem returned, so the cast always holds.
        container.removeView(`object` as View)
    }

    fun setImageUrls(imgUrls: MutableList<String>) {
        // The pager is not notified here, so the list has to be set before the adapter is
        // attached.
        this.imageUrls = imgUrls
    }
}
