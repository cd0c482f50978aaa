/*
 * Draws a three-bar menu icon as a vertical LinearLayout of three thin views, and animates it
 * between three bars and a cross. Each constructor adds the bars. After inflation, a posted task
 * reads their laid-out Y positions, builds twelve ObjectAnimators from them and then calls
 * onReady. toggle alternates between hideMenu, which slides the outer bars onto the middle one,
 * hides it and rotates them into a cross, and showMenu, which rotates them back and slides them
 * apart. toggle and both animation methods check hasAllAnimators first, so calls made before the
 * posted task runs do nothing.
 */
package com.renrazo.dravovik.customviews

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
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.l
import com.renrazo.dravovik.R

/**
 * All three bars share one width and height; only the middle bar has margins, so its top and
 * bottom margins alone set the gap between neighbouring bars.
 */
class LessonDetailMenuView : LinearLayout {

    private lateinit var firstLine: View
    private lateinit var secondLine: View
    private lateinit var thirdLine: View
    /**
     * Fold slides: these move the outer bars from their rest Y onto the middle bar's rest Y.
     */
    private var firstLineToSecond: ValueAnimator? = null
    private var thirdLineToSecond: ValueAnimator? = null

    /**
     * Fold rotations run in two steps, overshooting to ±53 degrees and then settling at ±45.
     */
    private var firstLineRotateOut: ValueAnimator? = null
    private var thirdLineRotateOut: ValueAnimator? = null
    private var firstLineRotateMid: ValueAnimator? = null
    private var thirdLineRotateMid: ValueAnimator? = null

    /**
     * Unfold rotations start from ±45, where the fold leaves the bars, swing on to ±57 in 100 ms
     * and then return to 0 in 200 ms.
     */
    private var firstLineRotateFull: ValueAnimator? = null
    private var thirdLineRotateFull: ValueAnimator? = null
    private var firstLineRotateHome: ValueAnimator? = null
    private var thirdLineRotateHome: ValueAnimator? = null

    /**
     * Unfold slides: they move the first and third bars from the middle bar's Y back to their own
     * rest Y.
     */
    private var secondToFirst: ValueAnimator? = null
    private var secondToThird: ValueAnimator? = null

    /**
     * Null means no callbacks; a listener set after the posted build task has run never receives
     * onReady.
     */
    private var menuListener: MenuListener? = null

    public fun setMenuListener(listener: MenuListener) {
        menuListener = listener
    }

    /**
     * onReady fires once the animators exist; onOpenStart and onOpenEnd bracket only the unfold
     * sequence, and folding reports nothing.
     */
    interface MenuListener {
        fun onReady()
        fun onOpenStart()
        fun onOpenEnd()
    }

    /**
     * All four constructors repeat the same build: three bars sized from l.b results for 18 by 2,
     * truncated with toInt, stacked and centred.
     */
    constructor(context: Context) : super(context) {
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER
        val menuWidth = l.b(getContext(), 18F).toInt()
        val menuHeight = l.b(getContext(), 2F).toInt()
        // One drawable instance is set as the background of all three bars.
        val background = getContext().getDrawable(R.drawable.lesson_module_line)
        val margin = l.b(getContext(), 3F).toInt()
        val menuLayoutParams = LinearLayout.LayoutParams(menuWidth, menuHeight)
        firstLine = View(getContext())
        firstLine.background = background
        addView(firstLine, menuLayoutParams)

        // A copy of the shared params, so setting margins here leaves the first bar's params
        // unchanged.
        val secondLineParams = LinearLayout.LayoutParams(menuLayoutParams)
        secondLineParams.topMargin = margin
        secondLineParams.bottomMargin = margin
        secondLine = View(getContext())
        secondLine.background = background
        addView(secondLine, secondLineParams)

        // The third bar gets its own margin-free copy of the shared params.
        val thirdLineParams = LinearLayout.LayoutParams(menuLayoutParams)
        thirdLine = View(getContext())
        thirdLine.background = background
        addView(thirdLine, thirdLineParams)
    }

    /**
     * LayoutInflater uses this two-argument constructor when building the view from XML, which
     * then leads to onFinishInflate.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER
        val menuWidth = l.b(getContext(), 18F).toInt()
        val menuHeight = l.b(getContext(), 2F).toInt()
        val background = getContext().getDrawable(R.drawable.lesson_module_line)
        val margin = l.b(getContext(), 3F).toInt()
        val menuLayoutParams = LinearLayout.LayoutParams(menuWidth, menuHeight)
        firstLine = View(getContext())
        firstLine.background = background
        addView(firstLine, menuLayoutParams)

        val secondLineParams = LinearLayout.LayoutParams(menuLayoutParams)
        secondLineParams.topMargin = margin
        secondLineParams.bottomMargin = margin
        secondLine = View(getContext())
        secondLine.background = background
        addView(secondLine, secondLineParams)

        val thirdLineParams = LinearLayout.LayoutParams(menuLayoutParams)
        thirdLine = View(getContext())
        thirdLine.background = background
        addView(thirdLine, thirdLineParams)
    }

    /**
     * Same construction as above; only the super call differs.
     */
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER
        val menuWidth = l.b(getContext(), 18F).toInt()
        val menuHeight = l.b(getContext(), 2F).toInt()
        val background = getContext().getDrawable(R.drawable.lesson_module_line)
        val margin = l.b(getContext(), 3F).toInt()
        val menuLayoutParams = LinearLayout.LayoutParams(menuWidth, menuHeight)
        firstLine = View(getContext())
        firstLine.background = background
        addView(firstLine, menuLayoutParams)

        val secondLineParams = LinearLayout.LayoutParams(menuLayoutParams)
        secondLineParams.topMargin = margin
        secondLineParams.bottomMargin = margin
        secondLine = View(getContext())
        secondLine.background = background
        addView(secondLine, secondLineParams)

        val thirdLineParams = LinearLayout.LayoutParams(menuLayoutParams)
        thirdLine = View(getContext())
        thirdLine.background = background
        addView(thirdLine, thirdLineParams)
    }

    /**
     * Same construction as above; only the super call differs.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        this.orientation = VERTICAL
        this.gravity = Gravity.CENTER
        val menuWidth = l.b(getContext(), 18F).toInt()
        val menuHeight = l.b(getContext(), 2F).toInt()
        val background = getContext().getDrawable(R.drawable.lesson_module_line)
        val margin = l.b(getContext(), 3F).toInt()
        val menuLayoutParams = LinearLayout.LayoutParams(menuWidth, menuHeight)
        firstLine = View(getContext())
        firstLine.background = background
        addView(firstLine, menuLayoutParams)

        val secondLineParams = LinearLayout.LayoutParams(menuLayoutParams)
        secondLineParams.topMargin = margin
        secondLineParams.bottomMargin = margin
        secondLine = View(getContext())
        secondLine.background = background
        addView(secondLine, secondLineParams)

        val thirdLineParams = LinearLayout.LayoutParams(menuLayoutParams)
        thirdLine = View(getContext())
        thirdLine.background = background
        addView(thirdLine, thirdLineParams)
    }

    /**
     * onFinishInflate runs only for inflated views, so a view made with the one-argument
     * constructor in code never gets animators and its toggle does nothing.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // The animators need the laid-out line positions, so they are built after layout.
        post(object : Runnable {
            override fun run() {
                // Logs the three rest positions that the animators below capture.
                Logger.d("LessonDetailMenuView", "line1 Y ${firstLine.y}")
                Logger.d("LessonDetailMenuView", "line2 Y ${secondLine.y}")
                Logger.d("LessonDetailMenuView", "line3 Y ${thirdLine.y}")
                // ObjectAnimator resolves "Y" and "Rotation" to setY and setRotation. The start
                // and end values are fixed here, so the animators keep these positions even if the
                // layout later changes. For example, with bars resting at Y 0, 5 and 10 (2 tall
                // with a gap of 3), firstLineToSecond moves bar one from 0 to 5.
                firstLineToSecond = ObjectAnimator.ofFloat(firstLine, "Y", firstLine.y, secondLine.y).apply{
                    interpolator = LinearInterpolator()
                    duration = 166
                }
                // Bar three moves from its rest Y up to the middle bar's Y; in the example above,
                // from 10 to 5.
                thirdLineToSecond = ObjectAnimator.ofFloat(thirdLine, "Y", thirdLine.y, secondLine.y).apply {
                    interpolator = LinearInterpolator()
                    duration = 166
                }
                // Rotations are absolute angles, not offsets, so each step assumes the previous
                // one ended at its start value.
                firstLineRotateOut = ObjectAnimator.ofFloat(firstLine, "Rotation", 0f, 53f).apply {
                    interpolator = LinearInterpolator()
                    duration = 166
                }
                thirdLineRotateOut = ObjectAnimator.ofFloat(thirdLine, "Rotation", 0f, -53f).apply {
                    interpolator = LinearInterpolator()
                    duration = 166
                }
                // Settling from 53 back to 45, and from -53 to -45, leaves the two bars 90 degrees
                // apart.
                firstLineRotateMid = ObjectAnimator.ofFloat(firstLine, "Rotation", 53f, 45f).apply {
                    interpolator = LinearInterpolator()
                    duration = 166
                }
                thirdLineRotateMid = ObjectAnimator.ofFloat(thirdLine, "Rotation", -53f, -45f).apply {
                    interpolator = LinearInterpolator()
                    duration = 166
                }
                // The unfold starts at ±45, matching where the fold ends.
                firstLineRotateFull = ObjectAnimator.ofFloat(firstLine, "Rotation", 45f, 57f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                }
                thirdLineRotateFull = ObjectAnimator.ofFloat(thirdLine, "Rotation", -45f, -57f).apply {
                    interpolator = LinearInterpolator()
                    duration = 100
                }
                // Going from ±57 to 0 over 200 ms lays both bars flat again.
                firstLineRotateHome = ObjectAnimator.ofFloat(firstLine, "Rotation", 57f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                }
                thirdLineRotateHome = ObjectAnimator.ofFloat(thirdLine, "Rotation", -57f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 200
                }
                // Nothing has moved yet when these are built, so secondLine.y and the outer bars'
                // y are rest values, and these two animators reverse the fold slides.
                secondToFirst = ObjectAnimator.ofFloat(firstLine, "Y", secondLine.y, firstLine.y).apply {
                    interpolator = LinearInterpolator()
                    duration = 230
                }
                secondToThird = ObjectAnimator.ofFloat(thirdLine, "Y", secondLine.y, thirdLine.y).apply {
                    interpolator = LinearInterpolator()
                    duration = 230
                }
                // onReady is called only after all twelve animators are assigned, so toggle works
                // from this point on.
                menuListener?.onReady()
            }
        })
    }

    /**
     * Starts false, so the first toggle that runs after the animators are built folds.
     */
    private var expanded: Boolean = false

    /**
     * While expanded is false this folds, otherwise it unfolds. The flag flips on every call made
     * once the animators are built; earlier calls are ignored.
     */
    public fun toggle() {
        if (!hasAllAnimators()) {
            return
        }
        if (expanded) {
            showMenu()
        } else {
            hideMenu()
        }
        // The flag flips as soon as the sequence starts; it does not wait for the animation to
        // finish.
        expanded = !expanded
    }

    // Folds the three lines into a cross.
    private fun hideMenu() {
        if (!hasAllAnimators()){
            return
        }
        // Three stages play one after another: slide together, rotate out, settle. At 166 ms each,
        // the whole fold takes about 498 ms.
        val toSecondSet = AnimatorSet()
        toSecondSet.playTogether(firstLineToSecond, thirdLineToSecond)
        val rotateSet = AnimatorSet()
        rotateSet.playTogether(firstLineRotateOut, thirdLineRotateOut)
        val rotateMidSet = AnimatorSet()
        rotateMidSet.playTogether(firstLineRotateMid, thirdLineRotateMid)
        val allSequentially = AnimatorSet()
        allSequentially.playSequentially(toSecondSet, rotateSet, rotateMidSet)
        allSequentially.start()
        // The middle bar is hidden once the slide ends, so only the two rotating bars form the
        // cross. INVISIBLE keeps its layout space, so the bars' layout positions stay where they
        // were measured.
        toSecondSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                secondLine.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
        })
    }

    // Turns the cross back into three separate lines.
    private fun showMenu() {
        if (!hasAllAnimators()){
            return
        }
        // The stages are: rotate on to ±57, back to 0, then slide apart. That is 100 + 200 + 230
        // ms, 530 ms in total.
        val fullRotate = AnimatorSet()
        fullRotate.playTogether(firstLineRotateFull, thirdLineRotateFull)
        val homeRotate = AnimatorSet()
        homeRotate.playTogether(firstLineRotateHome, thirdLineRotateHome)
        val expendMenu = AnimatorSet()
        expendMenu.playTogether(secondToFirst, secondToThird)
        val allSequentially = AnimatorSet().apply {
            playSequentially(fullRotate, homeRotate, expendMenu)
        }
        // The middle bar reappears once the bars are flat, before they slide out, so all three
        // bars show during the final slide.
        homeRotate.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                secondLine.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator?) {}
            override fun onAnimationStart(animation: Animator?) {}
        })
        // These callbacks are attached to the whole sequence, so onOpenStart fires before the
        // first rotation and onOpenEnd after the slide. A cancelled AnimatorSet also reports its
        // end, so onOpenEnd fires on cancel too.
        allSequentially.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {}
            override fun onAnimationEnd(animation: Animator?) {
                menuListener?.onOpenEnd()
            }
            override fun onAnimationStart(animation: Animator?) {
                menuListener?.onOpenStart()
            }
            override fun onAnimationCancel(animation: Animator?) {}

        })
        allSequentially.start()
    }

    /**
     * Returns true only when all twelve animators exist. They are assigned together in the posted
     * task, so before that task runs this returns false.
     */
    private fun hasAllAnimators(): Boolean {
        return firstLineToSecond != null
                && thirdLineToSecond != null
                && firstLineRotateOut != null
                && thirdLineRotateOut != null
                && firstLineRotateMid != null
                && thirdLineRotateMid != null
                && firstLineRotateFull != null
                && thirdLineRotateFull != null
                && firstLineRotateHome != null
                && thirdLineRotateHome != null
                && secondToFirst != null
                && secondToThird != null
    }
}
