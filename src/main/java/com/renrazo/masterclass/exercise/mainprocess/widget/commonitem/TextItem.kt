/*
 * Shows one string inside a shaped content box that may not grow wider than the screen less 68dp.
 * setTextWithHighlight sets the text and an optional highlight color. It then measures the box
 * without constraints to learn its natural width, and caps the layout width when that width is too
 * large.
 */
package com.renrazo.masterclass.exercise.mainprocess.widget.commonitem

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R

class TextItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var textView: TextView? = null
    private var contentLayout: ShapeConstraintLayout? = null

    init {
        val view = FrameLayout.inflate(context, R.layout.o7, this)
        textView = view.findViewById(R.id.bge)
        contentLayout = view.findViewById(R.id.bl1)
    }

    fun setTextWithHighlight(text: String?, isHighlight: Boolean = false) {
        // Null or empty text returns before anything changes, so the earlier text and width stay.
        if (text.isNullOrEmpty()) return
        textView?.text = text
        // The color is set only when highlighting. Passing false leaves whatever color the view
        // already had.
        if (isHighlight) {
            textView?.setTextColor(R.color.r.getColor())
        }
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        contentLayout?.measure(widthMeasureSpec, heightMeasureSpec)
        val contentWidth = contentLayout?.measuredWidth ?: 0
        val maxWidth = getScreenWidth() - 68.toPx()
        // Example where 68dp is 204px on a 1080px screen: the cap is 876, so a measured 1000
        // becomes 876, while 600 leaves the layout params untouched.
        if (contentWidth > maxWidth) {
            val layoutParams = contentLayout?.layoutParams
            layoutParams?.width = maxWidth
            contentLayout?.layoutParams = layoutParams
        }
    }
}
