/*
 * Animates the bottom padding of this LinearLayout between 0 and expandPaddingBottomHeight.
 * setExpanded picks the direction. Each run cancels the animator already running, lasts 300 ms
 * with a decelerating curve, and passes every frame's Int value through onAnimationUpdate into
 * setPaddingBottomPx.
 */
package com.renrazo.masterclass.schedule.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.toPx

class ExpandPaddingLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ValueAnimator.AnimatorUpdateListener {

    /**
     * Bottom padding reached when expanded; a change here only affects animations started
     * afterwards.
     */
    var expandPaddingBottomHeight = toPx(15) // 展开之后的 paddingBottom

    /**
     * Last bottom padding that was applied, rewritten on every animation frame.
     */
    private var currentPaddingBottom = 0

    private var paddingAnimator: ObjectAnimator? = null

    private fun setPaddingBottomPx(paddingBottom: Int) {
        if (PatchProxy.proxy(arrayOf(paddingBottom), this, patchRedirect, false, 51794).isSupported) {
            return
        }
        currentPaddingBottom = paddingBottom
        // Left, top and right padding are set to 0 on each call.
        setPadding(0, 0, 0, currentPaddingBottom)
        invalidate()
    }

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        if (PatchProxy.proxy(arrayOf<Any?>(animation), this, patchRedirect, false, 51797).isSupported) {
            return
        }
        // Values that are not Int are ignored.
        val value = animation?.animatedValue
        (value as? Int)?.let { setPaddingBottomPx(it) }
    }

    fun setExpanded(expand: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any?>(if (expand) 1.toByte() else 0.toByte()), this, patchRedirect, false, 51798).isSupported) {
            return
        }

        if (expand) {
            animateExpand()
        } else {
            animateCollapse()
        }
    }

    private fun animateExpand() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 51796).isSupported) {
            return
        }
        // Cancelling first keeps two animators from writing the padding in the same frame. For
        // example, collapsing halfway through an expand stops the expand, and the collapse then
        // runs from expandPaddingBottomHeight down to 0.
        paddingAnimator?.cancel()
        paddingAnimator = ObjectAnimator.ofInt(this, "paddingBottomPx", 0, expandPaddingBottomHeight).apply {
            addUpdateListener(this@ExpandPaddingLinearLayout)
            duration = 300
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    private fun animateCollapse() {
        if (PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 51795).isSupported) {
            return
        }
        paddingAnimator?.cancel()
        paddingAnimator = ObjectAnimator.ofInt(this, "paddingBottomPx", expandPaddingBottomHeight, 0).apply {
            addUpdateListener(this@ExpandPaddingLinearLayout)
            duration = 300
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
