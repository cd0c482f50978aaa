/*
 * Implements a record-and-score panel for spoken practice. A tap on the record button asks for
 * microphone permission, then starts SpeechEngine when evaluation is enabled and ready, or
 * otherwise a launch through SpeechEngineHolder that reports to mListener. Both paths end in
 * dispatchRecordResult on the main thread, which clears the state flags, scores the reply, logs
 * it, replaces the stored recording and passes the outcome to the SpokenEngineCallback. The flags
 * isRecording, isEvaling and mHasRecord are shared by the click handlers, the 15 second timeout
 * and notifyResult, which uses them to decide whether an abandoned attempt is reported and under
 * which name. setEvalType must run before recording for audio focus and sentence scoring to apply,
 * and release frees the player, timer and engine.
 */
package com.renrazo.dravovik.lesson.more.oraltraining

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioManager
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
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.NetworkUtils
import com.chivox.core.CoreType
import com.chivox.core.OnLaunchProcessListener
import com.chivox.cube.pattern.Rank
import com.renrazo.base.BaseApplication
import com.renrazo.base.settings.LessonFeatureFlags
import com.renrazo.base.speech.SpeechEngine
import com.renrazo.base.speech.SpeechEngineHolder
import com.renrazo.base.speech.SpeechErrorMessages
import com.renrazo.base.utility.RecordFileUtils
import com.renrazo.base.utility.ViewUtils2
import com.renrazo.common.toast.ToastUtils
import com.renrazo.dravovik.audio.AudioPlayback
import com.renrazo.dravovik.audio.PlaybackDelegate as AudioPlaybackDelegate
import com.renrazo.dravovik.audio.PlaybackDelegate.PlayCallback
import com.renrazo.dravovik.entities.AudioSource
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.dravovik.lesson.R
import com.renrazo.modulemanager.ModuleManager
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.common.app.permission.PermissionsResultAction
import com.ss.android.common.event.EventLogger
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import org.json.JSONException
import org.json.JSONObject

/**
 * The view is also the SpeechEngine result listener. context is force-unwrapped for the
 * ConstraintLayout constructor, so a null context throws at construction.
 */
class SpokenView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context!!, attrs, defStyleAttr), SpeechEngine.SpeechResultListener {

    private val logTag = "SpokenView"
    /**
     * Holds timestamps keyed by the session id's hashCode, plus error details and results; its
     * report calls carry outcome strings such as fail, time_out, drop_out and not_submitted.
     */
    private val mScoreTracker = ScoreTracker()

    var waveIv: LottieAnimationView? = null
    var recordBtn: LottieAnimationView? = null
    var recordText: TextView? = null
    var recordVoiceBtn: LottieAnimationView? = null
    var recordVoiceText: TextView? = null
    var nextBtn: ImageView? = null
    var nextText: TextView? = null
    /**
     * Path of the user's latest recording. It is set by setRecordVoice or dispatchRecordResult and
     * cleared by reset, and playRecordedFile does nothing while it is empty.
     */
    var recordVoiceUrl: String = ""
        private set
    /**
     * Session id that recordVoiceUrl belongs to; a new result for the same session deletes the
     * older file in the background.
     */
    private var mRecordId: String = ""
    var mPlaybackDelegate: AudioPlaybackDelegate? = null
    var mPlayback: AudioPlayback? = null
    var mPlayCallback: PlayCallback? = null
    /**
     * Cleared to an empty string by the button handlers, by reset and by playback completion.
     */
    var mCurrentPlayId: String = ""
    /**
     * Created lazily by playAssetFile or playRecordedFile and shared by both, so starting one clip
     * stops the other; it is released only in release.
     */
    private var mediaPlayer: MediaPlayer? = null
    private var mAudioManager: AudioManager? = null
    /**
     * Set by pausePlayback when AudioPlayback was playing, and consumed once by resumePlayback.
     */
    private var mResumePlay = false
    /**
     * Set by a wave tap to ask for a score; a result or error that arrives while it is false
     * counts as dropped.
     */
    private var mHasRecord = false
    /**
     * True from permission grant until a result or error arrives; the record button ignores taps
     * while it is set.
     */
    private var isRecording = false
    /**
     * True from a wave tap until a result or error; the timeout reports only while it is still
     * set.
     */
    private var isEvaling = false
    /**
     * Together with SpeechEngine.isReady it picks the engine path over the launch path, and it is
     * passed along in tracker reports.
     */
    private var isEvalEnabled = false
    private var mClickStartTime: Long = 0
    private var mEvalType: String = "en.sent.score"
    /**
     * Read from feature flags in setEvalType; when true, texts of up to 20 space-separated words
     * use the sentence core type in launchCoreRequest.
     */
    private var mSentenceEnabled = false
    /**
     * At most one pending timeout exists, because startTimeout cancels the earlier one before
     * scheduling.
     */
    private var mTimer: Timer? = null
    private var mCallBack: SpokenEngineCallback? = null
    /**
     * Words of the reply's ref text that contain '#'. They are rebuilt on every engine result and
     * passed to evaluate.
     */
    private val mIntegrities = HashSet<String>()
    /**
     * Callbacks for the launch path started by launchCoreRequest. Results go out with
     * normal=false, so they are scored through submit and paragraphType rather than evaluate and
     * sentenceType.
     */
    private val mListener: OnLaunchProcessListener = object : OnLaunchProcessListener {
        override fun onBeforeLaunch(i: Long) {
            Logger.i(this@SpokenView.logTag, "Chivox onBeforeLaunch!")
        }

        override fun onRealTimeVolume(v: Double) {
        }

        override fun onAfterLaunch(
            err: Int,
            result: com.chivox.cube.output.d?,
            output: com.chivox.cube.output.e?
        ) {
            Logger.i(this@SpokenView.logTag, "Chivox onAfterLaunch!")
            // Checked here and again inside the posted block, because the activity may finish
            // between this callback and the main-thread run.
            if (this@SpokenView.isHostFinished()) {
                return
            }

            // Posted to the view's handler so that views and flags are touched on the main thread;
            // while the view is not attached the handler is null and the result is dropped.
            this@SpokenView.handler?.post {
                if (this@SpokenView.isHostFinished()) {
                    return@post
                }

                // Without a callback or reference text the reply is not dispatched at all.
                val refText: String? = this@SpokenView.mCallBack?.refText
                if (refText != null) {
                    Logger.i(this@SpokenView.logTag, "text : " + refText)
                    Logger.i(this@SpokenView.logTag, "result : " + (result?.b() ?: ""))
                    // A missing result or output file falls back to an empty string; false marks
                    // this as the launch path.
                    this@SpokenView.dispatchRecordResult(
                        refText,
                        result?.b() ?: "",
                        output?.a()?.absolutePath ?: "",
                        false
                    )
                }

            }
        }

        // showRecordError runs directly on the calling thread here, and it posts its own view
        // changes.
        override fun onError(showError: Int, error: com.chivox.cube.util.a.a_2.a_3?) {
            Logger.i(this@SpokenView.logTag, "Chivox onError!")
            if (this@SpokenView.isHostFinished()) {
                return
            }

            // The value of error.a() selects the toast text through SpeechErrorMessages.messageOf.
            if (error != null) {
                ToastUtils.showToast(
                    this@SpokenView.context,
                    SpeechErrorMessages.messageOf(error.a())
                )
            }

            this@SpokenView.showRecordError()
            // false marks the launch path in both the error record and the fail report.
            this@SpokenView.mScoreTracker.onError(false, error?.a(), error?.c())
            val callBack = this@SpokenView.mCallBack
            if (callBack != null) {
                this@SpokenView.mScoreTracker.report(
                    "fail",
                    callBack.sessionId,
                    callBack.getLessonId(),
                    callBack.getPageId(),
                    false,
                    callBack.trackInfo
                )
            }

        }
    }

    init {
        this.initViews()
    }


    private fun initViews() {
        // Inflates with attachToRoot=true, so the layout's children become children of this view
        // and the findViewById calls below can reach them.
        LayoutInflater.from(this.context).inflate(R.layout.spoken_view_layout, this, true)
        this.waveIv = this.findViewById(R.id.wave)
        this.recordBtn = this.findViewById(R.id.record_btn)
        this.recordText = this.findViewById(R.id.record_text)
        this.recordVoiceBtn = this.findViewById(R.id.my_record_btn)
        this.recordVoiceText = this.findViewById(R.id.my_record_text)
        this.nextBtn = this.findViewById(R.id.next_btn)
        this.nextText = this.findViewById(R.id.next_text)
        // The delegate owns the AudioPlayback used for audio other than the user's recording;
        // setPlayCallbacks attaches its completion callback later.
        this.mPlaybackDelegate = AudioPlaybackDelegate(this.context)
        this.mPlayback = this.mPlaybackDelegate?.playback
    }

    /**
     * Both the enabled flag and engine readiness are required; otherwise the record handler falls
     * back to launchCoreRequest.
     */
    fun canEvaluate(): Boolean {
        return this.isEvalEnabled && SpeechEngine.isReady()
    }

    /**
     * Also fetches the AudioManager and reads the sentence flag, so until this runs the audio
     * focus calls do nothing and sentence scoring stays off.
     */
    fun setEvalType(evalType: String = "en.sent.score") {
        this.mAudioManager = this.getContext()?.getSystemService("audio") as AudioManager
        this.mSentenceEnabled = LessonFeatureFlags.isSentenceScoreEnabled()
        this.mEvalType = evalType
    }

    /**
     * Both outcomes stop playback and clear mCurrentPlayId. An empty or null errMsg counts as
     * success and runs playCallback; any other message is shown as a toast and runs
     * playCallbackOnError.
     */
    fun setPlayCallbacks(playCallback: () -> Unit, playCallbackOnError: () -> Unit) {

        this.mPlayCallback = object : AudioPlaybackDelegate.SimplePlayCallback() {
            override fun onCompleted(id: String, errMsg: String?) {
                if (TextUtils.isEmpty(errMsg)) {
                    this@SpokenView.mPlayback?.stop()
                    this@SpokenView.mCurrentPlayId = ""
                    playCallback()
                } else {
                    ToastUtils.showToast(this@SpokenView.getContext(), errMsg)
                    this@SpokenView.mPlayback?.stop()
                    this@SpokenView.mCurrentPlayId = ""
                    playCallbackOnError()
                }
            }
        }
        if (this.mPlayCallback != null) {
            mPlaybackDelegate?.setPlayCallback(this.mPlayCallback!!)
        }
    }

    /**
     * A wave tap ends the recording. It stamps the click time and marks that a score is wanted,
     * and resetRecordButton then stops the engine and starts the 15 second timeout before onClick
     * runs.
     */
    fun setWaveClick(onClick: () -> Unit) {
        this.waveIv?.setOnClickListener {
            // Keyed by the session id's hashCode; a null session id hashes to 0.
            this@SpokenView.mScoreTracker.getClickTimes().put(this@SpokenView.mCallBack?.sessionId.hashCode(), System.currentTimeMillis())
            this@SpokenView.mHasRecord = true
            this@SpokenView.isEvaling = true
            this@SpokenView.resetRecordButton()
            onClick()
        }

    }


    /**
     * recordClick runs after every tap except when no network is available. The permission result
     * may arrive later, and onAvailable runs only once permission is granted and a reference text
     * exists.
     */
    fun setRecordBtnClick(recordClick: () -> Unit, onAvailable: () -> Unit) {
        this.recordBtn?.setOnClickListener { view ->
            this@SpokenView.mCurrentPlayId = ""
            this@SpokenView.resetVoiceButton()
            this@SpokenView.mPlayback?.stop()
            // Taps are ignored while the holder's engine is busy or this view is already
            // recording.
            if (!SpeechEngineHolder.getInstance().isBusy() && !this@SpokenView.isRecording) {
                if (!NetworkUtils.isNetworkAvailable(this@SpokenView.getContext())) {
                    ToastUtils.showToast(
                        this@SpokenView.getContext(),
                        R.string.no_network
                    )
                    return@setOnClickListener
                } else {
                    var permissions: Array<String>
                    // Debug builds request storage write permission as well as the microphone.
                    if (BaseApplication.getAppContext().isDebugMode()) {
                        permissions = arrayOf(
                            "android.permission.RECORD_AUDIO",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                        )
                    } else {
                        permissions = arrayOf("android.permission.RECORD_AUDIO")
                    }

                    PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                        ViewUtils2.findActivity(
                            this@SpokenView
                        ), permissions, object : PermissionsResultAction() {
                            override fun onGranted() {
                                val text = this@SpokenView.mCallBack?.refText
                                if (text != null) {
                                    // Focus is taken before recording starts; resetRecordButton
                                    // gives it back through abandonAudioFocus.
                                    this@SpokenView.requestAudioFocus()
                                    this@SpokenView.isRecording = true
                                    if (this@SpokenView.canEvaluate()) {
                                        this@SpokenView.startEngine(text)
                                    } else {
                                        this@SpokenView.launchCoreRequest(text)
                                    }

                                    // The record start time is stored under the same session-id
                                    // hash key as the wave click time.
                                    this@SpokenView.mScoreTracker.getRecordTimes().put(this@SpokenView.mCallBack?.sessionId.hashCode(), System.currentTimeMillis())
                                    onAvailable.invoke()
                                }

                            }

                            // A denial leaves every flag unchanged, so the user can tap again.
                            override fun onDenied(permission: String?) {
                            }
                        })
                }
            }
            recordClick()
        }

    }

    /**
     * Stops all playback and any recording before nextClick runs; the resetRecordButton call also
     * schedules a timeout.
     */
    fun setNextBtnClick(nextClick: () -> Unit) {
        this.nextBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                this@SpokenView.mCurrentPlayId = ""
                this@SpokenView.mPlayback?.stop()
                this@SpokenView.resetVoiceButton()
                this@SpokenView.resetRecordButton()
                nextClick()
            }
        })
    }

    /**
     * Toggles playback of the user's recording, with the running button animation serving as the
     * playing state. nextClick is invoked first on every tap, and the record button is reset each
     * time.
     */
    fun setRecordVoiceBtnClick(nextClick: () -> Unit) {
        this.recordVoiceBtn?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                nextClick.invoke()
                this@SpokenView.mCurrentPlayId = ""
                this@SpokenView.resetRecordButton()
                // While the animation runs, a tap stops the player and restores the icon.
                // Otherwise AudioPlayback is stopped and the recording plays with the animation.
                if (this@SpokenView.recordVoiceBtn != null && this@SpokenView.recordVoiceBtn!!.isAnimating()) {
                    this@SpokenView.resetVoiceButton()
                } else {
                    this@SpokenView.mPlayback?.stop()
                    this@SpokenView.recordVoiceBtn?.setAnimation("my_record.json")
                    this@SpokenView.recordVoiceBtn?.playAnimation()
                    this@SpokenView.playRecordedFile()
                }
            }
        })
    }

    /**
     * Acts only after pausePlayback paused something. If the current media id matches the active
     * audio, that audio is queued again; otherwise the given url is queued with the recording
     * path, and a null url becomes an empty string.
     */
    fun resumePlayback(activeAudio: AudioStructEntity?, audioUrl: String?) {
        if (this.mResumePlay) {
            this.mResumePlay = false
            if (this.mPlayback?.getCurrentMediaId() == activeAudio?.getPlayId()) {
                this.mPlayback?.queueAudio(activeAudio as AudioSource?, 1)
            } else {
                this.mPlayback?.queueLocalUrl(audioUrl ?: "", this.recordVoiceUrl)
            }
        }
    }

    /**
     * Remembers that audio was playing so that resumePlayback can restart it. The record button is
     * reset on every call, which stops the engine.
     */
    fun pausePlayback() {
        if (this.mPlayback != null && this.mPlayback!!.isPlaying()) {
            this.mPlayback?.pause()
            this.mResumePlay = true
        }

        this.resetRecordButton()
    }

    /**
     * Cancels the timer and gives up audio focus outside the try. It then releases the player,
     * stops AudioPlayback and destroys the engine, and an exception in any of these skips the rest
     * and goes to ExceptionMonitor.
     */
    fun release() {
        this.cancelTimeout()
        this.abandonAudioFocus()

        try {
            this.mediaPlayer?.release()
            this.mPlayback?.stop()
            this.destroyEngine()
        } catch (e: Throwable) {
            e.printStackTrace()
            ExceptionMonitor.ensureNotReachHere(e)
        }

    }

    private fun requestAudioFocus() {
        if (this.mAudioManager != null) {
            // This is a no-op until
            // setEvalType has fetched the AudioManager.
            this.mAudioManager!!.requestAudioFocus(null as AudioManager.OnAudioFocusChangeListener?, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so the field is nulled and startTimeout
     * creates a fresh one.
     */
    fun cancelTimeout() {
        if (this.mTimer != null) {
            this.mTimer!!.cancel()
            this.mTimer!!.purge()
            this.mTimer = null
        }

    }

    /**
     * challengeEnabled only picks the platform label in the monitor event; resetRecordButton
     * passes isEvalEnabled.
     */
    fun startTimeout(challengeEnabled: Boolean) {
        this.cancelTimeout()
        this.mTimer = Timer()
        // Reports the scoring request as failed when no result arrived within 15 seconds
        this.mTimer!!.schedule(object : TimerTask() {
            // Runs on the Timer's own background thread, so the check and report are posted to
            // the main thread where isEvaling and the tracker are used.
            override fun run() {
                this@SpokenView.post {
                    // If a result or error cleared isEvaling within the 15 seconds, the timer
                    // fires but does nothing.
                    if (isEvaling) {
                        val json = JSONObject()
                        json.put("content", "oral_practice_score")
                        json.put("type", "server_request_fail")
                        json.put(
                            "platform",
                            if (challengeEnabled) "ai_lab" else "chisheng"
                        )
                        EventLogger.logEvent("client_monitor_message", json)
                        // Because isEvaling is set, notifyResult reports time_out whenever a
                        // callback is present.
                        notifyResult("time_out")
                    }
                }
            }
        }, 15000L)
    }

    /**
     * Reuses the shared player and ignores a null descriptor. A playing clip is stopped, prepare
     * runs synchronously on the caller's thread, and failures go to ExceptionMonitor.
     */
    fun playAssetFile(fd: AssetFileDescriptor?) {
        if (fd != null) {
            try {
                if (this.mediaPlayer == null) {
                    this.mediaPlayer = MediaPlayer()
                }

                if (this.mediaPlayer != null && this.mediaPlayer!!.isPlaying) {
                    this.mediaPlayer!!.stop()
                }

                // reset returns the player to the idle state, which setDataSource requires after
                // an earlier playback.
                this.mediaPlayer!!.reset()
                this.mediaPlayer!!.setDataSource(fd.fileDescriptor, fd.startOffset, fd.length)
                this.mediaPlayer!!.prepare()
                this.mediaPlayer!!.start()
            } catch (e: Throwable) {
                e.printStackTrace()
                ExceptionMonitor.ensureNotReachHere(e)
            }

        }
    }

    /**
     * Plays recordVoiceUrl through the shared player and restores the button icon on completion
     * unless the activity is finishing.
     */
    private fun playRecordedFile() {
        if (!this.recordVoiceUrl.isEmpty()) {
            try {
                if (this.mediaPlayer == null) {
                    this.mediaPlayer = MediaPlayer()
                }

                if (this.mediaPlayer != null && this.mediaPlayer!!.isPlaying) {
                    this.mediaPlayer!!.stop()
                }

                this.mediaPlayer!!.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                    override fun onCompletion(mediaPlayer: MediaPlayer?) {
                        if (this@SpokenView.isHostFinished()) {
                            return
                        } else {
                            recordVoiceBtn?.cancelAnimation()
                            recordVoiceBtn?.setImageDrawable(resources.getDrawable(R.drawable.oral_my_record))
                        }

                    }
                })
                this.mediaPlayer!!.reset()
                this.mediaPlayer!!.setDataSource(this.recordVoiceUrl)
                this.mediaPlayer!!.prepare()
                this.mediaPlayer!!.start()
            } catch (e: Throwable) {
                e.printStackTrace()
                ExceptionMonitor.ensureNotReachHere(e)
            }

        }
    }

    /**
     * True when no activity is found for this view or that activity is finishing; each
     * asynchronous callback checks it before touching views.
     */
    private fun isHostFinished(): Boolean {
        return ViewUtils2.findActivity(this) == null || ViewUtils2.findActivity(this)?.isFinishing == true
    }

    /**
     * Stops the shared player, which also stops an asset clip, and restores the recording icon;
     * any exception is caught and reported.
     */
    fun resetVoiceButton() {
        try {
            if (this.mediaPlayer != null) {
                this.mediaPlayer!!.stop()
            }

            if (this.recordVoiceBtn != null) {
                this.recordVoiceBtn!!.cancelAnimation()
                this.recordVoiceBtn!!.setImageDrawable(this.resources.getDrawable(R.drawable.oral_my_record))
            }
        } catch (e: Throwable) {
            ExceptionMonitor.ensureNotReachHere(e)
        }

    }

    /**
     * Restores the record icon, gives back audio focus, stops SpeechEngine and cancels a busy
     * holder launch, then starts a new 15 second timeout. That timeout follows every call and
     * reports only if isEvaling is still set when it fires.
     */
    fun resetRecordButton() {
        if (this.recordBtn != null) {
            this.recordBtn!!.cancelAnimation()
            this.recordBtn!!.setImageDrawable(this.resources.getDrawable(R.drawable.oral_record_voice))
        }

        this.abandonAudioFocus()
        this.stopEngine()
        if (SpeechEngineHolder.getInstance().isBusy()) {
            SpeechEngineHolder.getInstance().cancel()
        }

        this.startTimeout(this.isEvalEnabled)

    }

    private fun abandonAudioFocus() {
        if (this.mAudioManager != null) {
            this.mAudioManager!!.abandonAudioFocus(null as AudioManager.OnAudioFocusChangeListener?)
        }

    }

    /**
     * When evaluation is enabled but the engine is not ready, the module is reported on a
     * background thread without waiting.
     */
    fun setEvalEnabled(enabled: Boolean, moduleId: Int) {
        this.isEvalEnabled = enabled
        if (this.isEvalEnabled && !SpeechEngine.isReady()) {
            Task.callInBackground(SpokenView.ModuleReportTask(moduleId))
        }

    }

    /**
     * Restores a saved recording with its session id, so a later result for that session deletes
     * this file.
     */
    fun setRecordVoice(voice: String, id: String) {
        this.recordVoiceUrl = voice
        this.mRecordId = id
    }

    /**
     * Stops recording and all playback and forgets the recording path; the file itself is not
     * deleted.
     */
    fun reset() {
        this.resetRecordButton()
        this.mPlayback?.stop()
        this.resetVoiceButton()

        this.mCurrentPlayId = ""
        this.recordVoiceUrl = ""
    }

    fun showHint() {
        this.showHintDialog()
    }

    private fun showHintDialog() {

        val context = context
        if (context != null) {
            SpeechEngineHolder.getInstance().showHint(context)
        }
    }

    /**
     * Builds parameters for the holder's launch path. With the sentence flag on and at most 20
     * space-separated tokens it uses en_sent_score, otherwise en_pred_score. A 21-word text, or
     * any text with the flag off, takes the en_pred_score branch, and both branches set
     * Rank.rank100.
     */
    private fun launchCoreRequest(text: String) {
        // Without a context nothing is launched, although the caller has already set isRecording.
        val applicationContext = this.getContext()?.getApplicationContext() ?: return
        val params: com.chivox.cube.a.b
        // Split on single spaces, so a double space adds an empty token: "a  b" counts as 3 words.
        val words = text.split(" ")
        if (this.mSentenceEnabled && words.size <= 20) {
            params = com.chivox.cube.a.b(true, CoreType.en_sent_score, text, false)
            params.c(true)
            params.g().f(true)
        } else {
            params = com.chivox.cube.a.b(true, CoreType.en_pred_score, text, false)
            params.e(true)
        }

        params.g().a(Rank.rank100)
        SpeechEngineHolder.getInstance().launch(applicationContext, params, this.mListener)
    }

    /**
     * Clears both flags and the timeout at once and posts the view reset to the main thread.
     * Without a prior wave tap the attempt is reported as drop_out, which notifyResult renames
     * not_submitted because isEvaling is now false; otherwise mHasRecord is consumed.
     */
    private fun showRecordError() {
        ToastUtils.showLongToast(this.getContext(), "录音失败，请重试")
        this.isEvaling = false
        this.isRecording = false
        this.cancelTimeout()
        this.handler?.post(object : Runnable {
            override fun run() {
                if (this@SpokenView.isHostFinished()) {
                    return
                } else {
                    this@SpokenView.waveIv?.cancelAnimation()
                    this@SpokenView.updateRecordViews(false)
                    val resources = this@SpokenView.getContext()?.getResources()
                    if (resources != null) {
                        recordText?.setText(resources.getString(R.string.record_again))
                        recordText?.setTextColor(resources.getColor(R.color.n400))
                    }

                }
            }
        })
        if (!this.mHasRecord) {
            this.notifyResult("drop_out")
        } else {
            this.mHasRecord = false
        }

    }

    /**
     * Supplies the reference text, ids and the completion sink; recording cannot start without it,
     * because onGranted requires refText.
     */
    fun setOnenginCallBack(callBack: SpokenEngineCallback) {
        this.mCallBack = callBack
    }

    /**
     * Common end of both paths. Without a prior wave tap the result is discarded and reported.
     * Otherwise normal=true scores through evaluate with the start time and integrity words, and
     * normal=false through submit. The result is then tracked and logged, the stored file replaced
     * and onRecordCompleted called.
     */
    private fun dispatchRecordResult(text: String, result: String, file: String, normal: Boolean) {
        this.isEvaling = false
        this.isRecording = false
        this.cancelTimeout()
        this.updateRecordViews(false)
        if (!this.mHasRecord) {
            val resources = this.getContext()?.getResources()
            if (resources != null) {
                recordText?.setText(resources.getString(R.string.click_record))
                recordText?.setTextColor(resources.getColor(R.color.n400))
            }

            // isEvaling was cleared above, so notifyResult reports this as not_submitted.
            this.notifyResult("drop_out")
        } else {
            this.mHasRecord = false
            // Also stops the engine and schedules a timeout, which stays silent because isEvaling
            // is already false.
            this.resetRecordButton()
            val suggest: String
            if (normal) {
                suggest = SpeechEngineHolder.getInstance().evaluate(result, this.mClickStartTime, this.mIntegrities)
            } else {
                suggest = SpeechEngineHolder.getInstance().submit(result)
            }

            val sessionId: String = this.mCallBack?.sessionId ?: ""
            val lessonId: String = this.mCallBack?.getLessonId() ?: ""
            val trackInfo: String = this.mCallBack?.trackInfo ?: ""
            val pageId: String = this.mCallBack?.getPageId() ?: ""
            this.mScoreTracker.record(
                this.isEvalEnabled, sessionId, lessonId, result, trackInfo,
                pageId
            )
            // Logging happens when there is no callback or it is reportable; the lesson id then
            // defaults to an empty string.
            if (this.mCallBack == null || this.mCallBack!!.isReportable) {
                val set = this.mCallBack?.getLessonId() ?: ""
                SpokenLogger.logRecord(
                    set, sessionId, text, RecordFileUtils.fileNameOf(
                        result
                    ), file, normal
                )
            }

            // a new recording of the same sentence replaces the previous file
            if (this.mRecordId == this.mCallBack?.sessionId && !TextUtils.isEmpty(
                    this.recordVoiceUrl
                )
            ) {
                // Deleted on a background thread; the path is overwritten just below.
                Task.callInBackground(SpokenView.FileDeleteTask(this.recordVoiceUrl))
            }

            // A null session id is stored as an empty string, which only matches a later session
            // id that is also empty.
            this.mRecordId = this.mCallBack?.sessionId ?: ""
            this.recordVoiceUrl = file
            // Sentence type for the engine path, paragraph type for the launch path, both read
            // from the same result string.
            val recordType: Int =
                if (normal) SpeechEngineHolder.getInstance().sentenceType(result) else SpeechEngineHolder.getInstance().paragraphType(
                    result
                )
            this.mCallBack?.onRecordCompleted(suggest, recordType, file, normal)

            if (normal) {
                this.mScoreTracker.markSentence(result)
            } else {
                this.mScoreTracker.markWord(result)
            }

        }
    }

    /**
     * Registers this view before starting, so that onEngineResult and onEngineError reach it.
     * mClickStartTime is taken after start returns and later passed to evaluate.
     */
    private fun startEngine(text: String) {
        SpeechEngine.setListener(this)
        SpeechEngine.start(text, this.mEvalType)
        this.mClickStartTime = System.currentTimeMillis()
    }

    private fun stopEngine() {
        SpeechEngine.stop()
    }

    private fun destroyEngine() {
        SpeechEngine.destroy()
    }

    /**
     * Parses the reply and names the saved file from reqid and savePath: reqid abc with savePath
     * /x gives /x/rec_abc.wav. A reply that is not valid JSON is dropped without dispatch.
     */
    override fun onEngineResult(result: String, savePath: String) {
        Logger.i(this.logTag, "CAPT Result: %s".format(result))

        try {
            val json = JSONObject(result)

            // A reply without a first integrity_details entry yields an empty reference text.
            val text = json.optJSONArray("integrity_details")?.optJSONObject(0)?.optString("ref") ?: ""
            // optString returns an empty string when reqid is missing, giving the file name
            // rec_.wav.
            val requestId = json.optString("reqid")
            // Cleared before refilling, so words from an earlier reply do not carry over.
            this.mIntegrities.clear()
            if (text != null && text.isNotEmpty()) {
                for (sentence in text.split(" ")) {
                    if (sentence.contains("#")) {
                        this.mIntegrities.add(sentence)
                    }
                }
            }

            // Posted so that dispatchRecordResult runs on the main thread.
            this.handler?.post(object : Runnable {
                override fun run() {
                    if (this@SpokenView.isHostFinished()) {
                        return
                    } else {
                        this@SpokenView.dispatchRecordResult(
                            text,
                            result,
                            savePath + File.separator + "rec_" + requestId + ".wav",
                            true
                        )
                    }
                }
            })
            val appContext = BaseApplication.getAppContext()
            // Debug builds show the request id as a toast.
            if (appContext.isDebugMode()) {
                ToastUtils.showToast(this@SpokenView.getContext(), requestId)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Stops the engine and shows the error before parsing, so the UI recovers even when the error
     * text is not JSON; a parse failure skips only the tracker calls.
     */
    override fun onEngineError(error: String) {
        this.stopEngine()
        this.showRecordError()

        try {
            val json = JSONObject(error)

            // optInt returns 0 when err_code is missing or not numeric, so code is never null
            // here.
            val code: Int? = json.optInt("err_code")

            val msg = json.optString("err_msg")
            val requestId = json.optString("reqid")
            this.mScoreTracker.onError(true, code, msg, requestId)
            val callBack = this.mCallBack
            if (callBack != null) {
                this.mScoreTracker.report(
                    "fail",
                    callBack.sessionId,
                    callBack.getLessonId(),
                    callBack.getPageId(),
                    true,
                    callBack.trackInfo
                )
            }
        } catch (e: JSONException) {
        }
    }

    /**
     * Shows the wave and hides the other controls while recording, and the reverse otherwise. The
     * nested checks skip the work only when the wave is already VISIBLE for true or GONE for
     * false. For example, false with the wave INVISIBLE still runs and sets it GONE.
     */
    fun updateRecordViews(isRecording: Boolean) {
        if (this.waveIv?.getVisibility() != View.VISIBLE || !isRecording) {
            if (this.waveIv?.getVisibility() != View.GONE || isRecording) {
                this.waveIv?.setVisibility(if (isRecording) View.VISIBLE else View.GONE)
                this.recordBtn?.setVisibility(if (isRecording) View.GONE else View.VISIBLE)
                this.nextBtn?.setVisibility(if (isRecording) View.GONE else View.VISIBLE)
                this.nextText?.setVisibility(if (isRecording) View.GONE else View.VISIBLE)
                this.recordVoiceBtn?.setVisibility(if (isRecording) View.GONE else View.VISIBLE)
                this.recordVoiceText?.setVisibility(if (isRecording) View.GONE else View.VISIBLE)
            }
        }
    }

    /**
     * Reports while an attempt is in progress or when no wave tap was made; drop_out outside
     * evaluation is renamed not_submitted, and without a callback nothing is reported.
     */
    fun notifyResult(result: String) {
        var result = result
        if (this.isRecording || this.isEvaling || !this.mHasRecord) {
            val callBack = this.mCallBack
            if (callBack != null) {
                if (result == "drop_out" && !this.isEvaling) {
                    result = "not_submitted"
                }

                this.mScoreTracker.report(
                    result,
                    callBack.sessionId,
                    callBack.getLessonId(),
                    callBack.getPageId(),
                    this.isEvalEnabled,
                    callBack.trackInfo
                )
            }
        }
    }

    /**
     * Implemented by the host. refText gates recording, sessionId keys timestamps and recordings,
     * and isReportable controls SpokenLogger.logRecord.
     */
    interface SpokenEngineCallback {
        val refText: String?

        fun onRecordCompleted(result: String, recordType: Int, file: String, normal: Boolean)

        val sessionId: String?

        fun getLessonId(): String
        val isReportable: Boolean
        val trackInfo: String
        fun getPageId(): String
    }

    /**
     * Runs on a background thread from setEvalEnabled; when no account module or user id is
     * available, an empty id is reported.
     */
    private class ModuleReportTask(private val moduleId: Int) : Callable<Unit> {
        override fun call() {
            this.reportModuleEvent()
        }

        private fun reportModuleEvent() {
            val id: String = ModuleManager.getAccountModule()?.getLoginUserId() ?: ""
            val appContext = BaseApplication.getAppContext()
            SpeechEngine.reportModule(
                this.moduleId,
                "YOUR_APP_ID",
                appContext.isDebugMode(),
                id
            )
        }
    }

    /**
     * Deletes a replaced recording off the main thread; a missing file is skipped and the result
     * of delete is not checked.
     */
    private class FileDeleteTask(private val filePath: String) : Callable<Unit> {
        override fun call() {
            this.deleteFile()
        }

        private fun deleteFile() {
            val file: File = File(this.filePath)
            if (file.exists()) {
                file.delete()
            }
        }
    }
}
