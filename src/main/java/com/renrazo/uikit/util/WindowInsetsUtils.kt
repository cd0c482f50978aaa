package com.renrazo.uikit.util

import android.graphics.Rect
import android.os.Build
import android.view.Window

/** The screen's cutouts (notches) as the window reports them (Android 9 and later). */
object WindowInsetsUtils {
    @JvmStatic
    fun getNotchRects(window: Window): List<Rect> {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return emptyList()
        return window.decorView.rootWindowInsets?.displayCutout?.boundingRects ?: emptyList()
    }

    @JvmStatic
    fun hasNotch(window: Window): Boolean = getNotchRects(window).isNotEmpty()

    /** Whether the window has cutouts that the page must keep clear of. */
    @JvmStatic
    fun isWindowInsetsEnabled(window: Window): Boolean = hasNotch(window)
}
