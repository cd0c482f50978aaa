/*
 * Full-size cover view holding one image, filled either from a URL loaded through the image loader
 * or from a bitmap handed in directly. It starts gone. It is switched between visible and gone at
 * once, without the fade that VideoBaseAlphaLayerView uses.
 */
package com.renrazo.dravovik.landing.video.video.layer.cover

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.setGone
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.ImageResultCallback
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.landing.video.video.LandscapeMarginHelper

class VideoCoverView @JvmOverloads constructor(context: Context,
        attr: AttributeSet? = null,
        defStyleAttr: Int = 0) :
        RelativeLayout(context, attr, defStyleAttr) {

    init {
        // Inflates into this view itself, so the image is later found by id as a child.
        RelativeLayout.inflate(context, R.layout.kn, this)

        // Starts hidden; show() must be called before the cover appears.
        setGone(this)
        setBackgroundColor(getColor(R.color.d))

        val coverImageView = findViewById<EZImageView>(R.id.bru)

        // Margins go on the image only, so the background color still covers the whole view.
        LandscapeMarginHelper.applyLandscapeMargins(coverImageView)
    }

    /**
     * 用于传入封面 url 地址，加载封面
     */
    fun setImageUrl(coverUrl: String) {
        // The URL is first formatted with the screen width and height, and the bitmap arrives
        // later through the callback. A show() made right after this call can therefore display
        // the old image, or only the background, until loading ends.
        ImageLoaderUtils.loadBitmap(OLImageRequestBuilder(null)
                .imageUrl(ImageLoaderUtils.formatUrl(coverUrl, getScreenWidth(),
                    getScreenHeight()))
                .imageLoaderListener(object : ImageResultCallback {
                    // A failed load is ignored, keeping whatever image was set before.
                    override fun onLoadFailed(e: Throwable?) {
                    }

                    override fun onBitmapLoaded(bitmap: Bitmap?) {
                        if (bitmap == null) {
                            return
                        }
                        // The image view is looked up again at delivery instead of being kept in a
                        // field.
                        findViewById<EZImageView>(R.id.bru).setImageBitmap(bitmap)
                    }
                }).build())
    }

    /**
     * 用于传入封面的 bitmap
     */
    fun setImageBitmap(bitmap: Bitmap) {
        findViewById<EZImageView>(R.id.bru).setImageBitmap(bitmap)
    }

    fun show() {
        visible()
    }

    fun hide() {
        setGone(this)
    }
}
