/*
 * Returns a 200 ms animator, not started, that resizes the view by writing an interpolated width
 * and height into its layout params on each frame.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget

import android.animation.ValueAnimator
import android.view.View

/** Animates a background view from a child's old size to its new size. */
object SizeChangeAnimator {
    @JvmStatic
    fun createAnimator(view: View, w: Int, h: Int, oldw: Int, oldh: Int): ValueAnimator {
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 200
        animator.addUpdateListener {
            val fraction = it.animatedValue as Float
            val params = view.layoutParams ?: return@addUpdateListener
            // Example: oldw 100, w 300, fraction 0.5 gives 100 + 200 * 0.5 = 200. toInt drops
            // fractional pixels, and a view without layout params skips the frame.
            params.width = (oldw + (w - oldw) * fraction).toInt()
            params.height = (oldh + (h - oldh) * fraction).toInt()
            view.layoutParams = params
        }
        return animator
    }
}
