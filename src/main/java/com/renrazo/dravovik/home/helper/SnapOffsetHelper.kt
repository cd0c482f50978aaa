/*
 * Snaps a RecyclerView the way LinearSnapHelper does, but moves the final horizontal stop by a
 * fixed amount.
 */
package com.renrazo.dravovik.home.helper

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.toPx

class SnapOffsetHelper : LinearSnapHelper() {
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        // A supported PatchProxy result replaces the whole computation with its own array.
        val result = PatchProxy.proxy(arrayOf(layoutManager, targetView), this, changeRedirect, false, 42248)
        if (result.isSupported) {
            return result.result as IntArray
        }
        // Shift the horizontal snap distance by 8dp
        return super.calculateDistanceToFinalSnap(layoutManager, targetView)?.apply {
            // Index 0 is the x distance, so 8.toPx() more is scrolled horizontally while y stays
            // as computed; when the parent returns null, IntArray(2) gives [0, 0] and no snap
            // scroll happens.
            this[0] += 8.toPx()
        } ?: IntArray(2)
    }

    companion object {
        @JvmField
        var changeRedirect: ChangeQuickRedirect? = null
    }
}
