package com.renrazo.dravovik.audio

import android.app.Activity
import android.graphics.Point

/**
 * The navigation bar of the window: whether the screen shows one, and its height.
 */
object DisplayUtils {
    fun hasNavigationBar(activity: Activity): Boolean {
        val display = activity.windowManager.defaultDisplay
        val real = Point()
        val usable = Point()
        display.getRealSize(real)
        display.getSize(usable)
        return real.y > usable.y || real.x > usable.x
    }

    fun getNavigationBarHeight(activity: Activity): Int {
        val resources = activity.resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
