/*
 * Shows a countdown as a Lottie animation inside a layout inflated into this view. show() makes
 * the view visible and fades its alpha from 0 to 1 over 120 ms. playCountdown then plays the
 * animation from a given progress. When the animation ends, dismissListener is told first and then
 * the view goes GONE. Any change away from VISIBLE cancels the animation.
 */
package com.renrazo.wemeet.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.dravovik.R

// 倒计时
class WeMeetCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up in initView, so every use is null-checked.
     */
    private var animationView: LottieAnimationView? = null
    private val hideAnimator = ValueAnimator()
    /**
     * Set by the owner to learn when the countdown animation ends. It is called before the view
     * hides itself.
     */
    var dismissListener: AnimatorListenerAdapter? = null
    /**
     * Added to animationView in initView and removed with all other animator listeners on detach.
     * init is the only place that adds it, so end callbacks stop after the first detach.
     */
    private val endListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            dismissListener?.onAnimationEnd(animation)
            visibility = View.GONE
        }
    }

    private val hideEndListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            visibility = View.GONE
        }
    }

    private val showAnimator = ValueAnimator()

    init {
        initView()
        hideAnimator.setFloatValues(1f, 0f)
        hideAnimator.duration = 120
        hideAnimator.interpolator = LinearInterpolator()
        hideAnimator.addUpdateListener {
            // The as? cast skips any frame whose value is not a Float instead of throwing.
            val alpha = (it.animatedValue as? Float) ?: return@addUpdateListener
            this.alpha = alpha
        }
        hideAnimator.addListener(hideEndListener)

        // show() starts this animator right after setting VISIBLE, so the view appears at alpha 0
        // and reaches 1 after 120 ms.
        showAnimator.setFloatValues(0f, 1f)
        showAnimator.duration = 120
        showAnimator.interpolator = LinearInterpolator()
        showAnimator.addUpdateListener {
            val alpha = (it.animatedValue as? Float) ?: return@addUpdateListener
            this.alpha = alpha
        }

    }

    private fun initView() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.p4, this)
        animationView = contentView.findViewById(R.id.a1w)
        animationView?.addAnimatorListener(endListener)
    }

    fun show() {
        visibility = View.VISIBLE
        showAnimator.start()
    }

    /**
     * progress is a fraction of the animation, used as the playback lower bound. For example, 0.5
     * plays only the second half.
     */
    fun playCountdown(progress: Float) {
        animationView?.setMinProgress(progress)
        animationView?.playAnimation()
    }

    fun stopAnimation() {
        animationView?.cancelAnimation()
    }

    /**
     * When this view or an ancestor stops being visible, the countdown is cancelled. This includes
     * the GONE set by endListener.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility != View.VISIBLE) {
            stopAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animationView?.removeAllAnimatorListeners()
    }
}
