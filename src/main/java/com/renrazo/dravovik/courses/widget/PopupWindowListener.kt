package com.renrazo.dravovik.courses.widget

/**
 * Told when a sentence's word bubble opens and closes (a null window: the selection menu), and when
 * the bubble hands the word on to the dictionary.
 */
interface PopupWindowListener {
    fun onPopupShow(window: BubblePopupWindow?)

    fun onPopupDismiss(window: BubblePopupWindow?)

    fun onOpenDictionary() {}
}
