package com.renrazo.dravovik.courses

import android.app.Activity
import android.view.View
import com.renrazo.uikit.statusbar.StatusBarHelper

/**
 * The lesson page's toolbar as the page scrolls: the title fades in as the header scrolls away
 * (offset 0 to collapseAt), the bar takes its collapsed icons and a dark status bar once the header
 * is gone, and the spacer under the bar fades out meanwhile.
 */
object LessonAnimationHelper {
    @JvmStatic
    fun animateToolbar(activity: Activity?, offset: Float, collapseAt: Int, toolbar: LessonDetailToolbarLayout?, bottomSpacer: View?) {
        val progress = if (collapseAt <= 0) 1f else (offset / collapseAt).coerceIn(0f, 1f)
        toolbar?.getItemView(LessonDetailToolbarLayout.MENU_ID_TITLE)?.alpha = progress
        bottomSpacer?.alpha = 1f - progress
        val collapsed = progress >= 1f
        if (toolbar != null && toolbar.collopsing != collapsed) {
            toolbar.setCollapsing(collapsed)
            StatusBarHelper.setStatusBarStyle(activity?.window, collapsed)
        }
    }
}
