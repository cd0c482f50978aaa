/*
 * Draws one connector whose fill view axw grows or shrinks to a fraction of itemWidth.
 * updateProgress turns completed/total into that fraction. setProcess stores the fraction and
 * starts a 300 ms animation from the view's current width to the new one. The creator fixes
 * itemWidth, passing in the computed line length.
 */
package com.renrazo.dravovik.landing.video.processbar

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.updateLayoutParams
import com.renrazo.dravovik.R

class VideoLandingProcessBarLineItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,val itemWidth:Int) : FrameLayout(context, attrs, defStyleAttr) {

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    private var progress = 0f // 进度百分比 (0.0f ~ 1.0f)

    init {
        inflate(context, R.layout.km, this)
        // Animates the fill toward zero width as soon as the item is created.
        setProcess(0f)
    }

    private fun setProcess(percent: Float) {
        val methodProxy = PatchProxy.proxy(arrayOf(percent), this@VideoLandingProcessBarLineItem, changeQuickRedirect, false, 43159);
        if (methodProxy.isSupported) {
            return;
        }
        progress = percent
        animateWidth()
    }

    private fun animateWidth() {
        val methodProxy = PatchProxy.proxy(arrayOf(), this@VideoLandingProcessBarLineItem, changeQuickRedirect, false, 43158);
        if (methodProxy.isSupported) {
            return;
        }
        // Starts from whatever width axw has now, so an update continues from the last frame
        // applied.
        val startWidth = findViewById<ShapeButton>(R.id.axw)?.layoutParams?.width?:0
        // Example: itemWidth 402 and progress 0.5 give an end width of 201.
        val endWidth = (itemWidth * progress).toInt()

        ObjectAnimator.ofInt(startWidth, endWidth).apply {
            duration = 300
            addUpdateListener {
                // Frames whose value is not an Int are skipped.
                val animatedWidth = it.animatedValue as? Int ?: return@addUpdateListener
                findViewById<ShapeButton>(R.id.axw)?.updateLayoutParams { width = animatedWidth }
            }
            start()
        }
    }

    fun updateProgress(completed: Int, total: Int) {
        val methodProxy = PatchProxy.proxy(arrayOf(completed, total), this@VideoLandingProcessBarLineItem, changeQuickRedirect, false, 43162);
        if (methodProxy.isSupported) {
            return;
        }
        // A negative completed or a zero or negative total is ignored and the current width stays.
        // This also keeps the division below from dividing by zero.
        if (completed < 0 || total <= 0) return
        setProcess(completed.toFloat() / total.toFloat())
    }
}
