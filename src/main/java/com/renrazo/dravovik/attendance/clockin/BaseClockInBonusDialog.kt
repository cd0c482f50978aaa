/*
 * Builds a clock-in reward dialog: it binds a ClockInEntity into click handlers, fonts and two
 * bonus rows, and then plays a chain of animations once the dialog is shown. Subclasses supply the
 * learn-data rows through buildBonusItems, and bindEntity must run before the dialog is shown
 * because it installs the show listener. Each stage of the chain schedules the next one:
 * fadeInMask, then playLottieAndPopup after startDelay, then playContentAnimation after the popUp
 * callback plus hideDelay. The chain ends by refreshing the bonus rows and sending a
 * clock_in_success analytics event.
 */
package com.renrazo.dravovik.attendance.clockin

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible

import com.airbnb.lottie.LottieAnimationView
import com.renrazo.base.arch.Analytics
import com.renrazo.common.FontTypeUtils
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.defense
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.imageloader.EZImageView
import com.renrazo.dravovik.R
import com.renrazo.dravovik.attendance.clockin.utils.AnimationHelper
import com.renrazo.dravovik.attendance.clockin.utils.ClockInItem
import com.renrazo.dravovik.attendance.clockin.widgets.BaseBonusLearnDataItemView
import com.renrazo.dravovik.attendance.clockin.widgets.CommonClockInBonusItemView
import com.renrazo.dravovik.entities.BonusItemEntity
import com.renrazo.dravovik.entities.ClockInEntity
import com.ss.android.agilelogger.ALog

import org.json.JSONObject

abstract class BaseClockInBonusDialog(context: Context) : ClockInDialog(context, R.layout.bg) {

    /**
     * Wait in milliseconds between the start of the mask fade-in and the Lottie and popup stage.
     */
    private val startDelay = 200L
    /**
     * Wait in milliseconds after the popUp callback fires and before the content animation starts.
     */
    val hideDelay = 1000L

    /**
     * One helper is shared by every stage and by dismiss, and subclasses can reach it because it
     * is public.
     */
    val animationHelper = AnimationHelper()

    /**
     * Each element of the returned array becomes one BaseBonusLearnDataItemView in R.id.hw, in
     * array order. An empty array leaves that container empty.
     */
    abstract fun buildBonusItems(data: ClockInEntity): Array<ClockInItem>

    /**
     * Starts fades on the content view and on the mask (the mask with 400), then calls
     * super.dismiss() at once without waiting for the fades.
     */
    override fun dismiss() {
        val contentView = findViewById<ConstraintLayout>(R.id.fy)
        animationHelper.fade(contentView)

        val maskView = findViewById<View>(R.id.g7)
        animationHelper.fade(maskView, 400)
        super.dismiss()
    }

    /**
     * The close button logs two events before cancel(), while a tap on the mask logs only the
     * "seal" page event.
     */
    override fun bindEntity(data: ClockInEntity) {
        findViewById<ShapeButton>(R.id.fx)?.setOnClickListener {
            onShareClicked()
        }
        findViewById<View>(R.id.fv)?.setOnClickListener {
            Analytics.tracker.onEvent(
                "", "click_close_popup", "", clockContent()
            )
            Analytics.tracker.onPageEvent(getClockType(), "close")
            cancel()
        }
        findViewById<View>(R.id.g7)?.setOnClickListener {
            Analytics.tracker.onPageEvent(getClockType(), "seal")
            cancel()
        }

        // A null or empty bonusItems list adds nothing. A non-empty list is appended to R.id.hu
        // without clearing it first, unlike setBonusItems, which clears R.id.hw.
        data.bonusItems?.let { items ->
            if (items.isEmpty()) {
                return@let
            }
            inflateBonusItems(items)
        }

        findViewById<TextView>(R.id.g9)?.typeface = FontTypeUtils.muliExtraBoldFontTypeface
        findViewById<TextView>(R.id.g8)?.typeface = FontTypeUtils.sMuliBoldFontTypeface

        setBonusItems(buildBonusItems(data))

        ALog.d("BaseClockinDialog", "animation -1ms")
        // Dialog keeps a single show listener, so this replaces any listener set earlier. The
        // animation chain starts only when the dialog actually shows.
        setOnShowListener {
            fadeInMask()
        }
    }

    private fun fadeInMask() {
        val maskView = findViewById<View>(R.id.g7)
        animationHelper.fadeIn(maskView, 300)

        val lottieView = findViewById<LottieAnimationView>(R.id.g6)
        // The delay is posted on the Lottie view, so if that view is absent the `?.` skips the
        // call and none of the later stages run.
        lottieView?.postDelayed({
            playLottieAndPopup()
        }, startDelay)
    }

    private fun playLottieAndPopup() {
        ALog.d("BaseClockinDialog", "animation 0ms")
        findViewById<LottieAnimationView>(R.id.g6)?.isVisible = true
        findViewById<LottieAnimationView>(R.id.g6)?.playAnimation()

        // The next stage is scheduled from the popUp completion callback, so it starts hideDelay
        // (1000 ms) after that callback fires.
        animationHelper.popUp(
            findViewById<ConstraintLayout>(R.id.fy),
            380f,
            20f
        ) {
            findViewById<LottieAnimationView>(R.id.g6)?.postDelayed({
                playContentAnimation()
            }, hideDelay)
        }
    }

    private fun playContentAnimation() {
        ALog.d("BaseClockinDialog", "animation $startDelay ms")
        // Every y and x animation below starts from the position the view has at this moment,
        // after the popup stage has already moved things.
        animationHelper.slide(findViewById<View>(R.id.ft), 183.toPx())
        ObjectAnimator.ofPropertyValuesHolder(
            findViewById<View>(R.id.ft),
            PropertyValuesHolder.ofFloat(
                "y",
                findViewById<View>(R.id.ft).y,
                findViewById<View>(R.id.ft).y - 20.toPxF()
            )
        ).apply {
            interpolator = interpolator
            duration = 300
        }.start()
        animationHelper.fade(findViewById<View>(R.id.g2), 100)
        animationHelper.fade(findViewById<TextView>(R.id.fu), 100)
        animationHelper.animateTextSize(findViewById<TextView>(R.id.g9), 32f, 24f)
        // num
        animationHelper.animateFloat(248.toPxF(), 23.toPxF()) {
            animationHelper.animateText(findViewById<TextView>(R.id.g9), null, it, null, null)
        }

        ObjectAnimator.ofPropertyValuesHolder(
            findViewById<TextView>(R.id.g9),
            PropertyValuesHolder.ofFloat(
                "x",
                findViewById<TextView>(R.id.g9).x,
                getScreenWidth() / 2f - 150.toPx() + 24.toPx()
            )
        ).apply {
            interpolator = interpolator
            duration = 300
        }.start()

        animationHelper.animateTextSize(findViewById<TextView>(R.id.g8), 24f, 20f)

        ObjectAnimator.ofPropertyValuesHolder(
            findViewById<TextView>(R.id.g8),
            PropertyValuesHolder.ofFloat(
                "x",
                findViewById<TextView>(R.id.g8).x,
                getScreenWidth() / 2f - 150.toPx() + 24.toPx()
            )
        ).apply {
            interpolator = interpolator
            duration = 300
        }.start()

        // R.id.g1 is resized and, through one animator, moved up by 62.toPx() and right by
        // 136.toPx() at the same time.
        animationHelper.animateSize(findViewById<EZImageView>(R.id.g1), 80.toPx())
        val yAnimator = PropertyValuesHolder.ofFloat(
            "y",
            findViewById<EZImageView>(R.id.g1).y,
            findViewById<EZImageView>(R.id.g1).y - 62.toPx()
        )
        val xAnimator = PropertyValuesHolder.ofFloat(
            "x",
            findViewById<EZImageView>(R.id.g1).x,
            findViewById<EZImageView>(R.id.g1).x + 136.toPx()
        )
        ObjectAnimator.ofPropertyValuesHolder(findViewById<EZImageView>(R.id.g1), yAnimator, xAnimator)
            .apply {
                interpolator = interpolator
                duration = 300
            }.start()

        animationHelper.fadeIn(
            findViewById<LinearLayout>(R.id.g5),
            200,
            100
        )
        animationHelper.fadeIn(
            findViewById<LinearLayout>(R.id.hw),
            200,
            300
        )
        // Runs on the rows that setBonusItems placed in R.id.hw during bindEntity.
        playBonusItemAnimations()
        animationHelper.fadeIn(
            findViewById<View>(R.id.fv),
            200,
            300
        )
        animationHelper.fadeIn(
            findViewById<View>(R.id.fw),
            300,
            200
        )
        ObjectAnimator.ofPropertyValuesHolder(
            findViewById<View>(R.id.fw),
            PropertyValuesHolder.ofFloat(
                "y",
                findViewById<View>(R.id.fw).y,
                findViewById<View>(R.id.fw).y + 50.toPx()
            )
        ).apply {
            interpolator = interpolator
            duration = 300
        }.start()
        animationHelper.fadeIn(
            findViewById<LinearLayout>(R.id.hu),
            300,
            500
        )
        // R.id.hu is animated from 10.toPx() below its current y back up to that y, so it rises
        // into place while it fades in.
        ObjectAnimator.ofPropertyValuesHolder(
            findViewById<LinearLayout>(R.id.hu),
            PropertyValuesHolder.ofFloat(
                "y",
                findViewById<LinearLayout>(R.id.hu).y + 10.toPx(),
                findViewById<LinearLayout>(R.id.hu).y
            )
        ).apply {
            interpolator = interpolator
            duration = 300
        }.start()
        // button
        animationHelper.fadeIn(
            findViewById<ShapeButton>(R.id.fx),
            200,
            800
        )

        // dialog show track
        val json = JSONObject::class.java.getDeclaredConstructor().run {
            isAccessible = true
            newInstance()
        }
        // The event records clock_type "auto", the clockContent() value and the "clock_popup_02"
        // popup id under clock_in_success.
        defense {
            json.put("clock_type", "auto")
            json.put("clock_content", clockContent())
            json.put("notice_popup_show", "clock_popup_02")
            Analytics.tracker.onJsonEvent("clock_in_success", json)
        }
    }

    /**
     * Creates one CommonClockInBonusItemView per entity, in list order, and sets its data before
     * calling bindData().
     */
    private fun inflateBonusItems(items: List<BonusItemEntity>) {
        items.forEach {
            findViewById<LinearLayout>(R.id.hu).addView(CommonClockInBonusItemView(context).apply {
                data = it
                bindData()
            })
        }
    }

    /**
     * The container is cleared first, so calling this again replaces the rows instead of adding to
     * them.
     */
    private fun setBonusItems(array: Array<ClockInItem>) {
        findViewById<LinearLayout>(R.id.hw)?.removeAllViews()
        array.forEach {
            val bonusDataView =
                BaseBonusLearnDataItemView(context)
            bonusDataView.bindData(it)
            findViewById<LinearLayout>(R.id.hw)?.addView(bonusDataView)
        }
    }

    /**
     * Only children that are BaseBonusLearnDataItemView get refreshEnglish(); any other child, or
     * a missing container, is skipped.
     */
    private fun playBonusItemAnimations() {
        val bonusContainerView = findViewById<LinearLayout>(R.id.hw)
        if (bonusContainerView != null) {
            for (child in bonusContainerView.children) {
                (child as? BaseBonusLearnDataItemView)?.refreshEnglish()
            }
        }
    }

    companion object
}
