package com.renrazo.dravovik.popupwindow

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.customviews.navigationview.BottomNavigationViewEx
import com.renrazo.dravovik.model.nano.WeMeetFloatingWindow

/**
 * The floating entry of a live class (WeMeet) above the bottom navigation, shown while the
 * channel reports the class (WeMeetEvent).
 */
class WeMeetPopup(private val activity: Activity, data: WeMeetFloatingWindow?) : PopupWindow(activity) {

    var data: WeMeetFloatingWindow? = data
        private set

    init {
        val text = TextView(activity)
        text.setText(R.string.wemeet_popup_text)
        text.setPadding(24, 16, 24, 16)
        contentView = text
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    fun updateData(data: WeMeetFloatingWindow?) {
        this.data = data
    }

    /** Hides the entry and blocks its touches without dismissing it. */
    fun setVisibleAndTouchable(isVisible: Boolean) {
        contentView?.visibility = if (isVisible) android.view.View.VISIBLE else android.view.View.INVISIBLE
        isTouchable = isVisible
        update()
    }

    /** Shows the entry above the navigation (or over its top edge) and tells the caller it is up. */
    fun showAtAnchor(anchor: BottomNavigationViewEx?, reverseTab: Boolean, onShown: () -> Unit) {
        if (anchor == null || activity.isFinishing || anchor.windowToken == null) return
        if (!isShowing) {
            val offset = if (reverseTab) anchor.height / 2 else anchor.height
            showAtLocation(anchor, Gravity.BOTTOM or Gravity.END, 0, offset)
        }
        onShown()
    }
}
