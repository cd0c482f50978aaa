package com.renrazo.tablayout.listener

/**
 * Asked when a tab is tapped: onTabSelect returns false to keep the current tab. Also told of a
 * repeated tap, and of a selection that came from the pager being swiped.
 */
interface TabSelectCallback {
    fun onTabSelect(position: Int): Boolean
    fun onTabReselect(position: Int)
    fun onTabSelectedWithScroll(position: Int) {}
}
