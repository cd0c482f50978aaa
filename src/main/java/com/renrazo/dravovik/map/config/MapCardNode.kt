package com.renrazo.dravovik.map.config

import android.graphics.Color

/** One card slot of a video map row: its background colour and image. */
class MapCardNode(viewWidth: Int, viewHeight: Int) : MapNode(viewWidth, viewHeight) {
    var backgroundColor = Color.WHITE
    var imageUrl: String? = null
    var imageHeight = 0
    var imageAlpha = 1
}
