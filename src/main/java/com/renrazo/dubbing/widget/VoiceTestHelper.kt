/*
 * Runs a recorded speech evaluation through VoiceTestManager and passes its outcome to a
 * VoiceTestListener. startTest configures the manager on a background thread. start asks for
 * microphone permission and, once it is granted, sends a request that the shared callback answers.
 * The flags recording, waitingForResult and submitted are shared by the callback, the main-thread
 * posts and the timeout handler. submitted decides whether a result or error reaches the listener
 * or is only logged as "drop_out". setCapturing arms a 10-second timeout, and any result or error
 * disarms it.
 */
package com.renrazo.dubbing.widget

import android.Manifest
import android.content.Intent
import android.os.Message
import bolts.Task
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.collection.WeakHandler
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.activity.PermissionActivity
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.showToast
import com.renrazo.doraemon.utility.showToastRes
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.oralengine.voicetest2.AiLabConfig
import com.renrazo.oralengine.voicetest2.VoiceTestCallback2
import com.renrazo.oralengine.voicetest2.VoiceTestConfig
import com.renrazo.oralengine.voicetest2.VoiceTestManager
import com.renrazo.oralengine.voicetest2.VoiceTestRequest
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError
import com.ss.android.agilelogger.ALog
import com.ss.android.common.applog.TeaAgent
import java.util.concurrent.Callable

/**
 * 录音评测
 */
class VoiceTestHelper : WeakHandler.IHandler {
    companion object {
        private const val TAG = "DubbingPreviewVocabularyFragment"
    }
    /**
     * sessionType and requestType go unchanged into every VoiceTestRequest; this class never
     * reassigns requestType.
     */
    private val sessionType = 1
    private var requestType = 3
    /**
     * Set on permission grant. Cleared by setCapturing, stop, a result or an error. onRecordStart
     * only notifies while it is set.
     */
    private var recording: Boolean = false

    /**
     * Set only by setCapturing(true). The timeout message logs only while this is still true.
     */
    private var waitingForResult: Boolean = false

    /**
     * 用于标志是用户主动调起的录音评测
     */
    private var submitted = false

    var listener: VoiceTestListener? = null
    /**
     * Delivers the delayed timeout message back to handleMsg on this object.
     */
    private var handler = WeakHandler(this)
    private var level = 0
    fun startTest(testLevel: Int) {
        level = testLevel
        // start() does not wait for this background initialization to finish.
        Task.callInBackground(Callable {

            val config = AiLabConfig(
                    "ez",
                    testLevel,
                    ModuleManager.getAccountModule()?.getLoginUserId() ?: "",
                    "YOUR_AILAB_APP_ID",
                    TeaAgent.getServerDeviceId(),
                    BaseApplication.getApp().version,
                    BaseApplication.getApp().updateVersionCode.toString(),
                    "",
                    true
            )
            VoiceTestManager.initialize(VoiceTestConfig(getAppContext(), BaseApplication.getAppContext().isDebugMode(), config), 1)
        })
    }

    /**
     * Returns early while a recording is active or the network is down. Otherwise it overwrites
     * PermissionActivity's static permission list and callbacks, so only the latest call's actions
     * run.
     */
    fun start(refText: String) {
        if (recording) {
            return
        }
        if (!NetworkUtils.isNetworkAvailable(getAppContext())) {
            showToastRes(R.string.network_unavailable)
            return
        }
        PermissionActivity.permissions = (if (BaseApplication.getAppContext().isDebugMode()) {
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            arrayOf(Manifest.permission.RECORD_AUDIO)
        })
        // The listener's ref text takes priority over the argument. Other audio pauses and the
        // flags mark a new submission before the request is sent.
        PermissionActivity.actionOnGranted = {
            val refText = listener?.getRefText() ?: refText
            AudioPlayer.pause()
            recording = true
            waitingForResult = false
            submitted = true
            sendRequest(refText)
        }
        PermissionActivity.actionOnDenied = {
            showToast("无权限，无法进行口语评测！")
        }
        val intent = Intent(ActivityStack.getTopActivity(), PermissionActivity::class.java)
        ActivityStack.getTopActivity()?.startActivity(intent)
    }

    /**
     * This single callback instance serves every request sent by sendRequest.
     */
    private val callback = object : VoiceTestCallback2 {
        override fun onRecordStart() {
            if (recording) listener?.onRecordingStart()
        }

        override fun onCancel() {}

        override fun onError(error: VoiceTestResponseError) {
            cancelTimeout()
            reportError(error)
        }

        // The timeout is cancelled first. The result is then posted to the main thread, and
        // reportResult posts once more before the listener sees it.
        override fun onResult(data: VoiceTestResponse) {
            cancelTimeout()
            ALog.d(TAG, String.format("CAPT Result: %s", data.toString()))
            try {
                val refText = data.refText
                MainHandler.getInstance().post(object : Runnable {
                    override fun run() {
                        reportResult(refText, data)
                    }
                })
                if (BaseApplication.getAppContext().isDebugMode()) {
                    showToast(data.filePath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onRecordStop() {
        }
    }

    private fun reportResult(refText: String, response: VoiceTestResponse) {
        waitingForResult = false
        recording = false
        MainHandler.getInstance().post(object : Runnable {
            override fun run() {
                // A false value means stop() or setCapturing(false) ran first. The result is then
                // logged instead of delivered. Clearing submitted allows at most one delivery per
                // submission.
                if (!submitted) {
                    listener?.onReportLog("drop_out", recording, waitingForResult, submitted, response)
                    return
                }
                submitted = false
                listener?.onResult(response, true)
            }
        })
    }

    /**
     * Unlike onResult, onError calls this directly without a first post. Capture stops and the
     * flags reset before the main-thread post.
     */
    private fun reportError(err: VoiceTestResponseError) {
        stopCapture()
        waitingForResult = false
        recording = false
        MainHandler.getInstance().post(object : Runnable {
            override fun run() {
                if (!submitted) {
                    listener?.onReportLog("drop_out", recording, waitingForResult, submitted, error = err)
                    return
                }
                submitted = false
                listener?.onError(err)
            }
        })
    }

    /**
     * A true argument asks for the result to be delivered, and false lets it be dropped. In both
     * cases capture stops, the 10-second timeout starts and other audio resumes.
     */
    fun setCapturing(capturing: Boolean) {
        submitted = capturing
        recording = false
        if (capturing) {
            waitingForResult = true
        }
        stopCapture()
        startTimeout()
        AudioPlayer.resume()
    }

    private fun sendRequest(refText: String) {
        VoiceTestManager.start(VoiceTestRequest(refText, sessionType, requestType), callback)
    }

    private fun stopCapture() {
        VoiceTestManager.stop()
    }

    /**
     * submitted is cleared before logging, so the "drop_out" entry always shows it as false. The
     * session is cancelled rather than stopped.
     */
    fun stop() {
        submitted = false
        listener?.onReportLog("drop_out", recording, waitingForResult, submitted)
        recording = false
        cancelTimeout()
        VoiceTestManager.cancel()
    }

    /**
     * A timeout only writes a log entry. It changes no flag and calls neither onResult nor
     * onError.
     */
    override fun handleMsg(msg: Message?) {
        if (msg != null) {
            if (msg.what == 1000) {
                ALog.d("Dubbing.VoiceTestHelper", "handleMsg timeout")
                if (waitingForResult) {
                    listener?.onReportLog("time_out", recording, waitingForResult, submitted)
                }
            }
        }
    }

    private fun startTimeout() {
        cancelTimeout()
        // Message 1000 arrives 10000 ms (10 s) later unless a result, an error or stop() removes
        // it first.
        handler.sendEmptyMessageDelayed(1000, 10000L)
    }

    private fun cancelTimeout() {
        // A null token removes every pending message and callback on this handler.
        handler.removeCallbacksAndMessages(null)
    }
}
