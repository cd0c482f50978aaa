/*
 * Draws a translucent dim layer over everything behind this layout's children, with a rounded
 * transparent hole at a given rectangle, and takes taps across its whole area. startErase
 * allocates the offscreen bitmap and canvas and stores the hole's rectangle. dispatchDraw then
 * rebuilds the layer on every draw pass before letting the children draw on top. Until startErase
 * runs, bitmap and mEraserCanvas are null, so the ?. calls in dispatchDraw skip the dim layer and
 * only the children appear.
 */
package com.renrazo.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.common.utility.m
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R

class LessonDetailGuideView : ConstraintLayout {

    private var bitmap: Bitmap? = null
    var mRect: RectF? = null
    private var paint: Paint? = null
    var mEraserCanvas: Canvas? = null
    private var color = 0
    private var radius = 0f

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        initView()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    private fun initView() {
        if (PatchProxy.isSupport(arrayOfNulls(0), this, changeQuickRedirect, false, 9939, arrayOfNulls<Class<*>?>(0), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOfNulls(0), this, changeQuickRedirect, false, 9939, arrayOfNulls<Class<*>?>(0), Void.TYPE)
            return
        }

        color = resources.getColor(R.color.n900_80)
        paint = Paint()
        // CLEAR sets the pixels under whatever this paint draws to fully transparent, so the round
        // rect drawn with it cuts a hole through the dim color instead of painting over it.
        paint?.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        paint?.flags = Paint.ANTI_ALIAS_FLAG
        radius = m.b(context, 16.0f)
        // A clickable view consumes the touches it receives, so taps on the dimmed area do not
        // fall through to views underneath.
        isClickable = true
    }

    fun startErase(rect: RectF?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(rect), this, changeQuickRedirect, false, 9940, arrayOf<Class<*>?>(RectF::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(rect), this, changeQuickRedirect, false, 9940, arrayOf<Class<*>?>(RectF::class.java), Void.TYPE)
            return
        }

        // Width comes from m.a(context); height is the parent's height when the parent is a View,
        // otherwise m.b(context). Each call allocates a new bitmap and canvas.
        bitmap = Bitmap.createBitmap(m.a(context), (if (parent is View) (parent as View).height else m.b(context)), Bitmap.Config.ARGB_8888)
        mEraserCanvas = Canvas(bitmap!!)
        this.mRect = rect
    }

    override fun dispatchDraw(canvas: Canvas?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(canvas), this, changeQuickRedirect, false, 9941, arrayOf<Class<*>?>(Canvas::class.java), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf<Any?>(canvas), this, changeQuickRedirect, false, 9941, arrayOf<Class<*>?>(Canvas::class.java), Void.TYPE)
            return
        }

        // Clearing to 0 first empties the previous frame before the color fill and the new hole
        // are drawn.
        bitmap?.eraseColor(0)
        mEraserCanvas?.drawColor(color)
        mEraserCanvas?.drawRoundRect(mRect, radius, radius, paint)
        drawExtra()
        // The layer is drawn before super.dispatchDraw, so the children render above the dim
        // color.
        canvas?.drawBitmap(bitmap, 0f, 0f, null)
        super.dispatchDraw(canvas)
    }

    private fun drawExtra() {
    }
}
