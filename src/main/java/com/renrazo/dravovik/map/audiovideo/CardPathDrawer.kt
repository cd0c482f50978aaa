package com.renrazo.dravovik.map.audiovideo

import android.graphics.Canvas
import com.renrazo.dravovik.map.config.PathConfig
import com.renrazo.dravovik.map.drawer.BaseDrawer
import com.renrazo.dravovik.map.drawer.PathDrawer

/** The path through a video-map card row, drawn as the course map draws its rows' paths. */
class CardPathDrawer : BaseDrawer<PathConfig>() {
    private val pathDrawer = PathDrawer()

    override fun onDraw(canvas: Canvas, node: PathConfig) {
        pathDrawer.node = node
        pathDrawer.draw(canvas)
    }
}
