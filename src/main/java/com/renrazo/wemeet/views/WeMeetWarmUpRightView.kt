/*
 * Shows a time label beside a play icon and a Lottie animation, and switches between a playing and
 * an idle look. togglePlayback flips the shared playing flag, swaps the icon, shows or hides the
 * animation and then calls the caller's start or pause callback. When the animation finishes by
 * itself, a listener restores the idle look without calling pause.
 */
package com.renrazo.wemeet.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.dravovik.R

class WeMeetWarmUpRightView : LinearLayout {
    var playIcon: ImageView? = null
    var lottieView: LottieAnimationView? = null
    var playing = false
    private var timeText: TextView? = null
    private var contentView: View? = null
    /**
     * Assigned in initViews during construction, so it exists before any toggle can add it.
     */
    private lateinit var animationEndListener: AnimatorListenerAdapter

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The shorter constructors delegate here, so initViews runs exactly once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    private fun initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.pi, this, true)
        timeText = contentView?.findViewById(R.id.avf)
        playIcon = contentView?.findViewById(R.id.avd)
        lottieView = contentView?.findViewById(R.id.ave)
        // Restores the idle state once the animation has finished on its own
        animationEndListener = object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                lottieView?.cancelAnimation()
                // Removes this listener too, so each start re-adds exactly one copy; any other
                // listener on lottieView is dropped as well.
                lottieView?.removeAllAnimatorListeners()
                lottieView?.visibility = View.GONE
                playIcon?.setImageResource(R.drawable.a6m)
                playing = false
            }
        }
    }

    fun setTime(time: String) {
        timeText?.text = time
    }

    /**
     * Replaces any earlier click listener, so only the latest pair of callbacks is used.
     */
    fun bindActions(start: () -> Unit, pause: () -> Unit) {
        setOnClickListener { togglePlayback(start, pause) }
    }

    fun togglePlayback(start: () -> Unit, pause: () -> Unit) {
        if (!playing) {
            playing = true
            playIcon?.setImageResource(R.drawable.a6k)
            lottieView?.visibility = View.VISIBLE
            lottieView?.addAnimatorListener(animationEndListener)
            lottieView?.playAnimation()

            start()
        } else {
            lottieView?.cancelAnimation()
            lottieView?.removeAllAnimatorListeners()
            lottieView?.visibility = View.GONE
            playIcon?.setImageResource(R.drawable.a6m)
            playing = false

            // The pause callback runs only after the view has returned to its idle state.
            pause()
        }
    }
}
