package com.renrazo.tablayout.listener

/** Told about taps on the tabs of a SlidingTabLayout. */
interface TabSelectCallback {
    /** A tab was tapped; false keeps the current tab. */
    fun onTabSelect(position: Int): Boolean = true

    /** The current tab was tapped again. */
    fun onTabReselect(position: Int) {}

    /** A tab became current by a swipe of the pager. */
    fun onTabSelectedWithScroll(position: Int) {}
}
