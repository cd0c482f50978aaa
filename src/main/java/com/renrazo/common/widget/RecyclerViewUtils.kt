package com.renrazo.common.widget

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/** The settings the app's long lists share. */
object RecyclerViewUtils {
    /** No change animation (rows redrawn in place do not flash) and a fixed size, as the rows do not change the list's bounds. */
    @JvmStatic
    fun setup(recyclerView: RecyclerView?) {
        recyclerView ?: return
        (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        recyclerView.setHasFixedSize(true)
    }
}
