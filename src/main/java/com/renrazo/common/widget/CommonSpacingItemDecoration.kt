/*
 * Sets RecyclerView item offsets from a spacing configuration and picks the axis from the layout
 * manager's orientation. Along the scroll axis each item gets the spacing on both sides, and the
 * start and end settings adjust the first and last items. Across the axis, spacing applies only
 * when edge spacing is enabled. The setters just store values, which take effect the next time
 * offsets are computed.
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

class CommonSpacingItemDecoration : RecyclerView.ItemDecoration {

    private var mStartSpacingEnable: Boolean = false
    private var mEndSpacingEnable: Boolean = false
    private var mStartSpacing: Int = 0
    private var mEndSpacing: Int = 0
    private var mVerticalSpacing: Int = 0
    private var mHorizontalSpacing: Int = 0
    private var mEdgeSpacingEnable: Boolean = false

    constructor(spacing: Int) {
        setSpacing(spacing)
    }

    constructor(horizontalSpacing: Int, verticalSpacing: Int) {
        mHorizontalSpacing = horizontalSpacing
        mVerticalSpacing = verticalSpacing
    }

    fun setSpacing(spacing: Int) {
        mHorizontalSpacing = spacing
        mVerticalSpacing = mHorizontalSpacing
    }

    fun setHorizontalSpacing(spacing: Int) {
        mHorizontalSpacing = spacing
    }

    fun setVerticalSpacing(spacing: Int) {
        mVerticalSpacing = spacing
    }

    fun setStartSpacing(spacing: Int) {
        mStartSpacing = spacing
    }

    fun setEndSpacing(spacing: Int) {
        mEndSpacing = spacing
    }

    fun setEdgeSpacingEnable(enable: Boolean) {
        mEdgeSpacingEnable = enable
    }

    fun setStartSpacingEnable(enable: Boolean) {
        mStartSpacingEnable = enable
    }

    fun setEndSpacingEnable(enable: Boolean) {
        mEndSpacingEnable = enable
    }

    /**
     * Every item gets the spacing on both sides, so two neighbours in a vertical list with spacing
     * 8 end up 16 apart. The top of the first item and the bottom of the last get 8 unless the
     * start or end settings change them.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        if (PatchProxy.isSupport(arrayOf(outRect, view, parent, state), this, changeQuickRedirect, false, 12517, arrayOf<Class<*>>(Rect::class.java, View::class.java, RecyclerView::class.java, RecyclerView.State::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(outRect, view, parent, state), this, changeQuickRedirect, false, 12517, arrayOf<Class<*>>(Rect::class.java, View::class.java, RecyclerView::class.java, RecyclerView.State::class.java), Void.TYPE)
            return
        }

        val childAdapterPosition = parent.getChildAdapterPosition(view)
        if (getOrientation(parent) == RecyclerView.VERTICAL) {
            outRect.top = mVerticalSpacing
            outRect.bottom = mVerticalSpacing
            if (mEdgeSpacingEnable) {
                outRect.left = mHorizontalSpacing
                outRect.right = mHorizontalSpacing
            }
            // In vertical lists the first item's top changes only when start spacing is enabled:
            // it takes mStartSpacing if that is above 0 and mVerticalSpacing otherwise. With start
            // spacing disabled, the top stays mVerticalSpacing.
            if (childAdapterPosition == 0 && mStartSpacingEnable) {
                if (mStartSpacingEnable) {
                    outRect.top = if (mStartSpacing > 0) mStartSpacing else mVerticalSpacing
                } else {
                    outRect.top = 0
                }
            }
            // The last index is itemCount minus 1, or -1 with no adapter. Here a disabled end
            // setting removes the bottom offset entirely.
            if (childAdapterPosition == (if (parent.adapter != null) parent.adapter!!.itemCount else 0) - 1) {
                if (mEndSpacingEnable) {
                    outRect.bottom = if (mEndSpacing > 0) mEndSpacing else mVerticalSpacing
                } else {
                    outRect.bottom = 0
                }
            }
        } else {
            outRect.left = mHorizontalSpacing
            outRect.right = mHorizontalSpacing
            if (mEdgeSpacingEnable) {
                outRect.top = mVerticalSpacing
                outRect.bottom = mVerticalSpacing
            }
            // Horizontal lists treat a start value of 0 as valid, so enabling start spacing with
            // mStartSpacing 0 gives the first item a left offset of 0, and disabling it also gives
            // 0.
            if (childAdapterPosition == 0) {
                if (mStartSpacingEnable) {
                    outRect.left = if (mStartSpacing >= 0) mStartSpacing else mHorizontalSpacing
                } else {
                    outRect.left = 0
                }
            }

            if (childAdapterPosition == (if (parent.adapter != null) parent.adapter!!.itemCount else 0) - 1) {
                if (mEndSpacingEnable) {
                    // As at the start, an end value of 0 is kept, so only a negative mEndSpacing
                    // falls back to mHorizontalSpacing.
                    outRect.right = if (mEndSpacing >= 0) mEndSpacing else mHorizontalSpacing
                } else {
                    outRect.right = 0
                }
            }
        }
    }

    /**
     * Any other layout manager, or none at all, is treated as vertical.
     */
    private fun getOrientation(parent: RecyclerView): Int {
        if (PatchProxy.isSupport(arrayOf<Any>(parent), this, changeQuickRedirect, false, 12518, arrayOf<Class<*>>(RecyclerView::class.java), Int::class.javaPrimitiveType!!)) {
            return (PatchProxy.accessDispatch(arrayOf<Any>(parent), this, changeQuickRedirect, false, 12518, arrayOf<Class<*>>(RecyclerView::class.java), Int::class.javaPrimitiveType!!) as Int).toInt()
        }
        val layoutManager = parent.layoutManager
        var orientation = RecyclerView.VERTICAL
        if (layoutManager is LinearLayoutManager) {
            orientation = layoutManager.orientation
        } else if (layoutManager is GridLayoutManager) {
            orientation = layoutManager.orientation
        } else if (layoutManager is StaggeredGridLayoutManager) {
            orientation = layoutManager.orientation
        }
        return orientation
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
