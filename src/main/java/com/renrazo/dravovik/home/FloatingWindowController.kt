/*
 * Keeps a floating window's bottom margin in step with banner and tab-bar flags, and slides the
 * window vertically with one animator. Each flag setter ends in updateMargin, and setEnabled plays
 * the animator forward or in reverse, with the expanded flag preventing repeats. bindWindow must
 * come first, or margin changes are dropped and nothing moves.
 */
package com.renrazo.dravovik.home

import android.animation.ObjectAnimator
import android.view.ViewGroup
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.dravovik.home.floating.HomeFloatingWindow

class FloatingWindowController {
    var floatingWindow: HomeFloatingWindow? = null
    private var slideAnimator: ObjectAnimator? = null
    private var tabBarVisible = false
    private var closed = false
    private var hasBanner = false
    private val baseMargin = 32.toPx()
    private val slideDistance = 54.toPxF().toInt()
    private val bannerOffset = 94.toPx()
    private val tabBarOffset = 105.toPx()
    private var currentMargin = baseMargin
    private var expanded = true
    private var enabled = true

    fun bindWindow(window: HomeFloatingWindow) {
        this.floatingWindow = window
        // Moves from 0 up by slideDistance in 300 ms, and reverse brings it back.
        slideAnimator = ObjectAnimator.ofFloat(window, "translationY", 0f, -slideDistance.toFloat()).apply {
            duration = 300
        }

    }

    fun setTabBarVisible(visible: Boolean) {
        tabBarVisible = visible
        updateMargin()
    }

    fun setClosed(closed: Boolean) {
        floatingWindow?.let {
            it.setVisible(!closed)
        }
        // This is true only on a closed-to-open change, because this.closed is updated after this
        // line.
        floatingWindow?.setOpenOrClose(this.closed && !closed)
        this.closed = closed
    }

    fun setHasBanner(hasBanner: Boolean) {
        this.hasBanner = hasBanner
        updateMargin()
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        if (this.enabled) {
            expand()
        } else {
            collapse()
        }
    }

    private fun expand() {
        updateMargin()
        // The flag flips even when no animator is bound, and repeated calls do nothing.
        if (expanded) {
            expanded = expanded.not()
            slideAnimator?.start()
        }
    }

    private fun collapse() {
        updateMargin()
        if (expanded.not()) {
            expanded = expanded.not()
            slideAnimator?.reverse()
        }
    }

    private fun updateMargin() {
        var margin = baseMargin
        if (hasBanner) {
            margin += bannerOffset
        }
        // The banner wins: with it the tab bar adds nothing, so the margin is baseMargin plus
        // bannerOffset, e.g. 32.toPx() + 94.toPx().
        if (!hasBanner && tabBarVisible) {
            margin += tabBarOffset
        }
        currentMargin = margin
        applyBottomMargin(currentMargin)
    }

    private fun applyBottomMargin(bottomMargin: Int) {
        // Returns silently when no window is bound or its params have no margins, and reassigning
        // the params triggers a new layout.
        val params = floatingWindow?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.bottomMargin = bottomMargin
        floatingWindow?.layoutParams = params
    }
}
