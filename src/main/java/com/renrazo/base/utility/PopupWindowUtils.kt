/*
 * Adds a dim behind a popup that is already on screen by changing its root window's layout params
 * in place. It must run after the popup is shown, so that the root view has WindowManager params.
 */
package com.renrazo.base.utility

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

/** Dims the screen behind a popup once it is shown. */
object PopupWindowUtils {

    private const val DIM_AMOUNT = 0.3f

    @JvmStatic
    fun onShown(popupWindow: PopupWindow) {
        // The root of the content view is the popup's own window view, whose params belong to that
        // window.
        val container = popupWindow.contentView?.rootView ?: return
        val params = container.layoutParams as? WindowManager.LayoutParams ?: return
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = DIM_AMOUNT
        val windowManager = container.context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return
        // Changed params take effect only through updateViewLayout, which is called when the root
        // is attached (it has a token) or visible.
        if (container.windowToken != null || container.visibility == View.VISIBLE) {
            windowManager.updateViewLayout(container, params)
        }
    }
}
