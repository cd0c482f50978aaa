/*
 * Draws a rounded rectangle filled with a vertical, four-stop linear gradient that runs from the
 * top edge to the bottom edge. All four default colors are the same resource, so the view looks
 * flat until setColors supplies other colors.
 */
package com.renrazo.dravovik.home.header

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R

class HomeHeaderMultipleGradientsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Must hold exactly four colors, one for each stop position in onDraw. LinearGradient throws
     * if the two arrays differ in length.
     */
    private var gradientColors = intArrayOf(
        // 起始颜色
        getColor(R.color.home_header_gradient),
        // 30% 位置颜色
        getColor(R.color.home_header_gradient),
        // 65% 位置颜色
        getColor(R.color.home_header_gradient),
        // 结束颜色
        getColor(R.color.home_header_gradient)
    )

    /**
     * Replaces the array and invalidates the view, so the new colors take effect on the next draw.
     */
    fun setColors(colorArray: IntArray) {
        gradientColors = colorArray
        invalidate()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val paint = Paint()

        // The shader is built from the current height on each draw, so stops at 0, 30%, 65% and
        // 100% follow size changes. CLAMP keeps the end colors past the edges.
        paint.shader = LinearGradient(
            0f, 0f, 0f, height.toFloat(),
            gradientColors,
            floatArrayOf(0f, 0.3f, 0.65f, 1f),
            Shader.TileMode.CLAMP
        )

        // The 20 corner radius is converted with toPxF for both axes, so the corners scale with
        // screen density.
        canvas.drawRoundRect(
            0f, 0f,
            width.toFloat(),
            height.toFloat(),
            20.toPxF(),
            20.toPxF(),
            paint
        )
    }
}
