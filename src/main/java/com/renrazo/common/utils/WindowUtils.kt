package com.renrazo.common.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.view.Window

/**
 * Window set-up of the app's own dialogs: the root layout fills the window and draws its own
 * background, so the window is made full size and transparent.
 */
object WindowUtils {
    @JvmStatic
    fun applyWindowStyle(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
