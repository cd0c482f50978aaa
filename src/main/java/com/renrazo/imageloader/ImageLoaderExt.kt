package com.renrazo.imageloader

import android.graphics.drawable.Drawable

/**
 * Loads the image at url into the view, showing placeholder until it is there (and when the url
 * is empty).
 */
fun EZImageView?.loadImageWithDrawable(url: String, placeholder: Drawable?) {
    val view = this ?: return
    view.setImageDrawable(placeholder)
    if (url.isEmpty()) return
    ImageLoaderUtils.loadImage(OLImageRequestBuilder(view).imageUrl(url).build())
}
