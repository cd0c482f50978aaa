package com.renrazo.masterclass.video.layer.common

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.renrazo.doraemon.utility.visible

/**
 * A view of the master class player that lies over the video: it fades in when shown, and hides
 * itself a while after startAutoHide unless shown again.
 */
open class OLBaseAlphaLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val autoHide = Runnable { hide() }

    fun show() {
        removeCallbacks(autoHide)
        alpha = 0f
        visible(true)
        animate().alpha(1f).setDuration(160).start()
    }

    fun hide() {
        removeCallbacks(autoHide)
        animate().cancel()
        visible(false)
    }

    /** Hides the view in three seconds (again from now, if it was already counting). */
    fun startAutoHide() {
        removeCallbacks(autoHide)
        postDelayed(autoHide, 3000)
    }

    /** Back to the start: hidden, with nothing pending. */
    fun resetLayer() {
        hide()
    }
}
