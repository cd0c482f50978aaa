/*
 * Draws a full-size overlay that points a user at a lesson block. bindGuide fills a card from the
 * block's first item, places the card's top at advanceThreshold and the pointer at guideCenterY,
 * and 400 ms later starts an animation that slides the pointer by their difference while fading
 * it, then briefly pulses the card. The close button fades the whole overlay out and hides it.
 * show is a plain entry into bindGuide, and release and cancelAnimation stop the set held in
 * animatorSet.
 */
package com.renrazo.dravovik.courses.detailnew.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.renrazo.common.FontTypeUtils as FontManager
import com.renrazo.doraemon.utility.ActivityUtils
import com.renrazo.doraemon.utility.AnimatorUtils
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.loadImageWithDrawable
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.LessonBlockEntity
import com.ss.android.article.base.utils.TouchDelegateHelper

import kotlin.math.roundToInt

class LessonGuideView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    private var contentView: View? = null
    private var pointerView: ImageView? = null
    private var titleView: TextView? = null
    private var coverImage: EZImageView? = null
    private var passLineText: TextView? = null
    private var subtitleView: TextView? = null
    private var closeButton: TextView? = null
    private var hintIcon: ImageView? = null
    var guideView: View? = null

    private var animatorSet: AnimatorSet? = null

    // Distance the pointer travels, advanceThreshold minus guideCenterY: threshold 600 and center
    // 200 give 400 px downward, while a negative value moves it up.
    private var offsetY: Int = 0

    init {
        initViews()
    }

    private fun initViews() {
        contentView = LayoutInflater.from(context).inflate(R.layout.fv, this, true)
        pointerView = contentView?.findViewById(R.id.a9q)
        guideView = contentView?.findViewById(R.id.eo)
        closeButton = contentView?.findViewById(R.id.jf)
        hintIcon = contentView?.findViewById(R.id.rj)
        titleView = contentView?.findViewById(R.id.title)
        passLineText = contentView?.findViewById(R.id.mw)
        coverImage = contentView?.findViewById(R.id.xq)
        subtitleView = contentView?.findViewById(R.id.abx)

        // Block touch event
        isClickable = true
        // The close button's touch area is widened by 12, converted with toPxF, on every side.
        TouchDelegateHelper.of(closeButton).delegateAll(12.toPxF())
    }

    // Divides by 60 and rounds to the nearest whole number, with at least 1: 150 gives 2.5 and so
    // 3, 20 gives 0 and so 1, and 0 also gives 1.
    private fun toMinutes(passline: Int): Int {
        var duration = (passline.toDouble() / 60).roundToInt()
        if (duration == 0) {
            duration = 1
        }
        return duration
    }

    fun bindGuide(guide: LessonBlockEntity?, advanceThreshold: Int, guideCenterY: Int) {
        // Set before the null check on guide, so the pointer animation still has its distance when
        // no guide is given.
        offsetY = advanceThreshold - guideCenterY
        setBackgroundColor(resources.getColor(R.color.gb))
        guide?.also {
            // Only the first item is shown; with no items the previous image and texts are left as
            // they were.
            if (!it.blockItems.isNullOrEmpty()) {
                val item = it.blockItems?.get(0)
                var placeholder = resources.getDrawable(R.drawable.kw)
                coverImage.loadImageWithDrawable(item?.odditionalImageUrl
                        ?: "", placeholder)
                val titleSpannable = SpannableString("02." + item?.title)
                // Characters 0 to 3, the prefix "02.", get the font from FontManager.
                titleSpannable.setSpan(CustomTypefaceSpan("",
                        FontManager.getTypeface()), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                titleView?.text = titleSpannable
                val passline = toMinutes(item?.passLine ?: 0)
                val passlineSpannable = SpannableString(resources.getString(R.string.oh, passline))
                // The span starts at index 2 and ends at 4 plus the digit count of passline, e.g.
                // 15 minutes gives 2 to 6.
                passlineSpannable.setSpan(CustomTypefaceSpan("",
                        FontManager.getTypeface()), 2, 4 + passline.toString().length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                passLineText?.text = passlineSpannable
            }
        }

        (guideView?.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            it.topMargin = advanceThreshold
        }
        (pointerView?.layoutParams as? ViewGroup.MarginLayoutParams)?.also {
            it.topMargin = guideCenterY
        }
        guideView?.requestLayout()
        // handler is null while the view is detached, in which case nothing is posted and the
        // animation does not start.
        handler?.postDelayed({ startAnimation() }, 400)
        closeButton?.setOnClickListener {
            val fadeOutAnim = AnimatorUtils.alpha(this, 1f, 0f, 200L, object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    val activity = ActivityUtils.getActivity(this@LessonGuideView)
                    // The overlay is hidden only when its activity is found and not finishing.
                    if (activity != null && !activity.isFinishing) {
                        if (activity.isFinishing) {
                            return
                        }
                        visibility = View.GONE
                    }
                }
            })
            fadeOutAnim.interpolator = LinearInterpolator()
            fadeOutAnim.start()
        }
    }

    fun cancelAnimation() {
        animatorSet?.cancel()
    }

    /** The guide for the block, its card at advanceThreshold and the pointer from guideCenterY. */
    fun show(guide: LessonBlockEntity?, advanceThreshold: Int, guideCenterY: Int) {
        bindGuide(guide, advanceThreshold, guideCenterY)
    }

    /** The page goes: the running animation stops. */
    fun release() {
        cancelAnimation()
    }
    // Does nothing when the activity is missing or finishing; each call makes a new set and
    // replaces the one in animatorSet.
    fun startAnimation() {
        val activity = ActivityUtils.getActivity(this)
        if (activity != null && !activity.isFinishing) {
            animatorSet = AnimatorSet()
            val guideViewTranslationAnim = AnimatorUtils.translationY(pointerView, 0, offsetY, 550L)
            val fadeOut = AnimatorUtils.alpha(pointerView, 1f, 0f, 550L
                    , null)

            // Translation and fade both run 550 ms together, after a 300 ms delay.
            animatorSet?.play(guideViewTranslationAnim)?.with(fadeOut)?.after(300)
            animatorSet?.addListener(object : AnimatorListenerAdapter() {
                // When the pointer run ends, the card is pulsed unless the activity is finishing.
                override fun onAnimationEnd(animation: Animator?) {
                    if (activity?.isFinishing == true) {
                        return
                    }

                    // The card scales 1 to 1.05 and back on both axes over 270 ms at a linear
                    // rate; this set is not stored in animatorSet.
                    val scaleUpAndDownAnimSet = AnimatorSet().apply {
                        var viewScaleXAnim = ObjectAnimator.ofFloat(guideView, "scaleX", 1f, 1.05f, 1f)
                        var viewScaleYAnim = ObjectAnimator.ofFloat(guideView, "scaleY", 1f, 1.05f, 1f)
                        interpolator = LinearInterpolator()
                        duration = 270
                        play(viewScaleXAnim).with(viewScaleYAnim)
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator?) {
                                if (activity?.isFinishing == true) {
                                    return
                                }
                            }
                        })
                    }
                    scaleUpAndDownAnimSet.start()
                }
            })
            animatorSet?.start()
        }
    }
}
