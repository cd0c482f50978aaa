/*
 * A bottom control bar for spoken-practice screens that records the learner, sends the audio to a
 * speech-scoring engine and plays audio back. A record tap checks the network and permissions,
 * then starts a test. A wave tap or the next button stops it through stopRecording, which starts a
 * 15-second timeout. Engine callbacks come in on onResult/onError and are moved to the UI thread,
 * where onEngineResult saves, logs and forwards the score to engineCallback. The flags recording,
 * waitingForResponse and pendingSubmit carry state between these steps. prepareEngine should run
 * before recording so the engine is set up with the matching type.
 */
package com.renrazo.dravovik.lesson.more.oraltraining

import android.Manifest
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bolts.Task
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.article.common.impression.ViewActivityUtils
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.NetworkUtils
import com.renrazo.base.BaseApplication
import com.renrazo.base.settings.AppSettings
import com.renrazo.doraemon.utility.ActivityUtils
import com.renrazo.doraemon.utility.ResourceUtils
import com.renrazo.doraemon.utility.ToastUtils2
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioListener
import com.renrazo.dravovik.audio.AudioPlayback
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.audio.AudioRecorder
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.entities.PlayableEntity
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.oralengine.voicetest2.AiLabConfig
import com.renrazo.oralengine.voicetest2.VoiceTestCallback
import com.renrazo.oralengine.voicetest2.VoiceTestConfig
import com.renrazo.oralengine.voicetest2.VoiceTestRequest
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError
import com.renrazo.oralengine.voicetest2.VoiceTestServiceManager
import com.renrazo.common.toast.ToastUtils
import com.ss.android.common.EventLogger
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import com.ss.android.common.applog.TeaAgent
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable

class SpokenBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null , defStyleAttr: Int = 0) : VoiceTestCallback , ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Bound in init from the inflated layout; null if the layout lacks the id.
     */
    var recordBtn: LottieAnimationView? = null

    var recordText: TextView? = null

    var nextBtn: ImageView? = null

    var nextText: TextView? = null

    var waveIv: LottieAnimationView? = null

    private var waveHint: TextView? = null

    // 上次存在的录音id,用来删除上次录音
    var lastRecordId = ""

    // 上次评测返回的录音文件路径
    var recordVoiceUrl = ""

    // 当前播放的录音id
    var currentPlayId = ""

    //是否播放的是本地录音
    var playingLocal = false

    /**
     * Passed to the engine only on the AiLab path (startRecordingRequest); submitRecording always
     * sends 0.
     */
    private var scoreType = 0

    /**
     * Set true when permission is granted and a test starts; stopRecording does not clear it, only
     * onEngineResult and onRecordFailed do, so it stays true while a score is pending.
     */
    var recording = false

    /**
     * Set only by the wave tap; the timeout reports "time_out" only while this is still true.
     */
    var waitingForResponse = false

    /**
     * Whether the next engine result should be used; when false on arrival the result is discarded
     * and logged as a drop-out.
     */
    var pendingSubmit = false

    /**
     * Chooses the request form in startRecordingRequest (type 1 with scoreType) or submitRecording
     * (type 2, score type 0); set by prepareEngine.
     */
    var useAiLab = false

    var playback: AudioPlayback? = null

    private var mediaPlayer: MediaPlayer? = null

    var engineCallback: EngineCallBack? = null

    private var useAiLabEngine = false

    /**
     * At most one timer is kept; scheduleTimeout cancels the previous one first.
     */
    private var timeoutTimer: Timer? = null

    /**
     * Its clickTimes and recordTimes maps are keyed by the hash of the sentence id; a null id
     * hashes to 0, so all null-id entries share one key.
     */
    private var logger = SpokenPracticeLogger()

    /**
     * Set by pausePlayback when audio was playing and consumed once by the next playEntity call.
     */
    private var resumePending = false

    /**
     * Not synchronized, so it must be touched only from the main thread; init forces it so that
     * playback can be read from it.
     */
    val playbackDelegate by lazy(LazyThreadSafetyMode.NONE) { AudioPlayer(context) }

    private var playbackListener: AudioListener? = null

    fun setPlayingLocalUrl(playingLocalUrl: Boolean){
        playingLocal = playingLocalUrl
    }

    /**
     * Re-reads the AiLab setting on every call; the type defaults to 0.
     */
    fun setScoreType(type: Int = 0) {
        useAiLabEngine = AppSettings.isAiLabEngineEnabled()
        this.scoreType = type
    }

    /**
     * Builds one listener for all playback completions and installs it on playbackDelegate.
     */
    fun setPlaybackCallbacks(onCompletion: () -> Unit, onError: () -> Unit, onAudioPlayCompletion:() -> Unit) {
        playbackListener = object : AudioListener {
            override fun onPlayComplete(id: String?, message: String?) {
                playingLocal = false
                // A non-empty recordVoiceUrl takes precedence and treats the completion as the
                // learner's own recording. Clearing it here also means onEngineResult will no
                // longer find that path to delete.
                if (recordVoiceUrl.length > 0) {
                    playback?.stop()
                    recordVoiceUrl = ""
                    onAudioPlayCompletion()
                    return
                }
                // An empty message means normal completion; otherwise the message is shown as a
                // toast and the error callback runs.
                if (TextUtils.isEmpty(message)) {
                    playback?.stop()
                    currentPlayId = ""
                    onCompletion()
                } else {
                    ToastUtils.showToast(context, message)
                    playback?.stop()
                    currentPlayId = ""
                    onError()
                }
            }
        }
        playbackListener?.let {
            playbackDelegate.setAudioListener(it)
            playbackDelegate.setOnPlayStopListener(object : AudioPlayer.OnPlayStopListener {
                override fun onPlayStop() {
                    playingLocal = false
                }
            })
        }
    }

    fun setWaveClick(onWaveClick: () -> Unit) {
        waveIv?.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                // Marks when the learner finished speaking, for latency logging.
                logger.clickTimes[engineCallback?.sentenceId().hashCode()] = System.currentTimeMillis()
                // Both flags must be set before stopRecording, so the timeout it schedules will
                // report and the coming result will be kept.
                pendingSubmit = true
                waitingForResponse = true
                stopRecording()

                onWaveClick()
            }
        })
    }

    /**
     * Toggles nothing if already recording; in that case it only calls onDone. With no network it
     * returns before onDone. The permission result may arrive after onDone has run.
     */
    fun startRecording(onDone: () -> Unit, onStart: () -> Unit ){
        playingLocal = false
        if (!recording) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                ToastUtils.showToast(context, R.string.qq)
                return
            }
            // Debug builds also ask for storage access.
            val permissions =
                    if (BaseApplication.getAppContext().isDebugMode)
                        arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    else
                        arrayOf(Manifest.permission.RECORD_AUDIO)

            PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                    ViewActivityUtils.getActivity(this),
                    permissions,
                    object : PermissionsResultAction() {
                        override fun onGranted() {
                            // Without reference text there is nothing to score, so no recording is
                            // started.
                            val refText: String? = engineCallback?.refText()
                            if (refText != null) {
                                AudioRecorder.onRecordStart()
                                // Set before the engine starts so that a stopRecording call right
                                // after will stop the test and arm the timeout.
                                recording = true
                                if (useAiLab) {
                                    startRecordingRequest(refText)
                                } else {
                                    submitRecording(refText)
                                }

                                logger.recordTimes[engineCallback?.sentenceId().hashCode()] = System.currentTimeMillis()
                                onStart()
                            }else{
                                ToastUtils2.show("没有需要录音评测的内容")
                            }
                        }

                        override fun onDenied(permission: String) {
                            ToastUtils2.show("无权限，无法进行口语评测！")
                        }
                    })
        }
        onDone()
    }

    fun setRecordBtnClick(onRecordBtnClick: () -> Unit, onRecordStart: () -> Unit) {
        recordBtn?.setOnClickListener(object : OnClickListener{
            override fun onClick(view: View?) {
                currentPlayId = ""
                // Any playback is stopped before the microphone is opened.
                playback?.stop()
                startRecording(onRecordBtnClick, onRecordStart)
            }
        })
    }

    fun setNextBtnClick(onNextBtnClick: () -> Unit) {
        nextBtn?.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                currentPlayId = ""
                recordVoiceUrl = ""
                playingLocal = false
                playback?.stop();
                // Passes false so a result still in flight is dropped rather than scored.
                stopRecording(false)
                onNextBtnClick()
            }
        })
    }

    fun playEntity(entity: AudioStructEntity?, s: String?) {
        // The flag is cleared even when the ids differ, so resuming is tried only once.
        if(resumePending){
            resumePending = false
            if(playback?.getPlayingId() == entity?.playId){
                playback?.play(entity as PlayableEntity?)
            }
        }
    }

    fun pausePlayback(){
        // playingLocal counts too, because local playback may not show as playing on playback.
        if (playback?.isPlaying() == true || playingLocal) {
            playback?.pause()
            resumePending = true
        }
        stopRecording(false)
    }

    fun release() {
        // Cancelled first so no timeout callback posts to the view after release.
        cancelTimeout()
        AudioRecorder.onRecordStop()
        try {
            mediaPlayer?.release()
            mediaPlayer = null
            playback?.stop();
            playingLocal = false
            cancelVoiceTest()
        } catch (throwable: Throwable) {
            ExceptionMonitor.ensureNotReachHere(throwable)
        }
    }

    fun cancelTimeout() {
        // purge drops the cancelled task from the timer queue before the reference is discarded.
        timeoutTimer?.run {
            cancel()
            purge()
            timeoutTimer = null
        }
    }

    /**
     * vip only picks the platform label in the monitor event.
     */
    private fun scheduleTimeout(vip: Boolean) {
        cancelTimeout()
        timeoutTimer = Timer()
        timeoutTimer?.schedule(object : TimerTask() {
            override fun run() {
                // The TimerTask runs on the timer's own thread, so the check and report are posted
                // back to the view's thread. The flags are not reset here; a late result is still
                // handled normally.
                this@SpokenBottomView.post {
                    if (waitingForResponse) {
                        val obj = JSONObject()
                        obj.put("content", "oral_practice_score")
                        obj.put("type", "server_request_fail")
                        obj.put("platform", if (vip) "ai_lab" else "chisheng")
                        obj.put("position", "vip_classic")
                        EventLogger.onEvent("client_monitor_message", obj)
                        reportResult("time_out")
                    }
                }
            }
        }, 15000)
    }

    /**
     * Reuses one MediaPlayer. reset returns it to the idle state, which setDataSource needs.
     * prepare is synchronous on the caller's thread. A null descriptor is ignored.
     */
    fun playAsset(descriptor: AssetFileDescriptor?) {
        if (null == descriptor) {
            return
        }
        try {
            if (null == mediaPlayer) {
                mediaPlayer = MediaPlayer()
            }
            mediaPlayer?.run {
                if (isPlaying) {
                    stop()
                }
                reset()
                setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
                prepare()
                start()
            }
        } catch (throwable: Throwable) {
            ExceptionMonitor.ensureNotReachHere(throwable)
        }
    }

    /**
     * True when the view has no host activity or that activity is finishing; used to skip UI work
     * after the screen closes.
     */
    private val isHostFinished: Boolean
        get() = ViewActivityUtils.getActivity(this@SpokenBottomView) == null
                || ViewActivityUtils.getActivity(this@SpokenBottomView)?.isFinishing == true

    /**
     * The parameter shadows the field, hence the qualified assignment. The UI always returns to
     * the idle layout, but the engine is stopped and the 15 s timeout armed only while recording
     * is true.
     */
    fun stopRecording(pendingSubmit: Boolean = true) {
        this@SpokenBottomView.pendingSubmit = pendingSubmit
        updateViews(false)
        AudioRecorder.onRecordStop()
        // 正在录音时结束评测，并开始等待结果的超时计时
        if (recording) {
            stopVoiceTest()
            scheduleTimeout(useAiLab)
        }
    }

    fun prepareEngine(preferAiLab: Boolean, scoreType: Int) {
        this@SpokenBottomView.useAiLab = preferAiLab
        // Matches the engine type to the request type used later: 1 for AiLab, 2 otherwise.
        val type= if (preferAiLab) 1 else 2
        Task.callInBackground(EngineConfigTask(scoreType, type))
    }


    /**
     * Runs on a Bolts background thread; the user id falls back to an empty string when no account
     * module is available.
     */
    private inner class EngineConfigTask(private val scoreType: Int, private val engineType: Int) : Callable<Unit> {

        override fun call() {
            startEngine()
        }

        private fun startEngine() {
            val user = ModuleManager.getAccountModule()
            val uId = user?.getUserId() ?: ""
            VoiceTestServiceManager.initEngine(
                VoiceTestConfig(
                    getAppContext(),
                    BaseApplication.getAppContext().isDebugMode,
                    AiLabConfig(
                        "ez",
                        scoreType,
                        uId,
                        "YOUR_APP_ID",
                        TeaAgent.getServerDeviceId(),
                        BaseApplication.getApp().version,
                        BaseApplication.getApp().updateVersionCode.toString(),
                        ""
                    )
                ),
                engineType
            )
        }
    }

    /**
     * Drops any pending result and clears the playback state.
     */
    fun reset() {
        stopRecording(false)
        playback?.stop();
        playingLocal = false
        currentPlayId = ""
        recordVoiceUrl = ""
    }

    fun setOnEngineCallBack(callback: EngineCallBack){
        engineCallback = callback
    }

    private fun onEngineResult(refText: String, response: VoiceTestResponse) {
        // Flags are cleared and the timeout cancelled before the drop check, so a discarded result
        // still ends the wait.
        ActivityUtils.getActivity(this@SpokenBottomView).runOnUiThread {
                waitingForResponse = false
                recording = false
                val vip = "ai_lab" == response.engineName
                cancelTimeout()
                updateViews(false)
                // Example: the learner taps next while a score is pending. pendingSubmit is false,
                // recording and waitingForResponse are already false, so reportResult logs
                // "not_submitted".
                if (!pendingSubmit) {
                    reportResult("drop_out")
                    return@runOnUiThread
                }
                pendingSubmit = false
                recordBtn?.cancelAnimation()
                recordBtn?.setImageDrawable(this@SpokenBottomView.getResources().getDrawable(R.drawable.gl,null))
                // 录音评测耗时及平台统计
                val sentence = engineCallback?.sentenceId() ?: ""
                logger.logRequest(useAiLab , sentence, engineCallback?.lessonId() ?: "", response , engineCallback?.trackCategory()?:"" , engineCallback?.trackLabel()?:"")
                // Saves when no callback is set or when the callback asks for it.
                if (engineCallback == null || engineCallback?.shouldSaveResult() == true) {
                    SpokenResultStore.save(engineCallback?.lessonId() ?: "",sentence, refText, response, vip)
                }
                // Deletes the previous file only when the same sentence is recorded again and its
                // path is still stored; a recording of another sentence is kept.
                if ((lastRecordId == engineCallback?.sentenceId()) && !recordVoiceUrl.isNullOrEmpty()) {
                    Task.callInBackground(DeleteRecordingTask(recordVoiceUrl))
                }
                // 记录这次的录音id和音频链接
                lastRecordId = engineCallback?.sentenceId() ?: ""
                recordVoiceUrl = response.filePath

                engineCallback?.onScoreResult(response, true)
                logger.logResponse(response)
        }
    }

    /**
     * Runs on a background thread; a path that no longer exists is ignored.
     */
    private inner class DeleteRecordingTask(private val path: String) : Callable<Unit> {
        override fun call() {
            deleteFile()
        }

        private fun deleteFile() {
            val file = File(path)
            if (file.exists()) {
                file.delete()
            }
        }
    }

    fun submitRecording(refText: String) {
        VoiceTestServiceManager.startTest(VoiceTestRequest(refText, 2, 0), this)
    }


    private fun startRecordingRequest(refText: String) {
        VoiceTestServiceManager.startTest(VoiceTestRequest(refText, 1, scoreType), this@SpokenBottomView)
    }

    private fun stopVoiceTest() {
        VoiceTestServiceManager.stopTest()
    }

    private fun cancelVoiceTest() {
        VoiceTestServiceManager.cancelTest()
    }

    /**
     * This may be called off the main thread, so the work is posted to the view's handler. When
     * the view is detached the handler is null and the result is skipped, as it is when the host
     * is finishing.
     */
    override fun onResult(data: VoiceTestResponse) {
        String.format("CAPT Result: %s", data.toString())
        try {
            val refText = data.refText
            handler?.post(Runnable {
                if (isHostFinished) {
                    return@Runnable
                }
                onEngineResult(refText , data);
            })

            // Debug builds show the saved audio path.
            if (BaseApplication.getAppContext().isDebugMode) {
                ToastUtils.showToast(context, data.filePath)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Resets state first, then logs the error and a "fail" report with zero scores.
     */
    override fun onError(error: VoiceTestResponseError) {
        onRecordFailed()
        logger.logError(error)
        val vip = "ai_lab" == error.engineName
        engineCallback?.let {
            logger.logReport("fail", it.sentenceId(), it.lessonId() , it.trackLabel() , vip , it.trackCategory(), 0, 0, 0)
        }
    }

    fun updateViews(recording: Boolean) {
        // 状态未变时不刷新
        if (waveIv?.visibility == VISIBLE && recording){
            return
        }
        if (waveIv?.visibility == GONE && !recording){
            return
        }
        // 是否正在录音，录音UI外显
        waveIv?.visibility = if (recording) VISIBLE else GONE
        // 底部录音提示语
        waveHint?.visibility = if (recording) VISIBLE else GONE
        // 录音按钮
        recordBtn?.visibility = if (recording) GONE else VISIBLE
        // 跳过
        nextBtn?.visibility = if (recording) GONE else VISIBLE
        nextText?.visibility = if (recording) GONE else VISIBLE
    }

    /**
     * Runs after the property initializers above it, so playbackDelegate is created here at
     * construction.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.lk, this, true)
        waveIv = findViewById(R.id.atw)
        recordBtn = findViewById(R.id.aau)
        recordText = findViewById(R.id.aav)
        nextBtn = findViewById(R.id.a5t)
        nextText = findViewById(R.id.a5v)
        waveHint = findViewById(R.id.apf)
        playback = playbackDelegate.playback;
    }

    fun reportResult(resultType: String) {
        // Logs only while a test is active, awaited or abandoned. A "drop_out" with no response
        // awaited is logged as "not_submitted".
        if (recording || waitingForResponse || !pendingSubmit) {
            engineCallback?.let {
                logger.logReport(if (resultType == "drop_out" && !waitingForResponse) "not_submitted" else resultType , it.sentenceId(), it.lessonId() , it.trackLabel() , useAiLab , it.trackCategory(), 0, 0, 0)
            }
        }
    }

    /**
     * Flags and timer are cleared at once. The view reset is posted and skipped if the host is
     * finishing, and it disables the next button.
     */
    private fun onRecordFailed() {
        ToastUtils2.show("录音失败，请重试")
        waitingForResponse = false
        recording = false
        cancelTimeout()
        handler?.post{
            if(isHostFinished) return@post;
            recordBtn?.cancelAnimation()
            recordBtn?.setImageDrawable(this@SpokenBottomView.getResources().getDrawable(R.drawable.gl,null))
            updateViews(false);
            context?.resources?.run {
                recordText?.text = getString(R.string.vc)
                recordText?.setTextColor(ResourceUtils.getColor(R.color.ft));
            }
            nextBtn?.isEnabled = false;
        }
        // reportResult runs after the flags were cleared, so a drop here is logged as
        // "not_submitted".
        if (!pendingSubmit) {
            reportResult("drop_out")
            return
        }
        pendingSubmit = false
    }
}
