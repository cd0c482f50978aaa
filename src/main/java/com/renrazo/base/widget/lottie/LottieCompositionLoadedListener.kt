package com.renrazo.base.widget.lottie

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener

/**
 * Once a row's Lottie animation is loaded: the selected row's animation runs (looping), any other
 * row's stands at its first frame.
 */
class LottieCompositionLoadedListener(
        private val view: LottieAnimationView,
        private val selected: Boolean
) : LottieOnCompositionLoadedListener {
    override fun onCompositionLoaded(composition: LottieComposition?) {
        if (selected) {
            LottieAnimationUtils.playAnimation(view, view, -1)
        } else {
            LottieAnimationUtils.stopAnimation(view, view)
        }
    }
}
