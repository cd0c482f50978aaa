/*
 * Shows a one-time Lottie guide animation over a digg view, placed using the digg view's on-screen
 * location. showCoverView checks a per-diggId flag in shared preferences, marks it shown, makes
 * the cover visible and plays the animation. The animator listener hides the cover when playback
 * ends, and a touch-down on the cover cancels and hides it early. isCoverShowing blocks a second
 * start while one is running.
 */
package com.renrazo.wemeet.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.withView
import com.renrazo.dravovik.R

class WeMeetDiggCoverView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    private var coverRoot: View? = null
    var lottieView: LottieAnimationView? = null
    /**
     * Set on every showCoverView call, even when no cover ends up shown; the preference helpers
     * below read it to build their key.
     */
    private var diggId: Long = 0

    var isCoverShowing: Boolean = false

    private val sharedPrefs =
            SPUtils.getInstance(BaseApplication.getAppContext(), SP_FILE)

    init {
        initView()
    }

    private fun initView() {
        coverRoot = LayoutInflater.from(context).inflate(R.layout.wemeet_item_picture_digg_animation_cover, this, true)
        lottieView = coverRoot?.findViewById(R.id.animation_view_cover)
        coverRoot?.setBackgroundColor(Color.TRANSPARENT)
        setupListeners()
    }

    private fun setupListeners() {
        setOnTouchListener(this)
        lottieView?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                isCoverShowing = false
                lottieView?.cancelAnimation()
                visibility = GONE
            }
        })
    }

    /**
     * Does nothing when diggView is null or a cover is already playing; otherwise it plays only
     * the first time for this diggId and sets the cover to GONE on later calls.
     */
    fun showCoverView(diggView: View?, diggId: Long) {
        this.diggId = diggId
        if (diggView != null && !isCoverShowing) {
            if (!hasShownDiggCover()) {
                // The flag is written before playback starts, so the guide counts as shown even if
                // a touch interrupts it.
                setHadShowDiggCover(true)
                isCoverShowing = true
                visibility = VISIBLE
                val location = IntArray(2)
                //点赞view的宽高
                val diggWidth = diggView.width
                val diggHeight = diggView.height
                //在屏幕上的左上角坐标
                diggView.getLocationOnScreen(location)
                lottieView?.withView {
                    // Lines the centres up: digg top-left 100,600, digg size 40x40, and a width of
                    // 120 and height of 200 in this block give y = 600 - 100 + 20 = 520 and x =
                    // 100 - 60 + 20 = 60.
                    y = ((location[1] - height / 2 + diggHeight / 2).toFloat())
                    x = ((location[0] - width / 2 + diggWidth / 2).toFloat())
                    playAnimation()
                }
            } else {
                visibility = GONE
            }
        }
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            lottieView?.cancelAnimation()
            visibility = GONE
        }
        // Returning false leaves the event unconsumed by this listener, so other touch handling
        // still receives the same gesture.
        return false
    }

    private fun hasShownDiggCover(): Boolean {
        // The key is the constant followed by the id; for example, diggId 42 reads
        // is_show_wemeet_digg_cover42, and it defaults to false when unset.
        return sharedPrefs.getBoolean("$DIGG_COVER_KEY$diggId", false)
    }

    private fun setHadShowDiggCover(isShowCover: Boolean) {
        sharedPrefs.put("$DIGG_COVER_KEY$diggId", isShowCover)
    }

    companion object {
        /** 一起答的点赞引导  */
        const val DIGG_COVER_KEY = "is_show_wemeet_digg_cover"
        private const val SP_FILE = "WeMeet"
    }
}
