/*
 * A text view that rewraps its own text after each measure. wrapText breaks every line at spaces
 * so it fits the content width, splits words wider than a whole line character by character,
 * adding a hyphen when the break falls after two letters, and sets the result back with its spans
 * moved to the matching places.
 */
package com.renrazo.dravovik.lesson.step

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

class WordAutoSplitTextView : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Wrapping needs the measured width, so it runs after super.onMeasure and only once both sizes
     * are positive; an exception keeps the old text, and an empty result is not set.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (this.measuredHeight > 0 && this.measuredWidth > 0) {
            try {
                val wrapText= wrapText(this)
                if (!TextUtils.isEmpty(wrapText)) {
                    setText(wrapText)
                }
            } catch (e: Exception) {
            }

        }
    }


    private fun wrapText(tv: TextView): CharSequence {
        val originalText = tv.text
        val text = originalText!!.toString()
        val tvPaint = tv.paint
        val widthPx = tv.measuredWidth - tv.paddingLeft - tv.paddingRight
        val textArray = text.replace("\r", "").split("\n")
        val buffer = StringBuilder()
        for (str in textArray) {
            val tempStr = str.trim()
            // Words split on single spaces are placed greedily: with a 100 px width, 40 px words
            // and a 5 px space, two words and their spaces take 90 px, so the third starts a new
            // line.
            if (tvPaint.measureText(tempStr) <= widthPx) {
                buffer.append(tempStr)
            } else {
                val spacePx = tvPaint.measureText(" ")
                var cumPx = 0f
                for (s in tempStr.split(" ")) {
                    val tempPx = tvPaint.measureText(s)
                    if (tempPx <= widthPx - cumPx) {
                        buffer.append(s)
                        cumPx += tempPx
                    } else if (tempPx <= widthPx) {
                        if (buffer.endsWith(" ")) {
                            buffer.deleteCharAt(buffer.length - 1)
                        }
                        buffer.append("\n$s")
                        cumPx = tempPx
                    } else {
                        // Starts at -1 because the loop advances i before reading; the branches
                        // below step i back so the loop reads characters again on the new line.
                        var i = -1
                        while (++i < s.length) {
                            val c = s[i]
                            cumPx += tvPaint.measureText(c.toString())
                            if (cumPx <= widthPx) {
                                buffer.append(c)
                            } else {
                                // The 'A'..'z' range also takes in the six symbols between 'Z' and
                                // 'a'. If four characters of "abcdefg" fit, 'd' is dropped, "-\n"
                                // appended and i set back, giving "abc-" above "defg".
                                if (i - 2 >= 0 && s[i - 1] in 'A'..'z' && s[i - 2] in 'A'..'z') {
                                    // 单词中间断行时，末尾字母移到下一行并加连字符
                                    buffer.deleteCharAt(buffer.length - 1)
                                    buffer.append("-\n")
                                    i -= 2
                                    cumPx = 0f
                                } else {
                                    buffer.append("\n")
                                    i -= 1
                                    cumPx = 0f
                                }
                            }
                        }
                    }

                    // A trailing space left at a line's end is stripped below.
                    if (cumPx + spacePx <= widthPx) {
                        buffer.append(" ")
                        cumPx += spacePx
                    } else {
                        buffer.append("\n")
                        cumPx = 0f
                    }
                }
            }

            if (buffer.endsWith(" ")) {
                buffer.deleteCharAt(buffer.length - 1)
            }
            buffer.append("\n")
        }

        // Every source line ended with a newline, so these are removed; an empty text yields an
        // empty result.
        while (buffer.endsWith("\n")) {
            buffer.deleteCharAt(buffer.length - 1)
        }
        val ss = SpannableString(buffer.toString())
        if (originalText is Spanned) {
            // Wrapping drops blanks and inserts breaks and hyphens, so each span moves with its
            // text: each non-blank character is found, in order, in the new text; a blank maps to
            // the place just after the character before it.
            val at = IntArray(originalText.length + 1)
            var j = 0
            for (i in 0 until originalText.length) {
                if (!originalText[i].isWhitespace()) {
                    while (j < ss.length && ss[j] != originalText[i]) j++
                }
                at[i] = j
                if (!originalText[i].isWhitespace() && j < ss.length) j++
            }
            at[originalText.length] = ss.length
            // For "ab cd" rewrapped as "ab\ncd", a span on "cd" maps from 3..5 to 3..5; an end at
            // the text's length maps through at[length] to the new length.
            for (span in originalText.getSpans(0, originalText.length, Any::class.java)) {
                val start = at[originalText.getSpanStart(span)]
                val end = at[originalText.getSpanEnd(span)]
                ss.setSpan(span, start, end, originalText.getSpanFlags(span))
            }
        }
        return ss
    }
}
