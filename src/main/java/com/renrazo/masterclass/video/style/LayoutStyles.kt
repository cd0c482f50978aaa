package com.renrazo.masterclass.video.style

import android.graphics.Color
import android.widget.ImageView
import com.renrazo.imageloader.EZImageView

/** Looks of the master class player's cover and icons. */
object LayoutStyles {

    /** Icons over the video are white. */
    @JvmStatic
    fun applyIconStyle(view: ImageView?) {
        view?.setColorFilter(Color.WHITE)
    }

    /** The cover fills the player, cut to its shape. */
    @JvmStatic
    fun applyCoverStyle(view: EZImageView?) {
        view?.scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
