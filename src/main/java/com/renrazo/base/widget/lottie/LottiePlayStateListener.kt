package com.renrazo.base.widget.lottie

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieOnCompositionLoadedListener

/** Once the view's animation has loaded: plays it when playing, else shows its first frame. */
class LottiePlayStateListener(
    private val view: LottieAnimationView?,
    private val playing: Boolean
) : LottieOnCompositionLoadedListener {

    override fun onCompositionLoaded(composition: LottieComposition) {
        val target = view ?: return
        if (playing) {
            target.playAnimation()
        } else {
            target.cancelAnimation()
            target.progress = 0f
        }
    }
}
