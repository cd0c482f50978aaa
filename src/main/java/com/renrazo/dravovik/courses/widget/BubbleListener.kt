package com.renrazo.dravovik.courses.widget

/**
 * Told when a word bubble (or, with a null window, the selection menu) of a sentence opens and
 * closes.
 */
interface BubbleListener {
    fun onPopupShown(window: BubblePopupWindow?) {}

    fun onPopupDismissed(window: BubblePopupWindow?) {}
}
