package com.renrazo.base.widget

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The bubble an audio seek bar shows over a segment marker: the segment's name at a point on the
 * screen, moved there if it is already showing.
 */
class AudioBubblePopupWindow(private val anchor: View) {

    private val textView = TextView(anchor.context).apply {
        setTextColor(Color.WHITE)
        textSize = 12f
        setPadding(24, 12, 24, 12)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = 16f
        }
    }

    private val popup = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)

    fun showBubble(text: String?, x: Int, y: Int) {
        textView.text = text
        if (popup.isShowing) {
            popup.update(x, y, -1, -1)
        } else if (anchor.windowToken != null) {
            popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        }
    }

    fun dismissBubble() {
        if (popup.isShowing) {
            popup.dismiss()
        }
    }
}
