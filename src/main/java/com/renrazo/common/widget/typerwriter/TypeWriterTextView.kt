/*
 * Reveals text by posting one Runnable on the view, which shows one more character and reposts
 * itself until the whole text is visible. startTyping cancels any pending step and resets the
 * text, count and delay, so a new text replaces one still typing; detaching cancels the pending
 * step too.
 */
package com.renrazo.common.widget.typerwriter

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows a text as if typed: one more character every charDelayMs. The listener hears when typing
 * starts and when the whole text shows.
 */
class TypeWriterTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var listener: TypeWriterListener? = null
    private var fullText: CharSequence = ""
    private var shown = 0
    private var charDelayMs = 50L

    private val typeNext = object : Runnable {
        override fun run() {
            // shown counts the characters visible; for "abc" the steps show "a", "ab", then "abc",
            // and that last step calls onEnd instead of reposting.
            shown++
            text = fullText.subSequence(0, shown)
            if (shown < fullText.length) {
                postDelayed(this, charDelayMs)
            } else {
                listener?.onEnd(this@TypeWriterTextView)
            }
        }
    }

    fun startTyping(content: CharSequence, charDelayMs: Long = 50L) {
        removeCallbacks(typeNext)
        fullText = content
        shown = 0
        this.charDelayMs = charDelayMs
        text = ""
        listener?.onStart(this)
        // Empty content never posts a step, so onStart is followed at once by onEnd.
        if (content.isEmpty()) {
            listener?.onEnd(this)
        } else {
            postDelayed(typeNext, charDelayMs)
        }
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(typeNext)
        super.onDetachedFromWindow()
    }
}
