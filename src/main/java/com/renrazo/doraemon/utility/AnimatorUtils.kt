package com.renrazo.doraemon.utility

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View

/** Small animation builders for views and values. */
object AnimatorUtils {

    /** Sets the view's alpha and returns the view, for a following animate(). */
    @JvmStatic
    fun <T : View> withAlpha(view: T, alpha: Float): T = view.also { it.alpha = alpha }

    @JvmStatic
    fun <T : View> withScaleX(view: T, scale: Float): T = view.also { it.scaleX = scale }

    @JvmStatic
    fun <T : View> withScaleY(view: T, scale: Float): T = view.also { it.scaleY = scale }

    /** Moves the view's translationY from one value to another in duration ms. */
    @JvmStatic
    fun translationY(view: View?, from: Number, to: Number, duration: Long): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, from.toFloat(), to.toFloat()).setDuration(duration)

    /** Fades the view's alpha from one value to another in duration ms. */
    @JvmStatic
    fun alpha(view: View?, from: Float, to: Float, duration: Long, listener: Animator.AnimatorListener?): ObjectAnimator =
        ObjectAnimator.ofFloat(view, View.ALPHA, from, to).setDuration(duration).also { anim ->
            listener?.let { anim.addListener(it) }
        }

    /** A value animation from one float to another that hands each value to the update block. */
    @JvmStatic
    @JvmOverloads
    fun createValueAnimator(
        from: Float,
        to: Float,
        duration: Long,
        interpolator: TimeInterpolator?,
        listener: Animator.AnimatorListener? = null,
        update: ((Float) -> Unit)? = null
    ): ValueAnimator = ValueAnimator.ofFloat(from, to).apply {
        this.duration = duration
        interpolator?.let { this.interpolator = it }
        listener?.let { addListener(it) }
        update?.let { block -> addUpdateListener { block(it.animatedValue as Float) } }
    }

    @JvmStatic
    fun createValueAnimator(from: Float, to: Float, duration: Int, interpolator: TimeInterpolator?, update: (Float) -> Unit): ValueAnimator =
        createValueAnimator(from, to, duration.toLong(), interpolator, null, update)
}
