package com.bytedance.services.font.api

/**
 * Told when the user's font size preference (IFontService.getFontSizePref's code) changes.
 */
interface FontSizeChangeListener {
    fun onFontSizeChanged(fontSizePref: Int)
}
