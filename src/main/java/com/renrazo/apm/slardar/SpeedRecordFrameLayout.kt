package com.renrazo.apm.slardar

import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.widget.FrameLayout

/**
 * Holds a page's view and ends the page's speed record (PageSpeedManager) when it is first drawn.
 */
class SpeedRecordFrameLayout(context: Context, private val pageName: String) : FrameLayout(context) {

    private var drawn = false

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (!drawn) {
            drawn = true
            PageSpeedManager.INSTANCE.endPage(pageName)
        }
    }

    companion object {
        /** The page's view inside a SpeedRecordFrameLayout; null stays null. */
        @JvmStatic
        fun wrap(pageName: String, view: View?): View? {
            if (view == null) return null
            return SpeedRecordFrameLayout(view.context, pageName).apply { addView(view) }
        }
    }
}
