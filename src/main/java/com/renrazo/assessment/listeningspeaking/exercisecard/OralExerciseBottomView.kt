/*
 * Runs the record-and-score control at the bottom of a speaking exercise card. The mic starts a
 * voice test, and the view then shows the recording, uploading and completion states. From the
 * engine's response it decides whether to offer a retry or to report the answer. The state moves
 * IDLE → RECORDING → TIMEOUT → SWITCH, or back to IDLE on interrupt, error or a retryable score.
 * Engine callbacks are replayed on the UI thread, and the fields set by setEvalResult and
 * setAudioUrl are read later by evaluate and by the final report. Mode -1 selects a no-evaluation
 * variant with a shorter countdown and different texts.
 */
package com.renrazo.assessment.listeningspeaking.exercisecard

import android.Manifest
import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.NetworkUtils
import com.renrazo.assessment.listeningspeaking.ExercisePageCallback
import com.renrazo.assessment.listeningspeaking.ListeningSpeakingHelper
import com.renrazo.base.widget.lottie.KYLottieAnimationView
import com.renrazo.doraemon.activity.PermissionActivity
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getLifecycleOwner
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.feed.proto.LessonRef
import com.renrazo.oralengine.voicetest2.VoiceTestCallback
import com.renrazo.oralengine.voicetest2.VoiceTestCallback2
import com.renrazo.oralengine.voicetest2.VoiceTestManager
import com.renrazo.oralengine.voicetest2.VoiceTestRequest
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError
import com.renrazo.common.toast.ToastUtils
import com.ss.android.article.base.utils.TouchDelegateHelper
import kotlinx.coroutines.launch

/**
 * Implements both engine callback interfaces so that the view itself can be passed to
 * VoiceTestManager.startTest and addCallback.
 */
class OralExerciseBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), VoiceTestCallback, VoiceTestCallback2 {

    /**
     * State codes start at 2, so the initial state 0 matches none of them, and mic clicks are
     * ignored until showReady or restoreReady runs.
     */
    companion object {
        private const val STATE_IDLE = 2
        private const val STATE_RECORDING = 3
        private const val STATE_TIMEOUT = 4
        private const val STATE_SWITCH = 5

        private const val RESULT_PERFECT = 0
        private const val RESULT_MEDIUM = 1
        private const val RESULT_BAD = 2
        private const val RESULT_NO_EVAL = 3
    }

    private var state = 0
    /**
     * Only -1 has meaning here; isNoEvaluation checks for it.
     */
    private var mode = 0
    private var extraRetryCount = 0
    private var sceneId = 0
    private var evalType = 0
    private var refText = ""
    private val audioPermission = Manifest.permission.RECORD_AUDIO
    /**
     * Cleared at each startEvaluation so that text from an earlier attempt is never scored against
     * a new recording.
     */
    private var evalResult: String? = null
    private var audioUrl: String? = null
    private var rootView: View? = null
    private var micIcon: ImageView? = null
    private var recordingAnimation: KYLottieAnimationView? = null
    private var timeoutAnimation: LottieAnimationView? = null
    private var completeAnimation: LottieAnimationView? = null
    private var bottomText: TextView? = null
    /**
     * Set when an attempt is abandoned, so a late onError or onResponse for that attempt is
     * dropped; startEvaluation clears it.
     */
    private var interrupted = false
    private var countDownTimer: CountDownTimer? = null
    private var bottomMarginDp = 16
    private var resultCode = RESULT_PERFECT
    private var exerciseListener: ExercisePageCallback? = null
    private var subtitle: String? = null
    private var countDownListener: CardLifecycle? = null
    /**
     * Allows one retry after a bad score. In no-evaluation mode it is never incremented, so a bad
     * result there always returns to ready.
     */
    private var retryCount = 0

    /**
     * The layout is attached to this view, so rootView is this view and the lookups in bindViews
     * search its inflated children.
     */
    init {
        rootView = inflate(context, R.layout.nl, this)
    }

    /**
     * Must run after setQuestionData for the no-evaluation branch to apply, because mode is still
     * 0 before that. Until it runs, all view fields are null, and the other methods tolerate this
     * through safe calls.
     */
    fun bindViews() {
        bottomText = rootView?.findViewById(R.id.b0l)
        micIcon = rootView?.findViewById(R.id.ao4)
        recordingAnimation = rootView?.findViewById(R.id.b0p)
        timeoutAnimation = rootView?.findViewById(R.id.b0n)
        completeAnimation = rootView?.findViewById(R.id.xa)
        hideViews()
        micIcon?.visible(true)
        // Evaluated mode shows a dimmed mic with the ready hint. No-evaluation mode hides the mic,
        // restyles the text and sets a 16 dp bottom margin on the mic and both animations.
        if (!isNoEvaluation()) {
            bottomText?.visible(true)
            bottomText?.text = getString(R.string.yl)
            micIcon?.alpha = 0.5f
        } else {
            micIcon?.visible(false)
            setBottomMargin(micIcon)
            setBottomMargin(timeoutAnimation)
            setBottomMargin(completeAnimation)
            bottomText?.setTextSize(16f)
            bottomText?.setTextColor(getColor(R.color.q))
        }
    }

    private fun setBottomMargin(view: View?) {
        val lp = view?.layoutParams as? MarginLayoutParams
        lp?.bottomMargin = bottomMarginDp.toPx()
        view?.layoutParams = lp
    }

    fun hideViews() {
        bottomText?.visibility = View.INVISIBLE
        micIcon?.visible(false)
        recordingAnimation?.visible(false)
        timeoutAnimation?.visible(false)
        completeAnimation?.visible(false)
    }

    /**
     * The engine is launched in the lifecycle scope of the context's owner; if no owner is found,
     * the launch is skipped.
     */
    fun initAction() {
        getLifecycleOwner(context)?.lifecycleScope?.launch {
            ListeningSpeakingHelper.launchVoiceTest()
        }
        // Any click outside IDLE is ignored, including one during the completion animation or
        // while a response is pending.
        micIcon?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                if (!isIdle()) return
                startRecording()
                countDownListener?.onCardRefresh()
            }
        })
        // In evaluated mode this abandons the attempt: it releases the engine and timers, returns
        // to ready and asks the page to retry. In no-evaluation mode the long press is consumed
        // and nothing else happens.
        recordingAnimation?.setOnLongClickListener(object : OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                if (!isNoEvaluation()) {
                    showToast(getString(R.string.zn))
                    interrupted = true
                    removeCallbacks(timeoutRunnable)
                    stopAudio()
                    countDownListener?.onCardHide()
                    showReady()
                    cancelCountDown()
                    countDownListener?.onCardShow()
                    exerciseListener?.onRetry()
                }
                return true
            }
        })
        // A tap ends recording early and waits for the result, taking the same path as a finished
        // countdown.
        recordingAnimation?.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                cancelCountDown()
                onTimeout()
            }
        })
        val touchDelegateHelper = TouchDelegateHelper.getInstance(recordingAnimation)
        touchDelegateHelper?.delegate(0F, (-20).toPxF())
    }

    /**
     * Without RECORD_AUDIO it opens the permission screen and starts evaluation only after the
     * permission is granted; that path does not call onCardClose.
     */
    fun startRecording() {
        if (state != STATE_IDLE) return
        if (ContextCompat.checkSelfPermission(context, audioPermission)
            != PackageManager.PERMISSION_GRANTED) {
            requestRecordPermission()
        } else {
            startEvaluation()
            countDownListener?.onCardClose()
        }
    }

    fun isIdle(): Boolean {
        return state == STATE_IDLE
    }

    fun isRecording(): Boolean {
        return state == STATE_RECORDING || state == STATE_TIMEOUT
    }

    fun setCountDownListener(listener: CardLifecycle) {
        countDownListener = listener
    }

    fun setExerciseListener(listener: ExercisePageCallback) {
        exerciseListener = listener
    }

    fun setBottomText(text: String) {
        bottomText?.text = text
    }

    fun setBottomTextColor(@ColorInt color: Int) {
        bottomText?.setTextColor(color)
    }

    /**
     * Returns without changes if text or type is null. refText is the text after markErrors and is
     * also embedded in the question JSON that every request sends as questionJson.
     */
    fun setQuestionData(text: String?, type: Int?, questionId: Long?, lessons: Array<LessonRef>?, mode: Int, videoSubtitleString: String, refChunks: Array<String>?) {
        if (text == null || type == null) return
        this.mode = mode
        this.refText = ListeningSpeakingHelper.markErrors(text, lessons)
        this.evalType = type
        this.subtitle = ListeningSpeakingHelper.buildQuestionJson(type, questionId, refText, videoSubtitleString, refChunks)
    }

    /**
     * Passes the permission and both callbacks through PermissionActivity's static fields, then
     * launches it from the top activity; a denial does nothing.
     */
    private fun requestRecordPermission() {
        PermissionActivity.permissions = arrayOf(audioPermission)
        PermissionActivity.actionOnGranted = {
            startEvaluation()
        }
        PermissionActivity.actionOnDenied = { }
        val intent = Intent(ActivityStack.getTopActivity(), PermissionActivity::class.java)
        ActivityStack.getTopActivity()?.startActivity(intent)
    }

    override fun onRecordStart() {

    }

    override fun onRecordCancel() {

    }

    override fun onRecordReset() {

    }

    /**
     * If there is no top activity, the error is dropped. A reset here uses up no retry budget.
     */
    override fun onError(error: VoiceTestResponseError) {
        if (interrupted) return
        ActivityStack.getTopActivity()?.runOnUiThread(object : Runnable {
            override fun run() {
                showToast(getString(R.string.z0))
                removeCallbacks(timeoutRunnable)
                cancelCountDown()
                stopAudio()
                countDownListener?.onCardHide()
                showReady()
                countDownListener?.onCardShow()
            }
        })

    }

    override fun onResponse(data: VoiceTestResponse) {
        if (interrupted) return
        if (data.audioUrl.isNullOrBlank()) return
        ActivityStack.getTopActivity()?.runOnUiThread(object : Runnable {
            override fun run() {
                // Example: a first bad result in evaluated mode raises retryCount to 1 and returns
                // to ready. A second bad result finds retryCount at 1 and plays the completion
                // animation instead. A medium result likewise gets one retry, and only in
                // evaluated mode.
                when (evaluate(data)) {
                    RESULT_PERFECT -> {
                        resultCode = RESULT_PERFECT
                        playCompleteAnimation(data.audioUrl)
                    }
                    RESULT_MEDIUM -> {
                        resultCode = RESULT_MEDIUM
                        if (extraRetryCount < 1 && !isNoEvaluation()) {
                            extraRetryCount++
                            showToast(getString(R.string.yq))
                            countDownListener?.onCardHide()
                            showReady()
                            countDownListener?.onCardShow()
                        } else {
                            playCompleteAnimation(data.audioUrl)
                        }
                    }
                    RESULT_BAD -> {
                        resultCode = RESULT_BAD
                        if (retryCount < 1) {
                            if (!isNoEvaluation()) {
                                retryCount++
                                showToast(getString(R.string.yp))
                            } else {
                                showToast(getString(R.string.zq))
                            }
                            countDownListener?.onCardHide()
                            showReady()
                            countDownListener?.onCardShow()
                        } else {
                            playCompleteAnimation(data.audioUrl)
                        }

                    }
                    RESULT_NO_EVAL -> {
                        resultCode = RESULT_NO_EVAL
                        showToast(getString(R.string.yo))
                        playCompleteAnimation(data.audioUrl)
                    }
                }
            }
        })

    }

    private fun isNoEvaluation(): Boolean {
        return mode == -1
    }

    /**
     * Returns the first non-perfect result. evalType 1 skips scoring. Next comes the text score,
     * which is perfect when no evalResult arrived. Last comes a word-count check: with evalType 5,
     * 9 words is RESULT_BAD and 10 passes; in other evaluated types, 1 word is bad and 2 pass; in
     * no-evaluation mode, only zero words is bad.
     */
    private fun evaluate(response: VoiceTestResponse): Int {
        if (evalType == 1) return RESULT_PERFECT
        val textScore = evalResult?.let { ListeningSpeakingHelper.scoreAnswer(it, refText) } ?: RESULT_PERFECT
        if (textScore != RESULT_PERFECT) return textScore
        val speechScore = when {
            isNoEvaluation() -> if (response.totalWordCnt <= 0) RESULT_BAD else RESULT_PERFECT
            evalType == 5 -> if (response.totalWordCnt < 10) RESULT_BAD else RESULT_PERFECT
            else -> if (response.totalWordCnt < 2) RESULT_BAD else RESULT_PERFECT
        }
        return if (speechScore != RESULT_PERFECT) speechScore else RESULT_PERFECT
    }

    /**
     * Read both by evaluate and by the final onAnswerRecorded call.
     */
    override fun setEvalResult(data: String) {
        evalResult = data
    }

    override fun setAudioUrl(data: String) {
        audioUrl = data
    }

    /**
     * Acts only while recording or uploading. It calls onCardHide without onCardShow and does not
     * ask the page to retry.
     */
    fun interrupt() {
        if (state == STATE_RECORDING || state == STATE_TIMEOUT) {
            interrupted = true
            removeCallbacks(timeoutRunnable)
            stopAudio()
            countDownListener?.onCardHide()
            showReady()
            cancelCountDown()
        }
    }

    /**
     * Sets IDLE so the mic accepts clicks again, and shows the mic at full opacity instead of the
     * dimmed look from bindViews.
     */
    fun showReady() {
        state = STATE_IDLE
        hideViews()
        micIcon?.visible(true)
        if (!isNoEvaluation()) {
            bottomText?.visible(true)
            bottomText?.text = getString(R.string.yl)
        } else {
            bottomText?.visible(true)
            bottomText?.text = getString(R.string.zj)
        }
        micIcon?.alpha = 1.0f
    }

    private fun onTimeout() {
        // interrupted stays false here and stopTest keeps the request's listener, so the response
        // is still evaluated; the recording ends last, so even a response that comes at once
        // replaces the uploading view.
        state = STATE_TIMEOUT
        hideViews()
        removeCallbacks(timeoutRunnable)
        timeoutAnimation?.visible(true)
        bottomText?.visible(true)
        bottomText?.text = getString(R.string.z3)
        AudioPlayer.stop()
        VoiceTestManager.stopTest()
    }

    /**
     * SWITCH keeps both isIdle and isRecording false. Old listeners are removed before adding the
     * new one, so a single listener reports the answer when this animation ends.
     */
    private fun playCompleteAnimation(url: String?) {
        state = STATE_SWITCH
        hideViews()
        completeAnimation?.visible(true)
        bottomText?.visible(true)
        bottomText?.text = getString(R.string.z2)
        completeAnimation?.removeAllAnimatorListeners()
        completeAnimation?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                exerciseListener?.onAnswerRecorded(url, audioUrl, evalResult, resultCode)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        completeAnimation?.playAnimation()
    }

    /**
     * Clears the previous attempt's results. If the network check or the empty-text check fails,
     * the hint is reset and the state is left unchanged, so no recording begins.
     */
    fun startEvaluation() {
        evalResult = null
        audioUrl = null
        if (VoiceTestManager.isEnabled(1) && !NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.c)
            setBottomText(getString(R.string.yl))
            return
        } else if (refText.isEmpty()) {
            showToast(getString(R.string.yz))
            setBottomText(getString(R.string.yl))
            return
        }
        // evalType 1 asks the engine to skip evaluation, which matches evaluate returning
        // RESULT_PERFECT for that type.
        if (evalType == 1) {
            val request = VoiceTestRequest(refText, 1, sceneId, needEvaluation = false, questionJson = subtitle)
            VoiceTestManager.startTest(request, this)
        } else {
            val request = VoiceTestRequest(refText, 1, sceneId, needEvaluation = true, questionJson = subtitle)
            VoiceTestManager.startTest(request, this)
        }
        VoiceTestManager.addCallback(this)
        interrupted = false
        state = STATE_RECORDING
        AudioPlayer.stop()
        hideViews()
        recordingAnimation?.visible(true)
        bottomText?.visible(true)
        if (!isNoEvaluation()) {
            bottomText?.text = getString(R.string.zl)
            // In evaluated mode the hint changes after 3 s. interrupt, onError and onTimeout
            // remove this callback.
            postDelayed(timeoutRunnable, 3000L)
            startCountDown()
        } else {
            bottomText?.text = getString(R.string.zo)
            startCountDown()
        }
    }

    /**
     * Releases the engine instead of only stopping the test, unlike onTimeout, which uses stopTest
     * so that the response still arrives.
     */
    private fun stopAudio() {
        AudioPlayer.stop()
        VoiceTestManager.release()
    }

    private fun startCountDown() {
        cancelCountDown()
        val countDownTime = if (!isNoEvaluation()) 180100L else 10100L
        countDownTimer = object : CountDownTimer(countDownTime, 1000L) {
            override fun onFinish() {
                onTimeout()
            }

            override fun onTick(millisUntilFinished: Long) {
                // The modulo maps the first evaluated tick (180100 ms gives 180) to 0, so that
                // tick is skipped. In no-evaluation mode the first tick gives 10, which is also
                // skipped. Only leftSeconds 5 down to 1 change the text; for example, 5400 ms left
                // shows 5.
                val leftSeconds = millisUntilFinished / 1000 % 180
                if ((leftSeconds != 0L) && leftSeconds <= 5L) {
                    bottomText?.text = String.format(getString(R.string.yi), leftSeconds.toString())
                }
            }
        }
        countDownTimer?.start()
    }

    private fun cancelCountDown() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private val timeoutRunnable: Runnable = object : Runnable {
        override fun run() {
            bottomText?.text = getString(R.string.ym)
        }
    }

    /**
     * Sets IDLE only once the views are bound. It always uses the no-evaluation ready text and,
     * unlike showReady, leaves the other views and the mic alpha unchanged.
     */
    fun restoreReady() {
        micIcon?.let {
            state = STATE_IDLE
            it.visible(true)
            bottomText?.visibility = View.VISIBLE
            bottomText?.text = getString(R.string.zj)
        }
    }
}
