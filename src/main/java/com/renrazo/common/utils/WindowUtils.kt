package com.renrazo.common.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window

/** Window set-up for the app's full-window dialogs. */
object WindowUtils {

    /**
     * The dialog's root layout fills the whole window on a transparent background, so the layout
     * itself draws the dim and places the content.
     */
    @JvmStatic
    fun applyWindowStyle(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
