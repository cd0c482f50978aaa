/*
 * Bottom bar of an oral-practice screen. It plays prompt audio through a PlaybackDelegate, plays
 * asset clips through its own MediaPlayer, starts a voice test after a permission check, and
 * receives the engine's result or error through VoiceTestCallback2. The host wires it up with
 * setOnEngineCallBack, prepareEngine, the set...Click methods and bindPlayCallbacks, and
 * engineCallback supplies the sentence text and ids. The flags recording, waitingResult and
 * submitted are shared by the click handlers, the engine callbacks and a 15 s timeout timer.
 * Together they decide which outcome resultTracker logs.
 */
package com.renrazo.dravovik.courses.more.oraltraining

import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bolts.Task
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.article.common.impression.ImpressionHelper
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.services.apm.api.EnsureManager
import com.renrazo.base.BaseApplication
import com.renrazo.base.settings.AppSwitchSettings
import com.renrazo.doraemon.activity.PermissionActivity
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.toast
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.audio.PlaybackDelegate
import com.renrazo.dravovik.courses.widget.Dismissible
import com.renrazo.dravovik.entities.AudioStructEntity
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
import java.io.File
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject

class SpokenBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Dismissible, VoiceTestCallback2 {

    var waveIv: LottieAnimationView? = null
    var recordBtn: LottieAnimationView? = null
    var recordText: TextView? = null
    var nextBtn: ImageView? = null
    var nextText: TextView? = null
    private var waveHintText: TextView? = null
    /**
     * Cleared to "" by the record and next clicks, by reset and whenever a prompt's playback
     * completes. resumePlayback compares the item's playId against the delegate instead.
     */
    var currentPlayId: String = ""
    /**
     * Cleared on completion, pause and clicks. pausePlayback treats a true value as playing even
     * when the delegate reports it is not playing.
     */
    var playingLocalUrl: Boolean = false
    /**
     * Path of the latest recording, taken from response.getFilePath(). While it is non-empty, a
     * playback completion counts as the end of replaying that recording rather than of a prompt.
     */
    var recordVoiceUrl: String = ""
    private var playCallback: PlaybackDelegate.PlayCallback? = null
    val playbackDelegate: PlaybackDelegate by lazy(LazyThreadSafetyMode.NONE) {
        PlaybackDelegate(context, supportPause = true)
    }
    /**
     * Set only by pausePlayback when something was playing, and consumed once by resumePlayback.
     */
    private var pendingPlayback: Boolean = false
    private var evaluationMode: Int = 0
    private var settingEnabled: Boolean = false
    /**
     * True from the permission grant until a result or error arrives. It blocks a second start in
     * startRecordingFlow and is what canDismiss returns.
     */
    var recording: Boolean = false
    private var timeoutTimer: Timer? = null
    /**
     * Set by the wave click and cleared by a result or an error. The timeout reports "time_out"
     * only while it is still true.
     */
    var waitingResult: Boolean = false
    private var errorThreeTimeCanSkip: Boolean = false
    private var engineCallback: OralPracticeView? = null
    /**
     * Failures per sentence id, counted only when errorThreeTimeCanSkip is set. Any successful
     * result clears the whole map.
     */
    private val errorCountMap: HashMap<String, Int> = hashMapOf()
    /**
     * True only after the wave tap. A result or error arriving while it is false is logged as a
     * drop-out instead of being shown.
     */
    var submitted: Boolean = false
    var resultTracker: SpokenResultTracker = SpokenResultTracker()
    private var mediaPlayer: MediaPlayer? = null
    var lastRecordId: String = ""

    init {
        // The views are looked up once after inflating into this layout. They are nullable, so
        // every later access goes through ?.
        LayoutInflater.from(context).inflate(R.layout.ts, this, true)
        waveIv = findViewById(R.id.bvf)
        recordBtn = findViewById(R.id.b0m)
        recordText = findViewById(R.id.b0o)
        nextBtn = findViewById(R.id.aqd)
        nextText = findViewById(R.id.aqf)
        waveHintText = findViewById(R.id.bmo)
    }

    fun updateEvaluationMode(mode: Int = 0) {
        settingEnabled = AppSwitchSettings.isPronunciationEvaluationOralPredSentSwitchEnabled()
        evaluationMode = mode
    }

    /**
     * Reuses a single MediaPlayer. setDataSource takes the descriptor's offset and length so that
     * only the asset's own slice is played. prepare() runs synchronously on the caller's thread,
     * and any failure is reported to EnsureManager instead of being thrown.
     */
    fun playAsset(assetFileDescriptor: AssetFileDescriptor?) {
        if (assetFileDescriptor == null) {
            return
        }
        try {
            if (this.mediaPlayer == null) {
                this.mediaPlayer = MediaPlayer()
            }
            this.mediaPlayer?.let { mp ->
                if (mp.isPlaying) {
                    mp.stop()
                }
                // reset() returns a used player to the idle state; setDataSource called in any
                // other state throws IllegalStateException.
                mp.reset()
                mp.setDataSource(
                    assetFileDescriptor.fileDescriptor,
                    assetFileDescriptor.startOffset,
                    assetFileDescriptor.length
                )
                mp.prepare()
                mp.start()
            }
        } catch (e: Throwable) {
            EnsureManager.ensureNotReachHere(e)
        }
    }

    /**
     * Does nothing unless pausePlayback left a pending flag. The flag is cleared first, so a
     * repeated call returns at once.
     */
    fun resumePlayback(data: AudioStructEntity?) {
        if (!pendingPlayback) {
            return
        }
        pendingPlayback = false
        // resume() lets the engine and the paused player go again; playing the current item after it
        // only keeps it playing.
        this.playbackDelegate.resume()
        val delegate = this.playbackDelegate
        // A null item is checked as playId "", so only an item the delegate already holds as
        // current is played again.
        if (delegate.isCurrent(data?.playId ?: "")) {
            this.playbackDelegate.playAudio(data, "")
        }
    }

    fun setRecordBtnClick(onRecordBtnClick: () -> Unit, onRecordStart: () -> Unit) {
        // Playback is stopped and the play id cleared before recording starts, so a prompt never
        // keeps playing over the microphone.
        recordBtn?.setOnClickListener {
            this.currentPlayId = ""
            this.playbackDelegate.stop()
            startRecordingFlow(onRecordBtnClick, onRecordStart)
        }
    }

    fun setNextBtnClick(onNextBtnClick: () -> Unit) {
        // resetRecordState(false) also stops any running voice test and restarts the timeout timer
        // before the host moves on.
        nextBtn?.setOnClickListener {
            currentPlayId = ""
            recordVoiceUrl = ""
            playingLocalUrl = false
            playbackDelegate.stop()
            resetRecordState(false)
            onNextBtnClick()
        }
    }

    fun bindPlayCallbacks(
        onCompletion: () -> Unit,
        onError: () -> Unit,
        onAudioPlayCompletion: () -> Unit
    ) {
        // recordVoiceUrl is checked first, so even an error while replaying the user's recording
        // goes to onAudioPlayCompletion. Clearing the url makes the next completion count as a
        // prompt again. Every branch stops the delegate.
        playCallback = object : PlaybackDelegate.PlayCallback {
            override fun onCompleted(key: String, error: String?) {
                playingLocalUrl = false
                if (recordVoiceUrl.isNotEmpty()) {
                    playbackDelegate.stop()
                    recordVoiceUrl = ""
                    onAudioPlayCompletion()
                } else if (TextUtils.isEmpty(error)) {
                    playbackDelegate.stop()
                    currentPlayId = ""
                    onCompletion()
                } else {
                    ToastUtils.showToast(context, error)
                    playbackDelegate.stop()
                    currentPlayId = ""
                    onError()
                }
            }

            override fun onPaused(key: String) {
                playingLocalUrl = false
            }
        }
        playCallback?.let { playbackDelegate.setPlayCallback(it) }
    }

    fun setWaveClick(onWaveClick: () -> Unit) {
        // Tapping the wave ends a recording. It stores the tap time under the sentence id's hash
        // (0 if there is none) and marks the attempt submitted and awaiting a result.
        // resetRecordState(true) then stops the engine and starts the 15 s wait for the result.
        waveIv?.setOnClickListener {
            this.resultTracker.waveClickTimes.put(this.engineCallback?.getSentenceId()?.hashCode() ?: 0, System.currentTimeMillis())
            this.submitted = true
            this.waitingResult = true
            this.resetRecordState(true)
            onWaveClick()
        }
    }

    /**
     * A test starts only when nothing is recording and engine 1 is ready. Only the no-network case
     * returns early. In every other case onRecordBtnClick runs, including when a recording is
     * already in progress or the engine is not ready.
     */
    private fun startRecordingFlow(onRecordBtnClick: () -> Unit, onRecordStart: () -> Unit) {
        playingLocalUrl = false
        if (!recording && VoiceTestManager.isEngineReady(1)) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.showToast(context, R.string.c)
                return
            }
            // The permission list and callbacks are static fields of PermissionActivity, so they
            // must be set before the activity is launched. Debug builds also request storage
            // access.
            PermissionActivity.permissions =
                if (BaseApplication.getAppContext().isDebugMode()) {
                    arrayOf(
                        "android.permission.RECORD_AUDIO",
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    )
                } else {
                    arrayOf("android.permission.RECORD_AUDIO")
                }
            // If the host gives no sentence text, a toast is shown and no test starts. Otherwise
            // the recorder is prepared and recording is set to true before the request goes out.
            PermissionActivity.actionOnGranted = {
                val body = engineCallback?.getSentenceText()
                if (body != null) {
                    AudioPlayer.prepareRecord()
                    recording = true
                    sendVoiceTestRequest(body)
                    resultTracker.recordStartTimes.put(
                        engineCallback?.getSentenceId()?.hashCode() ?: 0,
                        System.currentTimeMillis()
                    )
                    onRecordStart()
                } else {
                    toast("没有需要录音评测的内容")
                }
            }
            PermissionActivity.actionOnDenied = {
                toast("无权限，无法进行口语评测！")
            }
            val intent = android.content.Intent(
                ActivityStack.getTopActivity() as Context,
                PermissionActivity::class.java
            )
            ActivityStack.getTopActivity()?.startActivity(intent)
        }
        onRecordBtnClick()
    }

    /**
     * Marks playback as pending only if something was actually playing. It always resets the
     * record state with submitted false, so a result that arrives afterwards is logged as a
     * drop-out.
     */
    fun pausePlayback() {
        if (playbackDelegate.isPlaying() || playingLocalUrl) {
            playbackDelegate.pause()
            pendingPlayback = true
        }
        resetRecordState(false)
    }

    /**
     * The timer and the recorder are stopped before the try block. The player is nulled so that a
     * later playAsset builds a new one.
     */
    fun release() {
        cancelTimeoutTimer()
        AudioPlayer.finishRecord()
        try {
            this.mediaPlayer?.release()
            mediaPlayer = null
            playbackDelegate.stop()
            playingLocalUrl = false
            releaseVoiceEngine()
        } catch (e: Throwable) {
            EnsureManager.ensureNotReachHere(e)
        }
    }

    /**
     * The timer is nulled after cancel because a cancelled Timer cannot schedule again;
     * scheduleTimeout always creates a fresh one.
     */
    fun cancelTimeoutTimer() {
        timeoutTimer?.let { timer ->
            timer.cancel()
            timer.purge()
            timeoutTimer = null
        }
    }

    /**
     * Each call replaces any pending timer, so only the deadline of the latest reset counts.
     */
    private fun scheduleTimeout() {
        cancelTimeoutTimer()
        timeoutTimer = Timer()
        // The task runs on the Timer's own thread after 15 s and posts its check to the main
        // thread. It reports "time_out" only if no result or error has cleared waitingResult by
        // then.
        timeoutTimer?.schedule(object : TimerTask() {
            override fun run() {
                this@SpokenBottomView.post {
                    if (waitingResult) {
                        JSONObject().apply {
                            put("content", "oral_practice_score")
                            put("type", "server_request_fail")
                            put("platform", "ai_lab")
                            put("position", "vip_classic")
                            AppLogNewUtils.onEventV3("client_monitor_message", this)
                        }
                        // waitingResult is true here and the timer was never cancelled by a result
                        // or error. reportResult's own guard therefore passes and logs "time_out".
                        reportResult("time_out")
                    }
                }
            }
        }, 15000L)
    }

    /**
     * The timeout is scheduled on every call, including from next, pause and reset. It then logs
     * nothing unless waitingResult is still true when it fires. updateButtonVisibility(false)
     * brings back the record and next controls.
     */
    fun resetRecordState(status: Boolean = true) {
        submitted = status
        updateButtonVisibility(false)
        AudioPlayer.finishRecord()
        VoiceTestManager.stopTest()
        scheduleTimeout()
    }

    /**
     * The engine is set up on a background thread. The user id falls back to "" when no account is
     * logged in. Slot 1 is the same slot used by isEngineReady and by each request.
     */
    fun prepareEngine(mode: Int) {
        Task.callInBackground(Callable {
            val userId = ModuleManager.getAccountModule()?.getLoginUserId() ?: ""
            VoiceTestManager.setup(
                VoiceTestConfig(
                    getAppContext(),
                    BaseApplication.getAppContext().isDebugMode(),
                    AiLabConfig(
                        "ez", mode, userId, "YOUR_APP_ID",
                        TeaAgent.getServerDeviceId(), BaseApplication.getApp().version,
                        BaseApplication.getApp().updateVersionCode.toString(), "", false
                    )
                ), 1
            )
            // The playback engine is initialised in the same background task, after the voice test
            // setup has returned.
            playbackDelegate.initEngine(mode)
        })
    }

    fun reset() {
        resetRecordState(false)
        playbackDelegate.stop()
        playingLocalUrl = false
        currentPlayId = ""
        recordVoiceUrl = ""
    }

    private fun handleRecordFailure() {
        var skipEnabled = false
        if (errorThreeTimeCanSkip) {
            val sentenceId = engineCallback?.getSentenceId()
            if (sentenceId != null) {
                // For example, three failures on one sentence count 1, 2, 3, and the third enables
                // the next button. With the switch off, skipEnabled stays false, so the button is
                // disabled after every failure.
                val count = (errorCountMap[sentenceId] ?: 0) + 1
                errorCountMap[sentenceId] = count
                if (count >= 3) {
                    skipEnabled = true
                }
            }
        }
        toast("录音失败，请重试")
        waitingResult = false
        recording = false
        cancelTimeoutTimer()
        // The UI update is posted through handler, so it is skipped while the view has no handler.
        // It is also skipped when the host activity is finishing.
        handler?.post {
            if (this.checkHostFinishing()) return@post
            this.recordBtn?.cancelAnimation()
            this.recordBtn?.setImageDrawable(resources.getDrawable(R.drawable.ka, null))
            this.updateButtonVisibility(false)
            this.recordText?.text = getString(R.string.a7q)
            this.recordText?.setTextColor(getColor(R.color.h))
            this.nextBtn?.isEnabled = skipEnabled
        }
        // For an unsubmitted attempt, recording, waitingResult and submitted are all false at this
        // point. reportResult therefore logs "not_submitted".
        if (submitted) {
            submitted = false
        } else {
            reportResult("drop_out")
        }
    }

    fun setOnEngineCallBack(callback: OralPracticeView) {
        engineCallback = callback
    }

    /**
     * Runs on the UI thread. The flags and the timer are cleared before the submitted check, so
     * even a result that is dropped stops the timeout. A dropped result is logged as
     * "not_submitted", and the screen is left unchanged.
     */
    private fun onRecordSuccess(refText: String, response: VoiceTestResponse) {
        KYViewUtils.getActivity(this).runOnUiThread {
            waitingResult = false
            recording = false
            val aiLab = "ai_lab" == response.getEngineName()
            cancelTimeoutTimer()
            updateButtonVisibility(false)
            if (submitted) {
                submitted = false
            } else {
                reportResult("drop_out")
                return@runOnUiThread
            }
            recordBtn?.cancelAnimation()
            recordBtn?.setImageDrawable(resources.getDrawable(R.drawable.ka, null))
            val sentenceId = engineCallback?.getSentenceId() ?: ""
            val lessonId = engineCallback?.getLessonId() ?: ""
            val currentIndex = engineCallback?.getCurrentIndex() ?: ""
            val lessonType = engineCallback?.getLessonType() ?: ""
            resultTracker.logScore(sentenceId, lessonId, response, currentIndex, lessonType)
            // The result is uploaded only when there is no host or the host reports debug mode.
            if (engineCallback == null || engineCallback?.isDebugMode() == true) {
                OralResultUploader.uploadOralResult(
                    engineCallback?.getLessonId() ?: "", sentenceId, refText, response, aiLab
                )
            }
            // When the same sentence is recorded again, the previous recording file is deleted in
            // the background before its path is replaced by the new one.
            if (lastRecordId == engineCallback?.getSentenceId() && !TextUtils.isEmpty(recordVoiceUrl)) {
                Task.callInBackground(DeleteRecordFileTask(this.recordVoiceUrl))
            }
            lastRecordId = engineCallback?.getSentenceId() ?: ""
            recordVoiceUrl = response.getFilePath()
            engineCallback?.onVoiceTestResult(response, true)
            resultTracker.logResponse(response)
        }
    }

    private fun sendVoiceTestRequest(refText: String) {
        // Uses engine slot 1 and the current evaluationMode. This view receives the result or
        // error callback.
        VoiceTestManager.startTest(
            VoiceTestRequest(refText, 1, evaluationMode),
            this
        )
    }

    private fun stopVoiceEngine() {
        VoiceTestManager.stopTest()
    }

    private fun releaseVoiceEngine() {
        VoiceTestManager.release()
    }

    /**
     * When the skip switch is on, any success resets the failure counts for all sentences. The
     * result is handed to onRecordSuccess through handler and is skipped if the host is finishing.
     * Debug builds also show the recording's file path in a toast.
     */
    override fun onVoiceTestResult(data: VoiceTestResponse) {
        if (errorThreeTimeCanSkip) {
            errorCountMap.clear()
        }
        String.format("CAPT Result: %s", data.toString())
        try {
            val refText = data.getRefText()
            handler?.post {
                if (this.checkHostFinishing()) return@post
                this.onRecordSuccess(refText, data)
            }
            if (BaseApplication.getAppContext().isDebugMode()) {
                ToastUtils.showToast(context, data.getFilePath())
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * The engine is stopped before the failure is handled. An unsubmitted attempt can therefore
     * log both "not_submitted" from handleRecordFailure and "fail" here, each with zero scores.
     */
    override fun onVoiceTestError(error: VoiceTestResponseError) {
        stopVoiceEngine()
        handleRecordFailure()
        resultTracker.logError(error)
        engineCallback?.let { callback ->
            resultTracker.logResult(
                "fail", callback.getSentenceId(), callback.getLessonId(),
                callback.getLessonType(), callback.getCurrentIndex(), 0, 0, 0
            )
        }
    }

    /**
     * Returns early when the wave already has the requested state. The other views change only
     * when the wave's state changes: true shows the wave and its hint and hides the record and
     * next controls, and false does the reverse.
     */
    fun updateButtonVisibility(visible: Boolean) {
        if (waveIv?.visibility == VISIBLE && visible) return
        if (waveIv?.visibility == GONE && !visible) return
        waveIv?.visibility = if (visible) VISIBLE else GONE
        waveHintText?.visibility = if (visible) VISIBLE else GONE
        recordBtn?.visibility = if (visible) GONE else VISIBLE
        nextBtn?.visibility = if (visible) GONE else VISIBLE
        nextText?.visibility = if (visible) GONE else VISIBLE
    }

    fun reportResult(resultType: String) {
        // Logs nothing only when recording and waitingResult are both false and submitted is true.
        // "drop_out" becomes "not_submitted" when no result was being awaited.
        if (recording || waitingResult || !submitted) {
            engineCallback?.let { callback ->
                val result = if (resultType == "drop_out" && !waitingResult) {
                    "not_submitted"
                } else {
                    resultType
                }
                resultTracker.logResult(
                    result, callback.getSentenceId(), callback.getLessonId(),
                    callback.getLessonType(), callback.getCurrentIndex(), 0, 0, 0
                )
            }
        }
    }

    /**
     * Returns true only while a recording is in progress.
     */
    override fun canDismiss(): Boolean {
        return recording
    }

    fun setErrorThreeTimeCanSkip(canSkip: Boolean) {
        errorThreeTimeCanSkip = canSkip
    }

    fun onWidgetShown() {
    }

    fun onWidgetHidden() {
    }

    fun onWidgetReset() {
    }

    /**
     * Returns false only when an activity is found and it is not finishing. A view with no
     * activity counts as finishing.
     */
    private fun checkHostFinishing(): Boolean {
        if (ImpressionHelper.findActivity(this) != null) {
            val activity = ImpressionHelper.findActivity(this)
            if (activity == null || !activity.isFinishing) {
                return false
            }
        }
        return true
    }

    companion object

    /**
     * Deletes the file at path if it exists. The result of delete() is not checked.
     */
    private class DeleteRecordFileTask(private val path: String) : java.util.concurrent.Callable<Any> {
        override fun call() {
            deleteRecordFile()
        }

        private fun deleteRecordFile() {
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        }
    }
}
