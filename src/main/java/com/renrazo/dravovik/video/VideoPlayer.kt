/*
 * Plays a media slice through at most one engine at a time. initEngine creates the engine and
 * attaches a single callback, which passes each engine event to every registered listener. The
 * setters, play, pause and release do nothing while there is no engine, which is the case before
 * initEngine and after release. The working order is initEngine, then setSurface, setLooping and
 * setMuted, then play. After release, initEngine must be called again before anything else has an
 * effect.
 */
package com.renrazo.dravovik.video

import android.content.Context
import android.view.Surface
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.VideoEngineSimpleCallback
import com.ss.ttvideoengine.utils.Error
import java.io.FileDescriptor

/**
 * Plays a local video (an asset's file descriptor) on a surface through the video engine, and tells
 * its listeners when the video is prepared, sized, shows its first frame or fails.
 */
class VideoPlayer(private val context: Context) {
    private var engine: TTVideoEngine? = null
    /**
     * Listeners are only added, never removed, and each engine event reaches them in the order
     * they were added.
     */
    private val listeners = ArrayList<VideoPlayerListener>()

    /**
     * One callback object serves every engine that initEngine creates.
     */
    private val callback = object : VideoEngineSimpleCallback() {
        override fun onVideoSizeChanged(engine: TTVideoEngine?, width: Int, height: Int) {
            listeners.forEach { it.onVideoSizeChanged(engine, width, height) }
        }

        override fun onPrepared(engine: TTVideoEngine?) {
            listeners.forEach { it.onPrepared(engine) }
        }

        override fun onRenderStart(engine: TTVideoEngine?) {
            listeners.forEach { it.onRenderStart(engine) }
        }

        override fun onError(error: Error?) {
            listeners.forEach { it.onError(error) }
        }
    }

    /**
     * The defaults are empty, so a listener overrides only the events it cares about.
     */
    open class VideoPlayerListener {
        open fun onVideoSizeChanged(engine: TTVideoEngine?, width: Int, height: Int) {}
        open fun onPrepared(e: TTVideoEngine?) {}
        open fun onRenderStart(e: TTVideoEngine?) {}
        open fun onError(error: Error?) {}
    }

    fun addVideoPlayerListener(listener: VideoPlayerListener) {
        listeners.add(listener)
    }

    /** A new engine; release the old one first. */
    fun initEngine() {
        // The callback is attached before any data source is set, so listeners also hear the
        // prepared event of the first play.
        engine = TTVideoEngine(context, 0).apply { setVideoEngineSimpleCallback(callback) }
    }

    fun setLooping(looping: Boolean) {
        engine?.setLooping(looping)
    }

    fun setMuted(muted: Boolean) {
        engine?.setIsMute(muted)
    }

    fun setSurface(surface: Surface?) {
        engine?.setSurface(surface)
    }

    /**
     * The offset and length pick a slice of the descriptor, for example an asset stored inside a
     * larger file.
     */
    fun play(fd: FileDescriptor, startOffset: Long, length: Long) {
        engine?.setDataSource(fd, startOffset, length)
        engine?.play()
    }

    /** The playback position in milliseconds. */
    fun getCurrentPosition(): Int = engine?.currentPlaybackTime ?: 0

    /**
     * With no engine, the null state does not equal the paused constant, so this returns false.
     */
    fun isPaused(): Boolean = engine?.playbackState == TTVideoEngine.PLAYBACK_STATE_PAUSED

    fun pause() {
        engine?.pause()
    }

    fun release() {
        // Clearing the reference turns every later call into a no-op until initEngine runs again.
        engine?.release()
        engine = null
    }
}
