package com.renrazo.dravovik.attendance.clockin.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.TextView

/**
 * The clock-in popups' animations: fades, the pop-up, a height slide, size and text size changes.
 * A null view is skipped.
 */
class AnimationHelper {

    /** Fades the view out. */
    fun fade(view: View?, duration: Long = 300) {
        view ?: return
        view.animate().alpha(0f).setDuration(duration).start()
    }

    /** Shows the view from transparent, after startDelay. */
    fun fadeIn(view: View?, duration: Long, startDelay: Long = 0) {
        view ?: return
        view.alpha = 0f
        view.visibility = View.VISIBLE
        view.animate().alpha(1f).setDuration(duration).setStartDelay(startDelay).start()
    }

    /** Rises the view from fromY pixels below into place, overshooting by overshoot; then onEnd. */
    fun popUp(view: View?, fromY: Float, overshoot: Float, onEnd: () -> Unit) {
        view ?: return onEnd()
        view.translationY = fromY
        view.visibility = View.VISIBLE
        view.animate().translationY(0f).setDuration(400)
            .setInterpolator(OvershootInterpolator(overshoot / 10f))
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    view.animate().setListener(null)
                    onEnd()
                }
            }).start()
    }

    /** Changes the view's height to the given pixels. */
    fun slide(view: View?, height: Int) {
        view ?: return
        ValueAnimator.ofInt(view.height, height).apply {
            duration = 300
            addUpdateListener {
                view.layoutParams = view.layoutParams.apply { this.height = it.animatedValue as Int }
            }
        }.start()
    }

    /** Changes the view's width and height to the given pixels. */
    fun animateSize(view: View?, size: Int) {
        view ?: return
        val fromWidth = view.width
        val fromHeight = view.height
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 300
            addUpdateListener {
                val f = it.animatedValue as Float
                view.layoutParams = view.layoutParams.apply {
                    width = (fromWidth + (size - fromWidth) * f).toInt()
                    height = (fromHeight + (size - fromHeight) * f).toInt()
                }
            }
        }.start()
    }

    /** Changes the text size in sp. */
    fun animateTextSize(view: TextView?, from: Float, to: Float) {
        view ?: return
        animateFloat(from, to) { view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it) }
    }

    /** Runs update with each value from from to to over 300 ms. */
    fun animateFloat(from: Float, to: Float, update: (Float) -> Unit) {
        ValueAnimator.ofFloat(from, to).apply {
            duration = 300
            addUpdateListener { update(it.animatedValue as Float) }
        }.start()
    }

    /** Sets what is given: the text, the top margin in pixels, the x and y position. */
    fun animateText(view: TextView?, text: CharSequence?, topMargin: Float?, x: Float?, y: Float?) {
        view ?: return
        text?.let { view.text = it }
        topMargin?.let { m -> view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply { this.topMargin = m.toInt() } }
        x?.let { view.x = it }
        y?.let { view.y = it }
    }
}
