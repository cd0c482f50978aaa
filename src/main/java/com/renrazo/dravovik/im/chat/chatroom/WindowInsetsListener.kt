package com.renrazo.dravovik.im.chat.chatroom

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.aa
import androidx.core.view.o

/**
 * Holds no state, so one instance can be shared by every view.
 */
object WindowInsetsListener: o {

    override fun a(v: View?, insets: aa): aa {
        // When the second inset value is non-zero, replace the insets with that value zeroed
        val paddingBottom = if (insets.b() != 0) {
            insets.a(insets.a(), 0, insets.c(), insets.d())
        } else insets
        return ViewCompat.a(v, paddingBottom)
    }
}
