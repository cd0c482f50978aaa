/*
 * Runs a read-after speaking exercise card. It plays a sentence's reference audio, records the
 * learner reading it, sends the recording to the voice test engine and shows the returned score
 * with a feedback animation. The constructor loads the sentence from the feed item, binds the
 * views and playback, and registers for lifecycle events. show() waits for microphone permission
 * before the first audio play. Engine results arrive through onVoiceSuccess and onVoiceError and
 * are applied on the UI thread. The flags recording, stopped and attemptCount are shared by the
 * click handlers, the lifecycle hooks and the engine callbacks.
 */
package com.renrazo.dravovik.landing.video.card.exercise

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.text.SpannableStringBuilder
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.utility.NetworkUtils
import com.renrazo.base.widget.lottie.KYLottieAnimationView
import com.renrazo.base.widget.lottie.startLottieAnimation
import com.renrazo.base.widget.lottie.stopLottieAnimation
import com.renrazo.common.widget.LottieViewWithCover
import com.renrazo.common.widget.TextViewTailLayout
import com.renrazo.common.widget.shape.ShapeButton
import com.renrazo.doraemon.activity.PermissionActivity
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.getLifecycleOwner
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.updateLayoutParams
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.audio.PlaybackDelegate
import com.renrazo.dravovik.courses.more.oraltraining.OralTrainingHelper
import com.renrazo.dravovik.entities.SentenceEntity
import com.renrazo.dravovik.feed.proto.ExerciseContent4
import com.renrazo.dravovik.feed.proto.FeedItem
import com.renrazo.dravovik.landing.video.card.BaseLandingDialog
import com.renrazo.dravovik.landing.video.card.SpannableTextSink
import com.renrazo.dravovik.landing.video.helper.VideoDialogueReporter
import com.renrazo.dravovik.landing.video.helper.VideoLandingHelper
import com.renrazo.dravovik.landing.video.helper.toAudioStructEntity
import com.renrazo.dravovik.landing.video.helper.toSentenceEntity
import com.renrazo.dravovik.landing.video.model.ProcessBarData
import com.renrazo.oralengine.voicetest2.VoiceTestCallback2
import com.renrazo.oralengine.voicetest2.VoiceTestManager
import com.renrazo.oralengine.voicetest2.VoiceTestRequest
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError
import com.renrazo.common.toast.ToastUtils
import com.ss.android.article.base.utils.TouchDelegateHelper
import java.util.Timer
import kotlinx.coroutines.launch

class ReadAfterExerciseCard(context: Context, data: FeedItem) : BaseLandingDialog(context, R.layout.kt), LifecycleObserver, SpannableTextSink, VoiceTestCallback2 {
    /**
     * Holds the builder passed to setText. showProgress copies it into contentView2, and a null
     * builder leaves that view empty.
     */
    private var spannableText: SpannableStringBuilder? = null
    override fun setText(builder: SpannableStringBuilder?) {
        spannableText = builder
    }

    override fun getTextBuilder(): SpannableStringBuilder? = spannableText

    override fun showProgress(data: ProcessBarData?) {
        // The qualified super runs the SpannableTextSink implementation first. Whatever builder it
        // leaves in spannableText is then displayed.
        super<SpannableTextSink>.showProgress(data)
        contentView2?.text = getTextBuilder()
    }

    private var exerciseData: ExerciseContent4? = null
    private var sentence: SentenceEntity? = null

    private var contentView2: TextView? = null
    private var sentenceView: TextView? = null
    private var translationView: TextView? = null
    var hintView: TextView? = null
    private var micButton: ImageView? = null
    private var scoreButton: ShapeButton? = null
    private var lottieCoverView: LottieViewWithCover? = null
    private var listenButton: KYLottieAnimationView? = null
    private var feedbackAnimation: KYLottieAnimationView? = null
    var scoringAnimation: LottieAnimationView? = null

    /**
     * True from startRecording until resetUi or stopAll runs. While true, taps on the cover only
     * toast, and the post-feedback replay is skipped.
     */
    var recording: Boolean = false
    /**
     * Set by stopAll so that a score or error arriving after the activity stopped is dropped.
     * startRecording clears it again.
     */
    private var stopped: Boolean = false
    /**
     * Set only when show() found permission already granted. In that case onShown plays the audio;
     * otherwise the permission result triggers the first play.
     */
    private var shown: Boolean = false
    /**
     * Incremented per engine error. The counter reaches 3 on the third error, so the fourth error
     * finishes the exercise instead of resetting.
     */
    private var errorCount: Int = 0
    /**
     * Starts at 1 and grows when a low-score feedback animation ends. From the second attempt on,
     * any score finishes the exercise.
     */
    var attemptCount: Int = 1
    var overallScore: Int = 0

    private var timer: Timer? = null
    private val recordAudioPermission = Manifest.permission.RECORD_AUDIO
    /**
     * Screen width minus 72dp of horizontal margins. On a 360dp-wide screen this gives 288dp, in
     * pixels.
     */
    val contentWidth = getScreenWidth() - 32.toPx() - 20.toPx() - 20.toPx()

    private var speechType: Int = 0
    /**
     * Makes sure only the first permission result, granted or denied, plays the reference audio.
     */
    private var pendingAudioPlay: Boolean = true

    private var playbackDelegate: PlaybackDelegate? = null
    private var playCallback: PlaybackDelegate.PlayCallback? = null
    private var animatorListener: AnimatorListenerAdapter? = null
    /**
     * Keeps the delayed show so onActivityDestroy can remove it from the main handler before it
     * fires on a destroyed screen.
     */
    private var pendingShow: Runnable? = null

    val cardEntity: FeedItem = data

    /**
     * initSentence must run before setupDialog, which reads exerciseData for the sentence and
     * translation text. If the context yields no lifecycle owner, neither the observer nor the
     * engine start happens.
     */
    init {
        initSentence()
        setupDialog()
        initPlayback()
        context.getLifecycleOwner()?.lifecycle?.addObserver(this)
        context.getLifecycleOwner()?.lifecycleScope?.launch {
            VideoLandingHelper.startVoiceTest()
        }
        bindClickListeners()
    }

    override fun show() {
        // With permission already granted, the card shows at once and onShown will play audio.
        if (isRecordAudioPermissionGranted()) {
            super.show()
            shown = true
            return
        }
        showToast(getString(R.string.aeu))
        // Show the card a moment after the toast, then ask for the microphone
        val showRunnable = Runnable {
            pendingShow = null
            super.show()
            requestRecordPermission()
        }
        pendingShow = showRunnable
        // Shows the card 2000 ms later. The permission request then decides when audio first
        // plays.
        MainHandler.getInstance().postDelayed(showRunnable, 2000L)
    }

    private fun isRecordAudioPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(context, recordAudioPermission) == PackageManager.PERMISSION_GRANTED
    }

    private fun initSentence() {
        val entity = cardEntity.meta
        exerciseData = entity
        // The sentence can be null. startRecording then shows a toast instead of starting the
        // engine.
        sentence = exerciseData?.toSentenceEntity()
    }

    private fun setupDialog() {
        contentView2 = contentView.findViewById(R.id.azs)
        sentenceView = contentView.findViewById(R.id.azr)
        translationView = contentView.findViewById(R.id.azq)
        hintView = contentView.findViewById(R.id.b0l)
        micButton = contentView.findViewById(R.id.ao4)
        lottieCoverView = contentView.findViewById(R.id.bv_)
        listenButton = contentView.findViewById(R.id.b0p)
        scoreButton = contentView.findViewById(R.id.a24)
        feedbackAnimation = contentView.findViewById(R.id.a22)
        scoringAnimation = contentView.findViewById(R.id.b0n)

        // Constrains the tail layout and its text view to the same contentWidth as the sentence
        // view.
        contentView.findViewById<TextViewTailLayout>(R.id.bgj)?.let { tailLayout ->
            tailLayout.updateLayoutParams { width = contentWidth }
            tailLayout.setTextViewMaxWidth(contentWidth)
        }
        sentenceView?.updateLayoutParams { width = contentWidth }
        sentenceView?.text = exerciseData?.text
        translationView?.text = exerciseData?.translation
    }

    fun performShow() {
    }

    fun prepareState() {
    }


    private fun requestRecordPermission() {
        // The PermissionActivity fields are static, so they are set before launching and replace
        // any earlier request's callbacks.
        PermissionActivity.permissions = arrayOf(recordAudioPermission)
        // Both the granted and the denied path play the reference audio once; the denied path also
        // shows a toast.
        PermissionActivity.actionOnGranted = { playPendingAudioOnce() }
        PermissionActivity.actionOnDenied = {
            showToast(getString(R.string.aep))
            playPendingAudioOnce()
        }
        Intent(ActivityStack.getTopActivity(), PermissionActivity::class.java).also {
            ActivityStack.getTopActivity()?.startActivity(it)
        }
    }

    private fun playPendingAudioOnce() {
        if (pendingAudioPlay) {
            playAudio()
            pendingAudioPlay = false
        }
    }

    private fun initPlayback() {
        playbackDelegate = PlaybackDelegate(context)
        playCallback = object : PlaybackDelegate.SimplePlayCallback() {
            override fun onCompleted(entityIdStr: String, errorMessage: String?) {
                stopPlayback()
            }
        }
        playCallback?.let { playbackDelegate?.setPlayCallback(it) }
    }

    private fun bindClickListeners() {
        // Without permission, a tap only re-requests it. The permission callbacks will not replay
        // audio after the first time.
        micButton?.setOnClickListener {
            if (!isRecordAudioPermissionGranted()) {
                requestRecordPermission()
                return@setOnClickListener
            }
            VideoDialogueReporter.reportRecordClick()
            startRecording()
        }
        listenButton?.setOnClickListener {
            // Acts as the stop-recording control. It ends capture, then shows the scoring
            // animation while the result is awaited. recording stays true until a callback or
            // stopAll resets it.
            abortRecording()
            scoringAnimation?.isVisible = true
            hintView?.isInvisible = true
        }
        TouchDelegateHelper.getInstance(listenButton)?.expandTouchArea(0f, (-20).toPxF())
        // Replays the reference audio, except during recording, when only a toast is shown.
        lottieCoverView?.setOnClickListener {
            if (recording) {
                showToast(getString(R.string.aer))
            } else {
                playAudio()
            }
        }
    }

    private fun abortRecording() {
        listenButton?.isVisible = false
        AudioPlayer.stop()
        stopVoiceTest()
    }

    private fun startRecording() {
        // Refuses to start when VoiceTestManager.isReady(1) is true and there is no network,
        // showing a toast.
        if (VoiceTestManager.isReady(1) && !NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, R.string.c)
            return
        }

        // Proceeds only if the sentence text is non-null. It silences the card's playback and the
        // shared AudioPlayer, switches to the recording UI, then starts the engine.
        sentence?.let { OralTrainingHelper.getSentenceText(it) }?.let { sentence ->
            stopPlayback()
            AudioPlayer.pause()
            recording = true
            stopped = false
            showRecordingUi()
            startVoiceTest(sentence)
        } ?: showToast(getString(R.string.aeo))
    }

    private fun showRecordingUi() {
        micButton?.isInvisible = true
        hintView?.text = getString(R.string.aea)
        listenButton?.isVisible = true
    }

    private fun startVoiceTest(sentence: String) {
        // speechType stays 0 in this class. Results return through this object's
        // VoiceTestCallback2 methods.
        VoiceTestManager.start(VoiceTestRequest(sentence, 1, speechType), this)
    }

    private fun stopVoiceTest() {
        VoiceTestManager.stop()
    }

    private fun playAudio() {
        playbackDelegate?.playAudio(exerciseData?.audio?.toAudioStructEntity(), "", 2)
        // Starts the cover's Lottie animation alongside playback. stopPlayback and the completion
        // callback stop it.
        lottieCoverView?.getLottieView()?.startLottieAnimation()
    }

    private fun stopPlayback() {
        playbackDelegate?.stop()
        lottieCoverView?.getAnimationView()?.stopLottieAnimation()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onActivityStop() {
        stopAll()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onActivityDestroy() {
        pendingShow?.let { MainHandler.getInstance().removeCallbacks(it) }
        pendingShow = null
        stopAll()
    }

    /**
     * Runs on ON_STOP and ON_DESTROY. Playback and the timer always stop. UI reset and the stopped
     * flag apply only when a recording was in progress.
     */
    private fun stopAll() {
        stopPlayback()
        cancelTimer()
        if (recording) {
            abortRecording()
            scoringAnimation?.isVisible = false
            stopped = true
            recording = false
            resetUi()
        }
    }

    private fun showSentenceScore(response: VoiceTestResponse) {
        sentence?.let { entity ->
            val sentenceText = SpannableStringBuilder(OralTrainingHelper.getSentenceText(entity))
            try {
                // If translate throws, the spans are cleared and sentenceView keeps its previous
                // text.
                OralTrainingHelper.translate(response, entity, 100, sentenceText)
                sentenceView?.text = sentenceText
            } catch (e: Exception) {
                sentenceText.clearSpans()
            }
        }
    }

    private fun selectAnimatorListener(showMaxScore: Boolean) {
        // On a pass or a final attempt, the animation's end finishes the exercise. Otherwise the
        // end resets the UI, counts the attempt and replays the audio unless a new recording has
        // already begun.
        animatorListener = if (showMaxScore) {
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    finishExercise()
                }
            }
        } else {
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    resetUi()
                    attemptCount++
                    if (recording) {
                        return
                    }
                    playAudio()
                }
            }
        }
    }

    private fun finishExercise() {
        // overallScore holds the last score stored by onVoiceSuccess.
        VideoDialogueReporter.reportQuizResult(
                score = overallScore.toLong(),
                quizDuration = elapsedTimeText()
        )
        viewModel?.submitExerciseResult(0)
    }

    private fun cancelTimer() {
        // Cancels and purges any timer and then nulls it, so repeated calls do nothing.
        timer?.let {
            it.cancel()
            it.purge()
        }
        timer = null
    }

    fun configureWindow() {}

    override fun onShown() {
        // No replay while recording. Audio plays here only when show() displayed the card
        // directly.
        if (recording) {
            return
        }
        if (shown) {
            playAudio()
        }
    }

    override fun onVoiceSuccess(data: VoiceTestResponse) {
        // Callbacks after stopAll are ignored. If no top activity exists, the UI update is
        // skipped.
        if (stopped) {
            return
        }
        cancelTimer()
        ActivityStack.getTopActivity()?.runOnUiThread {
            scoringAnimation?.isVisible = false
            overallScore = data.getOverall()

            // For example, 85 always passes. A score of 50 on attempt 1 offers a retry, while 50
            // on attempt 2 ends the exercise with the encouraging animation.
            if (data.getOverall() >= 70) {
                scoreButton?.text = context.getString(R.string.aef, data.getOverall())
                scoreButton?.setSolidColor(getColor(R.color.tr), textColor = getColor(R.color.i))
                feedbackAnimation?.imageAssetsFolder = "video_landing_great"
                feedbackAnimation?.setAnimation("video_landing_great.json")
                selectAnimatorListener(true)
            } else if (attemptCount >= 2) {
                scoreButton?.text = context.getString(R.string.aee, data.getOverall())
                selectAnimatorListener(true)
                scoreButton?.setSolidColor(getColor(R.color.tq), textColor = getColor(R.color.i))
                feedbackAnimation?.imageAssetsFolder = "video_landing_come_on"
                feedbackAnimation?.setAnimation("video_landing_come_on.json")
            } else {
                scoreButton?.text = context.getString(R.string.aed, data.getOverall())
                selectAnimatorListener(false)
                scoreButton?.setSolidColor(getColor(R.color.tq), textColor = getColor(R.color.i))
                feedbackAnimation?.imageAssetsFolder = "video_landing_come_on"
                feedbackAnimation?.setAnimation("video_landing_come_on.json")
            }
            scoreButton?.isVisible = true
            // Removes earlier listeners first, so only the listener chosen for this result fires
            // when the animation ends.
            animatorListener?.let {
                feedbackAnimation?.removeAllAnimatorListeners()
                feedbackAnimation?.addAnimatorListener(it)
            }
            feedbackAnimation?.isVisible = true
            feedbackAnimation?.playAnimation()
            showSentenceScore(data)
        }
    }

    override fun onVoiceError(error: VoiceTestResponseError) {
        if (stopped) {
            return
        }
        // The check comes before the increment, so three errors are retried and the fourth one
        // finishes.
        if (errorCount >= 3) {
            finishExercise()
            return
        }
        cancelTimer()
        VideoLandingHelper.showErrorToast(error.code)
        errorCount++
        ActivityStack.getTopActivity()?.runOnUiThread {
            abortRecording()
            scoringAnimation?.isVisible = false
            resetUi()
        }
    }

    /**
     * Returns the card to the ready-to-record state and clears recording. Callers that also abort
     * the engine hide the scoring animation themselves.
     */
    private fun resetUi() {
        recording = false
        feedbackAnimation?.isVisible = false
        scoreButton?.isVisible = false
        hintView?.text = getString(R.string.ae_)
        hintView?.isVisible = true
        micButton?.isVisible = true
    }

    companion object
}
