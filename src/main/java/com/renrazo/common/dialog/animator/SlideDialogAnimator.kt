/*
 * Slides a dialog panel up from below while tinting the background behind it. prepare hides the
 * background and, in a posted step, pushes the panel down by slideDistance. show posts showPanel,
 * which reveals the background and starts the shared tint animator forward. showPanel then moves
 * translationY back to 0 and reports through showListener. hide reverses the tint and slides the
 * panel back down, reporting through hideListener.
 */
package com.renrazo.common.dialog.animator

import android.animation.ValueAnimator
import com.renrazo.common.interpolator.Interpolators
import com.renrazo.doraemon.utility.AnimatorUtils
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.screenHeight
import com.renrazo.doraemon.utility.setInvisible
import com.renrazo.doraemon.utility.show
import com.renrazo.dravovik.R

class SlideDialogAnimator : BaseDialogAnimator() {

    /**
     * Durations come from showDurations or hideDurations keyed by getSizeCategory, falling back to
     * 480 and 400. Because they are lazy, maps or sizes changed after the first read are ignored.
     */
    private val showDuration: Long by lazy(ShowDurationFunction(this))
    private val hideDuration: Long by lazy(HideDurationFunction(this))
    private val slideDistance: Float by lazy(SlideDistanceFunction(this))
    /**
     * One animator serves both directions: show starts it forward and hide reverses it, so the
     * tint fades back out along the same range.
     */
    private val animator: ValueAnimator = AnimatorUtils.createValueAnimator(0f, 0.8f, 120L, Interpolators.ZERO, null, BackgroundAlphaFunction(this))
    @JvmField var showDurations: Map<Int, Long> = emptyMap()
    @JvmField var hideDurations: Map<Int, Long> = emptyMap()

    private fun updateBackgroundAlpha(progress: Float) {
        backgroundView?.setBackgroundColor(
            KYViewUtils.adjustAlpha(
                getColor(R.color.dialog_background),
                progress
            )
        )
    }

    override fun prepare() {
        backgroundView?.setInvisible()
        // Posted so the lazy distance is first read on a later main-loop pass. A value read while
        // the heights are still 0 would be kept for good.
        backgroundView?.post {
            panelView?.translationY = slideDistance
        }
        updateBackgroundAlpha(0f)
    }

    override fun show() {
        // Posted to the same view as prepare's translation, so it runs after that queued step and
        // not before it.
        backgroundView?.post {
            showPanel()
        }
    }

    private fun showPanel() {
        backgroundView?.show()

        animator.start()
        AnimatorUtils.createValueAnimator(slideDistance, 0f, showDuration, Interpolators.EASE_OUT, showListener) {
            panelView?.translationY = it
        }.start()
    }

    override fun hide() {
        animator.reverse()
        AnimatorUtils.createValueAnimator(0f, slideDistance, hideDuration, Interpolators.EASE_OUT, hideListener) {
            panelView?.translationY = it
        }.start()
    }

    private class SlideDistanceFunction(private val owner: SlideDialogAnimator) : () -> Float {
        override fun invoke(): Float {
            // For example, a 2000-pixel background with the panel's top at 1400 gives 600. abs
            // keeps the result non-negative, and a null view counts as 0.
            return Math.abs((owner.backgroundView?.height ?: 0) - (owner.panelView?.top ?: 0)).toFloat()
        }
    }

    private class BackgroundAlphaFunction(private val owner: SlideDialogAnimator) : (Float) -> Unit {
        override fun invoke(progress: Float) {
            owner.updateBackgroundAlpha(progress)
        }
    }

    private class ShowDurationFunction(private val owner: SlideDialogAnimator): () -> Long {
        override fun invoke(): Long {
            return owner.showDurations[owner.getSizeCategory()] ?: 480L
        }
    }

    private  class HideDurationFunction(private val owner: SlideDialogAnimator): () -> Long {
        override fun invoke(): Long {
            return owner.hideDurations[owner.getSizeCategory()] ?: 400L
        }
    }

    /**
     * 0: SMALL
     * 1: MIDDLE
     * 2: LARGE
     */
    private fun getSizeCategory(): Int {
        // A null panel counts as height 0 and therefore falls in category 0.
        val panelHeight = (panelView?.height ?: 0).toFloat()
        return when {
            // With a 2000-pixel screen, a 300-pixel panel gives 0 (under 400), a 900-pixel one
            // gives 1 (under 1200), and a 1500-pixel one gives 2.
            panelHeight < screenHeight * 0.2f -> 0
            panelHeight < screenHeight * 0.6f -> 1
            else -> 2
        }
    }

    companion object
}
