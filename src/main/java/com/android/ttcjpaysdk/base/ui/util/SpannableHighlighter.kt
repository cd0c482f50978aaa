/*
 * Colours the first match of paramsText in originText; a null originText gives an empty string.
 */
package com.android.ttcjpaysdk.base.ui.util

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat

/**
 * 将文本中的指定片段高亮显示
 * 将originText中第一次出现的paramsText高亮显示为colorRes色，找不到时不设置颜色
 */
object SpannableHighlighter {
    fun highlightText(context: Context?, originText: String?, paramsText: String, colorRes: Int): SpannableString {
        val spannableString = SpannableString(originText ?: "")
        // Errors, such as a null context when a match exists, are swallowed and the text comes
        // back unstyled.
        try {
            // Example: "Pay 10 now" with "10" spans [4, 6). An empty paramsText matches at 0 and
            // gives a zero-length span.
            val startIndex = spannableString.toString().indexOf(paramsText)
            if (startIndex >= 0) {
                val color = ContextCompat.getColor(context ?: throw NullPointerException(), colorRes)
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    startIndex + paramsText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        } catch (e: Exception) {}

        return spannableString
    }
}
