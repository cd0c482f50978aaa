/*
 * Linear layout manager that scrolls vertically only after scrollEnabled is set to true.
 */
package com.renrazo.dravovik.lesson.comment

import androidx.recyclerview.widget.LinearLayoutManager

class ScrollableLinearLayoutManager protected constructor() : LinearLayoutManager(null) {

    var scrollEnabled = false

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
