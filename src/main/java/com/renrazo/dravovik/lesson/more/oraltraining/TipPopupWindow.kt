/*
 * Wraps one Lottie view in a borderless popup sized to the animation. Callers set the scale type
 * and asset first; showAtLocation then opens the popup and starts playback, and the animation-end
 * listener closes it again.
 */
package com.renrazo.dravovik.lesson.more.oraltraining

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import com.airbnb.lottie.LottieAnimationView

/**
 * A popup that plays a Lottie animation once (the score praise over the spoken card) and closes
 * when it ends.
 */
class TipPopupWindow(context: Context?) : PopupWindow(context) {
    private val lottieView = LottieAnimationView(context)

    init {
        contentView = lottieView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(null)
        isOutsideTouchable = false
        // With a repeat count of 0 the animation plays once, so each show ends in one
        // onAnimationEnd, which closes the window.
        lottieView.repeatCount = 0
        lottieView.addAnimatorListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                // dismiss() can also be called directly, so this only closes a popup that is still
                // open.
                if (isShowing) {
                    dismiss()
                }
            }
        })
    }

    fun setScaleType(scaleType: ImageView.ScaleType) {
        lottieView.scaleType = scaleType
    }

    fun setAnimation(assetName: String) {
        lottieView.setAnimation(assetName)
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        // A parent without a window token is not attached to a window, so showing the popup would
        // fail; the call is skipped and nothing plays.
        if (parent == null || parent.windowToken == null) {
            return
        }
        super.showAtLocation(parent, gravity, x, y)
        lottieView.playAnimation()
    }

    override fun dismiss() {
        lottieView.cancelAnimation()
        super.dismiss()
    }
}
