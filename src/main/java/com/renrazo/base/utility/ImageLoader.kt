package com.renrazo.base.utility

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

/**
 * Loads a picture from its address into an image view with Glide.
 */
object ImageLoader {

    @JvmStatic
    fun loadImage(view: ImageView?, url: String?) {
        if (view == null) return
        Glide.with(view).load(url).into(view)
    }

    /** Loads the picture with its corners rounded by radius pixels. */
    @JvmStatic
    fun loadImage(view: ImageView?, url: String?, radius: Int) {
        if (view == null) return
        val builder = Glide.with(view).load(url)
        (if (radius > 0) builder.apply(RequestOptions.bitmapTransform(RoundedCorners(radius))) else builder).into(view)
    }

    /** Loads the picture with each corner rounded by its own radius in pixels (top left, top right, bottom right, bottom left). */
    @JvmStatic
    fun loadImage(view: ImageView?, url: String?, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        if (view == null) return
        Glide.with(view).load(url)
            .apply(RequestOptions.bitmapTransform(GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft))).into(view)
    }

    /** The same as loadImage with four radii (the older lists' name). */
    @JvmStatic
    fun loadRoundedImage(view: ImageView?, url: String?, topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) =
        loadImage(view, url, topLeft, topRight, bottomRight, bottomLeft)

    /** Loads the picture with its corners rounded by radius pixels (the lists' name for loadImage). */
    @JvmStatic
    fun loadRoundImage(view: ImageView?, url: String?, radius: Int) = loadImage(view, url, radius)

    /**
     * Loads at width x height (when both are positive) with the options, the placeholder and the
     * error picture; crossFade fades the picture in.
     */
    @JvmStatic
    fun loadImage(view: ImageView?, url: String?, crossFade: Boolean, width: Int, height: Int,
                  options: RequestOptions?, placeholder: Int, error: Int) {
        if (view == null) return
        var request = RequestOptions().placeholder(placeholder).error(error)
        if (width > 0 && height > 0) request = request.override(width, height)
        if (options != null) request = request.apply(options)
        val builder = Glide.with(view).load(url).apply(request)
        (if (crossFade) builder.transition(DrawableTransitionOptions.withCrossFade()) else builder).into(view)
    }

    /** The address asking the image server for a picture of width x height (query "w" and "h"). */
    @JvmStatic
    fun buildResizedUrl(url: String?, width: Int, height: Int): String? {
        if (url.isNullOrEmpty() || width <= 0 || height <= 0) return url
        return Uri.parse(url).buildUpon()
            .appendQueryParameter("w", width.toString())
            .appendQueryParameter("h", height.toString())
            .build().toString()
    }
}
