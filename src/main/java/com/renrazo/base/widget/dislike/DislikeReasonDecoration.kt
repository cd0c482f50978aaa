/*
 * Adds the same spacing, m.b(view.context, 5f) as an Int, on all four sides of each cell, so
 * adjacent cells end up twice that apart.
 */
package com.renrazo.base.widget.dislike

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.m

class DislikeReasonDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = m.b(view.context, 5f).toInt()
        outRect.set(space, space, space, space)
    }
}
