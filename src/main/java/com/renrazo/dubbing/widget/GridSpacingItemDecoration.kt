/*
 * Adds insets around grid items and paints white behind them. getItemOffsets only acts when the
 * layout manager is a GridLayoutManager, and it skips adapter positions 0 and 1. Items in the
 * first and last columns get side insets and a bottom gap, and a short list's last item gets a
 * tall bottom inset. onDraw fills each laid-out child except positions 0 and 1.
 */
package com.renrazo.dubbing.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.doraemon.utility.toPx

class GridSpacingItemDecoration : RecyclerView.ItemDecoration() {

    /**
     * This fixed 10 is separate from the manager's span count and only serves as the short-list
     * threshold.
     */
    private val spanCount = 10

    private val edgeSpacing = 4

    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        val manager = parent.layoutManager as? GridLayoutManager
        manager?.let {
            val position = parent.getChildAdapterPosition(view)
            val totalSpan = manager.spanCount
            val itemCount = parent.adapter?.itemCount?:0
            if (position > 1) {
                // With 4 spans, position 4 gives 4 % 4 = 0, so the inset is 16 left and 6 right.
                // Position 7 gives 3, the last column, so it is 6 left and 16 right. Middle
                // columns match neither branch, and this call does not set their rect.
                when (position % totalSpan){
                    0 -> outRect.set(16.toPx(),0,6.toPx(),20.toPx())
                    (totalSpan-1) -> outRect.set(6.toPx(),0,16.toPx(),20.toPx())
                }
                // Applies only when the adapter holds fewer than 10 items, and only to the last
                // one.
                if (itemCount < spanCount && position == itemCount-1) {
                    outRect.bottom = 600.toPx()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val childCount = parent.childCount

        for (index in 0 until childCount) {

            when (parent.getChildAdapterPosition(parent.getChildAt(index))) {

                // The items at adapter positions 0 and 1 stay unpainted; the others get white over
                // their decorated bounds, margins included.
                0, 1 -> {
                }
                else -> {
                    val rect = Rect()
                    val paint = Paint()
                    paint.color = Color.WHITE
                    parent.getDecoratedBoundsWithMargins(parent.getChildAt(index), rect)
                    canvas.drawRect(rect, paint)
                }
            }
        }
    }
}
