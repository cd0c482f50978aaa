package com.renrazo.masterclass.video.layer.common

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.renrazo.doraemon.utility.visible

/** A view of the master class player that lies over the video: it fades in when shown. */
open class OLBaseAlphaLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun show() {
        alpha = 0f
        visible(true)
        animate().alpha(1f).setDuration(160).start()
    }

    fun hide() {
        animate().cancel()
        visible(false)
    }
}
