/*
 * Shows one node either as a labelled CircleTextProgressBar with partial progress or as a Lottie
 * animation for a finished node. Each method makes one of the two views visible and the other
 * gone. updateProgress chooses between them by comparing completed with total, while reset jumps
 * the animation to a fixed frame without playing it.
 */
package com.renrazo.dravovik.landing.video.processbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.widget.CircleTextProgressBar
import com.renrazo.base.widget.lottie.KYLottieAnimationView
import com.renrazo.doraemon.utility.setGone
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R

class VideoLandingProcessBarCircleItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        // Inflates kl into this frame; the lookups below find n1 and n2 among its children, and
        // each one tolerates a missing view.
        inflate(context, R.layout.kl, this)
    }

    fun updateProgress(completed: Int, total: Int) {
        val methodProxy = PatchProxy.proxy(arrayOf(completed, total), this@VideoLandingProcessBarCircleItem, changeQuickRedirect, false, 43155);
        if (methodProxy.isSupported) {
            return;
        }
        // Any completed at or above total counts as done, for example (100, 100) or (0, 0), and
        // plays the animation.
        if (completed >= total) {
            findViewById<KYLottieAnimationView>(R.id.n1)?.apply {
                visible(this, true)
            }
            findViewById<CircleTextProgressBar>(R.id.n2)?.apply {
                setGone(this)
            }

            findViewById<KYLottieAnimationView>(R.id.n1)?.playAnimation()

        } else {
            findViewById<KYLottieAnimationView>(R.id.n1)?.apply {
                setGone(this)
            }
            findViewById<CircleTextProgressBar>(R.id.n2)?.apply {
                visible(this, true)
            }

            findViewById<CircleTextProgressBar>(R.id.n2)?.setProgress(completed, total)
            // Cancelling stops an animation left running by an earlier done state.
            findViewById<KYLottieAnimationView>(R.id.n1)?.cancelAnimation()
        }
    }

    fun reset() {
        val methodProxy = PatchProxy.proxy(arrayOf(), this@VideoLandingProcessBarCircleItem, changeQuickRedirect, false, 43153);
        if (methodProxy.isSupported) {
            return;
        }
        findViewById<KYLottieAnimationView>(R.id.n1)?.apply {
            visible(this, true)
        }
        findViewById<CircleTextProgressBar>(R.id.n2)?.apply {
            setGone(this)
        }
        // Only the frame is set and playAnimation is not called, so a reset circle shows a still
        // image.
        findViewById<KYLottieAnimationView>(R.id.n1)?.frame = 35

    }
}
