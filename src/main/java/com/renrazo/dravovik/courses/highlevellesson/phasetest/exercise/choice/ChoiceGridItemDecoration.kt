/*
 * Spaces a grid's cells by column: the position modulo the span count gives the column, the first
 * column gets right and bottom offsets, the last column gets left and bottom offsets, and other
 * columns get none.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.choice

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.doraemon.utility.toPx

class ChoiceGridItemDecoration: RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManger = parent.layoutManager as? GridLayoutManager ?: return

        val childPosition = parent.getChildAdapterPosition(view)

        // With spanCount 3, position 5 gives column 2, which is the last one; an unresolved
        // position of -1 stays -1 and sets nothing.
        val adapterPosition = childPosition % layoutManger.spanCount

        // Only the first and the last column get horizontal spacing
        if (adapterPosition == 0) {
            outRect.set(0, 0, 10.toPx(), 20.toPx())
            return
        }
        if (adapterPosition == layoutManger.spanCount - 1) {
            outRect.set(10.toPx(), 0, 0, 20.toPx())
            return
        }

    }
}
