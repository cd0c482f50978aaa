/*
 * Fades out the top strip of its children. After the children draw, a rectangle as wide as the
 * view and topCoverHeight tall is painted with a vertical gradient in DST_IN mode. That mode keeps
 * the pixels already drawn, scaled by the gradient's alpha. The strip starts at a tenth of the
 * screen height, and setTopCoverHeight rebuilds the paint and gradient for a new height.
 */
package com.renrazo.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.getScreenHeight

/**
 * 顶部有渐变遮罩的FrameLayout
 */
class TopGradientCoverFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    // 渐变色组
    private val gradientColors = intArrayOf(0xFFFFFF.toInt(), 0xFFFFFFFF.toInt())
    // 画笔
    private var paint: Paint? = null
    // 渐变区域高度
    private var topCoverHeight = (getScreenHeight() * 0.1).toFloat()
    // 渐变
    private var gradient: LinearGradient = LinearGradient(0f, 0f, 0f, topCoverHeight, gradientColors, null, Shader.TileMode.CLAMP)

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    fun setTopCoverHeight(height: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(height), this, patchRedirect, false, 27170).isSupported) {
            return
        }
        topCoverHeight = height
        // Clearing paint first is needed because initPaint only builds a new paint and gradient
        // when paint is null.
        paint = null
        initPaint()
    }

    private fun initPaint() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 27173).isSupported) {
            return
        }
        if (paint == null) {
            paint = Paint().apply {
                style = Paint.Style.FILL
                isDither = true
                isAntiAlias = true
            }
            // The gradient ends at topCoverHeight, matching the height of the rectangle drawn in
            // dispatchDraw.
            gradient = LinearGradient(0f,0f, 0f, topCoverHeight, gradientColors, null, Shader.TileMode.CLAMP)
            paint?.apply {
                shader = gradient
                xfermode = this@TopGradientCoverFrameLayout.xfermode
            }
        }
    }

    public override fun dispatchDraw(canvas: Canvas?) {
        if (PatchProxy.proxy(arrayOf<Any?>(canvas), this, patchRedirect, false, 27169).isSupported) {
            return
        }
        // Children draw first so the mask rectangle blends over them; while paint is null, nothing
        // is masked.
        super.dispatchDraw(canvas)
        paint?.run {
            canvas?.drawRect(0f, 0f, width.toFloat(), topCoverHeight, this)
        }
    }

    init {
        // A software layer gives DST_IN an offscreen buffer holding only this view's pixels to
        // blend against.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        initPaint()
    }

}
