/*
 * Draws one stroked circle whose radius and colour animate together. startAnimation builds two
 * ValueAnimators over the same duration. One runs from startRadius to endRadius with the custom
 * interpolator, and the other runs from startColor to endColor. Their listeners write
 * currentRadius and currentColor, and onDraw reads both on each redraw. The animators are started
 * inside post, so they begin on the view's message queue after the current work.
 */
package com.renrazo.assessment.listeningspeaking

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.PathInterpolator
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R

class RingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var duration = 700L
    private var startRadius = 6.5.toPxF()
    private var endRadius = 10.5.toPxF()
    var moveAnimator: ValueAnimator? = null
    var colorAnimator: ValueAnimator? = null
    private val centerX = 12.toPxF()
    private val centerY = 12.toPxF()
    private val strokeWidth = 3.toPxF()
    private var startColor = R.color.ul.getColor()
    private var endColor = R.color.r.getColor()
    var currentColor = startColor
    var currentRadius = startRadius
    /**
     * A control-point y of 1.3 lies above 1, so the curve overshoots and the radius briefly passes
     * endRadius before settling.
     */
    var interpolator = PathInterpolator(0.3f, 1.3f, 0.3f, 1.0f)
    /**
     * The paint is reconfigured on every draw, so colour changes from the animator take effect on
     * the next frame.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        strokePaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = this@RingView.strokeWidth
            color = currentColor
        }
        canvas?.drawCircle(centerX, centerY, currentRadius, strokePaint)
    }

    fun startAnimation() {
        moveAnimator = ValueAnimator.ofFloat(startRadius, endRadius)
        colorAnimator = ValueAnimator.ofArgb(startColor, endColor)

        // Only the colour listener calls invalidate. Since both animators share a duration and
        // start together, those redraws also show the latest radius.
        post {
            moveAnimator?.apply {
                this.interpolator = this@RingView.interpolator
                duration = this@RingView.duration
                this.addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    currentRadius = value
                }
                start()
            }

            colorAnimator?.apply {
                duration = this@RingView.duration
                this.addUpdateListener { animation ->
                    val value = animation.animatedValue as Int
                    currentColor = value
                    invalidate()
                }
                start()
            }

        }
    }

}
