package com.renrazo.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import com.bytedance.common.utility.n
import com.renrazo.dravovik.R

/**
 * Dim overlay drawn under its children (the tips it holds), with a rounded-rectangle hole over the
 * highlighted area and guide text above it.
 */
open class CoverView : FrameLayout {

    private var bitmap: Bitmap? = null
    protected var canvas: Canvas? = null
        private set
    private var paint: Paint? = null
    private var color: Int = 0
    protected var rect: RectF? = null
        private set
    private var cornerRadius: Float = 0F
    private var touchInside: Boolean = false
    private var text: String = ""
    private var clickListener: OnCoverClickListener? = null
    private val viewCache = HashMap<Int, View?>()

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context?, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        initPaint()
    }

    protected fun initPaint() {
        color = resources.getColor(R.color.k0_50)
        paint = Paint()
        paint?.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        paint?.flags = Paint.ANTI_ALIAS_FLAG
    }

    fun show(rect: RectF, cornerRadius: Float, text: String, click: OnCoverClickListener) {
        val parent = this.getParent()
        // The overlay height follows the parent view when there is one; a new bitmap is allocated
        // on every show() call.
        val height: Int = if (parent is View) {
            parent.height
        } else {
            n.b(context)
        }

        bitmap = Bitmap.createBitmap(n.a(context), height, Bitmap.Config.ARGB_8888)
        canvas = Canvas(bitmap)
        this.rect = rect
        this.cornerRadius = cornerRadius
        this.text = text
        clickListener = click
    }

    /**
     * Dims the screen but for the rect (a hole with rounded corners) and shows the cover; a tap
     * reports to the listener whether it was inside the hole.
     */
    fun showHighlight(rect: RectF, cornerRadius: Float, text: String, listener: CoverListener?) {
        show(rect, cornerRadius, text, object : OnCoverClickListener {
            override fun onClick(inside: Boolean) {
                listener?.onFinish(inside)
            }
        })
        visibility = View.VISIBLE
        invalidate()
    }

    private var drawableGuideLine = true

    /** Whether drawGuide draws the guide line under its text. */
    fun setDrawableGuideLine(draw: Boolean) {
        drawableGuideLine = draw
    }

    /** The dim colour laid over everything but the highlighted rect. */
    fun setBgColor(color: Int) {
        this.color = color
    }

    /** Moves the cover's content (the tips it holds) down to the given top padding. */
    open fun setMaskViewPaddingTop(top: Int) {
        setPadding(paddingLeft, top, paddingRight, paddingBottom)
    }

    /** A child found by id, looked up once. */
    open fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById<View>(id) }

    /** Subclasses draw their own guide icon onto the cover's layer here. */
    protected open fun drawGuideIcon() {
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // Clearing the layer each frame repaints dim color and hole from scratch, so guide
        // drawings never accumulate.
        if (bitmap != null) {
            bitmap?.eraseColor(Color.TRANSPARENT)
        }
        this.canvas?.drawColor(color)
        // the CLEAR paint cuts the highlighted area out of the dimmed layer
        this.canvas?.drawRoundRect(rect, cornerRadius, cornerRadius, paint)

        drawGuide()
        drawGuideIcon()

        // Drawn under the children, so the tips they hold stay clear over the dim layer; nothing
        // before show() made it.
        bitmap?.let { canvas?.drawBitmap(it, 0F, 0F, null) }
        super.dispatchDraw(canvas)
    }

    protected open fun drawGuide() {
        val leftX = rect?.left ?: 0F
        // Text baseline sits n.b(context, 30F) above the rect's top; 0 is used when rect is unset.
        val topY = (rect?.top ?: 0F) - n.b(context, 30F)
        /**draw text */
        val paint = Paint()
        paint.color = resources.getColor(com.renrazo.base.R.color.k8)
        paint.textSize = n.b(context, 18F)
        this.canvas?.drawText(text, leftX, topY, paint)

        /**draw line */
        if (!drawableGuideLine) return
        val btLine = resources?.getDrawable(R.drawable.guide_line) as BitmapDrawable

        this.canvas?.drawBitmap(btLine.bitmap, (rect?.left
            ?: 0F) + n.b(context, 198F), (rect?.top ?: 0F) - n.b(context, 34F), null)
    }

    /**
     * Once shown with a hole, every touch is kept from the children and the cover decides the
     * outcome itself; before that (no hole found to show) touches pass on to the screen beneath.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return clickListener != null
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // A click counts only if the press starts inside the rect and never leaves it.
                touchInside = rect?.contains(event.x, event.y) ?: false
            }
            MotionEvent.ACTION_MOVE -> {
                if (rect == null || !rect!!.contains(event!!.x, event!!.y)) {
                    touchInside = false
                }
            }
            // Every release reports to the listener: true for a completed click inside, false for
            // anything else.
            MotionEvent.ACTION_UP -> {
                if (rect != null && rect!!.contains(event.x, event.y) && touchInside) {
                    this.clickListener?.onClick(true)
                } else {
                    this.clickListener?.onClick(false)
                }
            }
        }
        return clickListener != null
    }

    /** Told whether a tap on the cover hit the hole. */
    interface OnHoleClickListener {
        fun onHoleClick(isResponseToHole: Boolean)
    }

    /** Shows the cover with a hole over [rect], as [show] does; taps go to [listener]. */
    fun setHole(rect: RectF, cornerRadius: Float, text: String, listener: OnHoleClickListener) {
        show(rect, cornerRadius, text, object : OnCoverClickListener {
            override fun onClick(inside: Boolean) {
                listener.onHoleClick(inside)
            }
        })
    }

    interface OnCoverClickListener {
        fun onClick(inside: Boolean)
    }

    /** Told when the user tapped the cover: inside is true for a tap in the hole. */
    interface CoverListener {
        fun onFinish(inside: Boolean)
    }

}
