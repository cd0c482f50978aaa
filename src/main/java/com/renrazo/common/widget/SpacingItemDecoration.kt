/*
 * Adds spacing around RecyclerView items along the axis its layout manager uses. In a vertical
 * list each item gets verticalSpacing above and below; in a horizontal list it gets
 * horizontalSpacing left and right, so neighbours end up twice the spacing apart. The first and
 * last adapter positions have their leading or trailing side cleared or replaced according to the
 * public flags. The cross-axis sides are set only when includeEdgeSpacing is on.
 */
package com.renrazo.common.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SpacingItemDecoration(
    var horizontalSpacing: Int,
    var verticalSpacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * When false, getItemOffsets does not touch the cross-axis sides of outRect.
     */
    var includeEdgeSpacing = false

    var applyFirstOffset = false


    var firstItemOffset: Int = 0


    var applyLastOffset = false


    var lastItemOffset: Int = 0


    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(outRect, view, parent, state),
                this,
                patchRedirect,
                false,
                26968
            ).isSupported
        ) {
            return
        }

        val position = parent.getChildAdapterPosition(view)

        if (getLayoutOrientation(parent) == RecyclerView.VERTICAL) {
            outRect.bottom = verticalSpacing
            outRect.top = verticalSpacing
            if (includeEdgeSpacing) {
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
            }

            // Without applyFirstOffset the first item has no leading gap, so spacing appears only
            // between items.
            if (position == 0) {
                if (applyFirstOffset) {
                    // In a vertical list a positive firstItemOffset wins, and 0 or less falls back
                    // to verticalSpacing. With firstItemOffset 0 and verticalSpacing 8, the top is
                    // 8.
                    outRect.top = if (firstItemOffset > 0) {
                        firstItemOffset
                    } else {
                        verticalSpacing
                    }
                } else {
                    outRect.top = 0
                }
            }

            // In a single-item list, position 0 meets both this rule and the first-item rule.
            if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                if (applyLastOffset) {
                    outRect.bottom = if (lastItemOffset > 0) {
                        lastItemOffset
                    } else {
                        verticalSpacing
                    }
                } else {
                    outRect.bottom = 0
                }
            }
        } else {
            outRect.left = horizontalSpacing
            outRect.right = horizontalSpacing
            if (includeEdgeSpacing) {
                outRect.bottom = verticalSpacing
                outRect.top = verticalSpacing
            }

            if (position == 0) {
                if (applyFirstOffset) {
                    // In a horizontal list only a negative firstItemOffset falls back to
                    // horizontalSpacing. A value of 0 is used as is, giving left 0 even when
                    // applyFirstOffset is on.
                    outRect.left = if (firstItemOffset < 0) {
                        horizontalSpacing
                    } else {
                        firstItemOffset
                    }
                } else {
                    outRect.left = 0
                }
            }

            if (position == (parent.adapter?.itemCount ?: 0) - 1) {
                if (applyLastOffset) {
                    // The trailing side follows the same rule: a negative value uses
                    // horizontalSpacing, and anything else uses lastItemOffset.
                    outRect.right = if (lastItemOffset < 0) {
                        horizontalSpacing
                    } else {
                        lastItemOffset
                    }
                } else {
                    outRect.right = 0
                }
            }
        }
    }

    private fun getLayoutOrientation(parent: RecyclerView): Int {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(parent), this, patchRedirect, false, 26969)
        if (proxyResult.isSupported) {
            return proxyResult.result as Int
        }
        val layoutManager = parent.layoutManager
        // A missing or unrecognised layout manager counts as vertical.
        return when (layoutManager) {
            is LinearLayoutManager -> {
                layoutManager.orientation
            }
            is GridLayoutManager -> {
                layoutManager.orientation
            }
            is StaggeredGridLayoutManager -> {
                layoutManager.orientation
            }
            else -> {
                RecyclerView.VERTICAL
            }
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
