/*
 * A RecyclerView that measures its full content height instead of honouring the height limit its
 * parent passes.
 */
package com.renrazo.dravovik.discovery

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ExpandRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        // MAX_VALUE shr 2 (536870911) fits the 30-bit size field of a MeasureSpec, whose top two
        // bits hold the mode.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2,
                View.MeasureSpec.AT_MOST))
    }
}
