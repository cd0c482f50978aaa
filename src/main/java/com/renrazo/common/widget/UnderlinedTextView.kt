/*
 * Draws a filled bar under each line of a TextView's text and reserves room for it. Color and bar
 * height live in linePaint. lineTopOffset and underlineHeight feed two places: setLineSpacing adds
 * their sum to every line's extra spacing, and onMeasure adds it to the view's height. onDraw
 * walks the text layout line by line and places each bar from the line's horizontal extent and
 * linePosition. The bars are painted before the text, so the glyphs are drawn over them.
 */
package com.renrazo.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R

class UnderlinedTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @Retention(AnnotationRetention.SOURCE)
    annotation class UnderLinePosition {
        companion object {
            const val TOP = 0;
            const val BOTTOM = 1;
        }
    }

    /**
     * Stored in linePaint rather than a field. Setting a new color repaints the view; setting the
     * same color does nothing.
     */
    private var lineColor: Int
        get() {
            val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 27184)
            return if (proxyResult.isSupported) proxyResult.result as Int
            else linePaint.color
        }
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, patchRedirect, false, 27185).isSupported) {
                return
            }
            if (linePaint.color != value) {
                linePaint.color = value
                invalidate()
            }
        }
    /**
     * The paint's strokeWidth serves as the bar height, since onDraw uses it only as a rectangle
     * height. A change reapplies line spacing so the reserved room follows the new height.
     */
    private var underlineHeight: Float
        get() {
            val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 27183)
            return if (proxyResult.isSupported) proxyResult.result as Float
            else linePaint.strokeWidth
        }
        set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, patchRedirect, false, 27187).isSupported) {
                return
            }
            if (linePaint.strokeWidth != value) {
                linePaint.strokeWidth = value
                applyLineSpacing()
            }
        }
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    /**
     * The gap between the reference line (baseline or line bottom) and the bar. Like
     * underlineHeight, a change reapplies line spacing.
     */
    var lineTopOffset: Float = 0f
        private set(value) {
            if (PatchProxy.proxy(arrayOf<Any?>(value), this, patchRedirect, false, 27188).isSupported) {
                return
            }
            if (field != value) {
                field = value
                applyLineSpacing()
            }
        }
    /**
     * Holds the spacing the caller asked for, without the underline room, so applyLineSpacing can
     * rebuild the total after the offset or height changes.
     */
    private var baseLineSpacing: Float = lineSpacingExtra
    private val extraSpace: Float
        get() {
            val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 27179)
            return if (proxyResult.isSupported) proxyResult.result as Float
            else lineTopOffset + underlineHeight
        }
    /**
     * 下划线位置，现支持 [UnderLinePosition.TOP] 或 [UnderLinePosition.BOTTOM]
     */
    var linePosition: Int = UnderLinePosition.TOP

    private val textBounds = Rect()

    init {
        context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.a3q,
                R.attr.a3r,
                R.attr.a3s,
                R.attr.a3t
            ),
            defStyleAttr,
            0
        ).let {
            // Values are read by position in the attribute array: 0 is the position, 1 is the
            // color (defaulting to the current text color), 2 is the height and 3 is the offset.
            lineColor = it.getColor(1, currentTextColor)
            lineTopOffset = it.getDimension(3, 0f)
            underlineHeight = it.getDimension(2, 1.toPxF())
            linePosition = it.getInt(0, UnderLinePosition.TOP)
            // The TypedArray is recycled after the four reads, so any new read must come before
            // this line.
            it.recycle()
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(widthMeasureSpec, heightMeasureSpec),
                this,
                patchRedirect,
                false,
                27181
            ).isSupported
        ) {
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Adds the underline band, rounded to the nearest pixel, to the measured height. Offset 2
        // and height 1.5 give (3.5 + 0.5).toInt() = 4 extra pixels.
        setMeasuredDimension(
            measuredWidth,
            measuredHeight + (lineTopOffset + underlineHeight + 0.5f).toInt()
        )
    }

    public override fun onDraw(canvas: Canvas?) {
        if (PatchProxy.proxy(arrayOf<Any?>(canvas), this, patchRedirect, false, 27190).isSupported) {
            return
        }
        canvas?.let {
            if (text?.isNotEmpty() == true) {
                val lineCount: Int = lineCount
                val layout = layout
                val vOffset: Float = lineSpacingExtra * lineSpacingMultiplier
                for (i in 0 until lineCount) {
                    // Returns the line's baseline y and fills textBounds with the line's box.
                    val baseline = getLineBounds(i, textBounds)
                    val isLastLine = i == lineCount - 1
                    // On every line but the last, the end offset steps back one character, so
                    // getPrimaryHorizontal measures inside this line rather than at the break into
                    // the next.
                    val offset = if (isLastLine) 0 else 1
                    val left = layout.getPrimaryHorizontal(layout.getLineStart(i))
                    val right = layout.getPrimaryHorizontal(layout.getLineEnd(i) - offset)
                    var top = 0f
                    when (linePosition) {
                        UnderLinePosition.TOP -> {
                            top = baseline + lineTopOffset
                        }
                        UnderLinePosition.BOTTOM -> {
                            val lineBottom = textBounds.bottom.toFloat()
                            // On every line but the last, vOffset is subtracted from the line
                            // bottom. With bottom 60, vOffset 5 and offset 2, the bar's top is 57.
                            top = lineBottom + lineTopOffset - if (isLastLine) 0f else vOffset
                        }
                        else -> throw NotImplementedError("")
                    }
                    it.drawRect(
                        left, top, right,
                        top + underlineHeight, linePaint
                    )
                }
            }
        }
        // The text is drawn after the bars, so it covers them where they overlap.
        super.onDraw(canvas)
    }

    private fun applyLineSpacing() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 27182).isSupported) {
            return
        }
        setLineSpacing(baseLineSpacing, 1f)
    }

    /**
     * Every call, including the one from applyLineSpacing, hands TextView the caller's extra plus
     * offset and height, with a multiplier of 1 whatever mult was. Add 4, offset 2 and height 1
     * give 7.
     */
    override fun setLineSpacing(add: Float, mult: Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(add, mult), this, patchRedirect, false, 27180).isSupported) {
            return
        }
        baseLineSpacing = add
        // Reserve room under every line for the underline and its offset
        super.setLineSpacing(add + (lineTopOffset + underlineHeight), 1f)
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
