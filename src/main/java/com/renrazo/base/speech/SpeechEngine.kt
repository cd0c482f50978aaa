package com.renrazo.base.speech

import com.renrazo.base.BaseApplication
import java.io.File
import com.bytedance.speech.speechengine.SpeechEngine as Engine

/**
 * The app's hold on the maker's speech-scoring engine (the lesson pages' AiLab path): reportModule
 * creates and sets it up for a region, start records a reference text, stop ends the take and
 * asks for the score, and the engine's answer goes to the listener (1204 a result, 1003 an error).
 */
object SpeechEngine {

    interface SpeechResultListener {
        fun onEngineResult(result: String, savePath: String)

        fun onEngineError(error: String)
    }

    private const val MSG_RESULT = 1204
    private const val MSG_ERROR = 1003

    @Volatile
    private var engine: Engine? = null
    private var handle: Long = 0
    @Volatile
    private var ready = false
    private var unready: Engine? = null
    private var unreadyHandle: Long = 0
    private var listener: SpeechResultListener? = null

    /** Where the takes are saved (rec_<reqid>.wav). */
    private val savePath: String
        get() = File(BaseApplication.getAppContext().filesDir, "capt_rec").absolutePath

    @JvmStatic
    fun isReady(): Boolean = ready

    @JvmStatic
    fun setListener(listener: SpeechResultListener?) {
        this.listener = listener
    }

    /** Creates the engine for the module (region) and user; the engine is ready once it initialises. */
    @JvmStatic
    @Synchronized
    fun reportModule(moduleId: Int, appId: String, debug: Boolean, uid: String) {
        if (ready) {
            return
        }
        val created = unready ?: Engine()
        val h = if (unready != null) unreadyHandle else created.createEngine()
        created.setOptionString(h, "appid", appId)
        created.setOptionString(h, "uid", uid)
        created.setOptionString(h, "log_level", if (debug) "TRACE" else "FATAL")
        created.setOptionInt(h, "capt_region", moduleId)
        created.setOptionString(h, "engine_name", "capt")
        created.setListener(object : Engine.a_2 {
            override fun a(type: Int, data: ByteArray?, len: Int) {
                val text = if (data == null) "" else String(data, 0, len, Charsets.UTF_8)
                val l = listener ?: return
                when (type) {
                    MSG_RESULT -> l.onEngineResult(text, savePath)
                    MSG_ERROR -> l.onEngineError(text)
                }
            }
        })
        if (created.initEngine(h) == 0) {
            engine = created
            handle = h
            ready = true
            unready = null
        } else {
            unready = created
            unreadyHandle = h
        }
    }

    /** Starts recording a take of [text], scored as [evalType] (en.sent.score, en.word.score). */
    @JvmStatic
    fun start(text: String, evalType: String) {
        val e = engine ?: return
        e.setOptionString(handle, "capt_core_type", evalType)
        e.setOptionString(handle, "capt_ref_text", text)
        e.setOptionString(handle, "capt_rec_path", savePath)
        e.sendDirective(handle, 2001, "")
        e.sendDirective(handle, 1000, "")
    }

    /** Ends the take under way and asks for its score; nothing happens when none is recording. */
    @JvmStatic
    fun stop() {
        engine?.sendDirective(handle, 1102, "")
    }

    /** Drops the take under way and the listener. */
    @JvmStatic
    fun destroy() {
        engine?.sendDirective(handle, 2001, "")
        listener = null
    }
}
