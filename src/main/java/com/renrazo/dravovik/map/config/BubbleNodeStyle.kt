package com.renrazo.dravovik.map.config

import android.graphics.Color
import android.net.Uri

/** A lesson node: a round label (or an avatar), tips above it and tags below. */
open class BubbleNodeStyle(viewWidth: Int, viewHeight: Int) : MapNode(viewWidth, viewHeight) {
    var text: String = ""
    var tips: List<String> = emptyList()
    var tags: List<String> = emptyList()
    var selected = false
    var avatarUri: Uri? = null
    var avatarPlaceholderRes = 0
    /** 0 no review marker, 1 the review text alone, n > 1 the text with "-(n-1)". */
    var reviewIndex = 0
    var selectedTextColor = Color.WHITE
    var selectedBackgroundColor = Color.parseColor("#FF3A7BF0")
    var normalTextColor = Color.parseColor("#FF3A7BF0")
    var normalBackgroundColor = Color.WHITE
}
