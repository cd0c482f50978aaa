package com.renrazo.dravovik.map.config

/** A small node hanging off a main node (a video map's sub lesson). */
class MapSubNode(viewWidth: Int, viewHeight: Int) : MapNode(viewWidth, viewHeight) {
    var selected = false
    var text: String = ""
}
