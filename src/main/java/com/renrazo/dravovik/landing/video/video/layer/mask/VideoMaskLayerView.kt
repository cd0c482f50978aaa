/*
 * A FrameLayout that inflates its mask layout, sizes two inner panels from the status bar and
 * screen heights, and starts hidden until show() is called. Inflation has to come before
 * initMaskView, because the height updates look up child views by id and quietly skip any that are
 * not found.
 */
package com.renrazo.dravovik.landing.video.video.layer.mask

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getScreenHeight
import com.renrazo.doraemon.utility.setGone
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.updateLayoutParams
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.uikit.statusbar.StatusBarHeight

class VideoMaskLayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        @JvmStatic
        private var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        View.inflate(context, R.layout.kp, this)
        initMaskView()
        setBackgroundColor(getColor(R.color.d))
        // Starts gone. show() is the only method here that makes it visible, and nothing in this
        // class hides it again.
        setGone()
    }

    private fun initMaskView() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 43331).isSupported) {
            return
        }

        val statusBarHeight = StatusBarHeight.getStatusBarHeight(context)
        (findViewById<ShapeConstraintLayout>(R.id.bs_))?.updateLayoutParams {
            if (PatchProxy.proxy(arrayOf<Any>(this), this, changeQuickRedirect, false, 43326).isSupported) {
                return@updateLayoutParams
            }
            // Panel height is a fixed part plus the status bar. For example, if 132.toPx() gives
            // 396 and the status bar is 72 pixels, the height becomes 468.
            this.height = 132.toPx() + statusBarHeight
        }

        (findViewById<ShapeConstraintLayout>(R.id.bs9))?.updateLayoutParams {
            if (PatchProxy.proxy(arrayOf<Any>(this), this, changeQuickRedirect, false, 43327).isSupported) {
                return@updateLayoutParams
            }
            // Sixty percent of the screen height, truncated to an integer, so a 2400-pixel screen
            // gives 1440.
            this.height = (getScreenHeight() * 0.6f).toInt()
        }
    }

    open fun show() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 43332).isSupported) {
            return
        }

        visible(true)
    }
}
