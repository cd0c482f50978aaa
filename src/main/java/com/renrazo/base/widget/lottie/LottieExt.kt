package com.renrazo.base.widget.lottie

import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * Shows the target (by default the receiver) and plays its animation; repeatCount, when given,
 * sets how many times it repeats.
 */
fun LottieAnimationView?.startLottieAnimation(target: LottieAnimationView? = this, repeatCount: Int? = null) {
    target ?: return
    target.visibility = View.VISIBLE
    if (repeatCount != null) target.repeatCount = repeatCount
    target.playAnimation()
}

/** Stops the animation and goes back to its first frame. */
fun LottieAnimationView?.stopLottieAnimation(target: LottieAnimationView? = this) {
    target ?: return
    target.cancelAnimation()
    target.progress = 0f
}

/** Stops the animation where it is. */
fun LottieAnimationView?.cancelLottieAnimation(target: LottieAnimationView? = this) {
    target?.cancelAnimation()
}

/** Shows the given frame of the target's animation. */
fun LottieAnimationView?.setLottieFrame(target: LottieAnimationView? = this, frame: Int) {
    target?.frame = frame
}

/** Plays the frames from startFrame to endFrame once. */
fun playFrameRange(view: LottieAnimationView?, startFrame: Int, endFrame: Int) {
    view ?: return
    view.setMinAndMaxFrame(startFrame, endFrame)
    view.repeatCount = 0
    view.playAnimation()
}
