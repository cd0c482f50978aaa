/*
 * Provides a full-size overlay that starts hidden and, while shown, rotates a progress bar
 * continuously. init inflates the layout, hides the view, and sets the background and the
 * indeterminate drawable. showLoading makes the view visible through the base class and starts the
 * rotation animator. hideLoading cancels the animator and dismisses the view. Because the animator
 * repeats infinitely, only hideLoading stops it, so each show needs a matching hide.
 */
package com.renrazo.dravovik.landing.video.video.layer.loading

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.gone
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.R
import com.renrazo.dravovik.landing.video.video.layer.common.VideoBaseAlphaLayerView
import kotlinx.android.synthetic.main.ko.view.videoLoadingProgressBar

class VideoLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : VideoBaseAlphaLayerView(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the progress bar is only looked up on the first showLoading or hideLoading call, after init has
     * inflated the layout.
     */
    private val loadingAnimator by unsafeLazy {
        // Turns the bar one full revolution, from 0 to 360 degrees, every 800 ms.
        ObjectAnimator.ofFloat(videoLoadingProgressBar, "rotation", 0f, 360f)
                .apply {
                    duration = ANIMATION_DURATION
                    // Each revolution slows toward its end, then restarts from 0.
                    interpolator = DecelerateInterpolator()
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.RESTART
                }
    }

    init {
        inflate(context, R.layout.ko, this)
        // Starts hidden, so nothing covers the video before the first showLoading.
        gone()
        setBackgroundColor(getColor(R.color.d))
        videoLoadingProgressBar.indeterminateDrawable = getDrawable(R.drawable.ac2)
        videoLoadingProgressBar.isIndeterminate = true
    }

    fun showLoading() {
        show()
        loadingAnimator.start()
    }

    fun hideLoading() {
        // Cancelling leaves the bar at its current angle before the view is dismissed.
        loadingAnimator.cancel()
        dismiss()
    }

    companion object {
        private const val ANIMATION_DURATION = 800L
    }
}
