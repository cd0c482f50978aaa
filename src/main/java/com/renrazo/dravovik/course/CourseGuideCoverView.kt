/*
 * Overlay that inflates a guide layout into itself and highlights one child of a LinearLayout.
 * showAtChild turns the child's window position into coordinates relative to this view's parent.
 * It places the guide content 10.toPx() below the highlight, shows the highlight and makes the
 * view visible. The finish callback hides the view again.
 */
package com.renrazo.dravovik.course

import android.content.Context
import android.graphics.RectF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.renrazo.base.widget.CoverView
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.R

class CourseGuideCoverView : CoverView {

    private var guideView: View? = null

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        setDrawableGuideLine(false)
        guideView = LayoutInflater.from(context).inflate(R.layout.cl, this, true)
        setBgColor(ContextCompat.getColor(context, R.color.gb))
    }

    fun showAtChild(rootview: LinearLayout, index: Int, left: Int) {
        // index must point to an existing child; a missing child fails at the next call.
        val view = rootview.getChildAt(index)
        val loc = IntArray(2)
        view.getLocationInWindow(loc)
        val loc2 = IntArray(2)
        val parent = this.parent
        if (parent is View) {
            parent.getLocationInWindow(loc2)
        }
        // If the parent is not a View, loc2 stays (0,0) and plain window coordinates are used.
        // Example: a 300x80 child at (100,400) under a parent at (0,200) gives the rect
        // 100,200,400,280.
        val leftInRoot = loc[0] - loc2[0]
        val topInRoot = loc[1] - loc2[1]

        val rect = RectF()
        rect.left = leftInRoot.toFloat()
        rect.right = (leftInRoot + view.width).toFloat()
        rect.top = topInRoot.toFloat()
        rect.bottom = (topInRoot + view.height).toFloat()

        setContentPadding(left, rect.bottom.toInt() + 10.toPx())
        showHighlight(rect, 12.toPxF(), "", object : CoverView.CoverListener {
            override fun onFinish(inRect: Boolean) {
                setVisibility(View.GONE)
            }
        })
        setVisibility(View.VISIBLE)
    }

    private fun setContentPadding(left: Int, top: Int) {
        setPadding(left, top, paddingRight, paddingBottom)
    }
}
