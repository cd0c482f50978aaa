/*
 * Sets spacing for RecyclerView items laid out by a GridLayoutManager. Items on the grid's outer
 * border get zero on that border and the configured spacing on every other side. getItemOffsets
 * stores the layout orientation in a field, then reads the span count and item count and runs four
 * edge tests on the view's adapter position. The edge tests read that field through isVertical, so
 * they only give correct answers after getItemOffsets has set it.
 */
package com.renrazo.common.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Implementation of RecyclerView.ItemDecoration for controlling Grid items spacing
 *
 *
 * [noTopEdge], [noBottomEdge], [noLeftEdge],
 * and [noRightEdge] keep the regular offsets on the matching border items instead of zero.
 */
class GridItemOffsetDecoration(
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    var noTopEdge = false

    var noBottomEdge = false

    var noLeftEdge = false

    var noRightEdge = false


    /**
     * Copied from the GridLayoutManager on each getItemOffsets call before any edge test runs,
     * because the tests read this field instead of asking the layout manager.
     */
    private var orientation = 0

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // When PatchProxy reports the call as supported, outRect is left as it is and nothing
        // below runs.
        if (PatchProxy.proxy(
                arrayOf<Any?>(outRect, view, parent, state),
                this,
                patchRedirect,
                false,
                27010
            ).isSupported
        ) {
            return
        }

        val layoutManager = parent.layoutManager
        if (layoutManager is GridLayoutManager) {
            orientation = layoutManager.orientation
        } else {
            return
        }

        val spanCount = getSpanCount(parent)
        // With no adapter the count is 0. Only the last-row and last-column tests use this value.
        val childCount: Int = parent.adapter?.itemCount ?: 0
        val childPos = parent.getChildAdapterPosition(view)
        val isIsTopEdge = isTopEdge(childPos, spanCount)
        val isBottomEdge = isBottomEdge(childPos, spanCount, childCount)
        val isLeftEdge = isLeftEdge(childPos, spanCount, childCount)
        val isRightEdge = isRightEdge(childPos, spanCount, childCount)
        outRect[horizontalSpacing, verticalSpacing, horizontalSpacing] = verticalSpacing
        // A side is zero only when the item lies on that border and the matching flag is false. In
        // a 3-span vertical grid of 7 items, item 0 gets top 0 and left 0, while item 4 keeps all
        // four spacings.
        outRect.top = if (isIsTopEdge && !noTopEdge) 0 else verticalSpacing
        outRect.bottom = if (isBottomEdge && !noBottomEdge) 0 else verticalSpacing
        outRect.left = if (isLeftEdge && !noLeftEdge) 0 else horizontalSpacing
        outRect.right = if (isRightEdge && !noRightEdge) 0 else horizontalSpacing
    }

    private val isVertical get() = orientation == RecyclerView.VERTICAL

    private fun isTopEdge(position: Int, spanCount: Int): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(position, spanCount), this, patchRedirect, false, 27007)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        // Vertical grids fill row by row, so the top row is positions 0 to spanCount - 1. In
        // horizontal grids the top row is each multiple of spanCount, such as 0, 3 and 6 for 3
        // spans.
        return if (isVertical) position < spanCount else position % spanCount == 0
    }

    private fun isLeftEdge(position: Int, spanCount: Int, childCount: Int): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(position, spanCount, childCount),
            this,
            patchRedirect,
            false,
            27008
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (isVertical) {
            if (position % spanCount == 0) {
                return true
            }
        } else {
            // Horizontal grids fill column by column, so the first column holds the first spanCount items
            if (position < spanCount) {
                return true
            }
        }
        return false
    }

    private fun isRightEdge(position: Int, spanCount: Int, childCount: Int): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(position, spanCount, childCount),
            this,
            patchRedirect,
            false,
            27012
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (isVertical) {
            // In a vertical grid the right column is each position just before a multiple of
            // spanCount, such as 2, 5 and 8 for 3 spans.
            if ((position + 1) % spanCount == 0) {
                return true
            }
        } else {
            // The final group holds childCount % spanCount items, or a full spanCount when the
            // remainder is 0. With 3 spans, 7 items start the last column at 6 and 6 items start
            // it at 3.
            val i = childCount % spanCount
            val lastSpanStartPos = childCount - if (i != 0) i else spanCount
            return position >= lastSpanStartPos
        }
        return false

    }

    private fun isBottomEdge(
        position: Int,
        spanCount: Int,
        childCount: Int
    ): Boolean {
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(position, spanCount, childCount),
            this,
            patchRedirect,
            false,
            27009
        )
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }
        if (isVertical) {
            // Uses the same final-group calculation as the horizontal branch of isRightEdge, here
            // to find the last row of a vertical grid.
            val i = childCount % spanCount
            val last = childCount - if (i != 0) i else spanCount
            return position >= last
        } else {
            // In a horizontal grid the bottom row is the last slot of each column, such as 2, 5
            // and 8 for 3 spans.
            if ((position + 1) % spanCount == 0) {
                return true
            }
        }
        return false
    }

    private fun getSpanCount(parent: RecyclerView): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(parent), this, patchRedirect, false, 27011)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        // Stays at one span when the layout manager is neither a grid nor a staggered grid.
        var spanCount = 1
        val layoutManager = parent.layoutManager

        if (layoutManager is GridLayoutManager) {
            spanCount = layoutManager.spanCount
        } else if (layoutManager is StaggeredGridLayoutManager) {
            spanCount = layoutManager.spanCount
        }
        return spanCount
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
