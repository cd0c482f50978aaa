/*
 * Runs a spoken-answer exercise option. It shows a start icon, asks for recording permission, runs
 * a voice test against the exercise stem, and turns the engine's reply into a grade for a
 * listener. setupListeners starts the engine in the background with the region from setOralRegion
 * and wires the start icon to PermissionClickListener, which launches PermissionActivity. A grant
 * reaches PermissionResultHandler.onGranted, which starts the test and switches to the recording
 * animation, and engine replies come back through onSuccess and onError, which post to the view's
 * handler before touching views. Almost every method first asks PatchProxy, and when it reports
 * the call as supported, the method returns early or returns the proxied result instead of running
 * its own body.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.spoken

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import bolts.Task
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.common.wschannel.server.NetworkUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.activity.PermissionActivity
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.doraemon.utility.KYViewUtils
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getString
import com.renrazo.doraemon.utility.setGone
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.visible
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.BaseExerciseOptionView
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.OptionClickedListener
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.OralGradeEntity
import com.renrazo.dravovik.model.nano.Exercise
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.oralengine.voicetest2.AiLabConfig
import com.renrazo.oralengine.voicetest2.VoiceTestCallback2
import com.renrazo.oralengine.voicetest2.VoiceTestConfig
import com.renrazo.oralengine.voicetest2.VoiceTestManager
import com.renrazo.oralengine.voicetest2.VoiceTestRequest
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError
import com.renrazo.uikit.dialog.ImitateIOSDialog
import com.ss.android.common.app.permission.PermissionsResultAction
import com.ss.android.common.applog.TeaAgent
import java.util.concurrent.Callable

/**
 * Implements VoiceTestCallback2 itself, so this view is the callback passed to
 * VoiceTestManager.start and receives onSuccess and onError for each test it starts.
 */
class SpokenExerciseOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BaseExerciseOptionView(context, attrs, defStyleAttr), VoiceTestCallback2 {
    /**
     * Set in bindExercise and sent as the reference text of the voice test; onGranted shows the
     * error dialog instead of starting when it is null.
     */
    private var stem: String? = ""
    /**
     * Region handed to EngineStartCallable; it is read only when setupListeners runs, so a later
     * setOralRegion has no effect on the loaded engine.
     */
    private var oralRegion = 0
    private var oralSubmitListener: SpokenExerciseListener? = null
    private var result: OralGradeEntity? = null
    private var startIcon: ImageView? = null
    private var statusText: TextView? = null
    private var recordingAnimation: LottieAnimationView? = null
    private var playbackAnimation: LottieAnimationView? = null
    /**
     * Created lazily by findViewCached; maps view ids to the views found for them.
     */
    private var viewCache22: HashMap<Int, View?>? = null
    /**
     * Set to true by cancelRecording so that the next onSuccess or onError is ignored; whichever
     * callback sees it first resets it to false, so only one result is skipped.
     */
    private var skipNextResult: Boolean? = false
    /**
     * Preferences store where handleResponse saves the rounded length of the last graded
     * recording.
     */
    private val spUtils: SPUtils? = SPUtils.getInstance(context, "phase_test_last_time_self_audio_duration")
    private val errorMessage: String = getString(R.string.a4e)
    /**
     * One handler shared by every permission request from this view, so grant and deny results
     * always act on this instance.
     */
    private val permissionCallback: PermissionResultHandler = PermissionResultHandler(this)

    /**
     * Runs on a background thread through Task.callInBackground and initialises VoiceTestManager
     * for engine type 1, the same type that isReady and VoiceTestRequest use.
     */
    private class EngineStartCallable(private val region: Int) : Callable<Unit> {
        override fun call(): Unit {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 34729).isSupported) {
                return
            }
            // Falls back to an empty user id when there is no account module or it returns no id.
            val userId = ModuleManager.getAccountModule()?.getLoginUserId() ?: ""
            VoiceTestManager.initEngine(VoiceTestConfig(getAppContext(), BaseApplication.getAppContext().isDebugMode, AiLabConfig("ez", region, userId, "YOUR_APP_ID", TeaAgent.getServerDeviceId(), BaseApplication.getApp().version, BaseApplication.getApp().updateVersionCode.toString(), "", false)), 1)
        }

        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    fun onPause() {
    }

    fun onResume() {
    }

    fun onDestroy() {
    }

    /**
     * May be called off the main thread, so the grading work is posted to the view's handler
     * rather than run here.
     */
    override fun onSuccess(data: VoiceTestResponse) {
        if (PatchProxy.proxy(arrayOf<Any>(data), this, changeQuickRedirect, false, 34762).isSupported) {
            return
        }
        if (skipNextResult == true) {
            skipNextResult = false
            return
        }
        try {
            // View.getHandler is null when the view is not attached to a window; then nothing is
            // posted and the response is dropped. Any exception from posting is swallowed.
            handler?.post(object : Runnable {
                var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun run() {
                    if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 34733).isSupported) {
                        return
                    }
                    handleResponseOf(this@SpokenExerciseOptionView, data)
                }
            })
        } catch (ignore: Exception) {
        }
    }

    /**
     * A failed test stops the engine and returns the view to idle with an error dialog; a pending
     * cancel consumes the error instead.
     */
    override fun onError(error: VoiceTestResponseError) {
        if (PatchProxy.proxy(arrayOf<Any>(error), this, changeQuickRedirect, false, 34745).isSupported) {
            return
        }
        if (skipNextResult == true) {
            skipNextResult = false
            return
        }
        stopVoiceEngine()
        showErrorState()
    }

    /**
     * Looks each id up once and reuses the result. A null lookup is stored too, but because get
     * then returns null again, the next call searches the tree again.
     */
    override fun findViewCached(id: Int): View? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(id), this, changeQuickRedirect, false, 34746)
        if (proxyResult.isSupported) {
            return proxyResult.result as View?
        }
        if (viewCache22 == null) {
            viewCache22 = HashMap()
        }
        var view = viewCache22?.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache22?.put(id, view)
        }
        return view
    }

    fun setOralSubmitListener(oralSubmitListener: SpokenExerciseListener) {
        if (PatchProxy.proxy(arrayOf<Any>(oralSubmitListener), this, changeQuickRedirect, false, 34756).isSupported) {
            return
        }
        this.oralSubmitListener = oralSubmitListener
    }

    /**
     * Only the stem is kept; it becomes the reference text for the voice test.
     */
    override fun bindExercise(exercise: Exercise) {
        if (PatchProxy.proxy(arrayOf<Any>(exercise), this, changeQuickRedirect, false, 34741).isSupported) {
            return
        }
        stem = exercise.stem
    }

    /**
     * Inflates the option layout into this view and puts it in its idle state: both animations
     * hidden and the status text showing the idle prompt.
     */
    override fun refreshState() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 34738).isSupported) {
            return
        }
        LayoutInflater.from(context).inflate(R.layout.px, this, true)
        recordingAnimation = findViewById(R.id.ei)
        recordingAnimation?.setGone()
        playbackAnimation = findViewById(R.id.eh)
        playbackAnimation?.setGone()
        startIcon = findViewById(R.id.ef)
        statusText = findViewById(R.id.eg)
        statusText?.visible(true)
        statusText?.setText(getString(R.string.a54))

    }

    /**
     * Relies on the views found by refreshState; while they are still null, the safe calls skip
     * setting their listeners.
     */
    override fun setupListeners() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 34757).isSupported) {
            return
        }
        // Engine init finishes in the background, so a tap before it is ready fails the isReady
        // check in PermissionClickListener and shows the error dialog.
        initVoiceEngine(oralRegion)
        startIcon?.setOnClickListener(PermissionClickListener(this))
        // Tapping the recording animation ends the recording: audio and engine are stopped, and
        // the playback animation shows until handleResponse or showErrorState hides it.
        recordingAnimation?.setOnClickListener(object : View.OnClickListener {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun onClick(optView: View?) {
                if (PatchProxy.proxy(arrayOf<Any?>(optView), this, changeQuickRedirect, false, 34728).isSupported) {
                    return
                }
                stopAudioOf(this@SpokenExerciseOptionView)
                recordingAnimation?.cancelAnimation()
                recordingAnimation?.setGone()
                playbackAnimation?.visible(true)
                playbackAnimation?.playAnimation()
            }
        })
    }

    fun setOralRegion(region: Int) {
        oralRegion = region
    }

    /**
     * Acts only while the recording animation is visible; otherwise nothing happens, the flag
     * stays unset and no result is skipped.
     */
    fun cancelRecording() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 34748).isSupported) {
            return
        }
        if (recordingAnimation?.visibility == android.view.View.VISIBLE) {
            // Set before stopping so that the next engine callback is discarded rather than
            // graded.
            skipNextResult = true
            stopAllPlayback()
            recordingAnimation?.cancelAnimation()
            recordingAnimation?.setGone()
            startIcon?.visible(true)
            statusText?.setText(getString(R.string.a54))
        }
    }

    // 在后台初始化识别引擎
    private fun initVoiceEngine(ittRegion: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(ittRegion), this, changeQuickRedirect, false, 34755).isSupported) {
            return
        }
        // Task.callInBackground returns at once, so setupListeners does not wait for the engine to
        // be ready.
        val callable = EngineStartCallable(ittRegion)
        Task.callInBackground(callable)
    }

    private fun getPermission(): Array<String> { // 获取权限
        val proxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 34752)
        if (proxyResult.isSupported) {
            return proxyResult.result as Array<String>
        }
        // Debug builds request storage write permission along with the microphone; other builds
        // request only RECORD_AUDIO.
        return if (BaseApplication.getAppContext().isDebugMode) arrayOf("android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE") else arrayOf("android.permission.RECORD_AUDIO")
    }

    /**
     * Modal dialog with two buttons. The negative one (RetryClickListener) ends the exercise
     * through the submit listener, and the positive one only closes the dialog; a touch outside
     * does not close it.
     */
    private fun showErrorDialog(content: String) { // 显示对话框
        if (PatchProxy.proxy(arrayOf<Any>(content), this, changeQuickRedirect, false, 34744).isSupported) {
            return
        }
        // With a null context no dialog is built, and each following call is skipped.
        val customDialog = context?.let { ImitateIOSDialog(it) }
        customDialog?.setContent(content)
        customDialog?.setNegativeButton(getString(R.string.a4y), RetryClickListener(customDialog, this, content))
        customDialog?.setPositiveButton(getString(R.string.a4z), DismissClickListener(customDialog))
        customDialog?.setButtonColor(getColor(R.color.kz))
        customDialog?.bindData()
        customDialog?.show()
        customDialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Switches the view to recording: the option listener gets a null answer, the start icon
     * hides, and the recording animation plays with the recording prompt.
     */
    private fun showSuccess() { // 开启录音动画
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 34758).isSupported) {
            return
        }
        // Null marks that recording has begun with no answer yet; handleResponse and
        // showErrorState later send the R.string.a4x text.
        optionClickedListener?.onOptionClick(null)
        startIcon?.setGone()
        recordingAnimation?.visible(true)
        recordingAnimation?.playAnimation()
        statusText?.setText(getString(R.string.a55))
    }

    private fun startVoiceTest(text: String) {
        if (PatchProxy.proxy(arrayOf<Any>(text), this, changeQuickRedirect, false, 34763).isSupported) {
            return
        }
        // Uses engine type 1, matching initEngine and isReady; the reply returns through onSuccess
        // or onError on this view.
        VoiceTestManager.start(VoiceTestRequest(text, 1, 0), this)
    }

    /**
     * Resets to idle after an engine error. It posts to the view's handler and then to the
     * activity's UI thread before touching views, and it does nothing when the view has no
     * handler.
     */
    private fun showErrorState() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 34742).isSupported) {
            return
        }
        handler?.post(object : Runnable {
            var changeQuickRedirect: ChangeQuickRedirect? = null
            override fun run() {
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 34731).isSupported) {
                    return
                }
                KYViewUtils.getActivity(this@SpokenExerciseOptionView).runOnUiThread(object : Runnable {
                    var changeQuickRedirect: ChangeQuickRedirect? = null
                    override fun run() {
                        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 34730).isSupported) {
                            return
                        }
                        // The option listener gets the same text as after a graded answer; then
                        // the error dialog opens and both animations are cleared.
                        getOptionListenerOf(this@SpokenExerciseOptionView)?.onOptionClick(getString(R.string.a4x))
                        showErrorOf(this@SpokenExerciseOptionView, errorMessage)
                        recordingAnimation?.cancelAnimation()
                        recordingAnimation?.setGone()
                        playbackAnimation?.cancelAnimation()
                        playbackAnimation?.setGone()
                        startIcon?.visible(true)
                        statusText?.setText(getString(R.string.a54))
                    }
                })
            }
        })
    }

    /**
     * Runs on the handler posted from onSuccess. It converts the engine reply to an
     * OralGradeEntity, attaches accuracy details parsed from the raw JSON text, and then either
     * rejects or submits the grade.
     */
    private fun handleResponse(voiceTestResponse: VoiceTestResponse) { // 处理响应结果
        if (PatchProxy.proxy(arrayOf<Any>(voiceTestResponse), this, changeQuickRedirect, false, 34759).isSupported) {
            return
        }
        result = OralGradeEntity.convert(voiceTestResponse)
        val details = SpokenResultParser.parseAccuracyDetails(voiceTestResponse.rawJsonText)
        // If convert gives null or has no details object, the parsed details are dropped by the
        // safe call.
        result?.details?.details = details
        optionClickedListener?.onOptionClick(getString(R.string.a4x))
        // An overall score of 0 counts as no usable answer: a toast appears and the view goes back
        // to idle without grading or releasing the engine, so the learner can record again.
        if (result?.overall == 0) { // overall为0的情况
            showToast(getString(R.string.a4b))
            KYViewUtils.getActivity(this).runOnUiThread(object : Runnable { // 释放状态
                var changeQuickRedirect: ChangeQuickRedirect? = null
                override fun run() {
                    if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 34732).isSupported) {
                        return
                    }
                    playbackAnimation?.cancelAnimation()
                    playbackAnimation?.setGone()
                    startIcon?.visible(true)
                    statusText?.setText(getString(R.string.a54))
                }
            })
        } else {
            // The grade and recording URL reach the submit listener before the engine is released.
            oralSubmitListener?.onAnswerGraded(result, voiceTestResponse.audioUrl)
            releaseVoiceEngine()
            // Divides by 1000 and rounds up, so a totalTime of 2300 gives 3 and 3000 gives 3; the
            // value is stored under self_audio_dration.
            val recentSelfAudioLength = Math.ceil(voiceTestResponse.totalTime / 1000.0).toLong()
            spUtils?.put("self_audio_dration", recentSelfAudioLength)
            playbackAnimation?.cancelAnimation()
            playbackAnimation?.setGone()
            startIcon?.visible(true)
        }
    }

    /**
     * Stops both the audio player and the engine; used when the learner ends or cancels a
     * recording.
     */
    private fun stopAllPlayback() { // 停止所有播放
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 34761).isSupported) {
            return
        }
        AudioPlayer.stop()
        stopVoiceEngine()
    }

    private fun stopVoiceEngine() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 34739).isSupported) {
            return
        }
        VoiceTestManager.stop()
    }

    /**
     * Unlike stopVoiceEngine, this releases the engine. It runs after a graded answer and from the
     * dialog's negative button, while errors and cancels only stop the engine.
     */
    private fun releaseVoiceEngine() { // 释放识别引擎
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 34750).isSupported) {
            return
        }
        VoiceTestManager.release()
    }

    /**
     * Start-icon handler. It requires engine type 1 to be ready and the network to be available,
     * showing the error dialog otherwise, and then hands the request to PermissionActivity.
     */
    private class PermissionClickListener(private val owner: SpokenExerciseOptionView) : View.OnClickListener {
        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(optView: View?) {
            if (PatchProxy.proxy(arrayOf<Any?>(optView), this, changeQuickRedirect, false, 34727).isSupported) {
                return
            }
            if (VoiceTestManager.isReady(1)) {
                if (!NetworkUtils.isNetworkAvailable(owner.context)) {
                    showErrorOf(owner, owner.errorMessage)
                    return
                }
                // PermissionActivity reads its permissions and callbacks from static fields, so
                // they are set before the activity starts; a later request from any view replaces
                // them.
                PermissionActivity.permissions = getPermissionsOf(owner)
                PermissionActivity.actionOnGranted = { owner.permissionCallback.onGranted() }
                // A null denied permission is passed on as an empty string.
                PermissionActivity.actionOnDenied = { permission -> owner.permissionCallback.onDenied(permission ?: "") }
                // Started from the top activity on the stack rather than from this view's own
                // context.
                val intent = Intent(ActivityStack.getTopActivity() as Context, PermissionActivity::class.java)
                ActivityStack.getTopActivity()?.startActivity(intent)
            } else {
                showErrorOf(owner, owner.errorMessage)
            }
        }
    }

    /**
     * Receives the PermissionActivity result: a denial shows the error dialog, and a grant starts
     * recording.
     */
    private class PermissionResultHandler(private val owner: SpokenExerciseOptionView) : PermissionsResultAction() {

        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onDenied(permission: String) {
            if (PatchProxy.proxy(arrayOf<Any>(permission), this, changeQuickRedirect, false, 34734).isSupported) {
                return
            }
            showErrorOf(owner, owner.errorMessage)
        }

        /**
         * Audio playback is paused before the engine starts listening, and the UI switches to
         * recording right after the start call.
         */
        override fun onGranted() {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 34735).isSupported) {
                return
            }
            val stem = owner.stem
            if (stem != null) { // 允许就开始启动识别引擎
                AudioPlayer.pause()
                startVoiceTestOf(owner, stem)
                showSuccessOf(owner)
            } else {
                showErrorOf(owner, owner.errorMessage)
            }
        }
    }

    /**
     * Static helpers used by the nested classes; each forwards to a private member of the given
     * view unless PatchProxy supplies the result.
     */
    companion object {

        var changeQuickRedirect: ChangeQuickRedirect? = null
        fun handleResponseOf(_this: SpokenExerciseOptionView, it: VoiceTestResponse) {
            if (PatchProxy.proxy(arrayOf<Any>(_this, it), null, changeQuickRedirect, true, 34747).isSupported) {
                return
            }
            _this.handleResponse(it)
        }

        fun showErrorOf(_this: SpokenExerciseOptionView, message: String) {
            if (PatchProxy.proxy(arrayOf<Any>(_this, message), null, changeQuickRedirect, true, 34760).isSupported) {
                return
            }
            _this.showErrorDialog(message)
        }

        fun getPermissionsOf(_this: SpokenExerciseOptionView): Array<String> {
            val proxyResult = PatchProxy.proxy(arrayOf<Any>(_this), null, changeQuickRedirect, true, 34754)
            return if (proxyResult.isSupported) proxyResult.result as Array<String> else _this.getPermission()
        }

        fun stopAudioOf(_this: SpokenExerciseOptionView) {
            if (PatchProxy.proxy(arrayOf<Any>(_this), null, changeQuickRedirect, true, 34740).isSupported) {
                return
            }
            _this.stopAllPlayback()
        }

        fun startVoiceTestOf(_this: SpokenExerciseOptionView, it: String) {
            if (PatchProxy.proxy(arrayOf<Any>(_this, it), null, changeQuickRedirect, true, 34743).isSupported) {
                return
            }
            _this.startVoiceTest(it)
        }

        fun stopEngineOf(_this: SpokenExerciseOptionView) {
            if (PatchProxy.proxy(arrayOf<Any>(_this), null, changeQuickRedirect, true, 34765).isSupported) {
                return
            }
            _this.releaseVoiceEngine()
        }

        fun getOptionListenerOf(_this: SpokenExerciseOptionView): OptionClickedListener? {
            val proxyResult = PatchProxy.proxy(arrayOf<Any>(_this), null, changeQuickRedirect, true, 34749)
            return if (proxyResult.isSupported) proxyResult.result as OptionClickedListener? else _this.optionClickedListener
        }

        fun showSuccessOf(_this: SpokenExerciseOptionView) {
            if (PatchProxy.proxy(arrayOf<Any>(_this), null, changeQuickRedirect, true, 34764).isSupported) {
                return
            }
            _this.showSuccess()
        }
    }

    /**
     * Negative button of the error dialog: it closes the dialog, releases the engine and reports
     * onCompleted2 to the submit listener.
     */
    private class RetryClickListener(private val dialog: ImitateIOSDialog, private val exerciseView: SpokenExerciseOptionView, private val message: String) : View.OnClickListener {

        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(optView: View?) {
            if (PatchProxy.proxy(arrayOf<Any?>(optView), this, changeQuickRedirect, false, 34736).isSupported) {
                return
            }
            dialog.dismiss()
            stopEngineOf(exerciseView)
            exerciseView.oralSubmitListener?.onCompleted2()
        }
    }

    /**
     * Positive button of the error dialog; it only closes the dialog and leaves the view as it
     * was.
     */
    private class DismissClickListener(private val dialog: ImitateIOSDialog) : View.OnClickListener {

        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun onClick(optView: View?) {
            if (PatchProxy.proxy(arrayOf<Any?>(optView), this, changeQuickRedirect, false,
                            34737).isSupported) {
                return
            }
            dialog.dismiss()
        }
    }
}
