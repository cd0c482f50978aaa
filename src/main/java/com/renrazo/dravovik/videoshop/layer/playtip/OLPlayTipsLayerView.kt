/*
 * A tip overlay that starts hidden, shows a text whose links can be tapped, and moves its bottom
 * margin either at once or with a short animation. The constructor inflates the layout, hides the
 * view, turns on link handling for the text view and passes the container to
 * LandscapeMarginAdjuster. showText sets the text and then calls show, and dismiss2 hides the
 * view.
 */
package com.renrazo.dravovik.videoshop.layer.playtip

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
import com.renrazo.dravovik.videoshop.helper.LandscapeMarginAdjuster
import com.renrazo.dravovik.videoshop.layer.common.OLBaseAlphaLayerView

class OLPlayTipsLayerView : OLBaseAlphaLayerView {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        inflate(context, R.layout.wt, this)
        visible(false)
        // The lookup may return null, so link handling is set only when the layout has this text
        // view. LinkMovementMethod lets clickable spans in the text respond to taps.
        with(findViewById<View>(R.id.bsi) as TextView?) {
            if (this != null) {
                movementMethod = LinkMovementMethod.getInstance()
            }
        }

        LandscapeMarginAdjuster.instance.adjustLeftMargin(
            findViewById<ShapeConstraintLayout>(R.id.bsh)
        )
    }

    fun showText(text: CharSequence) {
        (findViewById<View>(R.id.bsi) as TextView?)?.text = text
        show()
    }

    fun dismiss2(){
        dismiss()
    }

    // Applies the margin directly while hidden, animates it while visible.
    fun setBottomMarginAnimated(
        margin: Int
    ) {
        val layoutParams = getLayoutParams()
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            if (visibility != View.VISIBLE){
                layoutParams.bottomMargin = margin
                setLayoutParams(layoutParams)
            } else {
                // Goes from the current bottomMargin to the target over 160 ms. For example, 50 to
                // 101 produces the integers in between. Changing layoutParams alone does not lay
                // the view out again, so every frame calls setLayoutParams.
                val animator = ValueAnimator.ofInt(layoutParams.bottomMargin, margin)
                animator.setDuration(160L)
                animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {

                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = animation.getAnimatedValue() as Int
                        setLayoutParams(layoutParams)
                    }
                })
                animator.start()
            }
        }
    }
}
