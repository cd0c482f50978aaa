package com.renrazo.base.immersive

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.Window
import android.view.WindowManager

/** Lets the pages draw into a display cutout on devices that have one. */
object ImmersiveUtils {

    @JvmStatic
    fun isSupported(window: Window?): Boolean = window != null && Build.VERSION.SDK_INT >= 28

    /** Lays the window out into the short-edge cutout area. */
    @JvmStatic
    fun apply(window: Window?) {
        if (window == null || Build.VERSION.SDK_INT < 28) return
        val attrs = window.attributes
        attrs.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        window.attributes = attrs
    }

    @JvmStatic
    fun getDisplayCutoutRects(activity: Activity?): List<Rect> {
        if (Build.VERSION.SDK_INT < 28) return emptyList()
        val insets = activity?.window?.decorView?.rootWindowInsets ?: return emptyList()
        return insets.displayCutout?.boundingRects ?: emptyList()
    }

    @JvmStatic
    fun hasDisplayCutout(activity: Activity?): Boolean = getDisplayCutoutRects(activity).isNotEmpty()
}
