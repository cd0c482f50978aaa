package com.renrazo.masterclass.video.util

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/** Looks of the master class player's control bar: white icons and text over the video. */
object LayoutStyles {

    @JvmStatic
    fun styleImage(view: ImageView?) {
        view?.setColorFilter(Color.WHITE)
    }

    @JvmStatic
    fun styleContainer(view: LinearLayout?) {
        view?.setBackgroundColor(0x66000000)
    }

    @JvmStatic
    fun styleText(view: TextView?) {
        view?.setTextColor(Color.WHITE)
    }
}
