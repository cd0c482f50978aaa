package com.renrazo.bridge.media

import android.media.MediaPlayer
import android.media.MediaRecorder
import android.webkit.WebView
import com.bytedance.sdk.bridge.js.spec.JsbridgeEventHelper
import com.ss.android.agilelogger.ALog
import org.json.JSONObject

/**
 * The web pages' voice: records to a file, plays an address, and tells the page when a
 * recording or a playback is done (the events WebViewEventRegistry registers for the page).
 */
object VoiceManager {
    private const val TAG = "VoiceManager"
    private var recorder: MediaRecorder? = null
    private var player: MediaPlayer? = null

    /** The uploaded voice: the media id, its length and the address it plays from. */
    class Video(val vid: String, val duration: Double, val audioUrl: String)

    class UploadResult(val video: Video?)

    fun startRecording(path: String): Boolean {
        stopRecording()
        return try {
            recorder = MediaRecorder().also { recorder = it }.apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setOutputFile(path)
                prepare()
                start()
            }
            true
        } catch (e: Exception) {
            ALog.e(TAG, "startRecording: $e")
            recorder?.release()
            recorder = null
            false
        }
    }

    fun stopRecording(): Boolean {
        val current = recorder ?: return false
        recorder = null
        return try {
            current.stop()
            true
        } catch (e: Exception) {
            ALog.e(TAG, "stopRecording: $e")
            false
        } finally {
            current.release()
        }
    }

    /**
     * Uploads the recording at localId. The media storage service can't be had here (the uploader
     * stand-in fails every upload), so nothing is uploaded and the answer is null.
     */
    fun upload(localId: String): UploadResult? = null

    fun play(audioUrl: String): Boolean {
        stopPlaying()
        return try {
            player = MediaPlayer().also { player = it }.apply {
                setDataSource(audioUrl)
                setOnPreparedListener { it.start() }
                setOnCompletionListener { stopPlaying() }
                prepareAsync()
            }
            true
        } catch (e: Exception) {
            ALog.e(TAG, "play: $e")
            stopPlaying()
            false
        }
    }

    fun stopPlaying(): Boolean {
        val current = player ?: return false
        player = null
        current.release()
        return true
    }

    fun sendRecordEvent(view: WebView, data: JSONObject) {
        JsbridgeEventHelper.b.a("media.onVoiceRecordEnd", data, view)
    }

    fun sendPlayEvent(view: WebView, data: JSONObject) {
        JsbridgeEventHelper.b.a("media.onVoicePlayEnd", data, view)
    }
}
