/*
 * Animates a dialog in by fading and scaling its panel. prepare leaves the panel invisible at half
 * scale with zero alpha and sets the background tint to zero. show drives the tint toward 0.8 over
 * 120 ms and fades the panel in over 120 ms. It also scales the panel to full size over 480 ms
 * with an overshoot. hide fades only the background view out and reports through hideListener.
 */
package com.renrazo.common.dialog.animator

import com.renrazo.common.interpolator.Interpolators
import com.renrazo.doraemon.utility.AnimatorUtils
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.setInvisible
import com.renrazo.doraemon.utility.show
import com.renrazo.dravovik.R

class ScaleDialogAnimator : BaseDialogAnimator() {

    /**
     * Sets the background colour again on every call, from the dialog_background resource passed
     * through adjustAlpha with progress.
     */
    private fun updateBackgroundAlpha(progress: Float) {
        backgroundView?.setBackgroundColor(
            KYViewUtils.adjustAlpha(
                getColor(R.color.dialog_background),
                progress
            )
        )
    }

    override fun prepare() {
        panelView?.apply {
            setInvisible()
            scaleX = 0.5f
            scaleY = 0.5f
            alpha = 0f
        }
        updateBackgroundAlpha(0f)
    }

    override fun show() {
        AnimatorUtils.createValueAnimator(0f, 0.8f, 120, Interpolators.ZERO) {
            updateBackgroundAlpha(it)
        }.start()

        panelView?.apply {
            this.show()

            AnimatorUtils.withAlpha(this, 0f).animate().alpha(1f).setDuration(120)
                .setInterpolator(Interpolators.ZERO).start()

            // The scale runs four times longer than the fade, and only this call carries
            // showListener, so that listener tracks the 480 ms scale.
            AnimatorUtils.withScaleY(AnimatorUtils.withScaleX(this, 0.5f), 0.5f).animate().scaleX(1f).scaleY(1f).setDuration(480)
                .setListener(showListener)
                .setInterpolator(Interpolators.OVERSHOOT).start()
        }
    }

    override fun hide() {
        // Only the background view's alpha is animated here; the panel's scale and alpha are left
        // as show set them.
        backgroundView?.apply {
            AnimatorUtils.withAlpha(this, 1f).animate().alpha(0f).setInterpolator(Interpolators.ZERO).setDuration(120)
                .setListener(hideListener)
                .start()
        }
    }

    companion object
}
