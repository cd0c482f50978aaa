/*
 * Base view that fades itself in and out over 160 ms by animating its own alpha property.
 * Subclasses call show() and dismiss(). Both animators are built on first use and then reused. A
 * finished fade-out marks the view gone, so a dismissed view stops taking layout space.
 */
package com.renrazo.dravovik.landing.video.video.layer.common

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.renrazo.doraemon.utility.isVisible
import com.renrazo.doraemon.utility.setGone
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.doraemon.utility.visible

/**
 * desc: 视频视图的基类，显示与隐藏带透明度渐变
 */
open class VideoBaseAlphaLayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Runs alpha from 0 to 1, so each show starts fully transparent even if a fade-out was cut
     * short partway.
     */
    private val showAnimator by unsafeLazy {
        (ObjectAnimator.ofFloat(this, "alpha", 0f, 1f).setDuration(160))
    }

    private val dismissAnimator by unsafeLazy {
        (ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).setDuration(160)).apply {
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Runs when the fade-out finishes, and also when it is cancelled, because
                    // Android calls onAnimationEnd right after onAnimationCancel.
                    setGone(this@VideoBaseAlphaLayerView)
                }
            })
        }
    }

    /**
     * view 的显示
     */
    fun show() {
        // A running fade-out is cancelled, then the view is made visible before fading in,
        // since a gone view would fade in unseen.
        dismissAnimator.cancel()
        // Must follow the cancel, since the cancelled fade-out's end callback has just set the
        // view gone.
        visible(true)
        showAnimator.start()
    }

    /**
     * view 的隐藏
     */
    fun dismiss() {
        // A view that is already gone is left alone, so repeated dismiss calls do not replay the
        // fade or its end callback.
        if (isVisible(this)) {
            dismissAnimator.start()
        }
    }

    companion object

}
