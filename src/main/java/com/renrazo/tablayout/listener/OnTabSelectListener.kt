package com.renrazo.tablayout.listener

/** Told when a tab is selected, or tapped again while selected. */
interface OnTabSelectListener {
    fun onTabSelect(position: Int)
    fun onTabReselect(position: Int)
}
