package com.renrazo.dravovik.media.video.player

import android.content.Context
import android.view.Surface
import com.renrazo.dravovik.entities.AudioStructEntity
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineSimpleCallback
import com.ss.ttvideoengine.utils.Error
import java.io.FileDescriptor

/**
 * Plays one video (an AudioStructEntity: its direct URL, else its video id) on a surface, with
 * looping and the sound on or off. initEngine makes a fresh engine; release drops it. The
 * listener hears the video size, preparing done and the first frame (onRenderStart).
 */
class AssetVideoPlayer(private val context: Context) {

    /** Engine events; each has an empty default. */
    open class PlayerListener {
        open fun onRenderStart(engine: TTVideoEngine?) {}

        // The asset video pages' events: size, prepared, played to the end, playback state
        // (TTVideoEngine.PLAYBACK_STATE_*), error and stopped (by stop()).
        open fun onVideoSizeChanged(engine: TTVideoEngine?, width: Int, height: Int) {}
        open fun onPrepared(engine: TTVideoEngine?) {}
        open fun onCompletion(engine: TTVideoEngine?) {}
        open fun onPlaybackStateChanged(engine: TTVideoEngine?, state: Int) {}
        open fun onError(error: Error?) {}
        open fun onStopped(engine: TTVideoEngine?) {}
    }

    private var engine: TTVideoEngine? = null
    private var listener: PlayerListener? = null
    private var voiceOn = true

    private val callback = object : VideoEngineSimpleCallback() {
        override fun onVideoSizeChanged(engine: TTVideoEngine, width: Int, height: Int) {
            listener?.onVideoSizeChanged(engine, width, height)
        }

        override fun onPrepared(engine: TTVideoEngine) {
            listener?.onPrepared(engine)
        }

        override fun onCompletion(engine: TTVideoEngine) {
            listener?.onCompletion(engine)
        }

        override fun onPlaybackStateChanged(engine: TTVideoEngine, playbackState: Int) {
            listener?.onPlaybackStateChanged(engine, playbackState)
        }

        override fun onError(error: Error) {
            listener?.onError(error)
        }

        override fun onRenderStart(engine: TTVideoEngine) {
            listener?.onRenderStart(engine)
        }
    }

    fun setVideoEngineListener(listener: PlayerListener?) {
        this.listener = listener
    }

    fun setListener(listener: PlayerListener?) = setVideoEngineListener(listener)

    /** Plays a file part (an asset's descriptor, offset and length). */
    fun setDataSource(fd: FileDescriptor, startOffset: Long, length: Long) {
        val e = engine ?: return
        e.setDataSource(fd, startOffset, length)
        e.play()
    }

    fun play() {
        engine?.play()
    }

    fun stop() {
        val e = engine ?: return
        e.stop()
        listener?.onStopped(e)
    }

    fun getCurrentPosition(): Long = engine?.currentPlaybackTime?.toLong() ?: 0L

    fun getDuration(): Int = engine?.duration ?: 0

    fun isLoading(): Boolean = engine?.loadState == TTVideoEngine.LOAD_STATE_STALLED

    fun initEngine() {
        engine = TTVideoEngine(context, 0).apply {
            setVideoEngineSimpleCallback(callback)
            setIsMute(!voiceOn)
        }
    }

    fun setLooping(looping: Boolean) {
        engine?.setLooping(looping)
    }

    fun isVoiceOn(): Boolean = voiceOn

    fun setVoiceOn(on: Boolean) {
        voiceOn = on
        engine?.setIsMute(!on)
    }

    fun setSurface(surface: Surface?) {
        engine?.setSurface(surface)
    }

    fun play(audio: AudioStructEntity) {
        val e = engine ?: return
        if (!audio.audioUrl.isNullOrEmpty()) {
            e.setDirectURL(audio.audioUrl)
        } else {
            e.setVideoID(audio.vid)
        }
        e.play()
    }

    fun isPlaying(): Boolean = engine?.playbackState == TTVideoEngine.PLAYBACK_STATE_PLAYING

    fun isPaused(): Boolean = engine?.playbackState == TTVideoEngine.PLAYBACK_STATE_PAUSED

    fun pause() {
        engine?.pause()
    }

    fun release() {
        engine?.release()
        engine = null
    }
}
