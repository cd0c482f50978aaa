/*
 * Shows the current brightness as a progress bar and one of four icons, picked from progress as a
 * percentage of max. setBrightness updates the values, re-inflates on orientation change and shows
 * the dialog if it is hidden. A WeakHandler delivers message 1000, which triggers dismissNow, and
 * dismissNow also clears any pending 1000. Build it through create so progress and max are set
 * before onCreate reads them.
 */
package com.renrazo.dravovik.videoshop.layer.gesture.widget

import android.app.Activity
import android.os.Bundle
import android.os.Message
import com.bytedance.common.utility.collection.WeakHandler
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.dravovik.R

class BrightnessDialog(private val hostActivity: Activity, theme: Int) : BaseGestureDialog(hostActivity, theme),
    WeakHandler.IHandler {
    /**
     * Icon bucket 0 to 3, cached so the drawable is only reloaded when the bucket changes.
     */
    private var level = 0

    /**
     * The handler calls back into handleMsg on this dialog.
     */
    private val handlerLazy = unsafeLazy {
        WeakHandler(this)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateLevel()
        updateIcon()
    }

    /**
     * After the activity starts finishing, calls are ignored. The orientation check runs first,
     * because a re-inflation replaces progressBar before the new values are pushed.
     */
    fun setBrightness(brightness: Int) {
        if (!isActivityAlive()) {
            return
        }
        progress = brightness
        updateOrientation()
        progressBar?.max = max
        progressBar?.progress = progress
        if (updateLevel()) {
            updateIcon()
        }
        if (!isShowing) {
            show()
        }
    }

    /**
     * Pending message 1000 is removed first, so a queued dismissal cannot fire after this one.
     */
    fun dismissNow() {
        // 1000 is the message id used for dismissing
        getHandler().removeMessages(1000)
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Integer percent, which needs a nonzero max or it throws. For example, 50 of 150 gives 33,
     * which is level 2, and 0 gives level 0. Returns true only when the level changes.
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
            percent > 0 -> {
                if (level != 1) {
                    level = 1
                    return true
                }
            }
            else -> {
                if (level != 0) {
                    level = 0
                    return true
                }
            }
        }
        return false
    }

    /**
     * Any level outside 0 to 3 falls back to the level-0 drawable.
     */
    private fun updateIcon() {
        val id: Int = when (level) {
            0 -> R.drawable.i6
            1 -> R.drawable.i3
            2 -> R.drawable.i4
            3 -> R.drawable.i5
            else -> R.drawable.i6
        }
        if (icon != null) {
            icon?.setImageDrawable(getDrawable(id))
        }
    }

    /**
     * Ignores messages once the activity is finishing, and only id 1000 is acted on.
     */
    override fun handleMsg(msg: Message) {
        if (!isActivityAlive()) {
            return
        }
        if (msg.what == 1000) {
            dismissNow()
        }
    }

    private fun getHandler() = handlerLazy.value

    companion object Factory {
        /**
         * The values are applied before show(), so onCreate and initView see them on first
         * inflation.
         */
        @JvmStatic
        fun create(activity: Activity, progress: Int, max: Int): BrightnessDialog {
            return BrightnessDialog(activity, R.style.km).apply {
                this.progress = progress
                this.max = max
            }
        }
    }
}
