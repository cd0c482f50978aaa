/*
 * Draws a centred row of dots and fills the dot for the pager's current page. It takes the page
 * modulo the dot count, so a pager whose pages repeat maps back onto a fixed set of dots.
 * setViewPager subscribes to page changes and onPageSelected stores the position for onDraw; the
 * dot count comes only from setIndicatorCount.
 */
package com.renrazo.common.widget.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * A row of dots for a pager whose pages repeat: the page shown is position modulo the indicator
 * count, and its dot is filled.
 */
class CirclePageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private var viewPager: ViewPager? = null
    private var count = 0
    private var current = 0
    /**
     * A radius of 3 dp and a spacing of 8 dp between dot edges, both converted to pixels for the
     * screen density.
     */
    private val radius = 3 * resources.displayMetrics.density
    private val gap = 8 * resources.displayMetrics.density
    private val pagePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#80FFFFFF") }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = resources.displayMetrics.density
        color = Color.TRANSPARENT
    }

    /** The colour of the selected dot. */
    fun setFillColor(color: Int) {
        fillPaint.color = color
        invalidate()
    }

    /** The colour of the other dots. */
    fun setPageColor(color: Int) {
        pagePaint.color = color
        invalidate()
    }

    /** The colour of the ring drawn round every dot (transparent: none). */
    fun setStrokeColor(color: Int) {
        strokePaint.color = color
        invalidate()
    }

    fun setViewPager(pager: ViewPager?) {
        // Unsubscribes from the previous pager first, so its page changes no longer move the
        // filled dot.
        viewPager?.removeOnPageChangeListener(this)
        viewPager = pager
        pager?.addOnPageChangeListener(this)
        current = pager?.currentItem ?: 0
        invalidate()
    }

    fun setIndicatorCount(count: Int) {
        this.count = count
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        current = position
        invalidate()
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no count set nothing is drawn, which also keeps the modulo below from dividing by
        // zero.
        if (count <= 0) return
        val total = count * 2 * radius + (count - 1) * gap
        // Density 2 gives radius 6 and gap 16; three dots span 36 + 32 = 68, so on a width of 200
        // the first centre is at (200 - 68) / 2 + 6 = 72.
        var x = (width - total) / 2 + radius
        val y = height / 2f
        // Page 7 of a repeating pager with 3 dots fills dot 1.
        val selected = current % count
        for (i in 0 until count) {
            canvas.drawCircle(x, y, radius, if (i == selected) fillPaint else pagePaint)
            if (strokePaint.color != Color.TRANSPARENT) canvas.drawCircle(x, y, radius, strokePaint)
            x += 2 * radius + gap
        }
    }
}
