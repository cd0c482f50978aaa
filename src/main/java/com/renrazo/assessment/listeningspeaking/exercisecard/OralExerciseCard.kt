/*
 * Base class for oral exercise cards that first play a prompt audio and then pass control to a
 * countdown and recording in the bottom view. After the card is shown, a runnable plays the audio
 * one second later. On the first playback completion, answered becomes true, the bottom view shows
 * its ready state, and onCardShow reveals the countdown texts. Countdown ticks update those texts,
 * a timeout starts recording, and a recorded result is wrapped into a request for the card event
 * listener. The answered flag decides whether restart and releaseTimer act on the audio or on the
 * bottom view.
 */
package com.renrazo.assessment.listeningspeaking.exercisecard

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.renrazo.base.widget.lottie.startLottieAnimation
import com.renrazo.base.widget.lottie.stopLottieAnimation
import com.renrazo.common.widget.LottieViewWithCover
import com.renrazo.common.widget.TextViewTailLayout
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.setMaxWidth
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.updateLayoutParams
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.PlaybackDelegate
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.model.nano.ReqOfAnswerUESTCLevelTestExercise

/**
 * 口语练习卡片基类
 */
abstract class OralExerciseCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseExerciseCardView(context, attrs, defStyleAttr) {

    var readText: TextView? = null
    var countDownText: TextView? = null
    var playLottie: LottieViewWithCover? = null
    var description: TextView? = null
    var bottomView: OralExerciseBottomView? = null
    var immersiveCountDownText: ShapeButton? = null
    private var tailLayout: TextViewTailLayout? = null

    private var playbackDelegate: PlaybackDelegate? = null
    private var playCallback: PlaybackDelegate.PlayCallback? = null
    // 题目音频首次播放完毕后置为 true
    @JvmField
    var answered = false

    /**
     * Kept in a field so releaseTimer can remove the same instance that onExerciseShown posted.
     */
    private val playRunnable = object : Runnable {
        override fun run() {
            playAudio()
        }
    }

    /**
     * Width shared by the tail layout and the read text: screen width minus 32, 20 and 20, each
     * passed through toPx.
     */
    @JvmField
    val cardWidth = getScreenWidth() - 32.toPx() - 20.toPx() - 20.toPx()

    override fun setupViews() {
        setPadding(0, 20.toPx(), 0, 0)
    }

    override fun bindListeners() {
        // The delegate is created here, so a playAudio call made before bindListeners finds a null
        // delegate and plays no audio.
        setupPlaybackDelegate()
        bottomView?.initAction()
        bottomView?.setCountDownListener(this)
        bottomView?.setExerciseListener(this)
    }

    /**
     * Auto-submit holds only while the bottom view is recording; a missing bottom view gives
     * false.
     */
    override fun shouldAutoSubmit(): Boolean = bottomView?.isRecording() ?: false

    override fun onContentInflated(rootView: View?) {
        readText = rootView?.findViewById(R.id.azr)
        description = rootView?.findViewById(R.id.a0r)
        playLottie = rootView?.findViewById(R.id.bv_)
        bottomView = rootView?.findViewById(R.id.j3)
        tailLayout = rootView?.findViewById(R.id.bgj)
        countDownText = rootView?.findViewById(R.id.a0q)
        indexView = rootView?.findViewById(R.id.a11)
        // The params are assigned back after the width change so the new width is applied, and the
        // max width is capped to the same value.
        val params = tailLayout?.layoutParams
        params?.width = cardWidth
        tailLayout?.layoutParams = params
        tailLayout?.setMaxWidth(cardWidth)
        readText?.updateLayoutParams<ViewGroup.LayoutParams> { width = cardWidth }
        playLottie?.visible(true)
        // Stays half-transparent until playAudio raises it to full opacity.
        playLottie?.alpha = 0.5f
        bottomView?.bindViews()
    }

    private fun setupPlaybackDelegate() {
        playbackDelegate = PlaybackDelegate(context)
        playCallback = object : PlaybackDelegate.SimplePlayCallback() {
            // Runs on every completion, including ones that report an error; only the first moves
            // the card into the answer phase, so later replays just stop and reset the Lottie
            // visibility.
            override fun onCompleted(key: String, error: String?) {
                stopAudio()
                playLottie?.visible(shouldShowPlayLottie())
                if (!answered) {
                    answered = true
                    bottomView?.showReady()
                    onCardShow()
                }
            }
        }
        playCallback?.let { playbackDelegate?.setPlayCallback(it) }
    }

    /**
     * Only the animation and alpha change if setupPlaybackDelegate has not run yet.
     */
    fun playAudio() {
        playbackDelegate?.playAudio(getAudioEntity(), "", 2)
        playLottie?.getLottieView()?.playAnimation()
        playLottie?.alpha = 1.0f
    }

    fun stopAudio() {
        playbackDelegate?.stop()
        playLottie?.getAnimationView()?.cancelAnimation()
    }

    /**
     * If the card is left within that second, releaseTimer removes the pending run before it
     * plays.
     */
    override fun onExerciseShown() {
        postDelayed(playRunnable, 1000)
    }

    override fun restart() {
        // Before the first playback finishes, a restart replays the prompt instead of running the
        // base restart.
        if (!answered) playAudio() else super.restart()
    }

    override fun releaseTimer() {
        super.releaseTimer()
        removeCallbacks(playRunnable)
        // Before completion only the audio is active, so it is stopped; after completion the
        // bottom view's countdown or recording is interrupted instead.
        if (!answered) stopAudio() else bottomView?.interrupt()
    }

    override fun onCardShow() {
        super.onCardShow()
        countDownText?.visible(true)
        immersiveCountDownText?.visible(true)
    }

    override fun onCardHide() {
        // Resets answerSeconds to 5 on every hide; ReadAfterExerciseCard sets it again in
        // bindExercise.
        answerSeconds = 5
    }

    override fun onAnswerRecorded(filePath: String?, url: String?, eval: String?, result: Int) {
        val answer = buildAnswerRequest(filePath, url, eval, result)
        // With no listener set, the built answer is dropped.
        cardEventListener?.onAnswerSubmit(answer)
    }

    override fun onRetry() {
        cardEventListener?.onTextReady("cancel_record")
    }

    override fun onTimeout() {
        countDownText?.visibility = View.INVISIBLE
        immersiveCountDownText?.visible(false)
        bottomView?.startRecording()
    }

    override fun updateCountDown(remainSeconds: Long) {
        // A zero tick changes nothing, so the texts keep the last value they showed.
        if (remainSeconds == 0L) return
        countDownText?.text = getString(R.string.zb).format(remainSeconds.toString())
        immersiveCountDownText?.text = getString(R.string.zb).format(remainSeconds.toString())
        // From 5 down, the bottom text also shows the count; for example, remainSeconds 3 formats
        // "3" into all three strings.
        if (remainSeconds <= 5) {
            bottomView?.setBottomText(getString(R.string.yh).format(remainSeconds.toString()))
        }
    }

    override fun onCardClose() {
        super.onCardClose()
        countDownText?.visibility = View.INVISIBLE
        immersiveCountDownText?.visible(false)
    }

    /**
     * The inner answer object is left empty; only the exercise id and download URL are filled, and
     * a null URL becomes an empty string.
     */
    override fun constructAnswer(requestId: Int?, downloadUrl: String?): ReqOfAnswerUESTCLevelTestExercise {
        val answer = ReqOfAnswerUESTCLevelTestExercise()
        answer.exerciseId = exercise?.timestamp?.toString()
        answer.oralDownloadUrl = downloadUrl ?: ""
        answer.answerLaoLevelTestExerciseReq = ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq()
        return answer
    }

    /**
     * Unlike constructAnswer, this fills the evaluation fields and the answer type, turning null
     * strings into empty ones.
     */
    private fun buildAnswerRequest(
        downloadUrl: String?,
        eval: String?,
        rawEval: String?,
        result: Int
    ): ReqOfAnswerUESTCLevelTestExercise {
        val answer = ReqOfAnswerUESTCLevelTestExercise()
        answer.exerciseId = exercise?.timestamp?.toString()
        answer.oralDownloadUrl = downloadUrl ?: ""
        val answerReq = ReqOfAnswerUESTCLevelTestExercise.AnswerLAOLevelTestExerciseReq()
        answerReq.mddEvaluation = eval ?: ""
        answerReq.mddParagraphEvaluation = rawEval ?: ""
        answerReq.laoAnswerType = result
        answer.answerLaoLevelTestExerciseReq = answerReq
        return answer
    }

    /**
     * Supplies the prompt audio for playAudio; a null result is passed to the delegate unchanged.
     */
    abstract fun getAudioEntity(): AudioStructEntity?
    open fun shouldShowPlayLottie(): Boolean = false
}
