/*
 * Loads remote images into an EZImageView and sizes image URLs, treating URLs that contain either
 * of two host markers apart from all others. For those hosts the loader gets the URL string and
 * applies the radius itself, or formats the URL to a width and height; other URLs are parsed to a
 * Uri, loaded plainly and rounded on the view.
 */
package com.renrazo.xspace.utils

import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.setRoundCorners
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder

object ImageLoadHelper {

    fun loadImage(view: EZImageView?, url: String?, radius: Float = 0f) {
        if (PatchProxy.proxy(arrayOf(view, url, radius), this, changeQuickRedirect, false, 68289).isSupported) {
            return
        }
        // A null URL leaves the view as it is; a null view still goes to the builder, and only the
        // corner rounding is skipped.
        if (url == null) return
        // Own image hosts take the corner radius in the request; other URLs get it on the view
        if (url.contains("p3.openlanguage") || url.contains("p-boe")) {
            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(view).imageUrl(url).cornerRadius(radius).build()
            )
        } else {
            ImageLoaderUtils.loadImage(OLImageRequestBuilder(view).imageUri(Uri.parse(url)).build())
            view?.setRoundCorners(radius.toPxF())
        }
    }

    fun toSizedUrl(url: String, w: Int, h: Int): String {
        val result = PatchProxy.proxy(arrayOf(url, w, h), this, changeQuickRedirect, false, 68287)
        if (result.isSupported) {
            return result.result as String
        }
        return if (url.contains("p3.openlanguage") || url.contains("p-boe")) {
            ImageLoaderUtils.formatUrl(url, w, h)
        } else url
    }

    var changeQuickRedirect: ChangeQuickRedirect? = null
}
