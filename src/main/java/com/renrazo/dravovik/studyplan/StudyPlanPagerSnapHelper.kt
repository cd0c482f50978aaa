/*
 * Adds a fixed horizontal offset to the snap distance of a pager-style RecyclerView.
 */
package com.renrazo.dravovik.studyplan

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.renrazo.base.kt.ScreenUtils
import com.renrazo.base.kt.ThrowableUtils

class StudyPlanPagerSnapHelper : PagerSnapHelper() {

    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray? {
        val out = super.calculateDistanceToFinalSnap(layoutManager, targetView)
        if (out != null) {
            // Example: a 1080px screen with 314dp as 942px and 4dp as 12px gives out[0] plus 138 /
            // 2 minus 12, which is out[0] + 57.
            val sw = ScreenUtils.screenWidth() - ThrowableUtils.dpToPx(314)
            out[0] = out[0] + sw / 2 - ThrowableUtils.dpToPx(4)
        } else {
            return IntArray(2)
        }
        return out
    }

}
