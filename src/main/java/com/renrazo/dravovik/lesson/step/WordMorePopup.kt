/*
 * Each show builds a fresh entry, lets outside taps close the popup, and drops it below the
 * anchor.
 */
package com.renrazo.dravovik.lesson.step

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import com.renrazo.dravovik.R

/** The word card's "more" menu: one entry that opens the word's details. */
class WordMorePopup(private val context: Context) : PopupWindow(context) {

    fun show(anchor: View, onDetail: () -> Unit) {
        contentView = TextView(context).apply {
            text = context.getString(R.string.vocabulary_word_detail)
            setPadding(32, 24, 32, 24)
            setOnClickListener {
                // The menu closes before onDetail runs, so it is already gone when the details
                // open.
                dismiss()
                onDetail()
            }
        }
        isOutsideTouchable = true
        showAsDropDown(anchor)
    }
}
