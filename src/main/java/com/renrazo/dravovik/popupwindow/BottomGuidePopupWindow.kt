package com.renrazo.dravovik.popupwindow

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.model.nano.BottomGuidePops

/**
 * The guide bubble shown above the bottom navigation when the home page posts a BottomGuideEvent.
 * A tap on it closes it.
 */
class BottomGuidePopupWindow(
    context: Context,
    val pops: BottomGuidePops?,
    dismissOnTouch: Boolean
) : PopupWindow(context) {

    init {
        val text = TextView(context)
        text.setText(R.string.bottom_guide_text)
        text.setPadding(24, 16, 24, 16)
        contentView = text
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = dismissOnTouch
        if (dismissOnTouch) {
            text.setOnClickListener { dismiss() }
        }
    }

    /** Shows the bubble just above the anchor (the bottom navigation); nothing without one. */
    fun show(anchor: View?) {
        if (anchor == null || anchor.windowToken == null) return
        showAtLocation(anchor, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, anchor.height)
    }
}
