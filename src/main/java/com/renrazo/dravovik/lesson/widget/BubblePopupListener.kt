package com.renrazo.dravovik.lesson.widget

import com.renrazo.dravovik.courses.widget.BubblePopupWindow
import com.renrazo.dravovik.courses.widget.PopupWindowListener

/** A page's listener for the word bubble of a sentence: onShow when it opens, onDismiss when it closes. */
interface BubblePopupListener : PopupWindowListener {
    fun onShow(popup: BubblePopupWindow?)

    fun onDismiss(popup: BubblePopupWindow?)

    override fun onPopupShow(window: BubblePopupWindow?) = onShow(window)

    override fun onPopupDismiss(window: BubblePopupWindow?) = onDismiss(window)
}
