package com.renrazo.dravovik.map.drawer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import com.renrazo.dravovik.map.config.PathConfig

/**
 * Draws a row's path halves: SELECTED_ONLY both selected, UNSELECTED_ONLY both unselected, BOTH
 * (and TOP_AND_BOTTOM) the bottom half selected and the top half not, with the unlock line
 * (progress 0..1) drawn selected along the top half.
 */
class PathDrawer : BaseDrawer<PathConfig>() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas, node: PathConfig) {
        paint.strokeWidth = node.strokeWidth
        when (node.displayType) {
            PathConfig.Type.SELECTED_ONLY -> {
                drawPath(canvas, node.topPath, node.selectedColor)
                drawPath(canvas, node.bottomPath, node.selectedColor)
            }
            PathConfig.Type.UNSELECTED_ONLY -> {
                drawPath(canvas, node.topPath, node.unselectedColor)
                drawPath(canvas, node.bottomPath, node.unselectedColor)
            }
            PathConfig.Type.BOTH, PathConfig.Type.TOP_AND_BOTTOM -> {
                drawPath(canvas, node.topPath, node.unselectedColor)
                drawPath(canvas, node.bottomPath, node.selectedColor)
                val top = node.topPath
                if (top != null && node.progress > 0f) {
                    val measure = PathMeasure(top, false)
                    val part = Path()
                    // The line grows from this row's node up to the row above.
                    measure.getSegment(measure.length * (1f - node.progress), measure.length, part, true)
                    drawPath(canvas, part, node.selectedColor)
                }
            }
            PathConfig.Type.UNKNOWN -> {
            }
        }
    }

    private fun drawPath(canvas: Canvas, path: Path?, color: Int) {
        path ?: return
        paint.color = color
        canvas.drawPath(path, paint)
    }
}
