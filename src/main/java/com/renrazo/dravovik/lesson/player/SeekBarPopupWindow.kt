package com.renrazo.dravovik.lesson.player

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.renrazo.doraemon.utility.toPx

/**
 * The label over the seek bar that names the lesson module under the finger. show places it at
 * the given screen position (changing only the text when it is already showing there).
 */
class SeekBarPopupWindow(private val anchor: View) : PopupWindow(
    TextView(anchor.context).apply {
        setTextColor(Color.WHITE)
        textSize = 12f
        gravity = Gravity.CENTER
        setPadding(8.toPx(), 4.toPx(), 8.toPx(), 4.toPx())
        setBackgroundColor(Color.parseColor("#CC333333"))
    },
    108.toPx(), ViewGroup.LayoutParams.WRAP_CONTENT
) {
    init {
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isTouchable = false
    }

    fun show(text: String?, x: Int, y: Int) {
        (contentView as TextView).text = text ?: ""
        if (isShowing) {
            update(x, y, -1, -1)
        } else if (anchor.windowToken != null) {
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        }
    }
}
