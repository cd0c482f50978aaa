package com.renrazo.doraemon.utility

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View

object DrawableUtils {

    /**
     * A background of the view's own colour (white when it has none) with rounded corners
     * (cornerRadius px) that casts a shadow of the given blur radius and colour around it.
     */
    @JvmStatic
    fun createShadowDrawable(view: View, cornerRadius: Float, shadowRadius: Float, shadowColor: Int): Drawable {
        val fill = (view.background as? ColorDrawable)?.color ?: Color.WHITE
        val radii = FloatArray(8) { cornerRadius }
        val drawable = ShapeDrawable(RoundRectShape(radii, null, null))
        drawable.paint.color = fill
        drawable.paint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
        val pad = shadowRadius.toInt()
        // The inset leaves room for the shadow and gives the same padding.
        val inset = InsetDrawable(drawable, pad)
        // Shadow layers draw only in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, drawable.paint)
        return inset
    }
}
