package com.renrazo.common.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/** Set-up shared by the app's lists. */
object RecyclerViewUtils {

    /** A short list inside a popup: no change animations and no overscroll glow. */
    @JvmStatic
    fun prepare(recyclerView: RecyclerView) {
        recyclerView.itemAnimator = null
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /** A long list: no change animation (rows redrawn in place do not flash) and a fixed size, as the rows do not change the list's bounds. */
    @JvmStatic
    fun setup(recyclerView: RecyclerView?) {
        recyclerView ?: return
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        recyclerView.setHasFixedSize(true)
    }
}
