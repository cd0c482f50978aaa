/*
 * Lets spans share one alpha model: each stores a 0..1 alpha, and the helper turns it into the
 * alpha byte of a color.
 */
package com.renrazo.common.widget.typerwriter

interface AlphaSpan {
    fun setSpanAlpha(spanAlpha: Float)

    fun getSpanAlpha(): Float

    fun setAlpha(alpha: Float)

    object AlphaSpanHelper {
        // Replaces the color's alpha channel with the span alpha scaled to 0..255
        @JvmStatic
        fun getColorWithAlpha(span: AlphaSpan, color: Int): Int {
            // For example, span alpha 0.5 gives 127, so 0xFFFF0000 becomes 0x7FFF0000.
            val alpha = (255 * span.getSpanAlpha()).toInt()
            return (color and 0x00FFFFFF) or (alpha shl 24)
        }

        @JvmStatic
        fun clampSpanAlpha(span: AlphaSpan, spanAlpha: Float) {
            span.setSpanAlpha(Math.max(Math.min(spanAlpha, 1f), 0f))
        }
    }
}
