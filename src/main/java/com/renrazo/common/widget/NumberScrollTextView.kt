package com.renrazo.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view that rolls a whole number up to the value it holds: set the number as its text,
 * then startScroll(). With offset type 0 the count starts at 0; with any other type it starts at
 * the number shown before.
 */
class NumberScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var offsetType = 0
    private var lastValue = 0
    private var animator: ValueAnimator? = null

    fun setOffsetType(type: Int) {
        offsetType = type
    }

    fun startScroll() {
        val target = text?.toString()?.trim()?.toIntOrNull() ?: return
        val from = if (offsetType == 0) 0 else lastValue
        animator?.cancel()
        animator = ValueAnimator.ofInt(from, target).apply {
            duration = 800L
            addUpdateListener { text = (it.animatedValue as Int).toString() }
            start()
        }
        lastValue = target
    }

    override fun onDetachedFromWindow() {
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
