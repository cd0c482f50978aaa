package com.renrazo.dravovik.audio

/** A host of the floating audio player that a page can show, hide and switch off. */
interface AudioPopupWindowController {
    fun showPopupWindow()

    fun setPopupVisible(visible: Boolean)

    fun setPopupEnabled(enabled: Boolean)
}
