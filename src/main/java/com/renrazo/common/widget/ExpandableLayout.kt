/*
 * expand() measures the content against the parent's width, animates the height from 0 to that
 * measured height, then switches to WRAP_CONTENT so later content changes resize the panel.
 * collapse() animates from the current height to 0, then hides the panel. isExpanded flips at
 * once, so a repeated call in the same direction returns early, while an opposite call cancels the
 * running animation.
 */
package com.renrazo.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * A panel that opens to its content's height and closes to nothing, animating its height.
 * Starts closed (gone).
 */
class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var animator: ValueAnimator? = null

    var isExpanded: Boolean = false
        private set

    init {
        visibility = View.GONE
    }

    fun expand() {
        if (isExpanded) return
        isExpanded = true
        visibility = View.VISIBLE
        // An unspecified height gives the content's natural height; if the parent is not a View,
        // the width limit is 0.
        measure(
            MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: 0, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        animateHeight(0, measuredHeight) {
            layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
    }

    fun collapse() {
        if (!isExpanded) return
        isExpanded = false
        // Starting from the current height means a collapse during an expand shrinks from the
        // height reached so far.
        animateHeight(height, 0) { visibility = View.GONE }
    }

    private fun animateHeight(from: Int, to: Int, end: () -> Unit) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(from, to).apply {
            duration = 200L
            addUpdateListener {
                layoutParams = layoutParams.apply { height = it.animatedValue as Int }
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                // A cancelled ValueAnimator still calls onAnimationEnd, so this flag stops a
                // superseded expand from setting WRAP_CONTENT, or a superseded collapse from
                // hiding the panel.
                private var cancelled = false
                override fun onAnimationCancel(animation: android.animation.Animator?) {
                    cancelled = true
                }

                override fun onAnimationEnd(animation: android.animation.Animator?) {
                    if (!cancelled) end()
                }
            })
            start()
        }
    }
}
