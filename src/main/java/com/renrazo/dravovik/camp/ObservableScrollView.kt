/*
 * A ScrollView that passes each scroll position change to an optional listener after the base
 * class has handled it.
 */
package com.renrazo.dravovik.camp

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

class ObservableScrollView : ScrollView {
    /**
     * While null, changes are not passed on.
     */
    var mScrollListener: ScrollListener? = null

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        mScrollListener?.onScrolled(l, t, oldl, oldt)
    }

    /**
     * dx and dy receive the new absolute positions, not deltas.
     */
    interface ScrollListener {
        fun onScrolled(dx: Int, dy: Int, oldl: Int, oldt: Int)
    }
}
