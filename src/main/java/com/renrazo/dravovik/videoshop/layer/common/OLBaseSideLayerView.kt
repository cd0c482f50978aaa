/*
 * Slides this LinearLayout in from the right while fading it in, and reverses both on dismiss.
 * Each AnimatorSet plays an alpha and a translationX animation together over 160 ms. show()
 * cancels a running slide-out, makes the view visible and slides it in. The slide-out's end
 * listener hides the view, and dismiss() only starts it when the view is visible.
 */
package com.renrazo.dravovik.videoshop.layer.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.renrazo.doraemon.utility.isVisible
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.doraemon.utility.visible

open class OLBaseSideLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The offset comes from layoutParams.width read once, on first use, so layoutParams must
     * already be set by then; a width of -1 or -2 (match or wrap) would give an offset of -1 or -2
     * px, not the measured width.
     */
    private val showAnimator: AnimatorSet by unsafeLazy {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(this@OLBaseSideLayerView, "alpha", 0f, 1f).setDuration(160),
                ObjectAnimator.ofFloat(this@OLBaseSideLayerView, "translationX",
                    this@OLBaseSideLayerView.layoutParams.width.toFloat(), 0f).setDuration(160)
            )
        }
    }

    private val dismissAnimator: AnimatorSet by unsafeLazy {
        AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(this@OLBaseSideLayerView, "alpha", 1f, 0f).setDuration(160),
                ObjectAnimator.ofFloat(this@OLBaseSideLayerView, "translationX",
                    0f, this@OLBaseSideLayerView.layoutParams.width.toFloat()).setDuration(160)
            )
            // On the set, this runs after both animations finish, and also when the set is
            // cancelled.
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    visible(this@OLBaseSideLayerView, false)
                }
            })
        }
    }

    fun show() {
        // Cancelling fires the end listener above, so the view must be made visible after this
        // step.
        if (dismissAnimator.isRunning) {
            dismissAnimator.cancel()
        }
        visible(this, true)
        showAnimator.start()
    }

    fun dismiss() {
        if (isVisible(this)) {
            dismissAnimator.start()
        }
    }
}
