/*
 * Keeps its text on one line. Whenever its size or text changes, it lowers the text size one pixel
 * at a time, starting from the size set at construction, until the text fits the width inside its
 * padding or the size reaches half that starting size.
 */
package com.renrazo.common.widget.autofittextview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text view that shrinks its text size (down to half the size it was given) until the
 * text fits its width.
 */
class AutofitTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    AppCompatTextView(context, attrs, defStyleAttr) {

    private val maxTextSize = textSize

    init {
        maxLines = 1
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        refit(w)
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        refit(width)
    }

    private fun refit(viewWidth: Int) {
        val available = viewWidth - paddingLeft - paddingRight
        // Before layout the width is 0, so nothing is fitted until onSizeChanged brings a real
        // width.
        if (available <= 0) return
        var size = maxTextSize
        val probe = paint
        probe.textSize = size
        // Starting from 40 px, the loop stops at 20 px at the latest, even if the text still
        // overflows.
        while (size > maxTextSize / 2 && probe.measureText(text?.toString() ?: "") > available) {
            size -= 1f
            probe.textSize = size
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
