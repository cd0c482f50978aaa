/*
 * Draws guide overlays that centre Lottie animations on other on-screen views, and each overlay is
 * shown once per flag stored in the "WeMeet" prefs. showCover picks the first-time cover if it has
 * never run, and otherwise the record cover once per cueId. showTipsCoverIfNeeded shows the tips
 * cover once per cueId. The first-time cover is dimmed and advanced by taps through click
 * listeners. The other two are transparent and hide on a touch or after a 5.5 s timer.
 * coverShowing stops a new cover from starting while one is running.
 */
package com.renrazo.wemeet.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.ViewUtils
import com.renrazo.dravovik.R

class WeMeetCoverView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnTouchListener {

    private var coverBackground: View? = null
    /**
     * Appended to the mic and tips flag keys. Both public show methods set it before any flag is
     * read.
     */
    private var cueId: Long = 0
    var recordAnimationView: LottieAnimationView? = null
    var tipsAnimationView: LottieAnimationView? = null
    /**
     * Each start, dismiss tap or cancelTimers call cancels the previous timer and nulls it first,
     * so only one timer runs at a time.
     */
    var dismissTimer: CountDownTimer? = null
    /**
     * True from the start of a cover until its animation ends or it is dismissed. While true, further show calls
     * return early.
     */
    var coverShowing: Boolean = false
        private set

    private val prefs = SPUtils.getInstance(BaseApplication.getAppContext(), "WeMeet")

    companion object {
        // The first-time key is global, while the other two get cueId appended. For example, cueId
        // 7 gives "is_show_wemeet_mic_cover7".
        private const val FIRST_COVER_SHOWED_KEY = "is_show_wemeet_cover"
        private const val MIC_COVER_SHOWED_KEY = "is_show_wemeet_mic_cover"
        private const val TIPS_SHOWED_KEY = "is_show_wemeet_tips_cover"
    }

    init {
        initViews()
    }

    private fun initViews() {
        val contentView = LayoutInflater.from(context).inflate(R.layout.p5, this)
        // inflate with a parent returns that parent, so coverBackground is this view and
        // background colour changes cover the whole overlay.
        coverBackground = contentView
        recordAnimationView = coverBackground?.findViewById(R.id.aua)
        tipsAnimationView = coverBackground?.findViewById(R.id.aub)
    }

    // 每个cueId只展示一次提示引导
    fun showTipsCoverIfNeeded(view: View?, cueId: Long) {
        // This must come before hasShownTipsCover, which builds its key from cueId.
        this.cueId = cueId
        if (!hasShownTipsCover()) {
            showTipsCover(view)
        } else {
            visibility = GONE
        }
    }

    // 先展示首次引导，之后每个cueId只展示一次录音引导
    fun showCover(recordView: View?, tipsView: View?, cueId: Long) {
        this.cueId = cueId
        // The global first-time cover wins. A call that shows it never sets this cue's mic flag,
        // so a later call for the same cue can still show the record cover.
        if (!hasShownFirstTimeCover()) {
            showFirstTimeCover(recordView, tipsView)
            // showFirstTimeCover stores the flag once the cover actually starts.
        } else if (!hasShownMicCover()) {
            showRecordCover(recordView)
        } else {
            visibility = GONE
        }
    }

    // 首次引导
    private fun showFirstTimeCover(recordView: View?, tipsView: View?) {
        // Both targets are needed for positioning. If either is missing, the method returns before
        // any flag or visibility change.
        tipsView ?: return
        recordView ?: return
        if (coverShowing) return
        coverShowing = true
        // The flag is stored before layout and playback, so the cover counts as shown even if it
        // is interrupted from here on.
        setHadFirstTimeShowCover(true)
        coverBackground?.setBackgroundColor(Color.parseColor("#B2000000"))
        visibility = View.VISIBLE
        recordAnimationView?.visibility = View.VISIBLE
        tipsAnimationView?.visibility = View.VISIBLE

        // The screen positions and sizes of both targets are captured now, before the deferred
        // layout below.
        val local = IntArray(2)
        tipsView.getLocationOnScreen(local)
        val tipsWidth = tipsView.width
        val tipsHeight = tipsView.height

        val recordLocal = IntArray(2)
        recordView.getLocationOnScreen(recordLocal)
        val recordWidth = recordView.width
        val recordHeight = recordView.height


        tipsAnimationView?.apply {
            // 测量完成后将动画居中到目标控件上
            ViewUtils.afterMeasured(this) {
                tipsAnimationView?.apply {
                    // Centring example: a target at y 400 that is 100 tall, with an animation 300
                    // tall, gives y = 400 - 150 + 50 = 300.
                    y = (local[1] - this.height / 2 + tipsHeight / 2).toFloat()
                    x = (local[0] - this.width / 2 + tipsWidth / 2).toFloat()
                }
                recordAnimationView?.apply {
                    y = (recordLocal[1] - this.height / 2 + recordHeight / 2).toFloat()
                    x = (recordLocal[0] - this.width / 2 + recordWidth / 2).toFloat()
                    // After the first full pass, this listener restarts the record animation as an
                    // endless loop from progress 0.3375 and removes itself, so the switch happens
                    // once.
                    addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            recordAnimationView?.visibility = View.VISIBLE
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            val listener = this
                            recordAnimationView?.apply {
                                cancelAnimation()
                                setMinProgress(0.3375f)
                                repeatMode = LottieDrawable.RESTART
                                repeatCount = LottieDrawable.INFINITE
                                removeAnimatorListener(listener)
                                playAnimation()
                            }
                        }
                    })
                }
                // Playback starts inside the measurement callback, so the positions above are set
                // before the first frame.
                recordAnimationView?.playAnimation()

                // The first tap on the overlay moves the cover on to the tips step.
                setMicTapListener()
            }
        }
    }

    /**
     * Replaces the click listener. The tap hides the record animation, plays tips once and then
     * loops them from 0.3375, and arms the dismiss tap.
     */
    fun setMicTapListener() {
        setOnClickListener {
            recordAnimationView?.visibility = View.GONE
            tipsAnimationView?.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // For the first-time cover, coverShowing clears when the first tips pass
                    // ends or the cover is dismissed.
                    coverShowing = false
                    val listener = this
                    tipsAnimationView?.apply {
                        cancelAnimation()
                        setMinProgress(0.3375f)
                        repeatMode = LottieDrawable.RESTART
                        repeatCount = LottieDrawable.INFINITE
                        removeAnimatorListener(listener)
                        playAnimation()
                    }
                }
            })
            // The listener is swapped before tips start playing, so the next tap dismisses the
            // cover even during the first tips pass.
            setDismissTapListener()
            tipsAnimationView?.playAnimation()

        }
    }

    fun setDismissTapListener() {
        // The first-time cover starts no dismiss timer, so this tap is what hides it. It cancels
        // the timer and both animations and clears coverShowing.
        setOnClickListener {
            dismissTimer?.apply {
                this.cancel()
                dismissTimer = null
            }
            recordAnimationView?.cancelAnimation()
            tipsAnimationView?.cancelAnimation()
            visibility = View.GONE
            coverShowing = false
        }
    }

    private fun showRecordCover(view: View?) {
        view ?: return
        if (coverShowing) return
        coverShowing = true
        // The flag is stored under the current cueId, so this cue never shows the record cover
        // again.
        setHadShowMicCover(true)
        coverBackground?.setBackgroundColor(Color.TRANSPARENT)
        visibility = View.VISIBLE
        recordAnimationView?.visibility = View.VISIBLE

        val local = IntArray(2)
        view.getLocationOnScreen(local)

        val width = view.width
        val height = view.height

        recordAnimationView?.apply {
            ViewUtils.afterMeasured(this) {
                this.y = (local[1] - this.height / 2 + height / 2).toFloat()
                this.x = (local[0] - this.width / 2 + width / 2).toFloat()
                // When the animation ends, coverShowing is cleared but the overlay stays visible.
                // Hiding comes from the timer or a touch.
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        coverShowing = false
                    }
                })
                playAnimation()
                // The 5.5 s countdown starts together with playback, after measurement, not when
                // visibility is set.
                startDismissTimer()
            }
        }

        // onTouch returns false, so this view's own touch handling, including any click listener
        // set earlier, still runs.
        setOnTouchListener(this)
    }


    /**
     * Works like showRecordCover but for the tips animation and the per-cue tips flag.
     */
    private fun showTipsCover(view: View?) {
        view ?: return
        if (coverShowing) return
        coverShowing = true
        setHadShowTipsCover(true)
        coverBackground?.setBackgroundColor(Color.TRANSPARENT)
        visibility = View.VISIBLE
        tipsAnimationView?.visibility = View.VISIBLE

        val local = IntArray(2)
        view.getLocationOnScreen(local)
        val width = view.width
        val height = view.height

        tipsAnimationView?.apply {
            ViewUtils.afterMeasured(this) {
                this.y = (local[1] - this.height / 2 + height / 2).toFloat()
                this.x = (local[0] - this.width / 2 + width / 2).toFloat()
                addAnimatorListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        coverShowing = false
                    }
                })
                playAnimation()
                startDismissTimer()
            }
        }
        setOnTouchListener(this)
    }

    fun startDismissTimer() {
        dismissTimer?.apply {
            cancel()
            dismissTimer = null
        }

        // 5500 ms in total with 100 ms ticks. Ticks do nothing, so only onFinish has an effect.
        dismissTimer = object : CountDownTimer(5500, 100) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                recordAnimationView?.cancelAnimation()
                tipsAnimationView?.cancelAnimation()
                visibility = View.GONE
                coverShowing = false
                // dismissTimer stays set after finishing. The next start or cancel call nulls it.
                cancel()
            }
        }
        dismissTimer?.start()
    }


    /**
     * Stops the timer so its onFinish no longer runs for a detached view, and cancels both
     * animations.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelTimers()
    }

    /**
     * Unlike the dismiss paths, this leaves visibility and coverShowing as they are.
     */
    fun cancelTimers() {
        dismissTimer?.apply {
            cancel()
            dismissTimer = null
        }
        recordAnimationView?.cancelAnimation()
        tipsAnimationView?.cancelAnimation()
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only ACTION_DOWN hides the cover. Later events of the same gesture change nothing.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            tipsAnimationView?.cancelAnimation()
            recordAnimationView?.cancelAnimation()
            visibility = View.GONE
            coverShowing = false
        }
        return false
    }

    private fun hasShownFirstTimeCover(): Boolean {
        // The default is false, so with an empty store the first-time cover shows.
        return prefs.getBoolean(FIRST_COVER_SHOWED_KEY, false)
    }

    private fun setHadFirstTimeShowCover(isShowCover: Boolean) {
        prefs.put(FIRST_COVER_SHOWED_KEY, isShowCover)
    }

    private fun hasShownMicCover(): Boolean {
        // The key uses the cueId from the last show call. A flag stored under one cue has no
        // effect on another cue.
        return prefs.getBoolean(MIC_COVER_SHOWED_KEY + cueId, false)
    }

    private fun setHadShowMicCover(isShowCover: Boolean) {
        prefs.put(MIC_COVER_SHOWED_KEY + cueId, isShowCover)
    }

    private fun hasShownTipsCover(): Boolean {
        return prefs.getBoolean(TIPS_SHOWED_KEY + cueId, false)
    }

    private fun setHadShowTipsCover(isShowCover: Boolean) {
        prefs.put(TIPS_SHOWED_KEY + cueId, isShowCover)
    }
}
