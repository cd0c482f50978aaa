/*
 * Adapts a speech engine to the VoiceTestEngine interface for pronunciation and spoken-answer
 * evaluation, using one shared instance. initEngine configures and initializes the engine once for
 * each distinct set of cluster, silence, link type, region and URI settings. startEvaluation then
 * applies per-request options, arms a timeout timer and sends the start directives. The engine
 * reports back through a, which routes each message type to a handler that decodes the bytes as
 * UTF-8, builds a VoiceTestResponse through VoiceTestParser and passes it to a weakly held
 * callback. The stop, fetch and release methods send further directives and cancel the timer, and
 * the timer's expiry itself calls stopCapture.
 */
package com.renrazo.oralengine.voicetest2

import android.content.Context
import android.os.Environment
import com.bytedance.common.utility.Logger
import com.bytedance.services.apm.api.EnsureManager
import com.bytedance.speech.speechengine.SpeechEngine
import com.renrazo.oralengine.phonemes.ErrorCodeMapper
import com.renrazo.oralengine.phonemes.PhonemeMapper
import java.io.File
import java.lang.ref.WeakReference
import java.util.HashSet
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

/**
 * The private constructor and the companion instance make every caller share one engine handle,
 * one pair of callbacks and one in-flight request, so a new evaluation replaces currentRequest and
 * the listener of any earlier one.
 */
class AiLabVoiceTestDelegate private constructor() : SpeechEngine.a_2, VoiceTestEngine {
    companion object {

        val instance: AiLabVoiceTestDelegate = AiLabVoiceTestDelegate()
    }

    private var context: Context? = null
    private var speechEngine: SpeechEngine? = null
    private var engineReady = false
    /**
     * Held weakly so the shared instance does not keep a caller alive; once that caller is
     * collected, events meant for it are dropped. This channel receives only reference text and
     * audio feedback.
     */
    private var callbackRef: WeakReference<VoiceTestCallback>? = null
    /**
     * Weak listener for start, result, error and speech events. Any method that receives a
     * non-null callback replaces it, and release clears it.
     */
    private var listenerRef: WeakReference<VoiceTestCallback2>? = null
    /**
     * Starts at -1 before any init and is set to 0 when createEngine yields null or 0.
     */
    private var engineHandle: Long = -1
    private var recordDir = ""
    /**
     * These five fields hold the settings the engine was last set up with, and initEngine compares
     * them with the new config to decide whether to rebuild.
     */
    private var cluster = ""
    private var enableFilterHeadSilence = false
    private var captLinkType = -1
    private var regionUrl = ""
    private var captUri = ""
    /**
     * Kept after startEvaluation so later callbacks and fetchResult can read coreType, refText and
     * recordDuration.
     */
    private var currentRequest: VoiceTestRequest? = null
    /**
     * Wall-clock start time in ms used to time results; 0 means no timing is pending, so a result
     * that arrives after a reset reports a cost of 0.
     */
    private var requestStartTime = 0L
    private var timeoutTimer: Timer? = null

    // 断句前的时间累加
    private var accumulatedTime = 0L
    /**
     * Raw payload of the last first-result message, passed to the parser with every later partial
     * or sentence result.
     */
    private var firstResult = ""
    /**
     * Last reference text pushed by the engine; onAudioResponse parses it into the response that
     * carries the audio URI.
     */
    private var replyText = ""

    override fun isEngineReady(): Boolean {
        return engineReady
    }

    override fun initEngine(config: VoiceTestConfig) {
        val labConfig = config.aiLabConfig
        val oralRegion = labConfig.oralRegion
        val appId = labConfig.appId
        val isDebug = config.isDebugMode
        val userId = if (labConfig.userId.isNullOrEmpty()) "0" else labConfig.userId

        context = config.context
        // An empty regionUrl is replaced by a default chosen by oralRegion (1, 2 or any other
        // value), and an empty captUri is replaced by a fixed default. Both are written back into
        // labConfig so the comparison below sees the same normalized values that were stored last
        // time.
        labConfig.regionUrl = if (labConfig.regionUrl.isNotEmpty()) labConfig.regionUrl else when (oralRegion) {
            1 -> "wss://speech-maliva.bytedance.com"
            2 -> "wss://speech-alisg.bytedance.com"
            else -> "wss://speech.bytedance.com"

        }
        labConfig.captUri = if (labConfig.captUri.isNotEmpty()) labConfig.captUri else "/api/v1/mdd/ws"
        try {
            // A setting that differs from the last setup marks the engine not ready and forces a
            // full re-initialization. Identical settings on a ready engine return at once; for
            // example, two calls with the same config create the engine only once.
            if (labConfig.cluster != cluster
                    || labConfig.enableFilterHeadSilence != enableFilterHeadSilence
                    || labConfig.captLink != captLinkType
                    || labConfig.regionUrl != regionUrl
                    || labConfig.captUri != captUri) {
                engineReady = false
            }
            if (isEngineReady()) return

            cluster = labConfig.cluster
            enableFilterHeadSilence = labConfig.enableFilterHeadSilence
            captLinkType = labConfig.captLink
            com.bytedance.speech.speechengine.a_2.a(config.context, labConfig.deviceId, labConfig.appId, labConfig.appVersion, labConfig.appUpdateVersion, "https://mon.snssdk.com/monitor/appmonitor/v2/settings", "https://mon.snssdk.com/monitor/collect/")

            // 创建并初始化引擎
            speechEngine = com.bytedance.speech.speechengine.a_2.a()
            // Reaching this point means engineReady is false, so a null engine or a 0 handle
            // leaves the delegate not ready, and every later start reports that init is needed.
            engineHandle = speechEngine?.createEngine() ?: 0L
            if (engineHandle == 0L) return
            // 设置日志等级
            if (isDebug) {
                speechEngine?.setOptionString(engineHandle, "log_level", "TRACE")
                speechEngine?.setOptionString(engineHandle, "debug_path", getDebugDir())
            } else {
                speechEngine?.setOptionString(engineHandle, "log_level", "FATAL")
            }
            speechEngine?.setOptionString(engineHandle, "appid", appId)
            speechEngine?.setOptionString(engineHandle, "uid", userId)
            // 设置是否启用静音优化
            speechEngine?.setOptionBoolean(engineHandle, "enable_filter_head_silence", enableFilterHeadSilence)
            // The resolved values are stored so that the next initEngine call can compare against
            // them.
            regionUrl = if (labConfig.regionUrl.length > 0) labConfig.regionUrl else when (oralRegion) {
                1 -> "wss://speech-maliva.bytedance.com"
                2 -> "wss://speech-alisg.bytedance.com"
                else -> "wss://speech.bytedance.com"
            }
            captUri = if (labConfig.captUri.length > 0) labConfig.captUri else "/api/v1/mdd/ws"
            speechEngine?.setOptionString(engineHandle, "capt_address", regionUrl)
            speechEngine?.setOptionString(engineHandle, "capt_uri", captUri)
            speechEngine?.setOptionString(engineHandle, "capt_cluster", cluster)
            // Recordings go to a record folder inside the app's private files directory, which is
            // created when it is missing.
            val dirPath = getFilesDirPath(config.context.applicationContext)
            recordDir = "$dirPath/record"
            val file = File(recordDir)
            if (!file.exists()) file.mkdirs()
            speechEngine?.setOptionString(engineHandle, "capt_rec_path", recordDir)

            // 通道
            speechEngine?.setOptionInt(engineHandle, "channel", 1)
            // 引擎名
            speechEngine?.setOptionString(engineHandle, "engine_name", "capt")
            speechEngine?.setOptionInt(engineHandle, "capt_link_type", captLinkType)

            // Link type 2 also sets a maximum speech duration of 200 * 1000 = 200000; startEngine
            // adds further options for this link type.
            if (captLinkType == 2) {
                speechEngine?.setOptionInt(engineHandle, "vad_max_speech_duration", 200 * 1000)
            }

            // 初始化结果，0 为成功
            val initResult = speechEngine?.initEngine(engineHandle)
            // A null result, which happens when there is no engine, counts as a failure just like
            // a non-zero code, and the code is logged.
            engineReady = initResult != null && initResult == 0
            if (!engineReady) {
                var message = initResult?.toString() ?: "initResult is null"
                Logger.e("AiLabVoiceTestDelegate", message)
            }
        } catch (ex: Throwable) {
            // An exception during setup is reported to EnsureManager instead of being thrown, and
            // engineReady stays false.
            EnsureManager.ensureNotReachHere(ex)
        }
    }

    // 返回debug目录，空字符串表示不可用
    private fun getDebugDir(): String {
        // Returns the path only when external storage is mounted and the SpeechDemo folder exists
        // or can be created; it is used only for the debug_path option in debug mode.
        val status = Environment.getExternalStorageState()
        if (Environment.MEDIA_MOUNTED == status) {
            val sdcard = Environment.getExternalStorageDirectory().toString()
            val dir = File("$sdcard/SpeechDemo")
            if (!dir.exists()) {
                val result = dir.mkdirs()
                if (!result) {
                    return ""
                }
            }
            return dir.absolutePath
        }
        return ""

    }

    private fun getFilesDirPath(context: Context): String {
        return context.filesDir.absolutePath
    }

    /**
     * A null callback is ignored, so this method cannot clear an existing callback.
     */
    fun setCallback(callback: VoiceTestCallback?) {
        callback?.let { callbackRef = WeakReference(it) }
    }


    override fun startEvaluation(request: VoiceTestRequest, callback: VoiceTestCallback2?) {
        try {
            // Requests whose engineType is not 1 are ignored without any callback.
            if (request.engineType != 1) return
            callback?.let { listenerRef = WeakReference(it) }

            // The request is stored before the readiness check, so fetchResult can still use its
            // duration.
            currentRequest = request
            if (!isEngineReady()) {
                listenerRef?.get()?.onError(VoiceTestResponseError(-1, "ailab engine need init", "ai_lab"))
                return
            }

            // 添加定时器进行超时处理
            scheduleTimeout(request.recordDuration)
            startEngine(request)
        } catch (ex: Throwable) {
            EnsureManager.ensureNotReachHere(ex)
            // An exception is reported twice: to EnsureManager, and to the listener with
            // Integer.MAX_VALUE as the code.
            listenerRef?.get()?.onError(VoiceTestResponseError(Integer.MAX_VALUE, "ailab start throwable error", "ai_lab"))
        }

    }


    private fun startEngine(request: VoiceTestRequest) {
        // Resets timing for the new request, so results measure from now and partial results
        // accumulate from zero.
        requestStartTime = System.currentTimeMillis()
        accumulatedTime = 0L
        speechEngine?.run {
            // 设置识别核心配置
            when (request.coreType) {
                0 -> {
                    setOptionString(engineHandle, "capt_core_type", "en.sent.score")
                    setOptionString(engineHandle, "capt_ref_text", request.refText)
                }
                1 -> {
                    setOptionString(engineHandle, "capt_core_type", "en.word.pron")
                    setOptionString(engineHandle, "capt_ref_text", request.refText)
                }
                3 -> {
                    setOptionString(engineHandle, "capt_core_type", "en.word.score")
                    setOptionString(engineHandle, "capt_ref_text", request.refText)
                }
                2 -> {
                    setOptionString(engineHandle, "capt_core_type", if (cluster == "ez_pronun") "en.word.pron" else "en.word.score")
                    setOptionString(engineHandle, "capt_ref_text", PhonemeMapper().arpabetFromIpa(request.refText))
                }
                else -> {
                }
            }

            // 设置OEE
            request.questionJson?.let {
                // These options are set only when questionJson is non-null: a receive timeout of
                // 30 * 1000 = 30000, a user level, and the question itself.
                speechEngine?.setOptionInt(engineHandle, "capt_recv_timeout", 30 * 1000)
                speechEngine?.setOptionString(engineHandle, "capt_oee_user_level", "A1")
                speechEngine?.setOptionString(engineHandle, "capt_oee_question", it)
                speechEngine?.setOptionString("capt_oee_asr_mode", "PAUSE")
            }


            setOptionString(engineHandle, "recorder_data_source_type", "Recorder")
            // Link type 2 adds exercise options; silenceTime is multiplied by 1000, so 3 becomes
            // 3000 for the option named in ms.
            if (captLinkType == 2) {
                setOptionBoolean(engineHandle, "capt_oee_disable_grammar_correction", !request.enableGrammarCorrect) // 是否启用语法纠错, true为关闭纠错, false为启用纠错
                setOptionString(engineHandle, "capt_oee_exercise", request.refText)// 表达练习题目
                setOptionInt(engineHandle, "capt_oee_silence_threshold_ms", request.silenceTime * 1000)

            }

            // 引擎设置回调监听
            setListener(this@AiLabVoiceTestDelegate)

            // Directive 2001 is sent before directive 1000. Only the result of 1000 is checked,
            // and any non-zero code goes to the listener.
            speechEngine?.sendDirective(engineHandle, 2001, "")
            val startResult = sendDirective(engineHandle, 1000, "")
            if (startResult != 0) {
                listenerRef?.get()?.onError(VoiceTestResponseError(startResult, "ailab start error", "ai_lab"))
            }
        }
    }

    override fun fetchResult(callback: VoiceTestCallback2?) {
        // Restarts timing and the timeout, using the stored request's duration or 0 when there is
        // none, before sending directive 1102. Exceptions here are swallowed without any report.
        requestStartTime = System.currentTimeMillis()
        try {
            callback?.let { listenerRef = WeakReference(callback) }
            if (!isEngineReady()) {
                listenerRef?.get()?.onError(VoiceTestResponseError(-1, "ailab engine need init", "ai_lab"))
                return
            }
            scheduleTimeout(currentRequest?.recordDuration ?: 0L)
            speechEngine?.sendDirective(engineHandle, 1102, "")
        } catch (ex: Throwable) {
        }
    }

    override fun cancelEngine(): Boolean {
        // A null engine yields 0, which is returned as true.
        val cancelResult = speechEngine?.sendDirective(engineHandle, 900, "") ?: 0
        return cancelResult == 0
    }

    /**
     * Engine message callback. Each known type is routed to one handler; types 1300 and 1400 to
     * 1402 reach the listener as errors whose code is the type itself, and unknown types are
     * ignored.
     */
    override fun a(type: Int, data: ByteArray?, len: Int) {
        when (type) {
            1998 -> {
                // Type 1998 is forwarded to the listener as onSpeechEnded.
                onInitDone()
            }
            1001 -> {
                onFirstResult(type, data, len)
            }
            1002 -> {
                onSpeechStarted(type, data, len)
            }
            1300 -> {
                notifyError(type, "Nlu result.")
            }
            1400 -> {
                notifyError(type, "TTS audio data.")
            }
            1401 -> {
                notifyError(type, "TTS start playing.")
            }
            1402 -> {
                notifyError(type, "TTS finish playing.")
            }
            1003 -> {
                onErrorMessage(type, data, len)
            }
            1350 -> {
                onPartialResult(type, data, len)
            }
            1351 -> {
                onReferenceText(type, data, len)
            }
            1204 -> {
                onEvaluationResult(type, data, len)
            }
            1360 -> {
                onAudioResponse(type, data, len)
            }
            1352 -> {
                onAudioFeedback(type, data, len)
            }
            else -> {
            }
        }
    }

    private fun onFirstResult(type: Int, data: ByteArray?, len: Int) {
        listenerRef?.get()?.onFirstResult()
        // A null payload becomes an empty string; len is not used, so the whole array is decoded.
        val dataStr = String(data ?: ByteArray(0), Charsets.UTF_8)
        firstResult = dataStr
    }

    private fun onSpeechStarted(type: Int, data: ByteArray?, len: Int) {
        listenerRef?.get()?.onSpeechStarted()
    }

    private fun onErrorMessage(type: Int, data: ByteArray?, len: Int) {
        val errorMsg = String(data ?: ByteArray(0), Charsets.UTF_8)
        var errorCode = -1
        var errorMessage = ""
        var reqId = ""
        try {
            // Malformed JSON keeps the defaults, code -1 and an empty message, which still go
            // through ErrorCodeMapper. For example, {"err_code":42,"err_msg":"x","reqid":"r"}
            // reports code 42 with request id r.
            val json = JSONObject(errorMsg)
            errorCode = json.optInt("err_code", -1)
            errorMessage = json.optString("err_msg")
            reqId = json.optString("reqid")
        } catch (e: Exception) {
        }
        notifyError(errorCode, ErrorCodeMapper.toMessage(errorCode, errorMessage), reqId)
    }

    private fun onEvaluationResult(type: Int, data: ByteArray?, len: Int) {
        val request = currentRequest
        // Without a stored request the result cannot be parsed by core type, so the listener
        // receives a request error instead.
        if (request == null) {
            listenerRef?.get()?.onError(VoiceTestResponseError(-1, "request error", "ai_lab"))
            return
        }
        val jsonStr = String(data ?: ByteArray(0), Charsets.UTF_8)
        // The cost is measured from the last start or fetch; for example, a start at 1000 ms and a
        // result at 3500 ms gives 2500. Resetting to 0 makes any further result before the next
        // start report 0.
        val timeCost = if (requestStartTime > 0L) System.currentTimeMillis() - requestStartTime else 0L
        requestStartTime = 0L
        listenerRef?.get()?.onResult(buildResponse(request, jsonStr, timeCost))
    }

    private fun onPartialResult(type: Int, data: ByteArray?, len: Int) {
        val jsonStr = String(data ?: ByteArray(0), Charsets.UTF_8)
        val timeCost = if (requestStartTime > 0L) System.currentTimeMillis() - requestStartTime else 0L
        // Each partial adds its elapsed time to accumulatedTime, which the parser receives with
        // every later partial. After the first partial, requestStartTime is 0, so later partials
        // add nothing until fetchResult restarts timing.
        accumulatedTime += timeCost
        requestStartTime = 0L
        listenerRef?.get()?.onResult(buildResponseFromJson(jsonStr))
    }

    private fun onReferenceText(type: Int, data: ByteArray?, len: Int) {
        // Goes only to the weak VoiceTestCallback, and is also kept for onAudioResponse.
        replyText = String(data ?: ByteArray(0), Charsets.UTF_8)
        callbackRef?.get()?.onReferenceText(replyText)
    }

    private fun onInitDone() {
        listenerRef?.get()?.onSpeechEnded()
    }

    private fun onAudioFeedback(type: Int, data: ByteArray?, len: Int) {
        val feedback = String(data ?: ByteArray(0), Charsets.UTF_8)
        callbackRef?.get()?.onAudioFeedback(feedback)
    }

    private fun onAudioResponse(type: Int, data: ByteArray?, len: Int) {
        val audioResponse = String(data ?: ByteArray(0), Charsets.UTF_8)
        // The response text comes from the last reference text, not from this message; this
        // payload supplies only the audio URI.
        val response = buildResponse(currentRequest, replyText)
        response.audioUrl = parseAudioUri(audioResponse)
        listenerRef?.get()?.onResult(response)
    }

    private fun parseAudioUri(data: String): String {
        try {
            val json = JSONObject(data)
            // A missing audio object makes optString run on null, which throws inside the try and
            // yields an empty string, as invalid JSON also does.
            return json.optJSONObject("audio").optString("uri")
        } catch (e: Exception) {
            return ""
        }
    }

    private fun notifyError(errorCode: Int, errorMessage: String, reqId: String = "") {
        // Clearing requestStartTime means a result that arrives after an error reports a time cost
        // of 0.
        requestStartTime = 0L
        val error = VoiceTestResponseError(errorCode, errorMessage, "ai_lab", reqId)
        listenerRef?.get()?.onError(error)
    }

    private fun buildResponseFromJson(jsonStr: String): VoiceTestResponse {
        return VoiceTestParser.parseTextResult(jsonStr, recordDir, accumulatedTime, firstResult)
    }

    private fun buildResponse(request: VoiceTestRequest?, jsonStr: String): VoiceTestResponse {
        return VoiceTestParser.parseSentenceResult(request, jsonStr, recordDir, accumulatedTime, firstResult)
    }


    private fun buildResponse(request: VoiceTestRequest, jsonStr: String, timeCost: Long): VoiceTestResponse {
        // The parser is chosen by core type: 2 uses parseResult, 1 and 3 use word parsing with the
        // cluster, and 0 uses the excluding parser with tagged words from refText. Any other type
        // returns an empty VoiceTestResponse.
        val response = when (request.coreType) {
            2 -> VoiceTestParser.parseResult(jsonStr, recordDir, request, timeCost)
            1, 3 -> VoiceTestParser.parseWordResult(jsonStr, recordDir, request, timeCost, cluster)
            0 -> {
                val filterSet = extractTaggedWords(request.refText)
                VoiceTestParser.parseWordResultExcluding(jsonStr, recordDir, request, timeCost, filterSet, cluster)
            }
            else -> VoiceTestResponse()
        }

        return response
    }

    private fun extractTaggedWords(refText: String): HashSet<String> {
        val taggedWords = HashSet<String>()
        if (refText.isEmpty()) return taggedWords

        val words = refText.split(" ")
        words.forEach { word ->
            if (word.contains("#")) {
                taggedWords.add(word)
            }
        }
        return taggedWords
    }

    override fun stopRecording() {
        try {
            // Cancels the timeout first so it cannot fire after a manual stop, then sends
            // directive 1101, whereas stopCapture and stopCaptureWithListener send 1100.
            cancelTimer()
            if (!isEngineReady()) {
                return
            }
            val stopResult = speechEngine?.sendDirective(engineHandle, 1101, "") ?: 0

            if (stopResult != 0) {
                listenerRef?.get()?.onError(VoiceTestResponseError(stopResult, "ailab stop error", "ai_lab"))
            }
        } catch (ex: Throwable) {
            EnsureManager.ensureNotReachHere(ex)
        }
    }


    override fun stopCapture() {
        try {
            // Also runs on the timer's background thread when the timeout expires.
            cancelTimer()
            if (!isEngineReady()) {
                return
            }
            val stopResult = speechEngine?.sendDirective(engineHandle, 1100, "") ?: 0
            if (stopResult != 0) {
                listenerRef?.get()?.onError(VoiceTestResponseError(stopResult, "ailab stop error", "ai_lab"))
            }
        } catch (ex: Throwable) {
            EnsureManager.ensureNotReachHere(ex)
        }
    }

    override fun stopCaptureWithListener(callback: VoiceTestCallback2?) {
        try {
            cancelTimer()
            // Works like stopCapture, but first installs the given listener so that the final
            // result or error reaches it.
            callback?.let { listenerRef = WeakReference(callback) }
            if (!isEngineReady()) {
                return
            }
            val stopResult = speechEngine?.sendDirective(engineHandle, 1100, "") ?: 0

            if (stopResult != 0) {
                listenerRef?.get()?.onError(VoiceTestResponseError(stopResult, "ailab stop error", "ai_lab"))
            }
        } catch (ex: Throwable) {
            EnsureManager.ensureNotReachHere(ex)
        }
    }

    fun release() {
        try {
            cancelTimer()
            // Drops the listener before sending directive 2001, so nothing the engine reports
            // afterwards reaches a listener until a new one is set. engineReady and the handle are
            // left unchanged.
            listenerRef = null
            if (!isEngineReady()) {
                return
            }
            speechEngine?.sendDirective(engineHandle, 2001, "")
        } catch (ex: Throwable) {
            EnsureManager.ensureNotReachHere(ex)
        }
    }

    private fun cancelTimer() {
        // purge removes cancelled tasks, and setting the field to null lets scheduleTimeout and
        // the stop methods call this repeatedly.
        timeoutTimer?.apply {
            cancel()
            purge()
        }
        timeoutTimer = null
    }

    private fun scheduleTimeout(duration: Long) {
        // Each call replaces any earlier timer, so only the latest timeout can fire; the duration
        // is in ms, as Timer.schedule expects.
        cancelTimer()
        timeoutTimer = Timer()
        timeoutTimer?.schedule(object : TimerTask() {
            override fun run() {
                stopCapture()
            }
        }, duration)
    }
}
