/*
 * Draws a menu icon of three stacked bars and animates it between that form and a cross made of
 * the top and bottom bars. Every constructor builds the bars in initView. onFinishInflate then
 * posts a block that reads the laid-out Y positions and builds twelve animators, and toggle does
 * nothing until then. toggle alternates between collapse, which slides the outer bars onto the
 * middle one and rotates them, and expand, which undoes this and reports to a MenuListener. Both
 * sequences reuse the same animator objects and the Y positions captured once.
 */
package com.renrazo.dravovik.lesson.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.bytedance.common.utility.UIUtils
import com.renrazo.dravovik.R

class LessonDetailMenuView : LinearLayout {

    /**
     * Assigned in initView, which every constructor calls, so all three are set by the end of
     * construction.
     */
    lateinit var topBarView: View
    lateinit var middleBarView: View
    lateinit var bottomBarView: View

    /**
     * Starts false and flips when a sequence starts, not when it ends. toggle runs collapse while
     * it is false and expand while it is true.
     */
    private var expanded: Boolean = false
    /**
     * Optional. With no listener set, the animations still run and no callback fires.
     */
    private var menuListener: MenuListener? = null

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        initView(context)
    }

    /**
     * Unlike the other constructors, this one requires non-null attrs.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        initView(context)
    }

    fun setMenuListener(menuListener: MenuListener) {
        this.menuListener = menuListener
    }

    private fun initView(context: Context) {
        // Bars are 18 by 2 dp. The 3 dp margins above and below the middle bar are the only gaps
        // between bars.
        val barWidth = UIUtils.dip2Px(context, 18f).toInt()
        val barHeight = UIUtils.dip2Px(context, 2f).toInt()
        val barTopMargin = UIUtils.dip2Px(context, 3f).toInt()
        // One drawable instance is set on all three bars.
        val barBackground = context.getDrawable(R.drawable.ff)

        // The top bar uses these params directly. The other two get copies, so the margins set on
        // the middle bar do not reach them.
        val params = LayoutParams(barWidth, barHeight)

        topBarView = View(context)
        topBarView.background = barBackground
        addView(topBarView, params)

        val middleParams = LayoutParams(params)
        middleParams.topMargin = barTopMargin
        middleParams.bottomMargin = barTopMargin
        middleBarView = View(context)
        middleBarView.background = barBackground
        addView(middleBarView, middleParams)

        val bottomParams = LayoutParams(params)
        bottomBarView = View(context)
        bottomBarView.background = barBackground
        addView(bottomBarView, bottomParams)
    }

    /**
     * All twelve animators stay null until the block posted in onFinishInflate runs, and
     * hasAllAnimators treats any null as not ready.
     */
    var topBarMoveAnimator: ValueAnimator? = null
    var bottomBarMoveAnimator: ValueAnimator? = null

    var topBarRotateOpenAnimator: ValueAnimator? = null
    var bottomBarRotateOpenAnimator: ValueAnimator? = null
    var topBarRotateSettleAnimator: ValueAnimator? = null
    var bottomBarRotateSettleAnimator: ValueAnimator? = null
    var topBarRotateExpandAnimator: ValueAnimator? = null
    var bottomBarRotateExpandAnimator: ValueAnimator? = null
    var topBarRotateResetAnimator: ValueAnimator? = null
    var bottomBarRotateResetAnimator: ValueAnimator? = null

    var topBarReturnAnimator: ValueAnimator? = null
    var bottomBarReturnAnimator: ValueAnimator? = null

    /**
     * onFinishInflate runs only when the view is inflated from XML. A view built with a
     * constructor in code never gets animators, so toggle stays a no-op.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // Posted so the Y values are read after layout has placed the bars. Each animator keeps
        // these positions, so a later change of layout is not reflected.
        post {
            topBarMoveAnimator = ObjectAnimator.ofFloat(topBarView, "Y", topBarView.y, middleBarView.y)
            topBarMoveAnimator?.interpolator = LinearInterpolator()
            topBarMoveAnimator?.duration = 166
            bottomBarMoveAnimator = ObjectAnimator.ofFloat(bottomBarView, "Y", bottomBarView.y, middleBarView.y)
            bottomBarMoveAnimator?.interpolator = LinearInterpolator()
            bottomBarMoveAnimator?.duration = 166

            // The outer bars turn in opposite directions past 45 degrees to 53 and -53, then
            // settle back to 45 and -45.
            topBarRotateOpenAnimator = ObjectAnimator.ofFloat(topBarView, "Rotation", 0f, 53f)
            topBarRotateOpenAnimator?.interpolator = LinearInterpolator()
            topBarRotateOpenAnimator?.duration = 166
            bottomBarRotateOpenAnimator = ObjectAnimator.ofFloat(bottomBarView, "Rotation", 0f, -53f)
            bottomBarRotateOpenAnimator?.interpolator = LinearInterpolator()
            bottomBarRotateOpenAnimator?.duration = 166

            topBarRotateSettleAnimator = ObjectAnimator.ofFloat(topBarView, "Rotation", 53f, 45f)
            topBarRotateSettleAnimator?.interpolator = LinearInterpolator()
            topBarRotateSettleAnimator?.duration = 166
            bottomBarRotateSettleAnimator = ObjectAnimator.ofFloat(bottomBarView, "Rotation", -53f, -45f)
            bottomBarRotateSettleAnimator?.interpolator = LinearInterpolator()
            bottomBarRotateSettleAnimator?.duration = 166

            // Expand starts from the settled angles, overshoots to 57 and -57 in 100 ms, and then
            // returns to 0 in 200 ms.
            topBarRotateExpandAnimator = ObjectAnimator.ofFloat(topBarView, "Rotation", 45f, 57f)
            topBarRotateExpandAnimator?.interpolator = LinearInterpolator()
            topBarRotateExpandAnimator?.duration = 100
            bottomBarRotateExpandAnimator = ObjectAnimator.ofFloat(bottomBarView, "Rotation", -45f, -57f)
            bottomBarRotateExpandAnimator?.interpolator = LinearInterpolator()
            bottomBarRotateExpandAnimator?.duration = 100

            topBarRotateResetAnimator = ObjectAnimator.ofFloat(topBarView, "Rotation", 57f, 0f)
            topBarRotateResetAnimator?.interpolator = LinearInterpolator()
            topBarRotateResetAnimator?.duration = 200
            bottomBarRotateResetAnimator = ObjectAnimator.ofFloat(bottomBarView, "Rotation", -57f, 0f)
            bottomBarRotateResetAnimator?.interpolator = LinearInterpolator()
            bottomBarRotateResetAnimator?.duration = 200

            // The move runs backwards, from the middle bar's Y to each bar's captured starting Y.
            topBarReturnAnimator = ObjectAnimator.ofFloat(topBarView, "Y", middleBarView.y, topBarView.y)
            topBarReturnAnimator?.interpolator = LinearInterpolator()
            topBarReturnAnimator?.duration = 230
            bottomBarReturnAnimator = ObjectAnimator.ofFloat(bottomBarView, "Y", middleBarView.y, bottomBarView.y)
            bottomBarReturnAnimator?.interpolator = LinearInterpolator()
            bottomBarReturnAnimator?.duration = 230

            // Called once the animators exist, the point from which toggle acts.
            menuListener?.onLayoutReady()
        }
    }

    fun toggle() {
        // Before the animators exist, toggle returns without flipping expanded.
        if (!hasAllAnimators()) {
            return
        }
        if (expanded) {
            expand()
        } else {
            collapse()
        }
        expanded = !expanded
    }

    /**
     * 折叠菜单
     */
    private fun collapse() {
        if (!hasAllAnimators()) {
            return
        }

        val moveSet = AnimatorSet()
        moveSet.playTogether(topBarMoveAnimator, bottomBarMoveAnimator)

        val openSet = AnimatorSet()
        openSet.playTogether(topBarRotateOpenAnimator, bottomBarRotateOpenAnimator)

        val settleSet = AnimatorSet()
        settleSet.playTogether(topBarRotateSettleAnimator, bottomBarRotateSettleAnimator)

        val animatorSet = AnimatorSet()
        // The three phases of 166 ms each run one after another, 498 ms in all. They end with both
        // outer bars on the middle bar's Y at 45 and -45 degrees.
        animatorSet.playSequentially(moveSet, openSet, settleSet)
        animatorSet.start()

        moveSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

            // Hidden once the outer bars reach the middle bar's position, so the cross shows only
            // two bars.
            override fun onAnimationEnd(animation: Animator?) {
                middleBarView.visibility = View.INVISIBLE
            }

        })
    }

    /**
     * 展开菜单
     */
    private fun expand() {
        if (!hasAllAnimators()) {
            return
        }

        val expandSet = AnimatorSet()
        expandSet.playTogether(topBarRotateExpandAnimator, bottomBarRotateExpandAnimator)

        val expandResetSet = AnimatorSet()
        expandResetSet.playTogether(topBarRotateResetAnimator, bottomBarRotateResetAnimator)

        val moveSet = AnimatorSet()
        moveSet.playTogether(topBarReturnAnimator, bottomBarReturnAnimator)

        val animatorSet = AnimatorSet()
        // Rotate out, rotate back to 0, then move apart: 100 + 200 + 230 = 530 ms.
        animatorSet.playSequentially(expandSet, expandResetSet, moveSet)
        expandResetSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

            // Shown again after the bars are level and before they move apart, so it reappears
            // while they still cover it.
            override fun onAnimationEnd(animation: Animator?) {
                middleBarView.visibility = View.VISIBLE
            }

        })
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            // Only expand reports start and end. collapse calls no listener method.
            override fun onAnimationStart(animation: Animator?) {
                menuListener?.onExpandStart()
            }

            override fun onAnimationEnd(animation: Animator?) {
                menuListener?.onExpandEnd()
            }

        })
        animatorSet.start()
    }

    /**
     * Checked by toggle and again by collapse and expand. It is true only after the block posted
     * in onFinishInflate has set all twelve animators.
     */
    private fun hasAllAnimators() =
            (topBarMoveAnimator != null && bottomBarMoveAnimator != null
                    && topBarRotateOpenAnimator != null && bottomBarRotateOpenAnimator != null
                    && topBarRotateSettleAnimator != null && bottomBarRotateSettleAnimator != null
                    && topBarRotateExpandAnimator != null && bottomBarRotateExpandAnimator != null
                    && topBarRotateResetAnimator != null && bottomBarRotateResetAnimator != null
                    && topBarReturnAnimator != null && bottomBarReturnAnimator != null)

    /**
     * onLayoutReady fires after the animators are built. onExpandStart and onExpandEnd bracket the
     * whole expand sequence and are never called for collapse.
     */
    interface MenuListener {
        fun onLayoutReady()
        fun onExpandStart()
        fun onExpandEnd()
    }
}
