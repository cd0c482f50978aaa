package com.renrazo.masterclass.video.layer.common

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.renrazo.doraemon.utility.visible

/** A panel of the master class player that lies at the side of the video: shown or hidden whole. */
open class OLBaseSideLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun show() {
        visible(true)
    }

    fun hide() {
        visible(false)
    }
}
