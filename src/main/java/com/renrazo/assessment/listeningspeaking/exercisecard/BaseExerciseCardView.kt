/*
 * Base card for a timed listening-speaking exercise. Subclasses supply a layout id and hooks, and
 * this class inflates that layout, binds a FeedItem and runs a countdown that ticks once a second.
 * initView inflates containerViewId into the card, calls setupViews, rounds the corners and then
 * calls onContentInflated. bindExercise stores the item, seeds answerSeconds from its count and
 * labels the card's position. onCardShow starts a CountDownTimer that reports through
 * updateCountDown and ends in onTimeout, while onCardClose, releaseTimer and detaching from the
 * window cancel it; the timer rewrites answerSeconds with the seconds left.
 */
package com.renrazo.assessment.listeningspeaking.exercisecard

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.assessment.listeningspeaking.ExercisePageCallback
import com.renrazo.assessment.listeningspeaking.ListeningSpeakingHelper
import com.renrazo.assessment.listeningspeaking.subpage.ExerciseSubPageCallback
import com.renrazo.common.widget.shape.ShapeConstraintLayout
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.feed.proto.FeedItem
import com.renrazo.dravovik.model.nano.ReqOfAnswerUESTCLevelTestExercise

abstract class BaseExerciseCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : ShapeConstraintLayout(context, attrs, defStyleAttr),
    ExercisePageCallback, CardLifecycle {
    var cardEventListener: ExerciseSubPageCallback? = null
    var exercise: FeedItem? = null
    // 答题时长（秒），倒计时过程中更新为剩余秒数
    var answerSeconds = 0L
    private var countDownTimer: CountDownTimer? = null
    var indexView: TextView? = null
    private var containerView: View? = null
    private var enabled = true

    companion object {
        /**
         * Every guarded method here checks this field, and so do the timer callbacks: when it is
         * non-null and PatchProxy.proxy reports isSupported, the method returns at once and its
         * own body is skipped.
         */
        var quickRedirect: ChangeQuickRedirect? = null
    }

    fun setExerciseCardEventListening(listener: ExerciseSubPageCallback) {
        if (quickRedirect != null && PatchProxy.proxy(
                arrayOf(listener),
                this,
                quickRedirect,
                false,
                24261).isSupported) {
            return
        }
        cardEventListener = listener
    }

    override fun onRetry() {}

    override fun onCardRefresh() {}

    open fun initView() {
        if (quickRedirect != null && PatchProxy.proxy(
                arrayOf(),
                this,
                quickRedirect,
                false,
                24257).isSupported) {
            return
        }
        // Passing this card as the root attaches the layout's views under the card, and inflate
        // then returns the card itself, so containerView is this card and lookups by id reach the
        // inflated children.
        containerView = ConstraintLayout.inflate(context, containerViewId, this)
        // setupViews runs after inflation but before onContentInflated, so the two hooks see the
        // children in that order.
        setupViews()
        this.updateShape(
                cornerRadius = 16.toPx())
        onContentInflated(containerView)
    }

    open fun bindExercise(exerciseData: FeedItem, position: Int, count: Int, videoSubtitle: String) {
        if (quickRedirect != null && PatchProxy.proxy(
                arrayOf(exerciseData, Integer.valueOf(position), Integer.valueOf(count), videoSubtitle),
                this,
                quickRedirect,
                false,
                24260).isSupported) {
            return
        }
        this.exercise = exerciseData
        // This is the full duration only until the first tick, which overwrites it with the
        // seconds left.
        answerSeconds = exerciseData.count.toLong()
        // A single exercise gets no index label, and this method leaves indexView as it was.
        if (count <= 1) {
            return
        }

        // Both numbers are 1-based and zero-padded to two digits: position 0 of 5 gives "01/05",
        // and position 11 of 12 gives "12/12".
        val indexText = "${(position + 1).toString().padStart(2, '0')}/${count.toString().padStart(2, '0')}"
        indexView?.text = ListeningSpeakingHelper.instance.styleStageText(indexText)
        indexView?.visible(true)
    }

    abstract fun setupViews()

    abstract fun bindListeners()

    abstract fun onExerciseShown()

    /**
     * 构造答题请求
     */
    abstract fun constructAnswer(
        selectedOptionIndex: Int? = null,
        dictationAnswer: String? = null
    ): ReqOfAnswerUESTCLevelTestExercise


    abstract fun onContentInflated(content: View?)

    abstract fun onTimeout()

    abstract fun updateCountDown(second: Long)

    override fun onAnswerRecorded(url: String?, mime: String?, audioDuration: String?, errCode: Int) {}

    open fun shouldAutoSubmit(): Boolean {
        return false
    }

    abstract val containerViewId: Int

    /**
     * 卡片进入可被用户看到的可见状态
     */
    override fun onCardShow() {
        if (quickRedirect != null && PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24258).isSupported) {
            return
        }
        startCountDown()
    }

    override fun onCardHide() {
    }

    override fun onCardClose() {
        if (quickRedirect != null && PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24265).isSupported) {
            return
        }
        cancelCountDown()
        // With answerSeconds at 0, a later onCardShow or restart starts no timer until
        // bindExercise seeds it again.
        answerSeconds = 0L
    }

    open fun releaseTimer() {
        if (quickRedirect != null && PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24262).isSupported) {
            return
        }
        cancelCountDown()
    }

    open fun restart() {
        if (quickRedirect != null && PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24263).isSupported) {
            return
        }
        // onTick keeps answerSeconds at the seconds left, so this resumes the countdown from the
        // last tick rather than from the full duration.
        onCardShow()
    }

    private fun startCountDown() {
        if (quickRedirect != null && PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24264).isSupported) {
            return
        }
        // Cancelling first keeps at most one timer alive when the card is shown repeatedly.
        cancelCountDown()
        // A zero or negative duration starts nothing, so neither updateCountDown nor onTimeout is
        // called.
        if (answerSeconds <= 0) return
        val gap = 100L
        val maxCountDownTime = answerSeconds * 1000L
        // The extra 100 ms keeps the first tick, which CountDownTimer delivers right at start, on
        // the full second count: 30 s gives 30100 ms, and 30100 / 1000 = 30 rather than 29.
        countDownTimer = object : CountDownTimer(maxCountDownTime + gap, 1000L) {
            override fun onFinish() {
                if (quickRedirect != null && PatchProxy.proxy(
                        arrayOf(), this, quickRedirect, false, 24255).isSupported) {
                    return
                }
                onTimeout()
            }

            override fun onTick(millisUntilFinished: Long) {
                if (quickRedirect != null && PatchProxy.proxy(
                        arrayOf(millisUntilFinished), this, quickRedirect, false,
                        24256).isSupported) {
                    return
                }
                // Integer division rounds down, so 29950 ms left reports 29.
                val count = millisUntilFinished / 1000L
                updateCountDown(count)
                // 更新剩余答题秒数
                answerSeconds = count
            }
        }
        countDownTimer?.start()
    }

    private fun cancelCountDown() {
        if (quickRedirect != null && PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24266).isSupported) {
            return
        }
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDetachedFromWindow() {
        if (quickRedirect != null && PatchProxy.proxy(
                arrayOf(), this, quickRedirect, false, 24269).isSupported) {
            return
        }
        super.onDetachedFromWindow()
        // Stops the timer so no tick or timeout reaches a card that is off the window.
        releaseTimer()
    }
}
