package com.renrazo.common.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.renrazo.base.widget.lottie.KYLottieAnimationView

/**
 * A Lottie animation over a still cover image. The cover (the layout's android:src) shows while
 * the animation is still, and the animation takes its place while it plays.
 */
class LottieViewWithCover @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val coverView = ImageView(context)
    private val lottieView = KYLottieAnimationView(context)

    init {
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.src))
        coverView.setImageDrawable(array.getDrawable(0))
        array.recycle()
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(lottieView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        lottieView.visibility = View.INVISIBLE
        lottieView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator?) {
                lottieView.visibility = View.VISIBLE
                coverView.visibility = View.INVISIBLE
            }

            override fun onAnimationEnd(animation: Animator?) {
                lottieView.visibility = View.INVISIBLE
                coverView.visibility = View.VISIBLE
            }
        })
    }

    /** The animation view, to start it. */
    fun getLottieView(): KYLottieAnimationView = lottieView

    /** The animation view, to stop it. */
    fun getAnimationView(): KYLottieAnimationView = lottieView
}
