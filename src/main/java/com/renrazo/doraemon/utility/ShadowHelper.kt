package com.renrazo.doraemon.utility

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A rounded background that casts a blurred shadow.
 */
object ShadowHelper {

    /**
     * radii: the eight corner radii; backgroundColor: the fill; offsetX/offsetY: where the shadow
     * falls; blurRadius: how far it spreads; circle: a round shape instead of the radii;
     * shadowColor: the shadow's colour.
     */
    class ShadowParam(
        @JvmField val radii: FloatArray,
        @JvmField val backgroundColor: Int,
        @JvmField val offsetX: Int,
        @JvmField val offsetY: Int,
        @JvmField val blurRadius: Int,
        @JvmField val circle: Boolean,
        @JvmField val shadowColor: Int
    )

    class ShadowDrawable(private val param: ShadowParam) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = param.backgroundColor
            setShadowLayer(param.blurRadius.toFloat(), param.offsetX.toFloat(), param.offsetY.toFloat(), param.shadowColor)
        }

        override fun draw(canvas: Canvas) {
            val inset = param.blurRadius.toFloat()
            val rect = RectF(bounds.left + inset, bounds.top + inset, bounds.right - inset, bounds.bottom - inset)
            if (param.circle) {
                canvas.drawOval(rect, paint)
            } else {
                canvas.drawPath(Path().apply { addRoundRect(rect, param.radii, Path.Direction.CW) }, paint)
            }
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }
}
