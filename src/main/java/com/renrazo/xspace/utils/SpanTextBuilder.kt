/*
 * Turns TextStruct and LineTextStruct models into Android spannable text. buildLineText appends
 * buildText's result for each piece of a line, and buildText spans the whole of a piece's text
 * with color, absolute size and a font or bold style. Font spans come from a shared name-to-span
 * map that registerFont can extend or override before text is built.
 */
package com.renrazo.xspace.utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan

import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.model.nano.LineTextStruct
import com.renrazo.dravovik.model.nano.TextStruct

object SpanTextBuilder {

    /**
     * Maps a struct's font name to its span; the same span instance is set on every string that
     * uses that font.
     */
    private val fontSpanMap = mutableMapOf<String, MetricAffectingSpan>(
            "PingFangSC-Regular" to StyleSpan(Typeface.NORMAL),
            "PingFangSC-Semibold" to StyleSpan(Typeface.BOLD)
    )

    fun registerFont(fontKey: String, font: MetricAffectingSpan) {
        fontSpanMap[fontKey] = font
    }

    fun buildLineText(struct: LineTextStruct?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        // A null struct or one with no texts yields an empty builder rather than null.
        struct?.takeIf { it.isTextNotNullOrEmpty() }?.also { line ->
            line.texts.forEach {
                spannableStringBuilder.append(buildText(it))
            }
        }

        return spannableStringBuilder
    }

    fun buildText(struct: TextStruct?): SpannableString {
        if (struct == null) {
            return SpannableString("")
        }

        val spannableString = SpannableString(struct.text)
        val length = struct.text.length

        if (struct.isColorNotNullOrEmpty()) {
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor(struct.color)),
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (struct.isTextSizeNotNullOrEmpty()) {
            // fontSize goes through toPx, since the one-argument AbsoluteSizeSpan reads its size
            // as pixels.
            val absoluteSizeSpan = AbsoluteSizeSpan(struct.fontSize.toPx())
            spannableString.setSpan(
                absoluteSizeSpan,
                0,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val font = struct.font
        // A registered font takes priority over the bold flag, so bold only applies when the font
        // is not in the map.
        if (fontSpanMap.containsKey(font)) {
            spannableString.setSpan(fontSpanMap[font], 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else if (struct.bold) {
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannableString
    }
}
