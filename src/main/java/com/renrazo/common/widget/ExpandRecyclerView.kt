/*
 * Makes a RecyclerView take the full height of its content by replacing the parent's height
 * constraint during measurement, while passing the width constraint through unchanged.
 */
package com.renrazo.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ExpandRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

    /**
     * Int.MAX_VALUE shr 2 is used because a MeasureSpec keeps its mode in the top two bits, which
     * leaves 30 bits for the size. Under AT_MOST the list can grow to fit its items, so its height
     * comes from its content rather than from the parent.
     */
    public override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        if (PatchProxy.isSupport(arrayOf(java.lang.Integer.valueOf(widthSpec), java.lang.Integer.valueOf(heightSpec)), this, changeQuickRedirect, false, 12527, arrayOf(java.lang.Integer.TYPE, java.lang.Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatch(arrayOf(java.lang.Integer.valueOf(widthSpec), java.lang.Integer.valueOf(heightSpec)), this, changeQuickRedirect, false, 12527, arrayOf(java.lang.Integer.TYPE, java.lang.Integer.TYPE), Void.TYPE)
            return
        }
        // Measure with the largest possible height so every item is laid out
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
