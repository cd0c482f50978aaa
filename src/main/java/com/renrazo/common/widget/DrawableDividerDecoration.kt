/*
 * getItemOffsets reserves dividerSize pixels below (VERTICAL) or to the right (HORIZONTAL) of
 * every item before the last, and onDraw paints the drawable into that gap for each attached
 * child, inside the list's padding. Until setDrawable is called the gaps are reserved but left
 * empty.
 */
package com.renrazo.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * A list divider drawn with a drawable at a set thickness (dividerSize, in px), between rows
 * (VERTICAL) or columns (HORIZONTAL); none after the last item.
 */
class DrawableDividerDecoration(context: Context, private val orientation: Int) : RecyclerView.ItemDecoration() {

    private var divider: Drawable? = null
    var dividerSize: Int = 0

    fun setDrawable(drawable: Drawable) {
        divider = drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // With 5 items last is 4, so positions 0 to 3 get a gap; an empty or missing adapter gives
        // -1, so no position gets one.
        val last = (parent.adapter?.itemCount ?: 0) - 1
        // A child with no adapter position, such as one being removed, gets no gap.
        if (position == RecyclerView.NO_POSITION || position >= last) {
            outRect.set(0, 0, 0, 0)
        } else if (orientation == DividerItemDecoration.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize)
        } else {
            outRect.set(0, 0, dividerSize, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (parent.getChildAdapterPosition(child) >= last) continue
            if (orientation == DividerItemDecoration.VERTICAL) {
                // The strip starts at the child's bottom edge and is dividerSize tall, filling the
                // gap reserved above.
                drawable.setBounds(parent.paddingLeft, child.bottom, parent.width - parent.paddingRight, child.bottom + dividerSize)
            } else {
                drawable.setBounds(child.right, parent.paddingTop, child.right + dividerSize, parent.height - parent.paddingBottom)
            }
            drawable.draw(c)
        }
    }
}
