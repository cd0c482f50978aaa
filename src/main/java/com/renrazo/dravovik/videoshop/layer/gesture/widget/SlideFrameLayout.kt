package com.renrazo.dravovik.videoshop.layer.gesture.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * A page container whose slide gesture can be switched off, so that a drag on the video inside
 * reaches the video's gesture layer instead of moving the page.
 */
class SlideFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var slideEnabled = true

    fun setSlideable(enable: Boolean) {
        slideEnabled = enable
    }

    fun isSlideable(): Boolean = slideEnabled

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While sliding is off, touches go straight to the children.
        return slideEnabled && super.onInterceptTouchEvent(ev)
    }
}
