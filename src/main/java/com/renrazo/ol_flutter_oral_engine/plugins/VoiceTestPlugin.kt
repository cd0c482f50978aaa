/*
 * Bridges Flutter method-channel calls to the VoiceTestManager speech-test engine and answers each
 * call through its MethodChannel.Result. "prepare" decodes a JSON config into
 * VoiceTestPrepareConfig and builds the engine configuration from it. "start" decodes a JSON
 * request and launches a test; the engine later reports through voiceTestCallback, which answers
 * the stored start Result on the activity's UI thread. isRunning is shared by start, stop, destroy
 * and both callbacks, and it is what refuses a second concurrent test. Permission requests go
 * through PermissionActivity, and permissionCallback answers the stored pendingResult.
 */
package com.renrazo.ol_flutter_oral_engine.plugins

import android.Manifest
import android.content.Context
import android.content.Intent
import com.renrazo.doraemon.activity.PermissionActivity
import com.renrazo.doraemon.utility.GsonFactory
import com.renrazo.oralengine.voicetest2.AiLabConfig
import com.renrazo.oralengine.voicetest2.ChivoxConfig
import com.renrazo.oralengine.voicetest2.VoiceTestCallback2
import com.renrazo.oralengine.voicetest2.VoiceTestConfig
import com.renrazo.oralengine.voicetest2.VoiceTestManager
import com.renrazo.oralengine.voicetest2.VoiceTestRequest
import com.renrazo.oralengine.voicetest2.VoiceTestResponse
import com.renrazo.oralengine.voicetest2.VoiceTestResponseError
import com.ss.android.common.app.permission.PermissionsResultAction
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

class VoiceTestPlugin(registrar: PluginRegistry.Registrar?) {

    private val logTag = "VoiceTestPlugin"
    /**
     * Set to true only in startRecording. Cleared by either engine callback, by stopRecording and
     * by "destroy".
     */
    private var isRunning = false
    private var registrar: PluginRegistry.Registrar? = registrar
    /**
     * The Result of the latest "reqRecordPermission" call. It is answered at most once by
     * permissionCallback and then cleared.
     */
    private var pendingResult: MethodChannel.Result? = null
    /**
     * Held until an engine callback answers it. A "start" call made while a test runs leaves it as is.
     */
    private var pendingStartResult: MethodChannel.Result? = null

    // The recorder's start, finish and volume have no handler here (VoiceTestCallback2 names none).
    private val voiceTestCallback = object : VoiceTestCallback2 {
        // The flag is cleared at once on the calling thread. The reply is posted to the UI thread
        // because Flutter expects channel results there. The error code is sent as a string, and
        // the message is the whole error object as JSON.
        override fun onError(error: VoiceTestResponseError) {
            isRunning = false
            registrar?.activity()?.runOnUiThread {
                postError(error.code.toString(), GsonFactory.toJson(error))
            }
        }

        // The whole response object becomes the JSON string that the pending "start" call
        // receives.
        override fun onResponse(data: VoiceTestResponse) {
            isRunning = false
            registrar?.activity()?.runOnUiThread {
                postSuccess(GsonFactory.toJson(data))
            }
        }
    }

    /**
     * A null method name maps to "", which falls through to notImplemented.
     */
    fun onMethodCall(methodCall: MethodCall, result: MethodChannel.Result) {
        when (methodCall.method ?: "") {
            "prepare" -> {
                // A missing config and an empty config are both answered with false.
                val configJson = methodCall.argument<String>("config") ?: ""
                if (configJson.isEmpty()) {
                    result.success(false)
                    return
                }
                // A null parse result is answered with false rather than passed on to
                // prepareEngine.
                val config = GsonFactory.fromJson<VoiceTestPrepareConfig>(configJson, VoiceTestPrepareConfig::class.java)
                if (config == null) {
                    result.success(false)
                    return
                }
                val context = registrar?.context()
                if (context == null) {
                    result.success(false)
                    return
                }
                // True is returned as soon as prepare has been called; the engine's own outcome is
                // not awaited.
                prepareEngine(context, config)
                result.success(true)
            }

            "reqRecordPermission" -> handleRecordPermissionRequest(result)
            "hasAudioPermission" -> result.success(true)
            "openPermissionSetting" -> result.success(true)
            "start" -> {
                // A missing request becomes "". startRecording then handles it through its
                // null-parse check.
                val request = methodCall.argument<String>("request") ?: ""
                // A start while running is answered with an error and leaves the running test's result.
                if (isRunning) {
                    result.error("running", "A voice test is already running", null)
                    return
                }
                // Stored before starting so the callback can reply later.
                pendingStartResult = result
                startRecording(request, voiceTestCallback)
            }

            "stop" -> {
                // This always answers true, even when no test was running and stopRecording
                // returned early.
                stopRecording()
                result.success(true)
            }

            "destroy" -> {
                VoiceTestManager.destroy()
                isRunning = false
                result.success(true)
            }

            else -> result.notImplemented()
        }
    }

    /**
     * Maps the flat config onto both engine configs, with userId used in each. The Chivox app name
     * comes from the host package, and engineType is passed separately from the config.
     */
    private fun prepareEngine(context: Context, config: VoiceTestPrepareConfig) {
        VoiceTestManager.prepare(VoiceTestConfig(context = context,
                aiLabConfig = AiLabConfig(cluster = config.cluster,
                        oralRegion = config.oralRegion,
                        userId = config.userId,
                        appId = config.appId,
                        deviceId = config.deviceId,
                        appVersion = config.appVersion,
                        appUpdateVersion = config.appUpdateVersion),
                chivoxConfig = ChivoxConfig(appName = context.packageName,
                        serverUrl = config.serverUrl,
                        userId = config.userId)), config.engineType)
    }

    private fun stopRecording() {
        // When no test is running this does nothing, so VoiceTestManager.stop is only reached
        // while a test is in flight.
        if (!isRunning) return
        VoiceTestManager.stop()
        isRunning = false
    }

    /**
     * Each branch answers and then clears, so one permission request gets exactly one reply.
     */
    private val permissionCallback = object : PermissionsResultAction() {
        override fun onGranted() {
            pendingResult?.success(true)
            pendingResult = null
        }

        override fun onDenied(permission: String) {
            pendingResult?.success(false)
            pendingResult = null
        }
    }

    private fun requestRecordPermission(callback: PermissionsResultAction) {
        // The permission list and both hooks are set on PermissionActivity's shared fields before
        // the activity is launched.
        PermissionActivity.permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        PermissionActivity.actionOnGranted = {
            callback.onGranted()
        }
        PermissionActivity.actionOnDenied = {
            callback.onDenied(it)
        }
        val intent = Intent(registrar?.activity(), PermissionActivity::class.java)
        registrar?.activity()?.startActivity(intent)
    }

    private fun handleRecordPermissionRequest(result: MethodChannel.Result) {
        // Stored before the request is made so that either permission branch can find it.
        pendingResult = result
        requestRecordPermission(permissionCallback)
    }

    private fun postError(errorCode: String, errorMsg: String) {
        // If nothing is pending, the safe call does nothing. Clearing afterwards keeps the Result
        // from being answered twice.
        pendingStartResult?.error(errorCode, errorMsg, null)
        pendingStartResult = null
    }

    private fun postSuccess(jsonResult: String) {
        pendingStartResult?.success(jsonResult)
        pendingStartResult = null
    }

    private fun startRecording(requestJson: String, callback: VoiceTestCallback2) {
        // A null parse result goes to the Result that "start" stored just before the call.
        val request = GsonFactory.fromJson<VoiceTestRequest>(requestJson, VoiceTestRequest::class.java)
        if (request == null) {
            postError("invalid_request", "Missing or unparsable request")
            return
        }
        if (isRunning) {
            return
        }
        // The flag is set before VoiceTestManager.start. A callback fired during that call
        // therefore clears it afterwards instead of being overwritten.
        isRunning = true
        VoiceTestManager.start(request, callback)
    }
}
