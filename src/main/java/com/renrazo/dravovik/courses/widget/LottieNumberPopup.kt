/*
 * Shows a transparent popup that plays a Lottie animation next to an image, and dismisses itself
 * when the animation ends. For a count of 1 the image is picked at random; for other counts a
 * fixed image is followed by the count drawn as digit images. Construction inflates the layout and
 * fills the random image list. showCount then sets the images and attaches the end listener, so it
 * should run before showAtLocation or showAsDropDown, which restart the animation. Digit views
 * come from a pool that only grows to the longest count shown, and views it no longer needs are
 * hidden.
 */
package com.renrazo.dravovik.courses.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.doraemon.utility.toPx
import com.renrazo.dravovik.R
import kotlin.math.abs

class LottieNumberPopup(context: Context) : PopupWindow(context) {
    private val appContext = context
    private var animationView: LottieAnimationView? = null
    private var primaryImage: ImageView? = null
    private var secondaryImage: ImageView? = null
    private var container: LinearLayout? = null
    /**
     * Candidates for the single image chosen when the count is 1; filled once by initImageIds.
     */
    private val imageIds = mutableListOf<Int>()
    /**
     * Pool of digit views already added to the container, in left-to-right order; entry i shows
     * the i-th character of the count.
     */
    private val digitViews = mutableListOf<ImageView>()
    /**
     * Indexed by digit value, so entry 0 is drawn for the digit 0 and entry 9 for the digit 9.
     */
    private val digitDrawables = mutableListOf(
        R.drawable.al0,
        R.drawable.al1,
        R.drawable.al2,
        R.drawable.al3,
        R.drawable.al4,
        R.drawable.al5,
        R.drawable.al6,
        R.drawable.al7,
        R.drawable.al8,
        R.drawable.al9
    )

    companion object {
        val popupWidth = 64.toPx()

        val digitMargin = 10.toPx()
    }

    init {
        setupViews()
        initImageIds()
    }

    private fun setupViews() {
        val view = View.inflate(appContext, R.layout.zk, null)
        contentView = view
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        animationView = contentView.findViewById(R.id.amj)
        primaryImage = contentView.findViewById(R.id.a2l)
        secondaryImage = contentView.findViewById(R.id.b61)
        // The inflated root is cast directly, so the layout's root must be a LinearLayout or this
        // throws ClassCastException.
        container = contentView as LinearLayout
    }

    private fun initImageIds() {
        imageIds.add(R.drawable.akx)
        imageIds.add(R.drawable.aky)
        imageIds.add(R.drawable.akz)
        imageIds.add(R.drawable.al_)
    }

    fun showCount(count: Int) {
        if (count == 1) {
            primaryImage?.setImageResource(imageIds.random())
            secondaryImage?.visibility = View.GONE
            hideDigits()
        } else {
            primaryImage?.setImageResource(R.drawable.akw)
            secondaryImage?.visibility = View.VISIBLE
            showDigits(count)
        }

        // 设置动画监听
        animationView?.removeAllAnimatorListeners()
        // Earlier listeners are removed just above, so repeated calls leave a single listener and
        // dismiss runs once per play.
        animationView?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                this@LottieNumberPopup.dismiss()
            }
        })

    }

    private fun hideDigits() {
        digitViews.forEach { it.visibility = View.GONE }
    }

    private fun showDigits(count: Int) {
        val digits = count.toString()
        val digitSize = digits.length
        val poolSize = digitViews.size
        // Example: a pool of 3 and a count of 45 give -1, which hides view 2; an empty pool and a
        // count of 123 give 3 new views.
        val diffPoolSize = digitSize - poolSize
        if (diffPoolSize > 0) {
            repeat(diffPoolSize) {
                val digitView = ImageView(appContext)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.gravity = Gravity.CENTER_VERTICAL
                layoutParams.topMargin = 10.toPx()
                val index = container?.childCount ?: return
                digitViews.add(digitView)
                // Inserting at childCount - 1 puts each new digit just before the container's last
                // child, so the digits keep their order and that child stays at the end.
                container?.addView(digitView, index - 1, layoutParams)
            }
        }
        if (diffPoolSize < 0) {
            repeat(abs(diffPoolSize)) {
                digitViews[digitViews.size - 1 - it].visibility = View.GONE
            }
        }
        val digitLists = mutableListOf<Int>()
        digits.forEach {
            var num = 0
            // A character that is not a digit, such as the minus sign of a negative count, fails
            // to parse and is drawn as 0.
            try {
                num = it.toString().toInt()
            } catch (e: Exception) {
                //IGNORE
            }
            digitLists.add(num)
        }
        repeat(digitSize) {
            digitViews[it].visibility = View.VISIBLE
            digitViews[it].setImageResource(digitDrawables[digitLists[it]])
        }
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        animationView?.cancelAnimation()
        // Cancelling first makes the animation restart from its beginning even if an earlier show
        // is still playing.
        animationView?.playAnimation()
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        super.showAsDropDown(anchor, xoff, yoff, gravity)
        animationView?.cancelAnimation()
        animationView?.playAnimation()
    }

}
