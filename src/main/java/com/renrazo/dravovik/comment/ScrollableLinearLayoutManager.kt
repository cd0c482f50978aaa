/*
 * Vertical scrolling works only when the private scrollEnabled flag and the base
 * LinearLayoutManager both allow it.
 */
package com.renrazo.dravovik.comment

import androidx.recyclerview.widget.LinearLayoutManager

class ScrollableLinearLayoutManager protected constructor(): LinearLayoutManager(null) {
    private var scrollEnabled: Boolean = false;
    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
