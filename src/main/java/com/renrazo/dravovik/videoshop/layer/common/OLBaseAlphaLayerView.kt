/*
 * Fades this RelativeLayout in and out by animating its alpha between 0 and 1 over 160 ms. show()
 * stops any running fade-out, makes the view visible and fades it in. dismiss() fades out only a
 * visible view, and the fade-out's end listener then hides it with setGone. Both animators are
 * built lazily on first use and reused afterwards.
 */
package com.renrazo.dravovik.videoshop.layer.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.renrazo.doraemon.utility.isVisible
import com.renrazo.doraemon.utility.setGone
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.doraemon.utility.visible

open class OLBaseAlphaLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val showAnimator: ObjectAnimator by unsafeLazy {
        ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(160) }

    private val dismissAnimator: ObjectAnimator by unsafeLazy {
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(160).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    setGone(this@OLBaseAlphaLayerView)
                }
            })
        }
    }

    fun show() {
        // Cancelling a running fade-out still calls its end listener, which hides the view, so
        // making it visible must come after this call.
        dismissAnimator.cancel()
        visible(true)
        showAnimator.start()
    }

    fun dismiss() {
        // A view that is already hidden is left alone.
        if (isVisible(this)) {
            dismissAnimator.start()
        }
    }
}
