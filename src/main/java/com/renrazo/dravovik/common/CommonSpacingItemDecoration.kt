/*
 * Adds spacing around RecyclerView items, with separate sizes for the first and last items.
 * mainSpacing always sets the top and bottom offsets and sideSpacing the left and right ones. The
 * spacing along the scroll direction is always applied, while the spacing across it is added only
 * when includeSideEdges is set. The scroll direction is read from the layout manager on each call.
 * The setters only change fields, so new values show up on the next layout pass.
 */
package com.renrazo.dravovik.common

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class CommonSpacingItemDecoration(private var sideSpacing: Int, private var mainSpacing: Int) :
    RecyclerView.ItemDecoration() {
    private var startEdgeSize: Int = 0
    private var endEdgeSize: Int = 0
    private var includeSideEdges = false
    private var includeStartEdge = false
    private var includeEndEdge = false

    fun setStartEdgeSize(startEdgeSize: Int) {
        this.startEdgeSize = startEdgeSize
    }

    fun setEndEdgeSize(endEdgeSize: Int) {
        this.endEdgeSize = endEdgeSize
    }

    fun setIncludeSideEdges(includeSideEdges: Boolean) {
        this.includeSideEdges = includeSideEdges
    }

    fun setIncludeStartEdge(includeStartEdge: Boolean) {
        this.includeStartEdge = includeStartEdge
    }

    fun setIncludeEndEdge(includeEndEdge: Boolean) {
        this.includeEndEdge = includeEndEdge
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val orientation = parent.resolveOrientation()
        if (orientation == RecyclerView.VERTICAL) {
            // Every item gets mainSpacing on both sides, so neighbours sit 2 × mainSpacing apart:
            // with mainSpacing 8 the gap is 16.
            outRect.top = mainSpacing
            outRect.bottom = mainSpacing
            if (includeSideEdges) {
                outRect.left = sideSpacing
                outRect.right = sideSpacing
            }
            // When includeStartEdge is set, the first item's top becomes startEdgeSize, or
            // mainSpacing when startEdgeSize is zero or less.
            if (position == 0 && includeStartEdge) {
                if (includeStartEdge) {
                    outRect.top = if (startEdgeSize > 0) startEdgeSize else mainSpacing
                } else {
                    outRect.top = 0
                }
            }
            // The last index is itemCount − 1, or −1 with no adapter. Without includeEndEdge the
            // last bottom is 0. With it, endEdgeSize 24 gives 24, and 0 falls back to mainSpacing.
            if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                if (includeEndEdge) {
                    outRect.bottom = if (endEdgeSize > 0) endEdgeSize else mainSpacing
                } else {
                    outRect.bottom = 0
                }
            }
        } else {
            outRect.left = sideSpacing
            outRect.right = sideSpacing
            if (includeSideEdges) {
                outRect.top = mainSpacing
                outRect.bottom = mainSpacing
            }
            // Horizontally, the first item's left is startEdgeSize, falling back to sideSpacing
            // only when that is negative, and 0 when includeStartEdge is off; the last item's
            // right follows the same rule with endEdgeSize.
            if (position == 0) {
                if (includeStartEdge) {
                    outRect.left = if (startEdgeSize >= 0) startEdgeSize else sideSpacing
                } else {
                    outRect.left = 0
                }
            }
            if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                if (includeEndEdge) {
                    outRect.right = if (endEdgeSize >= 0) endEdgeSize else sideSpacing
                } else {
                    outRect.right = 0
                }
            }
        }

    }

    /**
     * Any layout manager not matched here is treated as vertical.
     */
    private fun RecyclerView.resolveOrientation(): Int {
        val layoutManager = layoutManager
        return when (layoutManager) {
            is LinearLayoutManager -> layoutManager.orientation
            is GridLayoutManager -> layoutManager.orientation
            is StaggeredGridLayoutManager -> layoutManager.orientation
            else -> RecyclerView.VERTICAL
        }
    }
}
