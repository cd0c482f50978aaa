package com.renrazo.dravovik.search.dictionary

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A 1px line under each section, and a 8dp gap under the last fixed section (after the header). */
class ExplainOrderDivider : RecyclerView.ItemDecoration() {

    private var fixedCount = 0
    private val paint = Paint().apply { color = 0xFFE8E8E8.toInt() }

    fun setFixedCount(count: Int) {
        fixedCount = count
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Position 0 is the header.
        outRect.bottom = if (fixedCount > 0 && position == fixedCount) (8 * view.resources.displayMetrics.density).toInt() else 1
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            c.drawRect(child.left.toFloat(), child.bottom.toFloat(), child.right.toFloat(), child.bottom + 1f, paint)
        }
    }
}
