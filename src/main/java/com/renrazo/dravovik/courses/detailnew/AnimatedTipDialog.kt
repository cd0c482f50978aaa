/*
 * Shows a full-screen, frameless tip dialog that plays a Lottie animation, then slides in a title
 * and a subtitle and closes itself. onCreate inflates the layout, and initViews wires the views,
 * dims the container and starts the Lottie animation. When that animation ends, animateText runs
 * for the title and then the subtitle. Both text animations run together for 180 ms, and only the
 * subtitle's run carries the dismiss flag, so the dialog closes 320 ms after the text settles.
 * Each method first asks PatchProxy and returns at once, without running its body, when the result
 * is supported.
 */
package com.renrazo.dravovik.courses.detailnew

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.animation.PathInterpolatorCompat
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.DimensionUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R

class AnimatedTipDialog(context: Context) : Dialog(context) {

    /**
     * Root view of the layout, whose alpha dimContainer lowers; it is looked up in initViews.
     */
    private var container: View? = null
    private var animationView: LottieAnimationView? = null
    /**
     * titleView and subtitleView stay null until onCreate runs initViews, so text can only be set
     * on them once the dialog has been created.
     */
    var titleView: TextView? = null
    var subtitleView: TextView? = null

    init {
        // The no-title feature has to be requested before any content view is set, which is why it
        // is done here and not in onCreate.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onStart() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33827).isSupported) {
            return
        }
        super.onStart()
        // A transparent background with MATCH_PARENT both ways lets the dialog fill the
        // screen without a frame.
        window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 33826).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.n2)
        initViews()
    }

    private fun initViews() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33825).isSupported) {
            return
        }
        container = findViewById(R.id.hc)
        animationView = findViewById(R.id.dc)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.bgy)
        // The listener is added before playAnimation is called, so the end of the first run
        // reaches it.
        animationView?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 33822).isSupported) {
                    return
                }
                super.onAnimationEnd(animation)
                animateText(this@AnimatedTipDialog, titleView, false)
                animateText(this@AnimatedTipDialog, subtitleView, true)
            }
        })
        dimContainer()
        animationView?.playAnimation()
    }

    private fun dimContainer() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33828).isSupported) {
            return
        }
        // Fades the container from full opacity to 0.4 over 180 ms; nothing restores it, so it
        // stays at 0.4 until the dialog is dismissed.
        ObjectAnimator.ofFloat(container, "alpha", 1.0f, 0.4f).setDuration(180).start()
    }

    private fun animateTextIn(textView: TextView?, dismissAfter: Boolean) {
        if (PatchProxy.proxy(arrayOf(textView, dismissAfter), this, changeQuickRedirect, false, 33830).isSupported) {
            return
        }
        textView?.visibility = View.VISIBLE
        // Start offset for the slide is 30 dp in pixels, for example 60 px at density 2, so the
        // text rises 60 px to its resting place.
        val translatePx = DimensionUtils.dip2Px(context, 30f).toFloat()
        val fadeInAnimator = ObjectAnimator.ofFloat(textView, "alpha", 0f, 1f)
        val translateAnimator = ObjectAnimator.ofFloat(textView, "translationY", translatePx, 0f)
        // This cubic-bezier easing applies to the slide only; the fade keeps the default
        // interpolator.
        translateAnimator.interpolator = PathInterpolatorCompat.create(0.3f, 0.8f, 0.74f, 1f)
        val animatorSet = AnimatorSet()
        animatorSet.play(translateAnimator).with(fadeInAnimator)
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 33824).isSupported) {
                    return
                }
                super.onAnimationEnd(animation)
                // Only the subtitle call passes true, so one dismiss is scheduled each time the
                // Lottie animation ends.
                if (dismissAfter) {
                    textView?.postDelayed({
                        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 33823).isSupported) {
                            return@postDelayed
                        }
                        // Posted on the text view, so it runs 320 ms after the 180 ms set ends,
                        // which is 500 ms after the Lottie animation finished.
                        dismiss()
                    }, 320)
                }
            }
        })
        animatorSet.setDuration(180).start()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Forwards to the private animateTextIn; the Lottie end listener calls it with the dialog
         * that owns the view.
         */
        fun animateText(dialog: AnimatedTipDialog, view: TextView?, dismissAfter: Boolean) {
            if (PatchProxy.proxy(arrayOf(dialog, view, dismissAfter), null, changeQuickRedirect, true, 33829).isSupported) {
                return
            }
            dialog.animateTextIn(view, dismissAfter)
        }
    }
}
