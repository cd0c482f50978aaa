/*
 * Runs a voice-test recording for a bridge caller in two steps, each gated by a microphone
 * permission prompt through PermissionActivity. uploadRecord picks the endpoint and evaluation
 * mode; once permission is granted it configures VoiceTestManager and reports true or false to its
 * callback. uploadAudio builds a VoiceTestRequest and, once permission is granted, starts the
 * engine with this object as listener. The evalMode chosen by uploadRecord becomes the request's
 * streamMode, so a prior uploadRecord call decides whether the request streams. Engine callbacks
 * store a successful response and deliver it, or an error, to the callback saved by uploadAudio.
 */
package com.renrazo.bridge

import android.Manifest
import android.content.Intent
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.activity.PermissionActivity
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.doraemon.utility.appContext
import com.renrazo.dravovik.audio.AudioPlayer
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IUploadModule
import com.renrazo.modulemanager.modules.ResultCallback
import com.renrazo.oralengine.voicetest2.AiLabConfig
import com.renrazo.oralengine.voicetest2.VoiceTestCallback2
import com.renrazo.oralengine.voicetest2.VoiceTestConfig
import com.renrazo.oralengine.voicetest2.VoiceTestManager
import com.renrazo.oralengine.voicetest2.VoiceTestRequest
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError
import com.ss.android.agilelogger.ALog
import com.ss.android.common.app.permission.PermissionsResultAction
import com.ss.android.common.applog.TeaAgent

class VoiceRecordBridge : IUploadModule, VoiceTestCallback2 {
    var callback: ResultCallback? = null
    var request: VoiceTestRequest? = null
    var pendingCallback: ResultCallback? = null
    /**
     * Holds this, so the inner PermissionHandler can pass the outer object to
     * VoiceTestManager.start as the listener.
     */
    var self: VoiceRecordBridge = this
    /**
     * Set in onRecordingSuccess, then delivered and cleared in onRecordingStop.
     */
    private var response: VoiceTestResponse? = null

    /**
     * True only after a mode 2 uploadRecord call; uploadAudio copies it into the request's
     * streamMode.
     */
    private var evalMode = false

    override fun uploadRecord(level: Int?, text: String?, mode: Int?,
                              customPath: String?, bridgeContext: ResultCallback) {
        val lastUserId = ModuleManager.getAccountModule()?.getLoginUserId() ?: ""
        var referenceText = ""
        var apiPath = "/api/v1/mdd/ws"
        var evalTypeRaw = 0
        // Reset on every call, so an earlier mode 2 call does not carry into a later default-mode
        // request.
        evalMode = false
        // Mode 2 switches to the realtime evaluation endpoint
        if (mode == 2) {
            apiPath = "/oee/realtime/v1/eval/ez/b"
            evalMode = true
            evalTypeRaw = 2
        }
        if (!text.isNullOrBlank()) {
            referenceText = text ?: ""
        }
        // A non-blank customPath overrides both endpoints while evalMode and evalTypeRaw keep what
        // mode set. For example, mode 2 with customPath "/x" uses "/x" with evalTypeRaw 2.
        if (!customPath.isNullOrBlank()) {
            apiPath = customPath
        }
        var levelRaw = 0
        // A null level becomes 0 before it reaches AiLabConfig.
        if (level != null) levelRaw = level
        this.pendingCallback = bridgeContext
        // The handler captures the locals computed above, but it reads pendingCallback only when
        // permission resolves, so a newer uploadRecord call changes which callback is told.
        val permissionHandler = object : PermissionsResultAction() {
            override fun onGranted() {
                AudioPlayer.stop()
                VoiceTestManager.configure(VoiceTestConfig(
                        appContext,
                        BaseApplication.getAppContext().isDebugMode,
                        AiLabConfig(
                        "ez",
                        levelRaw,
                        lastUserId,
                        "1335",
                        TeaAgent.getServerDeviceId(),
                        BaseApplication.getApp().getVersion(),
                        BaseApplication.getApp().getUpdateVersionCode().toString(),
                        referenceText,
                            false,
                            evalTypeRaw,
                            apiPath)
                        ), 1)
                pendingCallback?.onFinished(true)
            }

            override fun onDenied(permission: String) {
                ALog.d("AILab jsb", "permission denied")
                pendingCallback?.onFinished(false)
            }
        }
        // These fields are set on the PermissionActivity class before the activity starts, and
        // each new request overwrites them.
        PermissionActivity.permissions = requiredPermissions()
        PermissionActivity.actionOnGranted = {
            permissionHandler.onGranted()
        }
        PermissionActivity.actionOnDenied = {
            permissionHandler.onDenied(it ?: "")
        }
        val intent = Intent(ActivityStack.getTopActivity(), PermissionActivity::class.java)
        // With no top activity nothing is started, and no callback ever hears a result.
        ActivityStack.getTopActivity()?.startActivity(intent)
    }

    override fun uploadAudio(text: String?, level: Int?, extraId: String?,
                             extraText: String?, bridgeContext: ResultCallback) {
        // Replaced on every call, so later engine events go to the newest caller.
        this.callback = bridgeContext
        // Missing arguments become empty strings and level 0; the second argument is the same
        // value 1 passed to isIdle and configure.
        this.request = VoiceTestRequest(text ?: "", 1, level ?: 0,
                uid = extraId ?: "", audioFilePath = extraText ?: "", streamMode = evalMode)
        // A busy engine is rejected at once with "AILab is not idle", without prompting for
        // permission.
        if (VoiceTestManager.isIdle(1)) {
            PermissionActivity.permissions = requiredPermissions()
            PermissionActivity.actionOnGranted = {
                permissionHandler.onGranted()
            }
            PermissionActivity.actionOnDenied = {
                permissionHandler.onDenied(it ?: "")
            }
            val intent = Intent(ActivityStack.getTopActivity(), PermissionActivity::class.java)
            ActivityStack.getTopActivity()?.startActivity(intent)
        } else {
            callback?.onResult("", "AILab is not idle")
        }
    }

    /**
     * Used by uploadAudio: on grant it stops playback and starts the stored request, doing nothing
     * if request is null; on denial it reports through onResult.
     */
    inner class PermissionHandler : PermissionsResultAction() {
        override fun onGranted() {
            AudioPlayer.stop()
            request?.let {
                VoiceTestManager.start(it, self)
            }
        }

        override fun onDenied(permission: String) {
            ALog.d("AILab jsb", "permission denied")
            callback?.onResult("", "permission denied")
        }
    }

    /**
     * This property is set when the object is constructed, so the lambdas in uploadAudio find it
     * set even though it is declared after them.
     */
    private val permissionHandler = PermissionHandler()

    private fun requiredPermissions(): Array<String> {
        // Debug builds also request storage write access; other builds ask only for the
        // microphone.
        return if (BaseApplication.getAppContext().isDebugMode) {
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            arrayOf(Manifest.permission.RECORD_AUDIO)
        }
    }

    override fun flush() {
        VoiceTestManager.flush()
    }

    override fun onRecordingEnd() {
    }

    override fun onRecordingError(error: VoiceTestResponseError) {
        ALog.d("AILab jsb", "recording error: ${error.errorMsg}")
        // An error goes out through onResult with the request id and message; it neither clears
        // response nor calls onSuccess.
        callback?.onResult(error.requestId, error.errorMsg)
    }

    override fun onRecordingSuccess(data: VoiceTestResponse) {
        ALog.d("AILab jsb", "recording success")
        // Only stored here; delivery waits for onRecordingStop.
        response = data
    }

    override fun onRecordingStart() {
        ALog.d("AILab jsb", "recording start")
    }

    /**
     * A stored response is passed to onError with its request id, audio URL and raw JSON;
     * otherwise onResult gets "no response data". onSuccess follows in both cases, and response is
     * cleared so the next recording starts empty.
     */
    override fun onRecordingStop() {
        ALog.d("AILab jsb", "recording stop")
        if (response != null) {
            ALog.d("AILab jsb", "response data: ${response?.rawJsonText}")
            callback?.let {
                it.onError(response?.requestId ?: "",
                        response?.audioUrl ?: "",
                        response?.rawJsonText ?: "")
            }
        } else {
            callback?.let {
                it.onResult("", "no response data")
            }
        }
        callback?.onSuccess()
        response = null
    }
}
