/*
 * Draws three parallel horizontal lines with round caps, using one Paint created at construction
 * and restyled before every draw.
 */
package com.renrazo.dravovik.lesson.step.refine

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.renrazo.dravovik.R

class MenuAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object{
        /**
         * Stroke width in pixels. With round caps, each line reaches half this width, 10 pixels,
         * past its start and end x.
         */
        const val STROKE_WIDTH = 20f
    }

    private var paint: Paint? = null

    init {
        initPaint()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        updateStrokeStyle()
        val startX = 15f
        val stopX = 33f
        val firstY = 17f
        val lineGap = 6f
        val secondY = 23f
        // Example: 6 * 2 + 17 gives 29, so the lines sit at y 17, 23 and 29, six pixels apart, and
        // each spans x 15 to 33.
        val thirdY = lineGap * 2 + firstY

        // three horizontal lines drawn in a single call
        val location = floatArrayOf(
            startX, firstY, stopX, firstY,
            startX, secondY, stopX, secondY,
            startX, thirdY, stopX, thirdY
        )

        // drawLines reads the array four floats at a time as x0, y0, x1, y1, so 12 values give
        // three segments.
        canvas?.drawLines(location, paint!!)

    }

    private fun initPaint(){
        paint = Paint()
        paint?.color = resources.getColor(R.color.g2)
    }

    private fun updateStrokeStyle() {
        paint?.apply {
            strokeWidth = STROKE_WIDTH
            strokeCap = Paint.Cap.ROUND
        }
    }

}
