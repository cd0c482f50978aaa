package com.renrazo.base.widget.lottie

import android.view.View
import com.airbnb.lottie.LottieAnimationView

/**
 * Starts and stops a Lottie animation (owner: the view the animation belongs to).
 */
object LottieAnimationUtils {

    @JvmStatic
    fun playAnimation(owner: View?, view: LottieAnimationView?, repeatCount: Int) {
        view ?: return
        view.repeatCount = repeatCount
        view.playAnimation()
    }

    @JvmStatic
    fun stopAnimation(owner: View?, view: LottieAnimationView?) {
        view ?: return
        view.cancelAnimation()
        view.progress = 0f
    }

    /** Stops a row's animation and drops its listeners, when the row leaves the window. */
    @JvmStatic
    fun release(owner: View?, view: LottieAnimationView?) {
        view ?: return
        view.removeAllLottieOnCompositionLoadedListener()
        stopAnimation(owner, view)
    }
}
