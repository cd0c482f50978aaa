package com.renrazo.dravovik.courses.widget

import android.text.method.LinkMovementMethod

/**
 * The movement method of sentence texts: taps on a word's ClickableSpan reach the span.
 */
class ClickableMovementMethod private constructor() : LinkMovementMethod() {
    companion object {
        private val sInstance by lazy { ClickableMovementMethod() }

        @JvmStatic
        fun getInstance(): ClickableMovementMethod = sInstance
    }
}
