package com.renrazo.dravovik.map.drawer

import android.graphics.Canvas
import com.renrazo.dravovik.map.config.MapNode

/** Paints one node's part of a map row; draws nothing while it has no node. */
abstract class BaseDrawer<T : MapNode> {
    var node: T? = null

    fun draw(canvas: Canvas) {
        node?.let { onDraw(canvas, it) }
    }

    protected abstract fun onDraw(canvas: Canvas, node: T)
}
