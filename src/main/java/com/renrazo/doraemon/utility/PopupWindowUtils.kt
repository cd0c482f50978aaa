package com.renrazo.doraemon.utility

import android.widget.PopupWindow

/** Helpers for the app's popups. */
class PopupWindowUtils {
    companion object {
        /**
         * Applies the attributes set on a popup (outside touch, background) to the window it
         * shows in, once it is showing.
         */
        @JvmStatic
        fun afterShow(popupWindow: PopupWindow) {
            if (popupWindow.isShowing) {
                popupWindow.update()
            }
        }
    }
}
