package com.renrazo.dravovik.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import com.renrazo.dravovik.entities.AudioStructEntity

/**
 * Plays short clips (a word's pronunciation) with a MediaPlayer. While a recording is being made
 * (prepareRecord until finishRecord) every player is stopped and no clip starts.
 */
class AudioPlayer(val context: Context?, val scene: String) {
    private var mediaPlayer: MediaPlayer? = null
    private var audioListener: AudioListener? = null

    /** A player for a page with no scene of its own. */
    constructor(context: Context?) : this(context, "")

    fun setAudioListener(listener: AudioListener?) {
        audioListener = listener
    }

    /**
     * Plays the clip's audioUrl; playType tells the kind of clip (as the caller's page counts it).
     */
    fun play(audio: AudioStructEntity?, audioKey: String?, playType: Int) {
        stop()
        val url = audio?.audioUrl
        if (url.isNullOrEmpty() || recording) return
        val player = MediaPlayer()
        mediaPlayer = player
        players.add(this)
        player.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
        player.setOnPreparedListener { it.start() }
        player.setOnCompletionListener {
            stop()
            audioListener?.onPlayEnd(url, audioKey)
        }
        player.setOnErrorListener { _, _, _ ->
            stop()
            audioListener?.onPlayEnd(url, audioKey)
            true
        }
        try {
            player.setDataSource(url)
            player.prepareAsync()
        } catch (e: Exception) {
            stop()
            audioListener?.onPlayEnd(url, audioKey)
        }
    }

    fun stop() {
        mediaPlayer?.let {
            it.setOnCompletionListener(null)
            it.release()
        }
        mediaPlayer = null
        players.remove(this)
    }

    /** Stops the clip and lets go of the listener, when the page goes away. */
    fun release() {
        stop()
        audioListener = null
    }

    companion object {
        private val players = LinkedHashSet<AudioPlayer>()
        private var recording = false

        @JvmStatic
        fun prepareRecord() {
            recording = true
            players.toList().forEach { it.stop() }
        }

        /** Stops every clip that is playing. */
        fun stop() {
            players.toList().forEach { it.stop() }
        }

        @JvmStatic
        fun finishRecord() {
            recording = false
        }

        /** Pauses every clip that is playing; a later play starts afresh. */
        fun pause() {
            players.toList().forEach { it.mediaPlayer?.takeIf { p -> p.isPlaying }?.pause() }
        }

        /** Plays on the clips that pause() paused. */
        fun resume() {
            players.toList().forEach { it.mediaPlayer?.takeIf { p -> !p.isPlaying && p.currentPosition > 0 }?.start() }
        }
    }
}
