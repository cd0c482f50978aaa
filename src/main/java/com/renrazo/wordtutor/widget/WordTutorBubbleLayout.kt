package com.renrazo.wordtutor.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A speech bubble around its children: a rounded box with a small tail at the bottom, whose x
 * position (lookPosition, from the left edge) and corner radius the summary page sets.
 */
class WordTutorBubbleLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }
    private val rect = RectF()
    private val path = Path()
    private var lookPosition = 0
    private var bubbleRadius = 0
    private val tail = 6 * resources.displayMetrics.density

    init {
        setWillNotDraw(false)
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom + tail.toInt())
    }

    fun setLookPosition(position: Int) {
        lookPosition = position
        invalidate()
    }

    fun setBubbleRadius(radius: Int) {
        bubbleRadius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        rect.set(0f, 0f, width.toFloat(), height - tail)
        canvas.drawRoundRect(rect, bubbleRadius.toFloat(), bubbleRadius.toFloat(), paint)
        path.reset()
        path.moveTo(lookPosition - tail, height - tail)
        path.lineTo(lookPosition.toFloat(), height.toFloat())
        path.lineTo(lookPosition + tail, height - tail)
        path.close()
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
