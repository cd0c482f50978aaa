package com.renrazo.dravovik.map.config

import android.graphics.Color

/** A level's lead or a checkpoint: a titled plate, with an image where the node has one. */
class CheckpointNodeStyle(viewWidth: Int, viewHeight: Int) : MapNode(viewWidth, viewHeight) {
    var title: String = ""
    var isHighlighted = false
    var highlightedColor = Color.parseColor("#FF3A7BF0")
    var normalColor = Color.parseColor("#FF222222")
    var imageUrl: String? = null
    var placeholderResId = 0
    var isEnlarged = false
}
