/*
 * Widens a view's left and right margins by the status bar height, but only in landscape. It
 * returns without change when the view's context is not an Activity, when window insets are
 * disabled for its window, or when its layout params carry no margins.
 */
package com.renrazo.dravovik.landing.video.video

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.renrazo.doraemon.utility.appContext
import com.renrazo.doraemon.utility.isScreenLandscape
import com.renrazo.uikit.statusbar.StatusBarHeight
import com.renrazo.uikit.util.WindowInsetsUtils

/**
 * 屏幕横屏时，给指定 View 的 LayoutParams 添加状态栏高度 margin，使其不被全面屏遮挡.
 */
object LandscapeMarginHelper {
    fun applyLandscapeMargins(view: View?) {
        if (!isScreenLandscape()) {
            return
        }
        val activity = view?.context as? Activity
        val window = activity?.window ?: return
        if (!WindowInsetsUtils.isWindowInsetsEnabled(window)) {
            return
        }
        val layoutParams = view?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // The height is added to whatever margin is already set, and each call adds it again. For
        // example, 16 px plus a 24 px status bar gives 40 px, and a second call gives 64.
        layoutParams.leftMargin = layoutParams.leftMargin + StatusBarHeight.getStatusBarHeight(
            appContext)
        layoutParams.rightMargin = layoutParams.rightMargin + StatusBarHeight.getStatusBarHeight(
            appContext)
        // Reassigning the params is what makes the view pick up the changed margins.
        view?.layoutParams = layoutParams
    }
}
