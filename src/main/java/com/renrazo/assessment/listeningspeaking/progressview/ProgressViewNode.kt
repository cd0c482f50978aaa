/*
 * Draws one numbered node of the progress row, switching between a circular text indicator and an
 * animation view by state. initViews must run before updateNode, or every call there is skipped by
 * the null checks.
 */
package com.renrazo.assessment.listeningspeaking.progressview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.renrazo.base.widget.CircleTextProgressBar
import com.renrazo.base.widget.lottie.KYLottieAnimationView
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R

class ProgressViewNode : FrameLayout {
    private var rootView: View? = inflate(context, R.layout.su, this)
    private var progressBar: CircleTextProgressBar? = null
    private var lottieView: KYLottieAnimationView? = null

    companion object {}

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun initViews() {
        progressBar = rootView?.findViewById(R.id.n3)
        lottieView = rootView?.findViewById(R.id.amt)
    }

    fun updateNode(state: Int, nodeText: String) {
        // State 0 shows the number in the progress bar, while any other value hides it and shows
        // the animation held at frame 35.
        if (state == 0) {
            progressBar?.setCenterText(nodeText)
            progressBar?.visible(true)
            lottieView?.visible(false)
        } else {
            progressBar?.visible(false)
            lottieView?.visible(true)
            lottieView?.setFrame(35)
        }
    }
}
