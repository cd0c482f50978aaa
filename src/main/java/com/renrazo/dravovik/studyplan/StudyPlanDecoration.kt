/*
 * Pulls a RecyclerView item upward when its pop_icon view carries a true tag_new_icon_has_hint
 * flag, so that row overlaps the one above it.
 */
package com.renrazo.dravovik.studyplan

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.dravovik.commonlib.kt.toPx

/**
 * RecyclerView Item 修饰器
 */
class StudyPlanDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val iconHintAnimator = view.findViewById<View>(R.id.pop_icon)?.getTag(R.id.tag_new_icon_has_hint) as? Boolean
        // A missing view, a missing tag or a non-Boolean tag yields null, which leaves the item's
        // offsets unchanged.
        if (iconHintAnimator == true) {
            outRect.top = (-12).toPx()
        }
    }
}
