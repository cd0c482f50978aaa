/*
 * All three methods run one guard chain: landscape, non-null view, a context that is an Activity
 * with a window, a notch, and margin-type layout params; any failed check leaves the view
 * untouched. Otherwise the status bar height is added to the chosen margins and the params are
 * written back.
 */
package com.renrazo.dravovik.videoshop.helper

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.renrazo.doraemon.utility.appContext
import com.renrazo.doraemon.utility.isScreenLandscape
import com.renrazo.uikit.util.WindowInsetsUtils
import com.renrazo.uikit.statusbar.StatusBarHeight

// In landscape, widens a view's side margins by the status bar height when the window requires it.
object LandscapeMarginAdjuster {
    val instance: LandscapeMarginAdjuster get() = this


    fun adjustLeftMargin(view: View?) {
        if (!isScreenLandscape()) return
        if (view == null) return
        // A context that only wraps an Activity fails this cast and returns early.
        val activity = view.context as? Activity
        val window = activity?.window ?: return

        if (!WindowInsetsUtils.hasNotch(window)) return
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            // Adds to the current margin, so each repeated call widens it again, e.g. 0 to 24 to
            // 48 px with a 24 px status bar.
            it.leftMargin += StatusBarHeight.getHeight(appContext)
            // Assigning the params back makes the view request a new layout.
            view.layoutParams = it
        }
    }

    fun adjustRightMargin(view: View?) {
        if (!isScreenLandscape()) return
        if (view == null) return
        val activity = view.context as? Activity
        val window = activity?.window ?: return

        if (!WindowInsetsUtils.hasNotch(window)) return
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.rightMargin += StatusBarHeight.getHeight(appContext)
            view.layoutParams = it
        }
    }

    fun adjustBothMargins(view: View?) {
        if (!isScreenLandscape()) return
        if (view == null) return
        val activity = view.context as? Activity
        val window = activity?.window ?: return

        if (!WindowInsetsUtils.hasNotch(window)) return
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.leftMargin += StatusBarHeight.getHeight(appContext)
            it.rightMargin += StatusBarHeight.getHeight(appContext)
            view.layoutParams = it
        }
    }
}
