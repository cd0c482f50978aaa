/*
 * Shows the current volume as a progress bar and one of three icons, picked from progress as a
 * percentage of max, which defaults to 255. setVolume only works after onCreate has found the
 * progress bar, and it shows the dialog if it is hidden. dismissDelayed posts the dismissal to the
 * main handler instead of dismissing at once.
 */
package com.renrazo.dravovik.videoshop.layer.gesture.widget

import android.app.Activity
import android.os.Bundle
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.dravovik.R

class VolumeDialog(activity: Activity, theme: Int) : BaseGestureDialog(activity, theme) {

    private var level = 0

    /**
     * max is still 0 from the base class when this runs, so it always becomes 255 here, and create
     * then overwrites it with maxValue.
     */
    init {
        if (max == 0) {
            max = 255
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateLevel()
        updateIcon()
    }

    /**
     * For example, 100 of 255 gives 39, which is level 2, and anything under 33, including 0, is
     * level 1. Because level starts at 0, the first call always reports a change.
     */
    private fun updateLevel(): Boolean {
        val percent = progress * 100 / max
        when {
            percent >= 66 -> {
                if (level != 3) {
                    level = 3
                    return true
                }
            }
            percent >= 33 -> {
                if (level != 2) {
                    level = 2
                    return true
                }
            }
            else -> {
                if (level != 1) {
                    level = 1
                    return true
                }
            }
        }
        return false
    }

    private fun updateIcon() {
        // Level 3, and the initial 0, use the same drawable.
        val id: Int = when (level) {
            1 -> R.drawable.bx
            2 -> R.drawable.by
            else -> R.drawable.bz
        }

        if (icon != null) {
            icon?.setImageDrawable(getDrawable(id))
        }
    }

    /**
     * Returns early until onCreate has found the bar. Unlike setBrightness, this does not reapply
     * max to the bar.
     */
    fun setVolume(volume: Int) {
        if (progressBar == null) {
            return
        }
        progress = volume
        progressBar?.progress = volume
        updateOrientation()
        if (updateLevel()) {
            updateIcon()
        }
        if (!isShowing) {
            show()
        }
    }

    /**
     * The dismissal runs on a later main-thread pass, and isShowing is checked at that time rather
     * than when posting.
     */
    fun dismissDelayed() {
        MainHandler.getInstance().post {
            if (isShowing) {
                dismiss()
            }
        }
    }

    companion object Factory {
        /**
         * progress and max are set before show(), so onCreate copies them into the bar.
         */
        fun create(
            activity: Activity,
            progressValue: Int,
            maxValue: Int
        ): VolumeDialog {
            return VolumeDialog(activity, R.style.km).apply {
                progress = progressValue
                max = maxValue
            }
        }
    }
}
