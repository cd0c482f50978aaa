package com.renrazo.dravovik.map.config

/**
 * Something drawn on one row of the course map, placed in a row viewWidth wide and viewHeight
 * high: its centre, its size, where its path starts, and its enter/leave animation progress.
 */
open class MapNode(val viewWidth: Int, val viewHeight: Int) {
    var centerX = 0f
    var centerY = 0f
    var diameter = 0f
    var startX = 0f
    var startY = 0f
    /** Where the guide's description sits across the screen (0..1). */
    var guidelinePercent = 0.5f
    var enterProgress = 0f
    var leaveProgress = 0f

    fun setStart(x: Float, y: Float) {
        startX = x
        startY = y
    }
}
