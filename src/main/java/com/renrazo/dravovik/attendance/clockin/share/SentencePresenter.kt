package com.renrazo.dravovik.attendance.clockin.share

import android.content.Context
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder

/**
 * Puts the share picture into the preview: the preview takes the two thirds of the screen that
 * the share panel (a third) leaves.
 */
object SentencePresenter {

    fun loadShareImage(context: Context?, screenHeight: Int, imageView: EZImageView?, url: String?) {
        imageView ?: return
        imageView.layoutParams = imageView.layoutParams?.apply { height = screenHeight * 2 / 3 }
        if (!url.isNullOrEmpty()) {
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(imageView).imageUrl(url).build())
        }
    }
}
