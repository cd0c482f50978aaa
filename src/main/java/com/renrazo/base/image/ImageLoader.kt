package com.renrazo.base.image

import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView

/** Loads pictures into the app's Fresco image views. */
object ImageLoader {

    /** Shows the picture at url in the view; an empty url clears it. */
    @JvmStatic
    fun loadImage(view: SimpleDraweeView?, url: String?) {
        view?.setImageURI(if (url.isNullOrEmpty()) null else url)
    }

    /** As loadImage(view, url), with the corners rounded by radiusDp. */
    @JvmStatic
    fun loadImage(view: SimpleDraweeView?, url: String?, radiusDp: Float) {
        view ?: return
        val radius = radiusDp * view.resources.displayMetrics.density
        view.hierarchy?.roundingParams = RoundingParams.fromCornersRadius(radius)
        loadImage(view, url)
    }

    /** Shows the picture at url with these corner radii (px: top left, top right, bottom right, bottom left). */
    @JvmStatic
    fun loadRoundedImage(view: SimpleDraweeView?, url: String?, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        view ?: return
        view.hierarchy.roundingParams = RoundingParams.fromCornersRadii(topLeft, topRight, bottomRight, bottomLeft)
        loadImage(view, url)
    }
}
