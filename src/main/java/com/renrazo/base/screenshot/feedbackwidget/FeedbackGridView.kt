package com.renrazo.base.screenshot.feedbackwidget

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FeedbackGridView @JvmOverloads constructor(
        context: Context?,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : GridView(context, attrs, defStyleAttr) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (PatchProxy.proxy(arrayOf(widthMeasureSpec, heightMeasureSpec), this, changeQuickRedirect, false, 25489).isSupported) {
            return
        }

        // Let the grid take as much height as all of its rows need
        val heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE shr 2, MeasureSpec.AT_MOST)
        // MAX_VALUE shr 2 keeps the size within the 30 bits a MeasureSpec holds, because the top
        // two bits store the mode. AT_MOST then lets GridView grow to the sum of its row heights.
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
