/*
 * Draws spanned text with a given Typeface while faking any bold or italic that the paint's
 * previous typeface had but the new one lacks. Drawing and measuring both go through
 * applyCustomTypeFace, so the measured width matches the drawn text. Each method first offers the
 * call to PatchProxy and runs its body only when that declines.
 */
package com.renrazo.base.utility

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * family is only passed on to TypefaceSpan; painting uses newType.
 */
class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        if (PatchProxy.isSupport(arrayOf<Any>(ds), this, changeQuickRedirect, false, 11566, arrayOf<Class<*>>(TextPaint::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(ds), this, changeQuickRedirect, false, 11566, arrayOf<Class<*>>(TextPaint::class.java), Void.TYPE)
        } else {
            applyCustomTypeFace(ds, this.newType)
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        if (PatchProxy.isSupport(arrayOf<Any>(paint), this, changeQuickRedirect, false, 11567, arrayOf<Class<*>>(TextPaint::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(paint), this, changeQuickRedirect, false, 11567, arrayOf<Class<*>>(TextPaint::class.java), Void.TYPE)
        } else {
            applyCustomTypeFace(paint, this.newType)
        }
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        if (PatchProxy.isSupport(arrayOf<Any>(paint, tf), this, changeQuickRedirect, false, 11568, arrayOf<Class<*>>(Paint::class.java, Typeface::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any>(paint, tf), this, changeQuickRedirect, false, 11568, arrayOf<Class<*>>(Paint::class.java, Typeface::class.java), Void.TYPE)
            return
        }
        // The style is read before the typeface is replaced below; a paint with no typeface counts
        // as style 0.
        val oldStyle = paint.typeface?.style ?: 0
        // fake keeps the style bits the old typeface had and the new one lacks. With old
        // BOLD_ITALIC (3) and new BOLD (1), 3 and inv(1) gives 2, so only italic is faked.
        val fake = (oldStyle and tf.style.inv())
        if ((fake and 1) != 0) {
            paint.isFakeBoldText = true
        }
        if ((fake and 2) != 0) {
            // These flags are only turned on here, never cleared.
            paint.textSkewX = -0.25f
        }
        paint.typeface = tf
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
