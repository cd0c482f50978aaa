/*
 * Counts the lines a text wraps to at a given width by laying it out in a StaticLayout built from
 * the text view's own paint, line spacing and font padding, so the count matches what the view
 * would show; the four counting methods all return the same count from that layout.
 */
package com.renrazo.doraemon.utility

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.widget.TextView

/** How many lines a text takes in a text view's paint at a given width. */
object TextLayoutUtils {

    @JvmStatic
    fun createStaticLayout(text: CharSequence?, textView: TextView, width: Int): StaticLayout {
        // A null text is laid out as an empty one rather than failing.
        val content = text ?: ""
        // StaticLayout rejects a negative width, so a width of 0 or less becomes 1 px.
        val w = if (width > 0) width else 1
        // The Builder exists from API 23; older devices use the deprecated constructor with the
        // same settings.
        return if (Build.VERSION.SDK_INT >= 23) {
            // setLineSpacing takes the extra spacing first and the multiplier second, the reverse
            // of the constructor's order below.
            StaticLayout.Builder.obtain(content, 0, content.length, textView.paint, w)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
                .setIncludePad(textView.includeFontPadding)
                .build()
        } else {
            @Suppress("DEPRECATION")
            StaticLayout(content, textView.paint, w, Layout.Alignment.ALIGN_NORMAL,
                textView.lineSpacingMultiplier, textView.lineSpacingExtra, textView.includeFontPadding)
        }
    }

    @JvmStatic
    fun getLineCount(text: CharSequence?, textView: TextView, width: Int): Int =
        createStaticLayout(text, textView, width).lineCount

    @JvmStatic
    fun measureLineCount(text: CharSequence?, textView: TextView, width: Int): Int = getLineCount(text, textView, width)

    @JvmStatic
    fun countLines(text: CharSequence?, textView: TextView, width: Int): Int = getLineCount(text, textView, width)

    @JvmStatic
    fun calcMaxLines(text: CharSequence?, textView: TextView, width: Int): Int = getLineCount(text, textView, width)
}
