/*
 * Replaces the default smooth scroll with a scroller that centres the target row rather than just
 * bringing it into view. Each call builds a new scroller.
 */
package com.renrazo.base.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list whose smooth scroll brings the target row to the middle of the list.
 */
class SmoothScrollToMidLayoutManager(context: Context?) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
                // Returns the distance from the view's centre to the box's centre and ignores
                // snapPreference; for example, a box of 0..1000 and a row at 100..200 give 500 -
                // 150 = 350.
                return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
            }
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
