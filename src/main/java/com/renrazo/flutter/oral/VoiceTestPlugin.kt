/*
 * Connects a Flutter method channel named "ol_voice_test_plugin" to VoiceTestManager, which scores
 * spoken audio. Flutter calls "prepare" to set up the engines and "start" to begin a scoring run.
 * The engine then answers through VoiceTestListener, which turns the response into JSON and
 * completes the stored pendingResult on the UI thread. Each start arms a 15-second Timer that only
 * logs a monitoring event if recording is still true; deliverResult clears that flag and cancels
 * the timer. Permission requests go through PermissionActivity, whose callbacks complete the
 * stored permissionResult, and zero-score and error responses also send "client_monitor_message"
 * events tagged with businessPosition.
 */
package com.renrazo.flutter.oral

import android.Manifest
import android.content.Intent
import android.text.TextUtils
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.activity.PermissionActivity
import com.renrazo.doraemon.common.ActivityStack
import com.renrazo.doraemon.utility.GsonFactory
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.showToast
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.oralengine.phonemes.ErrorCodeMapper
import com.renrazo.oralengine.phonemes.OLChivoxConfig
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
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.lib.AppLogNewUtils
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

class VoiceTestPlugin : MethodChannel.MethodCallHandler {

    /**
     * Result of the in-flight "start" call; deliverResult completes it once and sets it to null,
     * so a later callback finds nothing to answer.
     */
    var pendingResult: MethodChannel.Result? = null
    /**
     * Result of the pending permission request; whichever of onGranted or onDenied runs first
     * completes it and sets it to null.
     */
    var permissionResult: MethodChannel.Result? = null
    /**
     * Set to true in startRecognition and to false in deliverResult, and read by the timer task on
     * the Timer's own thread.
     */
    var recording = false //是否处于识别过程中

    private val voiceTestListener = VoiceTestListener()
    private val permissionListener = PermissionListener()
    private var timer: Timer? = null

    /**
     * Taken from the current request in startRecognition and handed with each response to
     * OralAudioHelper.
     */
    var phonemes = ""
    var keyPoint = ""

    /**
     * Tag sent with every monitoring event; it keeps this default unless "prepare" supplies a
     * non-empty value.
     */
    var businessPosition = "low_price"

    companion object {
        fun register(registrar: PluginRegistry.Registrar) {
            // Each registration creates a new plugin instance with its own state.
            MethodChannel(registrar.messenger(), "ol_voice_test_plugin").setMethodCallHandler(VoiceTestPlugin())
        }
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            // 准备评测环境
            "prepare" -> {
                val config: VoiceTestPrepareConfig? = GsonFactory.fromJson(call.argument<String>("config")
                        ?: "", VoiceTestPrepareConfig::class.java)
                config?.let {
                    ALog.d("VoiceTestPlugin", "prepare,$it")
                    // An empty or missing businessPosition leaves the previous value in place.
                    if (!TextUtils.isEmpty(it.businessPosition)) {
                        businessPosition = it.businessPosition
                    }
                    initEngine(it.oralRegion, it.engineType, it.captCluster)
                    result.success(true)
                }
            }
            // 检查是否有录音权限
            "hasAudioPermission" -> {
                result.success(true)
            }
            // 申请录音权限
            "reqRecordPermission" -> {
                requestRecordPermission(result)
            }
            // 跳转到App设置页
            "openPermissionSetting" -> {
                result.success(true)
            }
            // 开始评测
            "start" -> {
                val request = call.argument<String>("request") ?: ""
                // Stored before starting because startRecognition can reply right away when
                // parsing fails, and that reply needs this Result.
                pendingResult = result
                startRecognition(request, voiceTestListener)
            }
            // 停止评测（主动）
            "stop" -> {
                // Replies at once; the stored start Result is left for a listener callback to
                // complete.
                stopEngine()
                result.success(true)
            }
            // 销毁评测资源
            "destroy" -> {
                // The timer is cancelled first so that no timeout check runs after the engine is
                // destroyed.
                cancelTimer()
                VoiceTestManager.destroy()
                result.success(true)
            }
            else -> result.notImplemented()
        }
    }

    /**
     * 请求权限
     */
    private fun requestPermission(action: PermissionsResultAction) {
        // Debug builds also ask for external storage write access.
        val permissions = if (BaseApplication.getAppContext().isDebugMode()) {
            arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            arrayOf(Manifest.permission.RECORD_AUDIO)
        }
        val topActivity = ActivityStack.getTopActivity()
        // The permissions and both callbacks are handed to PermissionActivity through its static
        // fields before it is started.
        PermissionActivity.permissions = permissions
        PermissionActivity.actionOnGranted = { action.onGranted() }
        PermissionActivity.actionOnDenied = { action.onDenied(it) }
        val intent = Intent(topActivity, PermissionActivity::class.java)
        topActivity?.startActivity(intent)
    }

    /**
     * 初始化引擎
     */
    private fun initEngine(oralRegion: Int, engineType: Int, captCluster: String) {
        val context = getAppContext()
        // Falls back to an empty user id when no account module or login user is available.
        val userId = ModuleManager.getAccountModule()?.loginUserId ?: ""
        val did: String = TeaAgent.getServerDeviceId()
        val app = BaseApplication.getApp()
        val aiLabConfig = AiLabConfig(captCluster, oralRegion, userId, "YOUR_APP_ID", did, app.getVersion(), app.updateVersionCode.toString(), "", false)
        val chivoxConfig = ChivoxConfig(getAppContext().packageName, OLChivoxConfig.appKey, OLChivoxConfig.secretKey, OLChivoxConfig.serverUrl, OLChivoxConfig.userId)
        val voiceTestConfig = VoiceTestConfig(context, aiLabConfig = aiLabConfig, chivoxConfig = chivoxConfig)
        // engineType is passed through unchanged; startRecognition later checks
        // VoiceTestManager.isInit with the same type to decide whether to initialise here.
        VoiceTestManager.init(voiceTestConfig, engineType)
    }

    /**
     * 英语引擎回调
     */
    private inner class VoiceTestListener : VoiceTestCallback2 {

        override fun onResponse(response: VoiceTestResponse) {
            // phonemes and keyPoint come from the fields that startRecognition set for this
            // request.
            OralAudioHelper.INSTANCE.submitOralResult(response, phonemes, keyPoint)
            val responseText = GsonFactory.toJson(response)
            deliverResult(responseText)
            logZeroScore(response)
        }

        override fun onErrorResponse(error: VoiceTestResponseError) {
            ALog.d("VoiceTestPlugin", "onError,errorMsg:${error.errorMsg},code:${error.code},requestId:${error.requestId}")
            // The error is recast as a response with code -1 that carries the requestId and
            // engineName, so Flutter always receives the same JSON shape.
            val responseText = GsonFactory.toJson(VoiceTestResponse().apply { code = -1; requestId = error.requestId; engineName = error.engineName })
            deliverResult(responseText)
            logErrorEvent(error)
        }

        override fun onRecordStart() {

        }

        override fun onRecordStop() {

        }

        override fun onRecordFinish() {

        }

    }

    /**
     * 打印0分数据
     */
    private fun logZeroScore(response: VoiceTestResponse) {
        // Logs only when all three scores are zero; for example fluency 0, accuracy 0 and
        // integrity 5 logs nothing.
        if (response.fluency == 0 && response.accuracy == 0 && response.integrity == 0) {
            val params = JSONObject()
            params.put("content", "oral_practice_score")
            params.put("type", "zero_triple")
            params.put("platform", response.engineName)
            params.put("request_id", response.requestId)
            params.put("position", businessPosition)
            AppLogNewUtils.onEventV3("client_monitor_message", params)
        }
    }

    /**
     * 打印评测错误日志
     */
    private fun logErrorEvent(error: VoiceTestResponseError) {
        val code = error.code
        val params = JSONObject()
        params.put("content", "oral_practice_score")
        params.put("type", "codes_error")
        params.put("error_id", code)
        params.put("platform", error.engineName)
        params.put("request_id", error.requestId)
        // For "ai_lab" the toast shows fixed text and the raw errorMsg is logged; for other
        // engines ErrorCodeMapper turns the code into the text used for both the toast and the
        // log.
        if (error.engineName == "ai_lab") {
            val text = "识别失败，请重试"
            showToast(text)
            params.put("error_msg", error.errorMsg)
        } else {
            showToast(ErrorCodeMapper.getErrorMessage(code))
            params.put("error_msg", ErrorCodeMapper.getErrorMessage(code))
        }
        params.put("position", businessPosition)
        AppLogNewUtils.onEventV3("client_monitor_message", params)
    }

    /**
     * 停止评测但不销毁
     */
    private fun stopEngine() {
        ALog.d("VoiceTestPlugin", "stop()---")
        VoiceTestManager.stop()
    }

    /**
     * 开始录音识别
     */
    private fun startRecognition(request: String, listener: VoiceTestCallback2) {
        ALog.d("VoiceTestPlugin", "start()---")
        val reqParams: VoiceTestRequest? = GsonFactory.fromJson(request, VoiceTestRequest::class.java)
        if (reqParams == null) {
            // A request that fails to parse is answered with code -1 through deliverResult, which
            // also resets recording and the timer.
            deliverResult(GsonFactory.toJson(VoiceTestResponse().apply { code = -1 }))
            return
        }
        reqParams?.let {
            //引擎未初始化时先初始化
            if (!VoiceTestManager.isInit(it.engineType)) {
                ALog.d("VoiceTestPlugin", "voicetest not init()---")
                // Lazy initialisation uses region 0 and leaves businessPosition unchanged.
                initEngine(0, it.engineType, it.captCluster)
            }
            ALog.d("VoiceTestPlugin", "startEngine()---reqParams:$it")
            recording = true
            // engineType 1 tags a timeout event as "ai_lab"; every other type tags it as
            // "chisheng".
            startTimeout(it.engineType == 1)
            // Set before VoiceTestManager.start so that the listener sees this request's values.
            phonemes = joinPhonemes(it.phoneme)
            keyPoint = it.keyPoint
            VoiceTestManager.start(it, listener)
        }
    }

    /**
     * 连接音素
     */
    private fun joinPhonemes(phonemes: List<String>): String {
        var text = ""
        // Appends a comma after every item and then trims the last one, so ["a","b","c"] gives
        // "a,b,c" and an empty list gives "".
        phonemes.forEach { text += "$it," }
        if (text.isNotEmpty()) {
            text = text.substring(0, text.lastIndex)
        }
        return text
    }

    /**
     * 回传评测结果到Flutter侧
     */
    private fun deliverResult(result: String) {
        // The flag and timer are reset on the calling thread right away, before the reply is
        // posted to the UI thread.
        recording = false
        cancelTimer()
        val topActivity = ActivityStack.getTopActivity() ?: return
        // The channel reply is sent on the main thread through the top activity's runOnUiThread.
        topActivity.runOnUiThread {
            pendingResult?.success(result)
            pendingResult = null
        }
    }

    /**
     * 回传录音权限申请结果
     */
    private inner class PermissionListener : PermissionsResultAction() {

        override fun onGranted() {
            ALog.d("VoiceTestPlugin", "reqRecordPermission()---:onGranted")
            // Setting it to null means each permission request is answered once.
            permissionResult?.success(true)
            permissionResult = null
        }

        override fun onDenied(permission: String) {
            ALog.d("VoiceTestPlugin", "reqRecordPermission()---:onDenied")
            permissionResult?.success(false)
            permissionResult = null
        }
    }

    /**
     * 申请录音权限
     */
    private fun requestRecordPermission(result: MethodChannel.Result) {
        ALog.d("VoiceTestPlugin", "reqRecordPermission()---")
        permissionResult = result
        requestPermission(permissionListener)
    }

    /**
     * 取消超时检查定时器
     */
    private fun cancelTimer() {
        // cancel stops the scheduled task, purge removes cancelled tasks from the queue, and
        // setting timer to null lets the next startTimeout create a fresh Timer.
        timer?.let {
            it.cancel()
            it.purge()
            timer = null
        }
    }

    /**
     * 开始15s超时检查
     */
    private fun startTimeout(isAiLab: Boolean) {
        // Cancels any earlier check so that only one timeout is armed per recognition.
        cancelTimer()
        //15s后检查是否在识别
        timer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // If recording is still true after 15000 ms, no engine callback has arrived;
                    // the task only logs an event and leaves pendingResult untouched.
                    if (recording) {
                        val params = JSONObject()
                        params.put("content", "oral_practice_score")
                        params.put("type", "server_request_fail")
                        params.put("platform", if (isAiLab) "ai_lab" else "chisheng")
                        params.put("position", businessPosition)
                        AppLogNewUtils.onEventV3("client_monitor_message", params)
                    }
                }
            }, 15000)
        }
    }

}
