/*
 * A dimming cover that inflates its own content layout, sets its background color and turns the
 * drawable guide line off when it is built. Callers set the description text and place it with a
 * top margin and a guideline percent. Extra rounded rectangles added through addHighlightArea are
 * cleared out of the inherited canvas when drawGuideIcon runs.
 */
package com.renrazo.dravovik.map.views

import android.content.Context
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.widget.CoverView
import com.renrazo.dravovik.R

class CourseMapCoverView @JvmOverloads constructor(context: Context,
                                                   attrs: AttributeSet? = null,
                                                   defStyleAttr: Int = 0) : CoverView(context, attrs, defStyleAttr) {
    private val contentView: View

    init {
        // With attachToRoot true, inflate returns this view itself, so contentView is the cover
        // and not the layout's root.
        contentView = LayoutInflater.from(context).inflate(R.layout.f3, this, true)
        setBgColor(ContextCompat.getColor(context, R.color.jx))
        setDrawableGuideLine(false)
    }

    fun setDescription(s: String) {
        if (PatchProxy.proxy(arrayOf<Any>(s), this, changeQuickRedirect, false, 41480).isSupported) {
            return
        }
        findViewById<TextView>(R.id.bv1).text = s
    }

    fun setTopMarginAndGuidelinePercent(topMargin: Int, percent: Float) {
        if (PatchProxy.proxy(arrayOf<Any>(topMargin, percent), this, changeQuickRedirect, false, 41481).isSupported) {
            return
        }
        val textView = findViewById<TextView>(R.id.bv1)
        (textView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = topMargin
        val guideDescription = findViewById<Guideline>(R.id.a7x)
        guideDescription.setGuidelinePercent(percent)
    }

    private val extraAreas = mutableListOf<Pair<RectF, Float>>()
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // CLEAR mode ignores the paint color and zeroes every pixel it covers, which is what opens
        // the holes.
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /** A further area left clear of the dim layer (rounded by radius), besides the highlight. */
    fun addHighlightArea(rect: RectF, radius: Float, text: String?) {
        // Areas only accumulate: nothing here removes them, so adding the same rect twice draws it
        // twice.
        extraAreas.add(rect to radius)
    }

    override fun drawGuideIcon() {
        extraAreas.forEach { (rect, radius) -> canvas?.drawRoundRect(rect, radius, radius, clearPaint) }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
