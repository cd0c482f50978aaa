package com.renrazo.base.utility

import android.text.Layout
import android.text.StaticLayout
import android.util.TypedValue
import android.widget.TextView

/** Lays text out as a TextView would at the given width, to count its lines beforehand. */
object StaticLayoutUtils {

    @JvmStatic
    fun createStaticLayout(text: CharSequence, textView: TextView, width: Int): StaticLayout =
        StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, maxOf(width, 0))
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(textView.lineSpacingExtra, textView.lineSpacingMultiplier)
            .setIncludePad(textView.includeFontPadding)
            .build()
}

/** Shrinks the text size until the text fits on one line of the view's width (down to 8sp). */
fun TextView?.fitSize() {
    val view = this ?: return
    val width = view.width - view.paddingLeft - view.paddingRight
    if (width <= 0) return
    val minPx = 8 * view.resources.displayMetrics.scaledDensity
    var size = view.textSize
    while (size > minPx && view.paint.measureText(view.text.toString()) > width) {
        size -= 1f
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }
}
