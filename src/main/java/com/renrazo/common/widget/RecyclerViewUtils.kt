package com.renrazo.common.widget

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Set-up shared by the app's short lists (popups, sheets). */
object RecyclerViewUtils {

    /** A short list inside a popup: no change animations and no overscroll glow. */
    @JvmStatic
    fun prepare(recyclerView: RecyclerView) {
        recyclerView.itemAnimator = null
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }
}
