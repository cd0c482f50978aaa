package com.renrazo.dravovik.courses.widget

/**
 * A page's listener for the word bubbles of its sentences: onPopupShown when a bubble (or, with a
 * null window, the selection menu) opens, onPopupDismissed when it closes.
 */
interface BubbleListener : PopupWindowListener {
    fun onPopupShown(window: BubblePopupWindow?) {}

    fun onPopupDismissed(window: BubblePopupWindow?) {}

    override fun onPopupShow(window: BubblePopupWindow?) = onPopupShown(window)

    override fun onPopupDismiss(window: BubblePopupWindow?) = onPopupDismissed(window)
}
