/*
 * A single shared instance, DEFAULT, wraps one TextToSpeech object that start creates lazily. play
 * stores its text as pendingText so the text can still be spoken once initialization finishes or
 * after a resume. The init callback, the isPaused setter and the progress listener all read
 * pendingText. Completion, errors and stop clear it, which is how each marks that nothing is left
 * to say.
 */
package com.renrazo.oralengine.core

import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import com.renrazo.doraemon.CommonApplication
import java.util.Locale

/**
 * The speech engine that reads text aloud (the platform text-to-speech). One play at a time: a new
 * play replaces the current one. Pausing stops the speech and keeps its text; resuming reads it
 * again from the start.
 */
class OralEngine private constructor() {

    interface OralEngineListener {
        fun onError(result: Map<String, Any?>)

        fun onComplete()

        fun onResult(result: Map<String, Any?>)
    }

    private var tts: TextToSpeech? = null
    private var ready = false
    private var userId = ""
    private var mode = 0
    private var pendingText: String? = null
    private var pendingVoice: String? = null
    private var listener: OralEngineListener? = null
    private var utteranceCount = 0
    private var initFailed = false

    var isPaused: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            if (value) {
                tts?.stop()
            } else {
                pendingText?.let { speak(it) }
            }
        }

    fun start(mode: Int = 0, userId: String = "", appId: String = "") {
        this.mode = mode
        this.userId = userId
        // A working engine is kept, so a later call only updates mode and userId. Only a missing
        // engine, or one whose initialization failed, is shut down and rebuilt.
        if (tts != null && !initFailed) return
        tts?.shutdown()
        initFailed = false
        tts = TextToSpeech(CommonApplication.getAppContext()) { status ->
            ready = status == TextToSpeech.SUCCESS
            if (ready) {
                tts?.language = Locale.US
                tts?.setOnUtteranceProgressListener(progressListener)
                // Text that play queued before the engine was ready is spoken here, unless the
                // engine was paused in the meantime.
                if (!isPaused) pendingText?.let { speak(it) }
            } else {
                initFailed = true
                listener?.onError(mapOf("errInfo" to "speech engine unavailable ($status)"))
            }
        }
    }

    fun play(text: String?, voice: String? = null, listener: OralEngineListener? = null) {
        this.listener = listener
        if (text.isNullOrEmpty()) {
            listener?.onError(mapOf("errInfo" to "empty text"))
            return
        }
        pendingText = text
        pendingVoice = voice
        // play retries a failed engine; the text then waits in pendingText until the init callback
        // speaks it.
        if (tts == null || initFailed) start(mode, userId)
        if (ready && !isPaused) speak(text)
    }

    fun stop() {
        pendingText = null
        tts?.stop()
    }

    /**
     * True also while text waits for the engine to become ready, not only while sound plays.
     */
    fun isActive(): Boolean = tts?.isSpeaking == true || (pendingText != null && !isPaused)

    private fun speak(text: String) {
        val params = Bundle()
        pendingVoice?.let { params.putString("voice", it) }
        // QUEUE_FLUSH drops anything still being read, so a new play replaces the old one. Ids run
        // oral_0, oral_1, and so on, so each utterance is distinct.
        tts?.speak(text, TextToSpeech.QUEUE_FLUSH, params, "oral_" + utteranceCount++)
    }

    private val progressListener = object : UtteranceProgressListener() {
        override fun onStart(utteranceId: String?) {
        }

        override fun onDone(utteranceId: String?) {
            pendingText = null
            listener?.onComplete()
        }

        @Deprecated("Deprecated in Java")
        override fun onError(utteranceId: String?) {
            pendingText = null
            listener?.onError(mapOf("errInfo" to "speech failed"))
        }

        override fun onError(utteranceId: String?, errorCode: Int) {
            pendingText = null
            listener?.onError(mapOf("errInfo" to "speech failed ($errorCode)"))
        }
    }

    companion object {
        @JvmField
        val DEFAULT = OralEngine()
    }
}
