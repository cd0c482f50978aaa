package com.renrazo.dravovik.review.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions

/** Loads a lesson picture into a cell's image with its own corner radii (dp), as the review lists show it. */
object CornerImageLoader {

    @JvmStatic
    fun loadCorner(view: ImageView?, url: String?, topLeft: Int, topRight: Int, bottomRight: Int, bottomLeft: Int,
                   listener: RequestListener<android.graphics.drawable.Drawable>?) {
        if (view == null) return
        val density = view.resources.displayMetrics.density
        val corners = GranularRoundedCorners(topLeft * density, topRight * density, bottomRight * density, bottomLeft * density)
        Glide.with(view).load(url).apply(RequestOptions().transform(CenterCrop(), corners)).listener(listener).into(view)
    }

    /** The picture at width x height (px), all four corners rounded by radius (dp). */
    @JvmStatic
    fun load(view: ImageView?, url: String?, radius: Int, width: Int, height: Int) {
        if (view == null) return
        val r = radius * view.resources.displayMetrics.density
        Glide.with(view).load(url).apply(RequestOptions().override(width, height).transform(CenterCrop(), GranularRoundedCorners(r, r, r, r))).into(view)
    }
}
