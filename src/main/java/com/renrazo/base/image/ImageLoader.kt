package com.renrazo.base.image

import android.net.Uri
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.request.ImageRequestBuilder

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

    /** As load(view, url, width, height), with the corners rounded by radiusDp. */
    @JvmStatic
    fun loadRoundedImageWithSize(view: SimpleDraweeView?, url: String?, radiusDp: Float, width: Int, height: Int) {
        view ?: return
        view.hierarchy?.roundingParams = RoundingParams.fromCornersRadius(radiusDp * view.resources.displayMetrics.density)
        load(view, url, width, height)
    }

    /**
     * Shows the picture at url in the view, decoded at most width x height pixels when both are
     * given; an animated picture plays when autoPlay. An empty url clears the view.
     */
    @JvmStatic
    @JvmOverloads
    fun load(view: SimpleDraweeView?, url: String?, width: Int = 0, height: Int = 0, autoPlay: Boolean = true) {
        if (view == null) {
            return
        }
        if (url.isNullOrEmpty()) {
            view.setImageURI(null as String?)
            return
        }
        val builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
        if (width > 0 && height > 0) {
            builder.resizeOptions = ResizeOptions(width, height)
        }
        view.controller = Fresco.newDraweeControllerBuilder()
            .setImageRequest(builder.build())
            .setAutoPlayAnimations(autoPlay)
            .setOldController(view.controller)
            .build()
    }

    /**
     * As load(view, url, width, height), showing placeholderRes while it loads and failureRes when
     * it fails; circle: the picture is cut to a circle.
     */
    @JvmStatic
    fun loadImage(view: SimpleDraweeView?, url: String?, placeholderRes: Int, failureRes: Int, width: Int, height: Int, circle: Boolean) {
        view ?: return
        view.hierarchy?.setPlaceholderImage(placeholderRes)
        view.hierarchy?.setFailureImage(failureRes)
        if (circle) {
            view.hierarchy?.roundingParams = RoundingParams.asCircle()
        }
        load(view, url, width, height)
    }
}
