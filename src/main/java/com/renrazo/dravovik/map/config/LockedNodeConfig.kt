package com.renrazo.dravovik.map.config

import android.graphics.Color

/** A node the user cannot open yet: greyed, and a tap shows its toast. */
class LockedNodeConfig(viewWidth: Int, viewHeight: Int) : BubbleNodeStyle(viewWidth, viewHeight) {
    var toast: String? = null

    init {
        normalTextColor = Color.parseColor("#FF9AA3B5")
        normalBackgroundColor = Color.parseColor("#FFE3E7EF")
    }
}
