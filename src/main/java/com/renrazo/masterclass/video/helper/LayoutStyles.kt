package com.renrazo.masterclass.video.helper

import com.renrazo.common.widget.shape.ShapeConstraintLayout

/** Looks of the master class player's tip bubbles. */
object LayoutStyles {

    @JvmField
    val styleHelper = StyleHelper()

    class StyleHelper {
        /** A dark, see-through bubble, so the white tip reads over any frame of the video. */
        fun applyStyle(view: ShapeConstraintLayout?) {
            view?.setBackgroundColor(0xB3000000.toInt())
        }
    }
}
