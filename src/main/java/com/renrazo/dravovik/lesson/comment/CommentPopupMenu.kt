/*
 * Builds the menu's row in code and places it centred just above the view it is shown for. The row
 * is created once and refilled on every show, so a new call's actions replace the old ones.
 */
package com.renrazo.dravovik.lesson.comment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.renrazo.dravovik.R

/**
 * The long-press menu of a comment's text: "Copy" and "Report" shown above the text. A tap runs
 * that action and closes the menu; the text is shaded while the menu shows.
 */
class CommentPopupMenu(private val context: Context) : PopupWindow(context) {

    private val menuLayout = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        setBackgroundColor(Color.parseColor("#E6222222"))
    }

    init {
        contentView = menuLayout
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // The transparent drawable lets a tap outside dismiss the popup, while the row's own dark
        // colour is what shows.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(anchor: View?, onCopy: () -> Unit, onReport: () -> Unit) {
        if (anchor == null) {
            return
        }
        // Cleared first so that repeated shows don't stack extra items.
        menuLayout.removeAllViews()
        menuLayout.addView(createItem(R.string.lp, onCopy))
        menuLayout.addView(createItem(R.string.a7x, onReport))
        anchor.setBackgroundColor(Color.parseColor("#1A000000"))
        menuLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        anchor.getLocationInWindow(location)
        // Centres the menu over the anchor. For an anchor at x 100 and 300 wide, and a menu 120
        // wide, x is 190. The y value puts the menu's bottom edge on the anchor's top.
        val x = location[0] + (anchor.width - menuLayout.measuredWidth) / 2
        val y = location[1] - menuLayout.measuredHeight
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
    }

    private fun createItem(textRes: Int, action: () -> Unit): TextView {
        // 12dp in pixels: at density 3 this is 36, with 18 above and below the text.
        val padding = (12 * context.resources.displayMetrics.density).toInt()
        return TextView(context).apply {
            setText(textRes)
            setTextColor(Color.WHITE)
            textSize = 14f
            setPadding(padding, padding / 2, padding, padding / 2)
            setOnClickListener {
                // The menu is dismissed before the action runs.
                dismiss()
                action()
            }
        }
    }
}
