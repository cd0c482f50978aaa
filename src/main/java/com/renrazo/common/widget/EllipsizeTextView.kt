package com.renrazo.common.widget

import android.content.Context
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that shows at most its maxLines lines; when the laid-out text has more, the last shown
 * line ends with the given suffix, and a tap on the suffix tells the OnExpandListener.
 */
class EllipsizeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    interface OnExpandListener {
        fun onExpand()
    }

    private val configuredMaxLines = maxLines

    /** Clears what an earlier setEllipsizeText left: the text, and sets the line limit back to its configured value. */
    fun resetState() {
        text = ""
        maxLines = configuredMaxLines
    }

    fun setEllipsizeText(text: CharSequence?, layout: Layout?, lineCount: Int, suffix: String, listener: OnExpandListener?) {
        val full = text ?: ""
        val limit = maxLines
        if (layout == null || listener == null || lineCount <= limit || limit <= 0) {
            setText(full)
            return
        }
        // Keep the shown lines, then trim the last one until the suffix fits after it.
        val end = layout.getLineEnd(limit - 1)
        val lineStart = layout.getLineStart(limit - 1)
        val width = layout.width.toFloat()
        var cut = end
        while (cut > lineStart && paint.measureText(full, lineStart, cut) + paint.measureText("…$suffix") > width) {
            cut--
        }
        val builder = SpannableStringBuilder(full.subSequence(0, cut)).append("…")
        val start = builder.length
        builder.append(suffix)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onExpand()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = currentTextColor
                ds.isUnderlineText = false
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(builder)
    }
}
