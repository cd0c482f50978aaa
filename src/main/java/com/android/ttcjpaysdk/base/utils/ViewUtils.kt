package com.android.ttcjpaysdk.base.utils

import android.graphics.Typeface
import android.widget.TextView

/**
 * The cashier's text styles.
 */
object ViewUtils {
    /** The cashier's emphasised text: bold. */
    @JvmStatic
    fun applyFontStyle(textView: TextView?) {
        textView?.setTypeface(textView.typeface, Typeface.BOLD)
    }
}
