/*
 * Holds at most one tip popup in a shared field: showTips closes any earlier one before showing a
 * new one below the anchor, and dismissTips closes it.
 */
package com.renrazo.dubbing.widget

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.renrazo.dravovik.R

/** The one-off tip under the "my works" button after the first saved dub. */
object TipsHelper {
    private var popup: PopupWindow? = null

    fun showTips(context: Context?, anchor: View?) {
        // Without a context or anchor nothing is shown and an earlier tip stays.
        if (context == null || anchor == null) return
        dismissTips()
        val text = TextView(context)
        text.setText(R.string.dubbing_works_tip)
        val window = PopupWindow(text, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        window.isOutsideTouchable = true
        window.showAsDropDown(anchor)
        popup = window
    }

    fun dismissTips() {
        popup?.dismiss()
        popup = null
    }
}
