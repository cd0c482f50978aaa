/*
 * Loading overlay that inflates a Lottie animation and a text label into itself. playLoading
 * starts the animation and setText changes the label, and each can be called on its own after
 * construction.
 */
package com.renrazo.wemeet.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.dravovik.R

class WeMeetLoadingView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val loadingAnimation: LottieAnimationView
    private val loadingText: TextView

    init {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.wemeet_layout_loading, this, true)

        loadingAnimation = view.findViewById(R.id.lottie_loading)
        loadingText = view.findViewById(R.id.tv_text)
    }

    /**
     * Only starts playback; nothing here stops or hides the animation.
     */
    fun playLoading() {
        loadingAnimation.playAnimation()
    }

    fun setText(text: String) {
        loadingText.text = text
    }

}
