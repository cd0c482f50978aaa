/*
 * Bridges Flutter method calls to the VoiceTestManager speech-evaluation engine and to a
 * permission screen, and sends voice-detection events back to Flutter over an event channel.
 * "prepare" builds an engine config from a JSON string. "startTalking", "finishTalking" and
 * "resumeTalking" store their Flutter result in pendingResult, and the shared callback later
 * answers it with the engine's JSON response or error and then clears it. isStarted keeps the
 * engine from being started twice. Success, error, stop and destroy reset it. A record-permission
 * request keeps its result in permissionResult until the permission screen reports a grant or a
 * denial.
 */
package com.renrazo.flutter.oral

import android.Manifest
import android.content.Context
import android.content.Intent
import com.renrazo.base.BaseApplication
import com.renrazo.base.settings.FeatureGatingSettings
import com.renrazo.doraemon.activity.PermissionActivity
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.ol_flutter_oral_engine.plugins.VoiceTestPrepareConfig
import com.renrazo.doraemon.utility.GsonFactory
import com.renrazo.oralengine.voicetest2.AiLabConfig
import com.renrazo.oralengine.voicetest2.ChivoxConfig
import com.renrazo.oralengine.voicetest2.VoiceTestCallback2
import com.renrazo.oralengine.voicetest2.VoiceTestConfig
import com.renrazo.oralengine.voicetest2.VoiceTestManager
import com.renrazo.oralengine.voicetest2.VoiceTestRequest
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError
import com.ss.android.agilelogger.ALog
import com.ss.android.common.app.permission.PermissionsResultAction
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

//语音测试

class OpenVoiceTestPlugin(context: Context) :
    MethodChannel.MethodCallHandler,
    EventChannel.StreamHandler {

    companion object {
        private const val TAG = "OpenVoiceTestPlugin"

        /**
         * One instance serves both channels, so the eventSink set through the event channel is the
         * same one the engine callback writes to.
         */
        fun register(registrar: PluginRegistry.Registrar) {
            val plugin = OpenVoiceTestPlugin(registrar.context())
            MethodChannel(registrar.messenger(), "open_voice_test_plugin")
                .setMethodCallHandler(plugin)
            EventChannel(registrar.messenger(), "native_to_flutter_open_voice_test_plugin")
                .setStreamHandler(plugin)
        }
    }

    /**
     * Holds only the latest permission request's result. permissionCallback answers it and then
     * clears it.
     */
    private var permissionResult: MethodChannel.Result? = null

    /**
     * Set while Flutter listens on the event channel. While it is null, voice-detection events are
     * dropped.
     */
    private var eventSink: EventChannel.EventSink? = null

    /**
     * True from a start until success, error, stop or destroy. While it is true, startTalking does
     * not call the engine again.
     */
    private var isStarted = false

    /**
     * Result of the latest startTalking, finishTalking or resumeTalking call. Each of those calls
     * replaces it, and replySuccess or replyError answers it once.
     */
    private var pendingResult: MethodChannel.Result? = null

    /**
     * This single listener is passed to start, stop and resume, so results from any of them reach
     * pendingResult.
     */
    private val voiceTestListener = object : VoiceTestCallback2 {
        override fun onEvaluating() {
        }

        // The reply is posted to the top activity's UI thread because Flutter results must be
        // answered on the main thread. With no activity on the stack, nothing is sent and
        // pendingResult stays set.
        override fun onSuccess(response: VoiceTestResponse) {
            isStarted = false
            ALog.d(TAG, "onSuccess,data:$response")
            val activity = ActivityStack.getTopActivity()
            activity?.runOnUiThread {
                replySuccess(GsonFactory.toJson(response))
            }
        }

        override fun onEvaluated() {
        }

        // The numeric engine code becomes the Flutter error code. The whole error object,
        // serialized as JSON, becomes the message.
        override fun onError(errorResponse: VoiceTestResponseError) {
            isStarted = false
            ALog.d(TAG, "onError,errorMsg:" + errorResponse.errorMsg + ",code:" + errorResponse.code)
            val activity = ActivityStack.getTopActivity()
            activity?.runOnUiThread {
                replyError(
                    errorResponse.code.toString(),
                    GsonFactory.toJson(errorResponse)
                )
            }
        }

        // Each detection sends a bare true on the event channel and carries no other data.
        override fun onVoiceDetected() {
            // 人声
            val activity = ActivityStack.getTopActivity()
            activity?.runOnUiThread {
                eventSink?.success(true)
            }
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "prepare" -> {
                // A missing config argument becomes an empty string and is answered with false,
                // not with an error.
                val params = call.argument<String>("config") ?: ""
                ALog.d(TAG, "prepare: params--$params")
                if (params.isEmpty()) {
                    result.success(false)
                    return
                }
                // JSON that cannot be parsed yields null and is also answered with false.
                val request = GsonFactory.fromJson<VoiceTestPrepareConfig>(params, VoiceTestPrepareConfig::class.java)
                if (request == null) {
                    result.success(false)
                    return
                }
                applyPrepareConfig(request)
                result.success(true)
            }
            "startTalking" -> {
                val params = call.argument<String>("request") ?: ""
                // The call is not answered here. The engine callback answers it through
                // pendingResult.
                this.pendingResult = result
                startEngine2(params, voiceTestListener)
            }

            "finishTalking" -> {
                // Finishing is answered by the callback after the stop as well, not right away.
                this.pendingResult = result
                stopEngine(voiceTestListener)
            }

            "pauseTalking" -> {
                // Pausing is answered immediately, whatever the engine does.
                pauseEngine()
                result.success(true)
            }

            "destroy" -> {
                VoiceTestManager.destroy()
                // Clearing the flag lets a later startTalking start the engine again.
                isStarted = false
                result.success(true)
            }

            "reqRecordPermission" -> {
                requestRecordPermission(result)
            }

            "hasAudioPermission" -> {
                //audio权限
                result.success(true)
            }

            "openPermissionSetting" -> {
                result.success(true)
            }

            "resumeTalking" -> {
                this.pendingResult = result
                resumeTalking(voiceTestListener)
            }
            else -> {
                result.notImplemented()
            }
        }
    }


    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    /**
     * The prepare fields feed both the AiLab config and the Chivox config, and userId goes to
     * both. engineType is passed to prepare beside the config.
     */
    private fun applyPrepareConfig(prepare: VoiceTestPrepareConfig) {
        VoiceTestManager.prepare(
            VoiceTestConfig(
                getAppContext(),
                aiLabConfig = AiLabConfig(
                    prepare.cluster,
                    prepare.oralRegion,
                    prepare.userId,
                    prepare.appId,
                    prepare.deviceId,
                    prepare.appVersion,
                    prepare.appUpdateVersion,
                    "wss://speech.example",
                    engineMode = 2,
                    apiPath = "/oee/realtime/v1/eval/ez/c1"
                ), chivoxConfig = ChivoxConfig(
                    getAppContext().packageName,
                    serverUrl = prepare.serverUrl,
                    userId = prepare.userId
                )
            ), prepare.engineType
        )
    }

    /**
     * If the request cannot be parsed, for example a bare "{", the call fails with code
     * "invalid_request" and the raw string as its message. Before starting, three request fields
     * are overwritten with feature-gating values, so any values Flutter sent for them are
     * replaced.
     */
    private fun startEngine2(params: String, listener: VoiceTestCallback2) {
        ALog.d(TAG, "start()---,isStarted:$isStarted")
        val reqParams = GsonFactory.fromJson<VoiceTestRequest>(params, VoiceTestRequest::class.java)
        if (reqParams == null) {
            replyError("invalid_request", params)
            return
        }
        reqParams?.let {
            ALog.d(TAG, "startEngine()---reqParams:$it")
            if (!isStarted) {
                isStarted = true
                it.silenceTime = FeatureGatingSettings.aiLabOeeThresholdSeconds
                it.enableGrammarCorrect = FeatureGatingSettings.isAiLabGrammarCorrectEnabled()
                it.aiLabGrammarCorrectResultNum = FeatureGatingSettings.aiLabGrammarCorrectResultNumberable
                VoiceTestManager.start(it, listener)
            }
        }
    }

    private fun resumeTalking(listener: VoiceTestCallback2) {
        VoiceTestManager.resume(listener)
    }

    private fun pauseEngine() {
        VoiceTestManager.pause()
    }

    private fun stopEngine(listener: VoiceTestCallback2) {
        ALog.d(TAG, "stop()---isStarted:$isStarted")
        VoiceTestManager.stop(listener)
        // The flag is cleared as soon as stop is called, without waiting for the callback.
        isStarted = false
    }


    private fun requestRecordPermission(result: MethodChannel.Result) {
        ALog.d(TAG, "reqRecordPermission()---")
        // The result is stored before the screen opens because the answer comes later through
        // permissionCallback.
        this.permissionResult = result
        requestPermissions(permissionCallback)
    }


    private fun requestPermissions(action: PermissionsResultAction) {
        val app = BaseApplication.getAppContext()
        // Debug builds also ask for external storage write access.
        val permissions = if (app.isDebugMode) {
            arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            arrayOf(Manifest.permission.RECORD_AUDIO)
        }
        val activity = ActivityStack.getTopActivity()
        // The permission list and the grant and deny handlers are placed on PermissionActivity's
        // static fields before the activity is launched.
        PermissionActivity.permissions = permissions
        PermissionActivity.actionOnGranted = {
            action.onGranted()
        }
        PermissionActivity.actionOnDenied = { name: String? ->
            action.onDenied(name)
        }

        val result = Intent(activity, PermissionActivity::class.java)
        // With no top activity, nothing is launched and permissionResult stays unanswered.
        activity?.startActivity(result)
    }


    /**
     * Each outcome answers the stored result once and clears it. The denied permission's name is
     * logged but not sent to Flutter.
     */
    private val permissionCallback = object : PermissionsResultAction() {
        override fun onGranted() {
            ALog.d(TAG, "reqRecordPermission()---:" + "onGranted")
            // granted
            permissionResult?.success(true)
            permissionResult = null
        }

        override fun onDenied(permission: String) {
            ALog.d(TAG, "reqRecordPermission()---:" + "onDenied")
            // denied
            permissionResult?.success(false)
            permissionResult = null
        }

    }


    private fun replySuccess(r: String) {
        // The safe call makes a callback with no waiting Flutter call a no-op. Clearing the field
        // ensures each result is answered at most once.
        pendingResult?.success(r)
        pendingResult = null
    }

    private fun replyError(code: String, r: String) {
        pendingResult?.error(code, r, null)
        pendingResult = null
    }
}
