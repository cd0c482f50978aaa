/*
 * Displays a tip message panel that starts hidden and uses the base layer's show and hide.
 * setTipText fills in the message and shows the panel, and dismiss hides it. setBottomMargin moves
 * the panel vertically and animates the move only while the panel is visible.
 */
package com.renrazo.masterclass.video.layer.playtip

import android.animation.ValueAnimator
import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.masterclass.video.helper.LayoutStyles
import com.renrazo.masterclass.video.layer.common.OLBaseAlphaLayerView

class OLPlayTipsLayerView @JvmOverloads constructor(context: Context,
                                                    attrs: AttributeSet? = null,
                                                    defStyleAttr: Int = 0)
    : OLBaseAlphaLayerView(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.ya, this)
        visible(false)
        // LinkMovementMethod lets link spans in the tip text respond to taps.
        findViewById<TextView>(R.id.bt1)?.movementMethod = LinkMovementMethod.getInstance()

        LayoutStyles.styleHelper.applyStyle(findViewById<ShapeConstraintLayout>(R.id.bt0))
    }

    fun setTipText(text: CharSequence) {
        findViewById<TextView>(R.id.bt1)?.text = text
        show()
    }

    fun dismiss() {
        hide()
    }

    fun setBottomMargin(bottomMargin: Int) {
        var params = layoutParams
        if (params is ViewGroup.MarginLayoutParams) {

            // While the panel is not visible, the margin is applied at once, since any motion
            // would not be seen.
            if (visibility != View.VISIBLE) {
                params.bottomMargin = bottomMargin
                layoutParams = params
                return
            }

            val startValue = params.bottomMargin
            val endValue = bottomMargin
            // Animates from the current margin to the new one over 160 ms, for example 0 to 120.
            // It reassigns layoutParams on each frame so that a new layout is requested.
            val animator = ValueAnimator.ofInt(startValue, endValue)
            animator.duration = 160
            animator.addUpdateListener {
                params.bottomMargin = it.animatedValue as Int
                layoutParams = params
            }
            animator.start()
        }
    }
}
