package com.renrazo.dubbing.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.doraemon.utility.toPx

/** Spaces the two columns of video cards: 16dp at the sides, 6dp between, 12dp below each card. */
class HotRecommendItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
        if (params.spanSize != 1) return
        if (params.spanIndex == 0) {
            outRect.set(16.toPx(), 0, 3.toPx(), 12.toPx())
        } else {
            outRect.set(3.toPx(), 0, 16.toPx(), 12.toPx())
        }
    }
}
