/*
 * Cover layer that shows a still image over the video area on a solid background. It inflates its
 * layout, starts gone, and adjusts both margins of the image view for landscape once, at
 * construction. The image comes either from a URL loaded asynchronously or from a bitmap passed in
 * directly. show() and hide() only toggle visibility, so a caller must call show() before the
 * cover appears.
 */
package com.renrazo.dravovik.videoshop.layer.cover

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.setGone
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.ImageResultCallback
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.videoshop.helper.LandscapeMarginAdjuster

class OLVideoCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.w_, this)

        setGone(this)
        setBackgroundColor(getColor(R.color.d))

        val imageCover = findViewById<EZImageView>(R.id.bru)
        LandscapeMarginAdjuster.adjustBothMargins(imageCover)
    }

    fun setImageUrl(url: String) {
        // Loading is asynchronous, and the result is applied to the image view only when the
        // callback arrives.
        ImageLoaderUtils.loadBitmap(OLImageRequestBuilder(null)
                .imageUrl(url)
                .imageLoaderListener(object : ImageResultCallback {

                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        // A null bitmap or a failed load leaves whatever image was shown before.
                        if (bitmap != null) {
                            findViewById<EZImageView>(R.id.bru).setImageBitmap(bitmap)
                        }
                    }

                    override fun onLoadFailed(reason: Throwable?) {

                    }
                })
                .build())
    }

    fun setImageBitmap(bitmap: Bitmap) {
        findViewById<EZImageView>(R.id.bru).setImageBitmap(bitmap)
    }

    fun show() {
        visible(true)
    }

    fun hide() {
        setGone(this)
    }
}
