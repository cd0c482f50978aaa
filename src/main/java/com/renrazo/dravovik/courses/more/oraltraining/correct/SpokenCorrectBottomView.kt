/*
 * Drives the bottom panel of a spoken-word practice screen: it plays the reference audio through
 * PlaybackDelegate, records the learner through VoiceTestManager engine 1, and replays the
 * learner's file through its own MediaPlayer. A tap on agd asks for permissions and starts a test
 * (recordState 1). Tapping amg stops it (state 2) and arms a 15-second timeout. onVoiceTestResult
 * or onVoiceTestError then return the state to 0 on the UI thread, show the score and report
 * through SpokenResultTracker. The host OralPracticeView in onEngineCallBack supplies the
 * reference text, ids and audio URL, and it receives each result. Recording goes ahead only when
 * engine 1 reports available, which startVoiceTest can initialize; release frees the players and
 * the engine.
 */
package com.renrazo.dravovik.courses.more.oraltraining.correct

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.graphics.Rect
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import bolts.Task
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.services.apm.api.EnsureManager
import com.renrazo.base.BaseApplication
import com.renrazo.common.FontTypeUtils
import com.renrazo.doraemon.activity.PermissionActivity
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.toPx
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.audio.PlaybackDelegate
import com.renrazo.dravovik.audio2.AudioPlayerManager
import com.renrazo.dravovik.courses.more.oraltraining.OralPracticeView
import com.renrazo.dravovik.courses.more.oraltraining.OralResultUploader
import com.renrazo.dravovik.courses.more.oraltraining.SpokenResultTracker
import com.renrazo.dravovik.courses.more.oraltraining.report.event.OralTrainingReporter
import com.renrazo.dravovik.entities.VocabularyEntity
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.oralengine.voicetest2.AiLabConfig
import com.renrazo.oralengine.voicetest2.VoiceTestCallback2
import com.renrazo.oralengine.voicetest2.VoiceTestConfig
import com.renrazo.oralengine.voicetest2.VoiceTestManager
import com.renrazo.oralengine.voicetest2.VoiceTestRequest
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError
import com.renrazo.common.toast.ToastUtils
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.lib.AppLogNewUtils
import kotlinx.android.synthetic.main.tw.view.*
import org.json.JSONObject
import java.io.File
import java.util.Timer
import java.util.TimerTask
import kotlin.LazyThreadSafetyMode
import kotlin.concurrent.thread

class SpokenCorrectBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), VoiceTestCallback2 {
    /**
     * 0 is idle, 1 means the engine is recording, and 2 means recording has stopped and a score is
     * awaited. RecordClickListener ignores taps in state 1, startRecording acts only in state 1,
     * and the timeout reports only in state 2.
     */
    var recordState = 0
    /**
     * Set when the user taps amg to end a recording. While it is set and recordState is 0,
     * submitResult returns early. The result and error paths skip their "drop_out" report when it
     * is set, and they clear it.
     */
    var dropOutPending = false
    /**
     * True while the learner's own recording is being replayed, not while the engine records. It
     * is volatile because the trimming thread in playRecordAudio polls it off the UI thread.
     */
    @Volatile
    var isRecording = false
    /**
     * Passed to the host with each result. startRecording sets it to its argument (false when
     * called from pauseAll), and the result handler resets it to true.
     */
    var pendingRecordFlag = true
    /**
     * Sentence id of the previous result. When the next result has the same id, the old recording
     * file is deleted before recordVoiceUrl is replaced.
     */
    var lastWordKey = ""
    var deleteFileAfterNewRecord = true
    private var playCallback: PlaybackDelegate.PlayCallback? = null
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Millisecond window for replay. playRecordAudio trims only when startTime is at least 200 and
     * endTime is after it, and each new result resets both to 0.
     */
    var startTime: Int = 0
    var endTime: Int = 0

    var onEngineCallBack: OralPracticeView? = null

    var vocabularyEntity: VocabularyEntity? = null

    private var timer: Timer? = null

    /**
     * Both are created on first use with LazyThreadSafetyMode.NONE, which takes no lock.
     */
    private val presenter: SpokenResultTracker by lazy(LazyThreadSafetyMode.NONE) { SpokenResultTracker() }
    private val playbackDelegate: PlaybackDelegate by lazy(LazyThreadSafetyMode.NONE) { PlaybackDelegate(context, shouldPlay = true) }

    /**
     * Local path of the latest recording, taken from response.filePath. While it is empty, ag9
     * taps and playRecordAudio do nothing.
     */
    var recordVoiceUrl: String = ""

    init {
        LayoutInflater.from(context).inflate(R.layout.tw, this, true)
        // Loads a circular image into aci at 48 by 48 after toPx. The URL is the account module's
        // region value, which is null when there is no account module.
        OLImageRequestBuilder(aci)
            .imageUrl(
                ModuleManager.getAccountModule()?.region
            )
            .asCircle(true)
            .widthHeightParams(OLImageRequestBuilder.WidthHeightParams(48.toPx(), 48.toPx()))
            .build()
            .let {
                ImageLoaderUtils.loadImage(it)
            }

        bm7.typeface = FontTypeUtils.sMuliBoldFontTypeface

        // Reference-audio button. A tap on a partly hidden button is ignored; otherwise the click
        // is logged, AudioPlayerManager is paused and vocabularyEntity is replayed.
        agg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                p0?.let {
                    if (!p0.isViewFullyVisible()) {
                        return
                    }
                    val json = JSONObject().apply {
                        put("button_type", "ost")
                        put("type", "word")
                        put("position", onEngineCallBack?.getAudioUrl() ?: "")
                    }
                    AppLogNewUtils.onEventV3("click_button", json)
                    AudioPlayerManager.pause()
                    playVocabulary(vocabularyEntity)
                }
            }
        })
        // Replay button acting as a toggle. A tap while the learner's recording plays stops it.
        // Otherwise the tap stops the reference audio, plays recordVoiceUrl and swaps the score
        // text bm7 for the ami animation.
        ag9.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                p0?.let {
                    if (!p0.isViewFullyVisible()) {
                        return
                    }
                    if (isRecording) {
                        resetRecordingUi()
                        return
                    }

                    if (recordVoiceUrl.isEmpty()) return
                    // 处理tts音频
                    stopStandardPlayback()
                    resetStandardAnimation()

                    playRecordAudio()

                    // Marks replay as active so the next tap stops it instead of restarting it;
                    // the completion listener or resetRecordingUi clears the flag.
                    isRecording = true
                    ami.visibility = View.VISIBLE
                    bm7.visibility = View.GONE
                    ami.playAnimation()
                    OralTrainingReporter.logPlayRecord(
                        onEngineCallBack?.getLessonId() ?: "",
                        "word",
                        onEngineCallBack?.getAudioUrl() ?: ""
                    )
                }
            }
        })
        bindRecordListener()

        // Stop button, shown only in recording mode. It flags dropOutPending, switches the text
        // and ame to the recognizing animation, and stamps the stop time under the sentence id's
        // hash (0 without an id). It then ends the recording through startRecording.
        amg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dropOutPending = true
                bm4?.text = getString(R.string.a7o)
                ame?.setAnimation("recognize.json")
                ame?.playAnimation()
                presenter.recordStopTimes.put(onEngineCallBack?.getSentenceId()?.hashCode() ?: 0, System.currentTimeMillis())
                startRecording()
            }
        })
        initPlaybackCallback()

        // Starts in the non-recording layout; setRecordingLayout returns early if amg is already
        // GONE.
        setRecordingLayout(false)

        ame?.setImageDrawable(getDrawable(R.drawable.a38))
    }

    /**
     * Compares the on-screen visible rectangle with the measured size, so a button clipped by
     * scrolling or a screen edge returns false. For example, a 100x48 view showing only 100x30
     * fails the check.
     */
    private fun View.isViewFullyVisible(): Boolean {
        val rect = Rect()
        this.getGlobalVisibleRect(rect)

        return rect.width() >= this.measuredWidth && rect.height() >= this.measuredHeight
    }


    /**
     * Reuses one lazily created MediaPlayer: it stops any current playback, resets, and prepares
     * synchronously from the file path, so prepare blocks the caller. Any throw is passed to
     * EnsureManager instead of propagating.
     */
    private fun playRecordAudio() {
        if (recordVoiceUrl.isEmpty()) {

            return
        }

        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            mediaPlayer?.apply {
                if (isPlaying) {
                    stop()
                }
                // The listener is set again on every call. On completion it clears the replay
                // state, unless the host activity is gone or finishing.
                setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                    override fun onCompletion(p0: MediaPlayer?) {
                        if (isHostActivityFinished()) {
                            return
                        }
                        isRecording = false
                        resetRecordingUi()
                    }
                })
                reset()
                setDataSource(recordVoiceUrl)
                prepare()
                start()
                // Trimmed replay. For example, startTime 1200 and endTime 2500 seeks to 1100,
                // giving 100 ms of lead-in. A background thread then polls every 50 ms and posts
                // resetRecordingUi once the position reaches 2500; resetRecordingUi clears
                // isRecording, which ends the loop. With startTime under 200, the whole file
                // plays.
                if (startTime >= 200 && endTime > startTime) {
                    seekTo(startTime - 100)
                    isRecording = true
                    // 强制截断播放
                    thread {
                        while (isRecording) {
                            if (currentPosition >= endTime) {
                                KYViewUtils.getActivity(this@SpokenCorrectBottomView).runOnUiThread {
                                    resetRecordingUi()
                                }
                            }
                            Thread.sleep(50)
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            EnsureManager.ensureNotReachHere(t)
        }

    }

    /**
     * A null entity does nothing. Otherwise the learner's replay and any reference audio are
     * stopped first so only one source plays. entity.audio is then played through the delegate
     * with type 2, and the amf animation starts; the play callback stops it.
     */
    fun playVocabulary(entity: VocabularyEntity?) {
        entity?.let {
            resetRecordingUi()
            resetStandardAnimation()
            stopStandardPlayback()
            playbackDelegate.playAudio(entity.audio, entity.target, type = 2)
            amf.playAnimation()
        }
    }

    /**
     * Initializes engine instance 1 with the duration, user id, device id and app version. While
     * engine 1 is initialized, later calls change nothing, including the duration.
     */
    fun startVoiceTest(duration: Int) {
        if (!VoiceTestManager.isInitialized(1)) {
            val config = AiLabConfig(
                "ez", duration, ModuleManager.getAccountModule()?.loginUserId
                    ?: "", "YOUR_APP_ID", TeaAgent.getServerDeviceId(), BaseApplication.getApp().version,
                BaseApplication.getApp().updateVersionCode.toString(), "", false
            )
            VoiceTestManager.init(VoiceTestConfig(getAppContext(), BaseApplication.getAppContext().isDebugMode, config), 1)
        }
    }

    /**
     * On completion, any non-empty message is shown as a toast. Both completion and pause stop the
     * reference animation and reset the replay UI.
     */
    private fun initPlaybackCallback() {
        playCallback = object : PlaybackDelegate.PlayCallback() {
            public override fun onCompleted(tag: String?, msg: String?) {
                isRecording = false
                msg?.let {
                    if (!TextUtils.isEmpty(it)) {
                        showToast(it)
                    }
                }
                stopStandardPlayback()
                resetRecordingUi()
            }

            public override fun onPaused(tag: String?) {
                isRecording = false
                stopStandardPlayback()
                resetRecordingUi()
            }
        }

        playCallback?.let { playbackDelegate.setPlayCallback(it) }
    }

    private fun bindRecordListener() {
        agd.setOnClickListener(RecordClickListener())
    }

    /**
     * A partly hidden button resets recordState to 0 and returns. Otherwise all playback stops,
     * and the tap needs a network connection and is ignored while already recording.
     * PermissionActivity is launched with the grant and deny actions only when engine 1 is
     * available; debug builds also request storage write.
     */
    inner class RecordClickListener : View.OnClickListener {
        override fun onClick(p0: View?) {
            p0?.let {
                if (!p0.isViewFullyVisible()) {
                    recordState = 0
                    return
                }
            }
            resetRecordingUi()
            stopStandardPlayback()
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.showToast(context, R.string.c)
                return
            }
            val permissions: Array<String> =
                if (BaseApplication.getAppContext().isDebugMode) {
                    arrayOf<String>(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                } else {
                    arrayOf<String>(Manifest.permission.RECORD_AUDIO)
                }

            if (recordState == 1) {
                return
            }
            if (VoiceTestManager.isAvailable(1)) {
                PermissionActivity.setPermissions(permissions)
                PermissionActivity.setActionOnGranted {


                    // Runs after permission is granted. Empty reference text leaves nothing to
                    // score, so recording is not started.
                    val refText = onEngineCallBack?.getRefText()
                    if (TextUtils.isEmpty(refText)) {
                        showToast("暂无需要评测是文本")
                        return@setActionOnGranted
                    }

                    OralTrainingReporter.logStartRecord(onEngineCallBack?.getLessonId() ?: "", "ai_lab", onEngineCallBack?.getAudioUrl() ?: "")

                    AudioPlayer.pause()
                    setRecordingLayout(true)
                    // Set before startRecord so that a stop tap or pauseAll can end the recording
                    // through startRecording.
                    recordState = 1
                    presenter.recordStartTimes.put(onEngineCallBack?.getSentenceId()?.hashCode() ?: 0, System.currentTimeMillis())

                    // The engine's core type comes from the host's current index, or 3 when there
                    // is no host.
                    val voiceTestRequest = VoiceTestRequest(refText ?: "", coreType = onEngineCallBack?.getCurrentIndex() ?: 3)
                    VoiceTestManager.startRecord(voiceTestRequest, this@SpokenCorrectBottomView)
                }

                PermissionActivity.setActionOnDenied {
                    showToast("无权限，无法进行口语评测！")
                }
                val intent = Intent(ActivityStack.getTopActivity() as Context, PermissionActivity::class.java)
                ActivityStack.getTopActivity()?.startActivity(intent)
            }
        }
    }

    private fun resetStandardAnimation() {
        ame?.cancelAnimation()
        ame?.setImageDrawable(getDrawable(R.drawable.a38))
    }

    /**
     * Stops the delegate and rewinds amf to its first frame.
     */
    fun stopStandardPlayback() {
        stopPlaybackDelegate()
        amf.cancelAnimation()
        amf.progress = 0f

    }

    private fun stopPlaybackDelegate() {
        playbackDelegate.stop()
    }

    private fun stopRecordPlayer() {
        try {
            mediaPlayer?.stop()
        } catch (t: Throwable) {
            EnsureManager.ensureNotReachHere(t)
        }
    }

    private fun pauseRecordPlayer() {
        try {
            mediaPlayer?.pause()
        } catch (t: Throwable) {
            EnsureManager.ensureNotReachHere(t)
        }
    }

    /**
     * Acts only in state 1: it moves to state 2, leaves the recording layout, stops AudioPlayer
     * and the engine, and arms the timeout. In any other state it does nothing, so pauseAll and
     * handleRecordError can call it unconditionally.
     */
    fun startRecording(isPubClick: Boolean = true) {
        if (recordState == 1) {

            recordState = 2
            setRecordingLayout(false)
            pendingRecordFlag = isPubClick
            bm4.text = resources.getString(R.string.a7q)
            // 关闭音乐
            AudioPlayer.stop()
            // 结束录音
            VoiceTestManager.stopRecord()
            startTimeoutTimer()
        }
    }

    /**
     * A new Timer is built each time because a cancelled java.util.Timer cannot schedule again.
     * cancelTimer first drops any earlier one, so only one 15000 ms timeout is live at a time.
     */
    private fun startTimeoutTimer() {
        cancelTimer()
        timer = Timer()
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's thread, so the check is posted to the UI thread. It reports
                // only if no score or error has moved the state away from 2.
                KYViewUtils.getActivity(this@SpokenCorrectBottomView)?.runOnUiThread {
                    if (recordState == 2) {
                        val json = JSONObject().apply {
                            put("content", "oral_practice_score")
                            put("type", "server_request_fail")
                            put("platform", "ai_lab")
                            put("position", "vip_classic")
                        }
                        AppLogNewUtils.onEventV3("client_monitor_message", json)

                        submitResult("time_out")
                    }
                }
            }
        }, 15000)
    }

    /**
     * Skips when idle with dropOutPending set. A "drop_out" sent while no score is awaited (state
     * not 2) is reported as "not_submitted".
     */
    fun submitResult(resultType: String) {
        if (recordState == 0 && dropOutPending) {
            return
        }
        onEngineCallBack?.let {
            presenter.reportResult(
                if (resultType == "drop_out" && recordState != 2) "not_submitted" else resultType,
                it.getSentenceId(), it.getLessonId(), it.getLessonType(), it.getAudioUrl(), 0, 0, 0
            )
        }
    }


    /**
     * purge removes the cancelled tasks, and nulling the field lets later calls see that no timer
     * is armed.
     */
    private fun cancelTimer() {
        timer?.let {
            it.cancel()
            it.purge()
        }
        timer = null
    }

    /**
     * Plays a packaged asset on the same MediaPlayer as the learner replay, so it interrupts any
     * replay. A null descriptor does nothing.
     */
    fun playAsset(fileDescriptor: AssetFileDescriptor?) {
        fileDescriptor ?: return
        try {
            if (mediaPlayer == null) {
                mediaPlayer = MediaPlayer()
            }
            mediaPlayer?.apply {
                if (isPlaying) {
                    stop()
                }
                reset()
                setDataSource(
                    fileDescriptor.fileDescriptor, fileDescriptor.startOffset, fileDescriptor.getLength()
                )
                prepare()
                start()
            }
        } catch (t: Throwable) {
            EnsureManager.ensureNotReachHere(t)
        }
    }

    /**
     * amg's visibility marks the current mode, so repeated calls for the same mode return early.
     * Recording mode shows amg and bmo and hides the replay, record and reference buttons, so no
     * other audio action can start mid-recording.
     */
    private fun setRecordingLayout(isRecordingMode: Boolean) {
        if (amg.visibility == View.VISIBLE && isRecordingMode) {
            return
        }
        if (amg.visibility == View.GONE && !isRecordingMode) {
            return
        }
        amg.visibility = if (isRecordingMode) View.VISIBLE else View.GONE
        bmo.visibility = if (isRecordingMode) View.VISIBLE else View.GONE

        ag9.visibility = if (isRecordingMode) View.GONE else View.VISIBLE
        agd.visibility = if (isRecordingMode) View.GONE else View.VISIBLE
        agg.visibility = if (isRecordingMode) View.GONE else View.VISIBLE
    }

    /**
     * Pauses the reference audio and the learner replay, then ends any recording in progress with
     * pendingRecordFlag false; the host receives that flag with the result.
     */
    fun pauseAll() {
        // 处理tts 音频
        if (playbackDelegate.isPlaying()) {
            playbackDelegate.pause()
        }
        // 处理用户录音
        if (isRecording) {
            isRecording = false
            pauseRecordPlayer()
        }

        // 释放via评测
        startRecording(false)
    }

    fun release() {
        releasePlayer()
    }

    /**
     * Clearing isRecording ends any trimming thread. The steps inside try run in order, and the
     * first throw skips the rest and goes to EnsureManager. mediaPlayer is nulled so the next
     * playback builds a new one.
     */
    private fun releasePlayer() {
        cancelTimer()
        isRecording = false
        AudioPlayer.stop()
        try {
            playbackDelegate.stop()
            VoiceTestManager.release()
            mediaPlayer?.release()
            mediaPlayer = null
        } catch (t: Throwable) {
            EnsureManager.ensureNotReachHere(t)
        }
    }

    /**
     * With isShow false, the score and animation are hidden and the background is mn. Otherwise a
     * score of 80 or more picks mo and a lower score picks mp; for example, 80 gives mo and 79
     * gives mp.
     */
    fun showScore(score: Int, isShow: Boolean) {
        if (!isShow) {
            ami.visibility = View.GONE
            bm7.visibility = View.GONE
            uv.setBackgroundResource(R.drawable.mn)
        } else {
            bm7.visibility = View.VISIBLE
            ami.visibility = View.GONE
            bm7.text = score.toString()
            if (score >= 80) {
                uv.setBackgroundResource(R.drawable.mo)
            } else {
                uv.setBackgroundResource(R.drawable.mp)
            }
        }
    }

    /**
     * onStart, onStop and onRelease are left empty; state changes come from the result and error
     * callbacks.
     */
    override fun onStart() {

    }

    /**
     * Engine callback, so the work is posted to the UI thread. The state goes to 0 and the timer
     * is cancelled first so the timeout cannot report. The score is shown and the UI reset, then
     * the result is reported and recorded. File bookkeeping follows, and the host is notified
     * last.
     */
    override fun onVoiceTestResult(data: VoiceTestResponse) {
        val response = data
        KYViewUtils.getActivity(this@SpokenCorrectBottomView).runOnUiThread {
            recordState = 0
            cancelTimer()
            showScore(response.overall, true)

            stopStandardPlayback()

            resetStandardAnimation()
            resetRecordingUi()
            bm4.setTextColor(getColor(R.color.h))
            bm4?.text = getString(R.string.a7q)

            // Without a stop tap, recordState is already 0 at this point, so submitResult reports
            // "not_submitted".
            if (!dropOutPending) {
                submitResult("drop_out")
            }
            dropOutPending = false

            val sentenceId = onEngineCallBack?.getSentenceId() ?: ""
            val lessonId = onEngineCallBack?.getLessonId() ?: ""
            val audioUrl = onEngineCallBack?.getAudioUrl() ?: ""
            val lessonType = onEngineCallBack?.getLessonType() ?: ""
            presenter.recordScore(sentenceId, lessonId, response, audioUrl, lessonType)
            // The upload happens only when there is no host or the host is in debug mode.
            if (onEngineCallBack == null || onEngineCallBack?.isDebugMode() == true) {
                OralResultUploader.uploadOralResult(onEngineCallBack?.getLessonId() ?: "", sentenceId, response.refText, response, true)
            }
            // On the same sentence again, the previous file is deleted in the background when
            // deleteFileAfterNewRecord is set. The path is copied to a local so the task keeps the
            // old path after recordVoiceUrl is replaced below.
            if (lastWordKey == onEngineCallBack?.getSentenceId()) {
                if (!TextUtils.isEmpty(recordVoiceUrl) && deleteFileAfterNewRecord) {
                    val waveFilePath = recordVoiceUrl
                    Task.callInBackground {
                        val waveFile = File(waveFilePath)
                        if (waveFile.exists()) {
                            waveFile.delete()
                        }
                    }
                }
            }
            lastWordKey = onEngineCallBack?.getSentenceId() ?: ""
            recordVoiceUrl = response.filePath
            startTime = 0
            endTime = 0
            // The host gets the result with pendingRecordFlag, which is then reset to true for the
            // next recording.
            onEngineCallBack?.onVoiceTestResult(response, pendingRecordFlag)
            pendingRecordFlag = true

            // 点评显示策略
            presenter.showComment(response)
        }

    }


    /**
     * Resets the recording on the UI thread, then reports "fail" with the host's ids.
     */
    override fun onVoiceTestError(error: VoiceTestResponseError) {
        KYViewUtils.getActivity(this).runOnUiThread {
            handleRecordError()
            presenter.onEngineError(error)

            // 上报引擎检测报错
            onEngineCallBack?.let {
                presenter.reportResult("fail", it.getSentenceId(), it.getLessonId(), it.getLessonType(), it.getAudioUrl(), 0, 0, 0)
            }
        }
    }
    /**
     * Returns true when no activity is found, so callbacks also skip UI work in that case.
     */
    private fun isHostActivityFinished(): Boolean {
        KYViewUtils.getActivity(this)?.let { context ->
            return context.isFinishing
        }

        return true
    }


    /**
     * The state goes to 0 and the timer is cancelled at once. The UI reset is posted through the
     * view's handler and is skipped when there is no handler or the host is finishing. The posted
     * startRecording acts only if the state has become 1 again by then. Without a stop tap,
     * "drop_out" is sent and reported as "not_submitted"; after a stop tap, only the flag is
     * cleared.
     */
    private fun handleRecordError() {
        showToast("录音失败，请重试")
        recordState = 0
        cancelTimer()
        handler?.post {
            if (isHostActivityFinished()) {
                return@post
            }

            resetStandardAnimation()
            resetRecordingUi()
            stopStandardPlayback()
            bm4.text = getString(R.string.a7q)
            bm4.setTextColor(getColor(R.color.h))
            startRecording()
        }
        if (!dropOutPending) {
            submitResult("drop_out")
        } else {
            dropOutPending = false
        }
    }

    /**
     * Stops the learner's replay, shows the score text instead of the animation, and clears
     * isRecording, which also ends the trimming loop. Most paths call it before starting other
     * audio.
     */
    fun resetRecordingUi() {
        // 关闭可能存在的播放
        stopRecordPlayer()
        ami.cancelAnimation()
        ami.visibility = View.GONE
        bm7.visibility = View.VISIBLE
        isRecording = false
    }


    override fun onStop() {

    }

    override fun onRelease() {

    }

    companion object

}
