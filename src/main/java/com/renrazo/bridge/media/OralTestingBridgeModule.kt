/*
 * Drives a spoken-answer scoring session for the media.oralTesting bridge call. A "start" request
 * creates the OralEngineManager engine if needed, asks for the microphone permission through
 * PermissionActivity, builds a launch parameter from the "request" JSON and launches the engine.
 * "stop" and "release" end the session. Every reply goes through the bridgeContext field stored by
 * the latest call, and the listeners and Runnables all read that same field, so a newer call takes
 * over replies from an older session. Two handler timeouts guard the flow: one ends recording 45 s
 * after a launch, the other sends an error if no launch result arrives after a stop.
 */
package com.renrazo.bridge.media

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import com.bytedance.article.common.monitor.stack.ExceptionMonitor
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.sdk.bridge.annotation.BridgeContext
import com.bytedance.sdk.bridge.annotation.BridgeMethod
import com.bytedance.sdk.bridge.annotation.BridgeParam
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.d
import com.chivox.core.CoreType
import com.chivox.core.Engine
import com.chivox.core.OnCreateProcessListener
import com.chivox.core.OnLaunchProcessListener
import com.chivox.cube.a.b_2
import com.chivox.cube.output.e
import com.chivox.cube.pattern.Rank
import com.chivox.cube.util.a.a_2.a_3
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.renrazo.base.BaseApplication
import com.renrazo.doraemon.activity.PermissionActivity
import com.renrazo.dravovik.R
import com.renrazo.oralengine.engine.OralEngineManager
import com.renrazo.common.toast.ToastUtils
import com.ss.android.agilelogger.ALog
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

open class OralTestingBridgeModule {

    /**
     * Set only by a start call and read later, when the permission grant builds the launch
     * parameter, so it must be stored before startRecord runs.
     */
    var requestParams: JSONObject? = null
    var bridgeContext: d? = null
    val tag = "OralTestingBridgeModule"
    /**
     * Delay of 45 s after a successful launch before stopRecordTask force-stops recording.
     */
    val timeoutMillis = 45000L

    /**
     * Posted 45 s after a launch and removed by stopRecord, so it fires only when no stop came in
     * time; it then ends recording and sends an error.
     */
    var stopRecordTask: Runnable = object : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26261).isSupported) {
                return
            }
            stopRecord()
            sendErrorResult()
            logEvent("post runnable to stop record")
        }
    }

    /**
     * Posted by a stop request and removed in onAfterLaunch, so it sends an error only when the
     * engine gives no launch result within the stop timeout.
     */
    var stopTimeoutTask: Runnable = object : Runnable {
        override fun run() {
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26260).isSupported) {
                return
            }
            sendErrorResult()
            logEvent("stop timeout")
        }
    }

    /**
     * Checks run in order: empty type, no value from bridgeContext.d(), then no network. Each
     * failure replies once and returns. A type other than start, stop or release gets no reply at
     * all.
     */
    @BridgeMethod(a = "media.oralTesting")
    fun oralTesting(@BridgeContext bridgeContext: d, @BridgeParam(a = "__all_params__") params: JSONObject?) {
        if (PatchProxy.proxy(arrayOf<Any?>(bridgeContext, params), this, changeQuickRedirect, false, 26271).isSupported) {
            return
        }
        this.bridgeContext = bridgeContext
        val type = params?.optString("type")
        if (TextUtils.isEmpty(type)) {
            bridgeContext.a(BridgeResult.e.a("type param is empty"))
            ExceptionMonitor.ensureNotNull(type)
            logEvent("type param is empty")
            return
        }
        val activity = bridgeContext.d()
        if (activity == null) {
            bridgeContext.a(BridgeResult.e.a("Activity is null"))
            logEvent("Activity is null")
            return
        }
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            ToastUtils.showToast(activity, R.string.network_unavailable)
            bridgeContext.a(BridgeResult.e.a("no network"))
            logEvent("no network")
            return
        }
        // When no engine exists, it is created first, and createListener calls startRecord once
        // creation completes.
        if (TextUtils.equals(type, "start")) {
            requestParams = params?.optJSONObject("request")
            if (OralEngineManager.getInstance().isEngineCreated()) {
                startRecord(activity!!)
            } else {
                prepareEngine(activity!!)
            }
        } else if (TextUtils.equals(type, "stop")) {
            // stopRecord cancels the 45 s guard and the stop timeout takes its place. For example,
            // with params {"timeout": 5000} an error is sent 5 s later unless onAfterLaunch
            // removes the task first.
            stopRecord()
            val jsonParams = params?.optJSONObject("params")
            // The 40000 ms fallback applies when the "params" object or its "timeout" is absent.
            val timeout = jsonParams?.optLong("timeout", 40000L) ?: 40000L
            BaseApplication.sApplicationHandler?.postDelayed(stopTimeoutTask, timeout)
        } else if (TextUtils.equals(type, "release")) {
            releaseEngine()
        }
    }

    /**
     * Sends msg under the "caution" key of an OralTestingLog event, for example {"caution":"no
     * network"}.
     */
    private fun logEvent(msg: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 26275).isSupported) {
            return
        }
        val logJSON = JSONObject()
        logJSON.put("caution", msg)
        AppLogNewUtils.onEventV3("OralTestingLog", logJSON)
    }

    private fun prepareEngine(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 26272).isSupported) {
            return
        }
        logEvent("prepare engine")
        // createEngine is called only when no engine exists; otherwise the call ends with an error
        // reply.
        if (OralEngineManager.getInstance().isEngineCreated()) {
            sendErrorResult()
            logEvent("prepare engine error")
            return
        }
        OralEngineManager.getInstance().createEngine(activity, createListener)
    }

    private fun startRecord(activity: Activity) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 26278).isSupported) {
            return
        }
        logEvent("start record")
        // The permission list and both callbacks are static fields of PermissionActivity, so they
        // must be set before the activity is started, and a later startRecord overwrites them.
        PermissionActivity.permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        PermissionActivity.actionOnGranted = onGranted@{
            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26267).isSupported) {
                return@onGranted
            }
            logEvent("permission onGranted")
            // Any running recording and its 45 s guard are stopped before a new launch.
            stopRecord()
            val launchParam = buildLaunchParam(requestParams)
            if (launchParam == null) {
                sendErrorResult()
                logEvent("coreLaunchParam == null")
            } else if (!startLaunchProcess(activity.application, launchParam)) {
                sendErrorResult()
                logEvent("engine start error")
            } else {
                // This immediate reply with code "1" only confirms that the launch began; the
                // scoring result comes later from launchListener.
                val jsonResult = JSONObject()
                jsonResult.put("code", "1")
                bridgeContext?.a(BridgeResult.e.a(jsonResult, "success"))
                BaseApplication.sApplicationHandler?.postDelayed(stopRecordTask, timeoutMillis)
            }
        }
        PermissionActivity.actionOnDenied = onDenied@{
            if (PatchProxy.proxy(arrayOf<Any?>(it), this, changeQuickRedirect, false, 26268).isSupported) {
                return@onDenied
            }
            sendErrorResult()
            logEvent("permission denied")
        }
        activity.startActivity(Intent(activity, PermissionActivity::class.java))
    }

    /**
     * Returns false without launching when no engine is created, so the caller can reply with an
     * error. A true result means only that launch was requested.
     */
    private fun startLaunchProcess(application: Application, launchParam: b_2): Boolean {
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(application, launchParam), this, changeQuickRedirect, false, 26277)
        if (patchResult.isSupported) {
            return patchResult.result as Boolean
        }
        if (!OralEngineManager.getInstance().isEngineCreated()) {
            return false
        }
        OralEngineManager.getInstance().launch(application, launchParam, launchListener)
        return true
    }

    /**
     * Maps the request JSON to a b_2 launch parameter for two coreType values, "en.sent.recscore"
     * and "en.pred.exam". Any other or missing coreType returns null. A missing reference text
     * also returns null, after this method has already sent an error reply.
     */
    private fun buildLaunchParam(params: JSONObject?): b_2? {
        val patchResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(params), this, changeQuickRedirect, false, 26281)
        if (patchResult.isSupported) {
            return patchResult.result as b_2?
        }
        val coreType = params?.optString("coreType")
        var coreLaunchParam: b_2? = null

        if (TextUtils.equals(coreType, "en.sent.recscore")) {
            val refText = params?.optString("refText")
            if (TextUtils.isEmpty(refText)) {
                sendErrorResult()
                ExceptionMonitor.ensureNotNull(refText)
                logEvent("recscore refText == null")
                return null
            }
            coreLaunchParam = b_2(true, CoreType.en_sent_recscore, refText, false).apply {
                b().apply {
                    f = refText
                    e = CoreType.en_sent_recscore
                    // For example, result.use_details 4 gives Rank.rank4 and k true, 1 gives
                    // rank100 and k true, and an absent key gives rank100 and k false because
                    // optInt returns 0.
                    g = if (params?.optInt("result.use_details") == 4) Rank.rank4 else Rank.rank100
                    k = (params?.optInt("result.use_details") ?: 0) > 0
                }
                b().l = params?.optString("keyWords")
                b().j = true
                // vadEnable and soundIntensityEnable are applied only when their keys are present,
                // so absent keys keep whatever the b_2 constructor set.
                if (params?.has("vadEnable") == true) {
                    a(params.optBoolean("vadEnable"))
                }
                if (params?.has("soundIntensityEnable") == true) {
                    b = params.optBoolean("soundIntensityEnable")
                }
            }
        } else if (TextUtils.equals(coreType, "en.pred.exam")) {
            val refTextObj = params?.optJSONObject("refText")
            if (refTextObj == null) {
                sendErrorResult()
                ExceptionMonitor.ensureNotNull(refTextObj)
                logEvent("exam refText == null")
                return null
            }
            // For the exam type, refText is an object and only its "lm" string is used; a missing
            // "lm" gives an empty string from optString.
            val refText = refTextObj.optString("lm")
            val clientParams = params?.optJSONObject("client_params")
            coreLaunchParam = b_2(true, CoreType.en_pred_score, refText, false).apply launchParam@{
                b().apply {
                    e = CoreType.en_pred_score
                    f = refText
                    this@launchParam.a(refText)
                    g = if (params?.optInt("rank") == 1) Rank.rank100 else Rank.rank100
                    j = params?.optInt("attachAudioUrl") == 1
                }
                // Each client_params flag is applied only when its key is present, and it counts
                // as true only for the value 1.
                if (clientParams?.has("ext_word_details") == true) {
                    d(clientParams.optInt("ext_word_details") == 1)
                }
                if (clientParams?.has("ext_phn_details") == true) {
                    e(clientParams.optInt("ext_phn_details") == 1)
                }
                if (clientParams?.has("ext_subitem_rank4") == true) {
                    c(clientParams.optInt("ext_subitem_rank4") == 1)
                }
                if (clientParams?.has("ext_cur_snt") == true) {
                    f(clientParams.optInt("ext_cur_snt") == 1)
                }
                if (clientParams?.has("qid") == true) {
                    b(clientParams.optString("qid"))
                }
                // The exam type always ends with a(true) and b = false, whatever the request
                // holds.
                a(true)
                b = false
            }
        }
        coreLaunchParam?.apply {
            // precision is read from the requestParams field as an int and passed on as a float,
            // so 3 becomes 3.0f, and a non-numeric value gives 0.0f through optInt.
            if (requestParams?.has("precision") == true) {
                b().a(requestParams?.optInt("precision")?.toFloat() ?: 0.0f)
            }
        }
        return coreLaunchParam
    }

    /**
     * Public, so it can run outside a bridge call. It cancels the 45 s guard before stopping the
     * engine but leaves any pending stopTimeoutTask in place.
     */
    fun stopRecord() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26273).isSupported) {
            return
        }
        logEvent("stop record")
        BaseApplication.sApplicationHandler?.removeCallbacks(stopRecordTask)
        OralEngineManager.getInstance().stop()
    }

    fun releaseEngine() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26282).isSupported) {
            return
        }
        logEvent("release chivox")
        OralEngineManager.getInstance().release()
    }

    /**
     * Replies with the no-argument BridgeResult.e.a() through the stored bridgeContext; nothing is
     * sent while that field is null.
     */
    private fun sendErrorResult() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26274).isSupported) {
            return
        }
        bridgeContext?.a(BridgeResult.e.a())
    }

    /**
     * Runs after createEngine. The value from bridgeContext.d() is checked again because the page
     * may have finished while the engine was being created.
     */
    private val createListener = object : OnCreateProcessListener {
        override fun onCompletion(resultCode: Int, engine: Engine?) {
            if (PatchProxy.proxy(arrayOf<Any?>(resultCode, engine), this, changeQuickRedirect, false, 26263).isSupported) {
                return
            }
            logEvent("$resultCode complete result")
            val activity = bridgeContext?.d()
            if (activity == null || activity.isFinishing) {
                sendErrorResult()
                logEvent("$resultCode complete result but activity not validate")
                return
            }
            startRecord(activity)
        }

        override fun onError(resultCode: Int, errorMsg: a_3) {
            if (PatchProxy.proxy(arrayOf<Any?>(resultCode, errorMsg), this, changeQuickRedirect, false, 26262).isSupported) {
                return
            }
            sendErrorResult()
            logEvent("$resultCode error result$errorMsg")
        }
    }

    private val launchListener = object : OnLaunchProcessListener {
        override fun onBeforeLaunch(sessionId: Long) {}

        override fun onAfterLaunch(resultCode: Int, launchOutput: com.chivox.cube.output.d?, launchExtra: e?) {
            if (PatchProxy.proxy(arrayOf<Any?>(resultCode, launchOutput, launchExtra), this, changeQuickRedirect, false, 26266).isSupported) {
                return
            }
            logEvent("resultCode : ${resultCode}jsonResult : $launchOutput")
            // Any launch result cancels the stop timeout first; resultCode 1 is then treated as
            // failure and answered with an error after stopping.
            BaseApplication.sApplicationHandler?.removeCallbacks(stopTimeoutTask)
            if (resultCode == 1) {
                stopRecord()
                logEvent("afterLaunch resultCode == 1")
                sendErrorResult()
                return
            }
            stopRecord()
            var result: JSONObject
            // The output's a field must parse as a JSON object. Anything thrown while building the
            // reply is logged and answered with an error instead.
            try {
                result = JSONObject().apply {
                    put("code", "1")
                    put("result", JSONObject(launchOutput?.a))
                }
            } catch (t: Throwable) {
                ALog.b(tag, t)
                ExceptionMonitor.ensureNotReachHere(t)
                logEvent("afterLaunch create json exception")
                sendErrorResult()
                return
            }
            // The success reply is posted to the UI thread, while the error replies above are sent
            // on the listener's own thread.
            BaseApplication.runOnUIThread(object : Runnable {
                override fun run() {
                    if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 26264).isSupported) {
                        return
                    }
                    bridgeContext?.a(BridgeResult.e.a(result, "success"))
                }
            })
        }

        override fun onError(resultCode: Int, error: a_3) {
            if (PatchProxy.proxy(arrayOf<Any?>(resultCode, error), this, changeQuickRedirect, false, 26265).isSupported) {
                return
            }
            sendErrorResult()
            // Logs the four fields of the error object in one line before the error reply above is
            // counted.
            logEvent("ErrorId : ${error.a}Reason : ${error.c}\nDesc : ${error.b}Suggest : ${error.d}")
        }

        override fun onRealTimeVolume(volume: Double) {

        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
