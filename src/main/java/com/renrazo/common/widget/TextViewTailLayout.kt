/*
 * Measures a text view and a trailing view so that the trailing view sits just after the text's
 * last line, or below the text when that line leaves no room. onMeasure works out the trailing
 * view's offset within the padded content area and keeps it in two fields. onLayout then places
 * both children from those fields, so layout relies on the measure pass run before it.
 */
package com.renrazo.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.max
import kotlin.math.min

/**
 * Lays out a TextView (the first child) and a tail view (the second child) placed right after the
 * end of the text's last line, or at the start of a new line when it does not fit there. The text
 * is never wider than the width set by [setTextViewMaxWidth].
 */
class TextViewTailLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Unlimited until setTextViewMaxWidth is called.
     */
    private var textViewMaxWidth = Int.MAX_VALUE
    private var tailLeft = 0
    private var tailTop = 0

    fun setTextViewMaxWidth(maxWidth: Int) {
        textViewMaxWidth = maxWidth
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val horizontalPadding = paddingLeft + paddingRight
        var available = textViewMaxWidth
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            // The width spec bounds the text only when it is not UNSPECIFIED: a spec of 300 with
            // 20 of padding and a max of 200 gives 200.
            available = min(available, MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding)
        }
        // Padding wider than the spec would make this negative; clamping at 0 keeps the measure
        // spec valid.
        available = max(available, 0)
        val textView = getChildAt(0)
        val tail = getChildAt(1)
        var width = 0
        var height = 0
        if (textView != null && textView.visibility != View.GONE) {
            textView.measure(MeasureSpec.makeMeasureSpec(available, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            width = textView.measuredWidth
            height = textView.measuredHeight
        }
        if (tail != null && tail.visibility != View.GONE) {
            // The trailing view is measured against this layout's own specs, not the narrowed text
            // width.
            measureChild(tail, widthMeasureSpec, heightMeasureSpec)
            val layout = (textView as? TextView)?.layout
            if (layout != null && layout.lineCount > 0 && textView.visibility != View.GONE) {
                val lastLine = layout.lineCount - 1
                val lineEnd = textView.paddingLeft + layout.getLineRight(lastLine).toInt()
                // A last line ending at 150 plus a 40-wide trailing view needs 190, which fits an
                // available width of 200.
                if (lineEnd + tail.measuredWidth <= available) {
                    // Beside the last line, centred on it.
                    val lineTop = textView.paddingTop + layout.getLineTop(lastLine)
                    val lineHeight = layout.getLineBottom(lastLine) - layout.getLineTop(lastLine)
                    tailLeft = lineEnd
                    // Clamped at 0 when the trailing view is taller than the line, so it does not
                    // rise above the text's top.
                    tailTop = max(lineTop + (lineHeight - tail.measuredHeight) / 2, 0)
                } else {
                    tailLeft = 0
                    // With no room on the last line, the trailing view starts a new row under the
                    // whole text.
                    tailTop = height
                }
            } else {
                // Without a laid-out text line, the trailing view goes to the top-left corner.
                tailLeft = 0
                tailTop = 0
            }
            width = max(width, tailLeft + tail.measuredWidth)
            height = max(height, tailTop + tail.measuredHeight)
        }
        setMeasuredDimension(
            resolveSize(width + horizontalPadding, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        getChildAt(0)?.let {
            it.layout(paddingLeft, paddingTop, paddingLeft + it.measuredWidth, paddingTop + it.measuredHeight)
        }
        getChildAt(1)?.let {
            val left = paddingLeft + tailLeft
            val top = paddingTop + tailTop
            it.layout(left, top, left + it.measuredWidth, top + it.measuredHeight)
        }
    }
}
