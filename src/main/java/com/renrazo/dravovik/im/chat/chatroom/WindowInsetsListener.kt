package com.renrazo.dravovik.im.chat.chatroom

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener

/**
 * Holds no state, so one instance can be shared by every view.
 */
object WindowInsetsListener: OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View?, insets: WindowInsetsCompat): WindowInsetsCompat {
        // When the second inset value is non-zero, replace the insets with that value zeroed
        val paddingBottom = if (insets.systemWindowInsetTop != 0) {
            insets.replaceSystemWindowInsets(insets.systemWindowInsetLeft, 0, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
        } else insets
        return ViewCompat.onApplyWindowInsets(v!!, paddingBottom)
    }
}
