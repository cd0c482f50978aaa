/*
 * A bottom bar for spoken-practice correction: the user can play a reference pronunciation, record
 * their own speech and have it scored by the VoiceTest engine, and replay that recording.
 * Recording runs through recordState: a tap on the record button starts AudioRecorder and
 * VoiceTest (state 1), the stop button calls finishRecording (state 2) and arms a 15 s timeout,
 * and onResult or onError sets the state back to 0. Each result then goes to the presenter and to
 * onEngineCallBack, which also supplies the reference text and ids. Reference audio plays through
 * AudioPlayer's playback, while recordings play through one lazily created MediaPlayer that can be
 * clipped to startTime..endTime.
 */
package com.renrazo.dravovik.lesson.more.oraltraining.correct

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Rect
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bolts.Task
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.NetworkUtils
import com.renrazo.base.BaseApplication
import com.renrazo.base.widget.lottie.KYLottieAnimationView
import com.renrazo.common.font.AppFonts
import com.renrazo.doraemon.utility.ActivityUtils
import com.renrazo.doraemon.utility.ResourceUtils
import com.renrazo.doraemon.utility.ToastUtils2
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioListener
import com.renrazo.dravovik.audio.AudioPlayback
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.audio.AudioRecorder
import com.renrazo.dravovik.audio2.AudioPlaybackController
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.dravovik.lesson.more.oraltraining.CoveredLottieView
import com.renrazo.dravovik.lesson.more.oraltraining.EngineCallBack
import com.renrazo.dravovik.lesson.more.oraltraining.OralResultLogger
import com.renrazo.dravovik.lesson.more.oraltraining.OralTrainingPresenter
import com.renrazo.dravovik.lesson.more.oraltraining.report.event.ReportLogger
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.oralengine.voicetest2.AiLabConfig
import com.renrazo.oralengine.voicetest2.VoiceTest
import com.renrazo.oralengine.voicetest2.VoiceTestConfig
import com.renrazo.oralengine.voicetest2.VoiceTestListener
import com.renrazo.oralengine.voicetest2.VoiceTestRequest
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError
import com.renrazo.common.toast.ToastUtils
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import com.ss.android.common.applog.TeaAgent
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.thread
import org.json.JSONObject

/**
 * 口语纠正底部bottombar
 */
class SpokenCorrectBottomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), VoiceTestListener {
    /**
     * True while the user's recording is playing. It is volatile because the polling thread in
     * playRecordAudio loops on it while the UI thread clears it.
     */
    @JvmField
    @Volatile
    var isPlaying = false
    // 评测状态: 没录音‘0’，正在录音‘1’，等待评测结果‘2’
    @JvmField
    var recordState = 0
    /**
     * Set by the stop button. onResult and onRecordFailed read it to decide whether to submit
     * "drop_out" and then clear it; submitResult also returns early when it is set and recordState
     * is 0.
     */
    @JvmField
    var isStopRequested = false
    private var audioListener: AudioListener? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Millisecond window within the recording. Clipping only happens when 200 <= startTime <
     * endTime; for example, 1500 and 3000 seek to 1400 and stop once the position reaches 3000.
     * onResult sets both to 0, which turns clipping off.
     */
    var startTime = 0
    var endTime = 0
    /**
     * Supplies refText, wordId, lessonId, position, category and engineType. Most uses fall back
     * to empty strings when it is null, and submitResult returns without submitting.
     */
    var onEngineCallBack: EngineCallBack? = null

    /**
     * Exists only between finishRecording and the next result, error, cancel or release.
     */
    private var timeoutTimer: Timer? = null
    var vocabularyEntity: VocabularyEntity? = null

    /**
     * Keeps startTimes and stopTimes keyed by the hash of the current wordId; a null wordId hashes
     * to 0.
     */
    val presenter by lazy(LazyThreadSafetyMode.NONE) { OralTrainingPresenter() }
    private val playbackDelegate by lazy(LazyThreadSafetyMode.NONE) {
        AudioPlayer(context)
    }

    /**
     * wordId of the last scored attempt. onResult compares it with the current word to delete that
     * word's previous recording file.
     */
    @JvmField
    var lastRecordId = ""
    /**
     * Path of the latest recording, taken from the engine result. While it is empty, the replay
     * button and playRecordAudio do nothing.
     */
    var recordVoiceUrl = ""
    @JvmField
    var shouldNotifyOnResult = true

    private var playback: AudioPlayback? = null

    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(
            R.layout.lo,
            this,
            true
        )
        view.run {
            // 设置头像
            ImageLoaderUtils.loadCircleImage(
                findViewById<EZImageView>(R.id.uw), ModuleManager.getUserModule()?.getAvatarUrl(),
                width = 48.toPx(), height = 48.toPx()
            )

            // Reading the delegate here creates the AudioPlayer, so playback is set before any
            // click handler can use it.
            playback = playbackDelegate.playback
            findViewById<TextView>(R.id.ap5).typeface = AppFonts.getFont()

            // 标准发音播放
            findViewById<LinearLayout>(R.id.x5).setOnClickListener anonymousFn@{
                // Taps on a button that is partly clipped off screen are ignored.
                if (!it.isFullyVisible()) {
                    return@anonymousFn
                }
                val logData = JSONObject()
                logData.put("button_type", "ost")
                logData.put("type", "word")
                logData.put("position", onEngineCallBack?.position ?: "")
                com.ss.android.common.c.a.a("click_button", logData)
                // Global playback is stopped first so the reference word is the only sound
                // playing.
                AudioPlaybackController.stopPlayback()
                playStandard(vocabularyEntity)
            }

            // 播放录音
            findViewById<LinearLayout>(R.id.wy).setOnClickListener anonymousFn@{
                if (!it.isFullyVisible()) {
                    return@anonymousFn
                }
                // 正在播放录音时再次点击则停止播放
                if (isPlaying) {
                    stopRecordPlayback()
                    return@anonymousFn
                }
                if (recordVoiceUrl.isEmpty()) {
                    return@anonymousFn
                }
                // The reference audio is stopped before the recording starts. The animation a1o
                // then replaces the score text ap5 until stopRecordPlayback swaps them back.
                stopStandardPlayback()
                resetLottie()
                playRecordAudio()
                isPlaying = true
                findViewById<KYLottieAnimationView>(R.id.a1o).visibility = View.VISIBLE
                findViewById<TextView>(R.id.ap5).visibility = View.GONE
                findViewById<KYLottieAnimationView>(R.id.a1o).playAnimation()

                ReportLogger.reportClick(
                    onEngineCallBack?.lessonId ?: "",
                    "word",
                    onEngineCallBack?.position ?: ""
                )
            }
            initRecordButton()

            // The stop button records the stop time under the same key used for the start time,
            // then finishRecording moves the state from 1 to 2. A tap in any other state only sets
            // the flag and the time.
            findViewById<KYLottieAnimationView>(R.id.a1m).setOnClickListener {
                isStopRequested = true
                findViewById<CoveredLottieView>(R.id.a1k).playWhenLoaded()
                presenter.stopTimes.put(onEngineCallBack?.wordId.hashCode(), System.currentTimeMillis())
                finishRecording()
            }

            initPlayback()
            // init UI
            setRecordingUi(false)
        }
    }

    /**
     * Compares the on-screen visible rectangle with the measured size. A 100x48 view showing only
     * 30 px of height returns false.
     */
    fun View.isFullyVisible(): Boolean {
        val rect = Rect()
        getGlobalVisibleRect(rect)
        return rect.width() >= measuredWidth && rect.height() >= measuredHeight
    }

    /**
     * Reuses one MediaPlayer. It resets the player and prepares it synchronously from the file
     * path, so a missing or bad file throws and is reported in the catch block.
     */
    fun playRecordAudio() {
        if (recordVoiceUrl.isEmpty()) {
            return
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            mediaPlayer?.run {
                if (isPlaying) {
                    stop()
                }
                // After completion the UI is reset only while the hosting activity is still
                // present.
                setOnCompletionListener {
                    if (isViewFinishing()) {
                        return@setOnCompletionListener
                    }
                    this@SpokenCorrectBottomView.isPlaying = false
                    stopRecordPlayback()
                }
                reset()
                setDataSource(recordVoiceUrl)
                prepare()
                start()
                // When the clip window is valid, playback seeks 100 ms before startTime. A
                // background thread checks every 50 ms and posts stopRecordPlayback to the UI
                // thread once currentPosition reaches endTime; the loop ends when
                // stopRecordPlayback clears isPlaying.
                if (startTime in 200 until endTime) {
                    seekTo(startTime - 100)
                    this@SpokenCorrectBottomView.isPlaying = true
                    thread {
                        while (this@SpokenCorrectBottomView.isPlaying) {
                            if(currentPosition >= endTime) {
                                ActivityUtils.getActivity(this@SpokenCorrectBottomView).runOnUiThread {
                                    stopRecordPlayback()
                                }
                            }
                            Thread.sleep(50)
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // Failures from setDataSource, prepare or start are reported, not rethrown.
            ExceptionMonitor.ensureNotReachHere(e)
        }
    }

    /**
     * A null entity does nothing. Both players and the animations are stopped first so only the
     * reference audio plays; its audio and target go to the delegate with the value 2.
     */
    fun playStandard(entity: VocabularyEntity?) {
        entity?.run {
            stopRecordPlayback()
            resetLottie()
            stopStandardPlayback()
            playbackDelegate.play(audio, target, 2)
            findViewById<KYLottieAnimationView>(R.id.a1l).playAnimation()
        }
    }

    /**
     * Initializes the engine only if it is not already initialized, so category is used only on
     * the first call that actually initializes it.
     */
    fun startVoiceTest(category: Int) {
        if (!VoiceTest.isInitialized()) {
            val aiLabConfig = AiLabConfig(
                "ez",
                category,
                ModuleManager.getUserModule()?.getUserId() ?: "",
                "1335",
                TeaAgent.getServerDeviceId(),
                BaseApplication.getApp().version,
                BaseApplication.getApp().updateVersionCode.toString(),
                ""
            )
            val config = VoiceTestConfig(getAppContext(), BaseApplication.getAppContext().isDebugMode, aiLabConfig)
            VoiceTest.initialize(config, 1)
        }
    }

    /**
     * Both the error listener and the completion listener reset the UI of both players. An error
     * string shows a toast only when it is not empty.
     */
    private fun initPlayback() {
        audioListener = AudioListener { _, error ->
            isPlaying = false
            if (!TextUtils.isEmpty(error)) {
                ToastUtils2.show(error)
            }
            stopStandardPlayback()
            stopRecordPlayback()
        }
        audioListener?.run {
            playbackDelegate.setAudioListener(this)
            playbackDelegate.setPlaybackListener(object : AudioPlayer.PlaybackListener {
                override fun onPlaybackComplete() {
                    isPlaying = false
                    stopStandardPlayback()
                    stopRecordPlayback()
                }
            })
        }
    }

    /**
     * A tap on a partly hidden button resets recordState to 0 and stops. Otherwise the tap stops
     * all playback, checks the network, then requests microphone permission, plus storage
     * permission in debug builds. While recordState is 1 a tap only stops playback.
     */
    private fun initRecordButton() {
        findViewById<LinearLayout>(R.id.x3).setOnClickListener anonymousFn@{
            if (!it.isFullyVisible()) {
                recordState = 0
                return@anonymousFn
            }
            stopRecordPlayback()
            stopStandardPlayback()

            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.showToast(context, R.string.qq)
                return@anonymousFn
            }

            val list = if (BaseApplication.getAppContext().isDebugMode) {
                listOf<String>("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE")
            } else {
                listOf<String>("android.permission.RECORD_AUDIO")
            }
            if (recordState != 1) {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                    com.bytedance.article.common.impression.b.a.a(this), list.toTypedArray(),
                    object : PermissionsResultAction() {
                        override fun onGranted() {
                            // With no reference text, no recording starts.
                            val refText = onEngineCallBack?.refText
                            if (TextUtils.isEmpty(refText)) {
                                ToastUtils2.show("暂无需要评测是文本")
                                return
                            }
                            ReportLogger.reportRecord(
                                onEngineCallBack?.lessonId ?: "",
                                "ai_lab",
                                onEngineCallBack?.position ?: ""
                            )
                            // The recorder starts before the engine and the state becomes 1 before
                            // VoiceTest.start, so the stop button's finishRecording accepts it.
                            // engineType defaults to 3.
                            AudioRecorder.start()
                            setRecordingUi(true)
                            recordState = 1
                            // 记录开始录音时间
                            presenter.startTimes.put(onEngineCallBack?.wordId.hashCode(), System.currentTimeMillis())
                            VoiceTest.start(
                                VoiceTestRequest(
                                    refText ?: "",
                                    engineType = onEngineCallBack?.engineType ?: 3
                                ), this@SpokenCorrectBottomView
                            )

                        }

                        override fun onDenied(permission: String) {
                            ToastUtils2.show("无权限，无法进行口语评测！")
                        }
                    })
            }
        }
    }

    /**
     * Stops the MediaPlayer and shows the score text again. Clearing isPlaying also ends the
     * clip-polling thread.
     */
    fun stopRecordPlayback() {
        stopPlayer()
        findViewById<KYLottieAnimationView>(R.id.a1o).cancelAnimation()
        findViewById<KYLottieAnimationView>(R.id.a1o).visibility = View.GONE
        findViewById<TextView>(R.id.ap5).visibility = View.VISIBLE
        isPlaying = false
    }

    fun resetLottie() {
        findViewById<CoveredLottieView>(R.id.a1k).showStaticImage()
        findViewById<CoveredLottieView>(R.id.a1k).setProgress(0f)
    }

    fun stopStandardPlayback() {
        stopStandardAudio()
        findViewById<KYLottieAnimationView>(R.id.a1l).cancelAnimation()
        findViewById<KYLottieAnimationView>(R.id.a1l).setProgress(0f)
    }

    private fun stopStandardAudio() {
        playback?.stop()
    }

    /**
     * MediaPlayer.stop throws IllegalStateException in states where stopping is not allowed, so it
     * is caught here.
     */
    private fun stopPlayer() {
        try {
            mediaPlayer?.stop()
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(e)
        }
    }

    private fun pausePlayer() {
        try {
            mediaPlayer?.pause()
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(e)
        }
    }

    /**
     * Acts only in state 1, so repeated or idle calls are ignored. It stops the recorder and the
     * engine, then waits up to 15 s for onResult or onError.
     */
    fun finishRecording(notify: Boolean = true) {
        if (recordState == 1) {
            recordState = 2
            setRecordingUi(false)
            shouldNotifyOnResult = notify
            findViewById<TextView>(R.id.ap2).text = resources.getString(R.string.vc)
            AudioRecorder.stop()
            VoiceTest.stop()
            startTimeout()
        }
    }

    /**
     * Any earlier timer is cancelled first, so only one timeout is pending. The task runs on a
     * Timer thread and posts back to the view.
     */
    private fun startTimeout() {
        cancelTimeout()
        timeoutTimer = Timer()
        timeoutTimer?.schedule(object : TimerTask() {
            override fun run() {
                this@SpokenCorrectBottomView.post {
                    // Posted from the Timer thread after 15 s. It reports a timeout only if neither
                    // onResult nor onError has reset the state.
                    if (recordState == 2) {
                        // Logs a monitor event and submits "time_out"; recordState is left at 2.
                        val logData = JSONObject()
                        logData.put("content", "oral_practice_score")
                        logData.put("type", "server_request_fail")
                        logData.put("platform", "ai_lab")
                        logData.put("position", "vip_classic")
                        com.ss.android.common.c.a.a("client_monitor_message", logData)
                        submitResult("time_out")
                    }
                }
            }
        }, 15 * 1000L)

    }

    /**
     * "drop_out" becomes "not_submitted" unless recordState is 2. Because onResult sets the state
     * to 0 before calling this, its "drop_out" is sent as "not_submitted".
     */
    fun submitResult(resultType: String) {
        if (recordState == 0 && isStopRequested) {
            return
        }
        val callback = onEngineCallBack ?: return
        presenter.submitResult(
            if (resultType == "drop_out"
                && recordState != 2) {
                "not_submitted"
            } else {
                resultType
            },
            callback.wordId,
            callback.lessonId,
            callback.category,
            true,
            callback.position,
            0,
            0,
            0
        )
    }

    /**
     * A cancelled Timer cannot schedule again, so it is nulled and startTimeout makes a new one.
     */
    fun cancelTimeout() {
        timeoutTimer?.run {
            cancel()
            timeoutTimer?.purge()
            timeoutTimer = null
        }
    }

    /**
     * Plays a region of an asset on the same MediaPlayer used for recordings, which replaces any
     * recording playback. isPlaying is not changed here.
     */
    fun playFromDescriptor(descriptor: AssetFileDescriptor?) {
        if (descriptor == null) {
            return
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            mediaPlayer?.run {
                if (isPlaying) {
                    stop()
                }
                reset()
                setDataSource(
                    descriptor.fileDescriptor, descriptor.startOffset,
                    descriptor.length
                )
                prepare()
                start()
            }
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(e)
        }
    }

    /***
     * 录音中显示波形动画，隐藏其他按钮
     * */
    fun setRecordingUi(isRecording: Boolean) {
        // Returns early when a1m already matches the requested state, so repeated calls leave the
        // visibilities unchanged.
        if (findViewById<KYLottieAnimationView>(R.id.a1m).visibility == View.VISIBLE && isRecording) {
            return
        }
        if (findViewById<KYLottieAnimationView>(R.id.a1m).visibility == View.GONE && !isRecording) {
            return
        }
        findViewById<KYLottieAnimationView>(R.id.a1m).visibility = if (isRecording) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.apf).visibility = if (isRecording) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.wy).visibility = if (isRecording) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.x3).visibility = if (isRecording) View.GONE else View.VISIBLE
        findViewById<LinearLayout>(R.id.x5).visibility = if (isRecording) View.GONE else View.VISIBLE
    }

    /**
     * Engine callbacks are moved to the UI thread. Setting recordState to 0 before cancelTimeout
     * means a timeout already posted sees a state other than 2 and does not report "time_out".
     */
    override fun onResult(data: VoiceTestResponse) {
        ActivityUtils.getActivity(this).runOnUiThread {
            recordState = 0
            cancelTimeout()
            showScore(data.overall, true)
            stopStandardPlayback()
            resetLottie()
            stopRecordPlayback()
            if(!isStopRequested) {
                submitResult("drop_out")
            }
            isStopRequested = false
            val wordId = onEngineCallBack?.wordId ?: ""
            presenter.saveResult(
                    true,
                    wordId,
                    onEngineCallBack?.lessonId ?: "",
                    data, onEngineCallBack?.position ?: "",
                    onEngineCallBack?.category ?: ""
            )
            if (onEngineCallBack?.shouldReport != false) {
                OralResultLogger.reportResult(
                        onEngineCallBack?.lessonId ?: "",
                        wordId,
                        data.refText,
                        data,
                        true)
            }
            // The previous recording is deleted in the background only when it belongs to the same
            // word; a recording for another word is kept.
            if (lastRecordId == onEngineCallBack?.wordId
                && recordVoiceUrl.isNotEmpty()) {
                val oldVoiceUrl = recordVoiceUrl
                // 后台删除同一单词上一次的录音文件
                Task.callInBackground {
                    val file = File(oldVoiceUrl)
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
            lastRecordId = onEngineCallBack?.wordId ?: ""
            recordVoiceUrl = data.filePath
            // Clears the clip window so the new recording replays in full until new bounds are
            // set.
            startTime = 0
            endTime = 0
            onEngineCallBack?.notifyResult(data, shouldNotifyOnResult)
            shouldNotifyOnResult = true
            presenter.recordResponse(data)
        }
    }

    /**
     * onRecordFailed runs first and, unless stop was requested, submits "drop_out", which becomes
     * "not_submitted" because the state is now 0. A separate "fail" submission follows, flagged by
     * whether the engine name is "ai_lab".
     */
    override fun onError(error: VoiceTestResponseError) {
        ActivityUtils.getActivity(this).runOnUiThread {
            onRecordFailed()
            presenter.recordError(error)
            val callback = onEngineCallBack ?: return@runOnUiThread
            presenter.submitResult(
                "fail",
                callback.wordId,
                callback.lessonId, callback.category,
                error.engineName == "ai_lab", callback.position, 0, 0, 0
            )
        }
    }

    /**
     * Without a score, both the score text and the animation are hidden. With a score, 80 or more
     * selects background i7 and 79 or less selects i8.
     */
    fun showScore(score: Int, hasScore: Boolean) {
        if (!hasScore) {
            findViewById<KYLottieAnimationView>(R.id.a1o).visibility = View.GONE
            findViewById<TextView>(R.id.ap5).visibility = View.GONE
            findViewById<View>(R.id.m8).setBackgroundResource(R.drawable.i6)
        } else {
            findViewById<TextView>(R.id.ap5).visibility = View.VISIBLE
            findViewById<KYLottieAnimationView>(R.id.a1o).visibility = View.GONE
            findViewById<TextView>(R.id.ap5).text = "$score"
            if (score >= 80) {
                findViewById<View>(R.id.m8).setBackgroundResource(R.drawable.i7)
            } else {
                findViewById<View>(R.id.m8).setBackgroundResource(R.drawable.i8)
            }
        }
    }

    /**
     * The state and timer reset at once. The UI reset is posted through the view's handler, which
     * is null when the view is detached, and in that case it is skipped.
     */
    fun onRecordFailed(){
        ToastUtils2.show("录音失败，请重试")
        recordState = 0
        cancelTimeout()
        handler?.post anonymousFn@{
            if (isViewFinishing()) {
                return@anonymousFn
            }
            resetLottie()
            stopRecordPlayback()
            stopStandardPlayback()
            findViewById<TextView>(R.id.ap2).text = ResourceUtils.getString(R.string.vc)
            findViewById<TextView>(R.id.ap2).setTextColor(ResourceUtils.getColor(R.color.ft))
        }
        if(!isStopRequested) {
            submitResult("drop_out")
        } else {
            isStopRequested = false
        }
    }

    /**
     * Also true when no activity can be found for this view.
     */
    fun isViewFinishing(): Boolean {
        return (ActivityUtils.getActivity(this) == null)
                || ActivityUtils.getActivity(this)?.isFinishing == true
    }

    /**
     * Pauses rather than stops both players, then ends an active recording without the notify flag
     * on its result.
     */
    fun stopAllAudio() {
        if (playback?.isPlaying() == true) {
            playback?.pause()
        }
        if (isPlaying) {
            isPlaying = false
            pausePlayer()
        }
        finishRecording(false)
    }

    fun release() {
        releaseResources()
    }

    /**
     * isPlaying is cleared first so the polling thread exits, and the timer is cancelled so no
     * late timeout posts. The MediaPlayer is then released and nulled, so a later playback creates
     * a new one.
     */
    private fun releaseResources() {
        isPlaying = false
        cancelTimeout()
        AudioRecorder.stop()
        try {
            playback?.stop()
            VoiceTest.release()
            mediaPlayer?.run {
                release()
                mediaPlayer = null
            }
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(e)
        }
    }
}
