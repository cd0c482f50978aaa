package com.renrazo.dravovik.audio

import android.support.v4.media.MediaBrowserCompat
import com.ss.ttvideoengine.SeekCompletionListener
import com.ss.ttvideoengine.TTVideoEngine

/**
 * The player behind the media session (AudioPlayback). PlaybackManager drives it with play, the
 * state getters and seekTo; the default methods map those onto the members the player implements.
 */
interface AudioPlayer2 {

    fun queueLesson(item: MediaBrowserCompat.MediaItem)

    fun pause()

    fun stop()

    fun getPlaybackState(): Int

    fun isConnected(): Boolean

    fun isPlaying(): Boolean

    val currentPosition: Long

    fun getCurrentMediaId(): String

    fun seekTo(position: Long, listener: SeekCompletionListener)

    fun setCallback(listener: PlaybackListener)

    fun isAudioFocusLost(): Boolean

    fun getSpeed(): Float

    fun setSpeed(speed: Float)

    fun getDuration(): Int

    fun getWatchedDuration(): Int

    fun play(item: MediaBrowserCompat.MediaItem) = queueLesson(item)

    fun getState(): Int = getPlaybackState()

    fun getCurrentStreamPosition(): Long = currentPosition

    fun getPlayedDuration(): Int = getWatchedDuration()

    fun isInterrupted(): Boolean = isAudioFocusLost()

    fun seekTo(position: Long) = seekTo(position, SeekCompletionListener { })

    fun setPlaybackListener(listener: PlaybackListener) = setCallback(listener)

    fun setPlayerListener(listener: PlaybackListener) = setCallback(listener)

    /**
     * What the player reports: its state changes (as PlaybackStateCompat states), the end of an
     * item, a pause and an error message.
     */
    interface PlaybackListener {
        fun onItemCompleted()

        fun onPrepared()

        fun onPlaybackStatusChanged(engine: TTVideoEngine?, status: Int)

        fun onError(message: String?)

        fun onCompletion() = onItemCompleted()

        fun onPaused() {}
    }

    /**
     * A listener for callers that only want the end of an item, a pause or an error.
     */
    open class PlayerListenerAdapter : PlaybackListener {
        open fun onCompleted() {}

        override fun onItemCompleted() = onCompleted()

        override fun onPrepared() {}

        override fun onPlaybackStatusChanged(engine: TTVideoEngine?, status: Int) {}

        override fun onError(message: String?) {}

        override fun onPaused() {}
    }
}
