/*
 * Plays one audio item at a time through a TTVideoEngine, doing load and play work on a pooled
 * HandlerThread whose messages arrive in handleMessage. Public queue calls post a message. The
 * play handlers then either resume the current item or, when the media id differs, start a
 * coroutine that checks IStorageModule for a stored copy or asks the network, and that coroutine
 * posts a local-play, remote-play or error message back to the same handler. The shouldPlay flag
 * carries a pending start across that gap and is consumed by startIfPending, while audio focus,
 * the noisy-audio receiver and engine callbacks turn engine state into PlaybackStateCompat values
 * for the listener. Most methods first pass the call to PatchProxy and, when it reports
 * isSupported, return its result instead of running their own body.
 */
package com.renrazo.dravovik.audio

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.common.utility.e
import com.bytedance.common.utility.n
import com.bytedance.frameworks.a.a.c
import com.bytedance.services.apm.api.EnsureManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.network.ApiFactory
import com.renrazo.base.utils.CustomerHeaderUtils
import com.renrazo.doraemon.utility.GsonFactory
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.doraemon.utility.getString
import com.renrazo.dravovik.R
import com.renrazo.dravovik.entities.Converter
import com.renrazo.dravovik.entities.IPlayableItem
import com.renrazo.dravovik.model.nano.RespOfMediaPlay
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.modulemanager.modules.IStorageModule
import com.renrazo.network.ErrorMessageUtil
import com.renrazo.network.await
import com.renrazo.xspace.utils.ViewModeHelper
import com.ss.android.agilelogger.ALog
import com.ss.android.messagebus.BusProvider
import com.ss.ttm.player.PlaybackParams
import com.ss.ttvideoengine.SeekCompletionListener
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.TTVideoEnginePlayItem
import com.ss.ttvideoengine.VideoEngineSimpleCallback
import com.ss.ttvideoengine.utils.Error
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Redirect handle that the class's methods pass to PatchProxy; the two anonymous objects below
 * each declare their own field of the same name.
 */
private var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * needAudioNoisyReceiver decides whether noisyReceiver is ever registered; the no-argument
 * constructor leaves it off.
 */
class AudioPlayback(private val needAudioNoisyReceiver: Boolean) : Handler.Callback, AudioPlayer2 {

    constructor() : this(needAudioNoisyReceiver = false)

    companion object {
        // Message codes read by handleMessage. MSG_ERROR carries its text in obj, the play codes
        // carry their item in obj, and MSG_PLAY_URL carries both of its strings in the data
        // Bundle.
        private const val MSG_ERROR = -1
        private const val MSG_PLAY_LOCAL = 0
        private const val MSG_PLAY_REMOTE = 1
        private const val MSG_PAUSE = 2
        private const val MSG_STOP = 3
        private const val MSG_RELEASE = 4
        private const val MSG_PLAY_AUDIO = 5
        private const val MSG_PLAY_LESSON = 6
        private const val MSG_PLAY_URL = 7

        // Values stored in focusState, which is only ever compared with them; AUDIO_NO_FOCUS is
        // the state both at start and after any loss.
        private const val AUDIO_NO_FOCUS = 0
        private const val AUDIO_FOCUSED = 2

        // Playback states reported by TTVideoEngine
        private const val PLAYBACK_STATE_STOPPED = 0
        private const val PLAYBACK_STATE_PLAYING = 1
        private const val PLAYBACK_STATE_PAUSED = 2
        private const val PLAYBACK_STATE_ERROR = 3

        // Load states reported by TTVideoEngine
        private const val LOAD_STATE_UNKNOWN = 0
        private const val LOAD_STATE_PLAYABLE = 1
        private const val LOAD_STATE_STALLED = 2
        private const val LOAD_STATE_ERROR = 3

        // Builds a log label such as "2-PAUSED"; a null or unknown state yields a NONE label, for
        // example "null-NONE".
        private fun playbackStateName(playbackState: Int?): String {
            val result = PatchProxy.proxy(arrayOf<Any?>(playbackState), this, changeQuickRedirect, false, 31511)
            if (result.isSupported) {
                return result.result as String
            }
            return when (playbackState) {
                PLAYBACK_STATE_PLAYING -> "$playbackState-PLAYING"
                PLAYBACK_STATE_PAUSED -> "$playbackState-PAUSED"
                PLAYBACK_STATE_STOPPED -> "$playbackState-STOPPED"
                PLAYBACK_STATE_ERROR -> "$playbackState-ERROR"
                else -> "$playbackState-NONE"
            }
        }

        // Labels load states the same way, so LOAD_STATE_UNKNOWN (0) comes out as "0-NONE".
        private fun loadStateName(loadState: Int?): String {
            val result = PatchProxy.proxy(arrayOf<Any?>(loadState), this, changeQuickRedirect, false, 31512)
            if (result.isSupported) {
                return result.result as String
            }
            return when (loadState) {
                LOAD_STATE_STALLED -> "$loadState-STALLED"
                LOAD_STATE_PLAYABLE -> "$loadState-PLAYABLE"
                LOAD_STATE_ERROR -> "$loadState-ERROR"
                else -> "$loadState-NONE"
            }
        }

        /** Maps the engine's playback and load states to a [PlaybackStateCompat] state. */
        private fun convertState(playbackState: Int?, loadState: Int?): Int {
            val result = PatchProxy.proxy(arrayOf<Any?>(playbackState, loadState), this, changeQuickRedirect,
                    false, 31515)
            if (result.isSupported) {
                return result.result as Int
            }
            // The playback state decides first: PLAYING with load STALLED or UNKNOWN gives
            // STATE_CONNECTING, so convertState(1, 2) and convertState(1, 0) both give CONNECTING
            // while convertState(1, 1) gives STATE_PLAYING. The load state decides only when the
            // playback state is none of the four, as with null or the -1 that notifyLoadState
            // passes for a missing engine; convertState(null, 1), for example, gives
            // STATE_BUFFERING.
            val state = when (playbackState) {
                PLAYBACK_STATE_PLAYING -> if (loadState == LOAD_STATE_STALLED || loadState == LOAD_STATE_UNKNOWN) {
                    PlaybackStateCompat.STATE_CONNECTING
                } else {
                    PlaybackStateCompat.STATE_PLAYING
                }
                PLAYBACK_STATE_PAUSED -> PlaybackStateCompat.STATE_PAUSED
                PLAYBACK_STATE_STOPPED -> PlaybackStateCompat.STATE_STOPPED
                PLAYBACK_STATE_ERROR -> PlaybackStateCompat.STATE_ERROR
                else -> when (loadState) {
                    LOAD_STATE_STALLED -> PlaybackStateCompat.STATE_CONNECTING
                    LOAD_STATE_ERROR -> PlaybackStateCompat.STATE_ERROR
                    LOAD_STATE_PLAYABLE -> PlaybackStateCompat.STATE_BUFFERING
                    else -> PlaybackStateCompat.STATE_NONE
                }
            }
            ALog.d("AudioPlayback",
                    "convertPlaybackState: ${loadStateName(loadState)} + ${playbackStateName(playbackState)} = $state")
            return state
        }
    }

    /**
     * Pending start request. It is set before an item is ready, or on a transient focus loss while
     * playing, and startIfPending clears it once engine.play() has been called; isPlaying also
     * counts it as playing.
     */
    private var shouldPlay: Boolean = false
    /**
     * Created lazily by createEngine and set back to null by releaseEngine, so every use is a
     * null-checked call that does nothing while no engine exists.
     */
    private var engine: TTVideoEngine? = null
    internal var callback: AudioPlayer2.PlaybackListener? = null
    /**
     * Label, either "playLesson" or "playAudio", handed to EventLogger for start, pause, stop,
     * release and error events.
     */
    private var currentAction: String? = null
    /**
     * Written by requestAudioFocus, abandonFocus and the focus listener; while it equals
     * AUDIO_NO_FOCUS, resumeOrPlay pauses instead of playing.
     */
    private var focusState = AUDIO_NO_FOCUS

    /**
     * Obtained once by ensureHandler, which only the queue calls invoke, so pause, stop and resume
     * do nothing until one of them has run.
     */
    private var handlerThread: HandlerThread? = null
    private var handler: Handler? = null

    /**
     * Id of the item last started or being loaded. The play handlers compare each request with it
     * to choose between resuming and loading, and stopPlayback clears it.
     */
    private var currentMediaId: String? = null

    /**
     * Coroutine of the current load; loadLesson and loadAudio cancel the previous one before
     * launching theirs.
     */
    internal var loadJob: Job? = null
    /**
     * Keeps registerNoisyReceiver and unregisterNoisyReceiver from acting twice in a row.
     */
    private var receiverRegistered = false
    private val noisyFilter = IntentFilter(android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY)
    private val noisyReceiver = object : BroadcastReceiver() {

        private var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun onReceive(context: Context, intent: Intent?) {
            if (PatchProxy.proxy(arrayOf<Any?>(context, intent), this, changeQuickRedirect, false, 31516).isSupported) {
                return
            }
            // ACTION_AUDIO_BECOMING_NOISY is broadcast when output is about to move to the
            // speaker, for example when headphones are unplugged; pause() then queues MSG_PAUSE on
            // the handler.
            if (android.media.AudioManager.ACTION_AUDIO_BECOMING_NOISY == intent?.action) {
                if (this@AudioPlayback.isPlaying()) {
                    this@AudioPlayback.pause()
                }
            }
        }
    }

    /**
     * Holds the chosen speed across engine instances. createEngine applies it to each new engine,
     * so a speed set before an item loads, or between a release and the next item, still takes
     * effect.
     */
    private val playbackParams = PlaybackParams()

    init {
        playbackParams.speed = 1f
    }

    private val focusListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        if (PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(focusChange)), this, changeQuickRedirect, false, 31523).isSupported) {
            return@OnAudioFocusChangeListener
        }
        // Every loss sets AUDIO_NO_FOCUS, but only a transient loss records into shouldPlay
        // whether the engine was playing, so a later AUDIOFOCUS_GAIN restarts it through
        // resumeOrPlay. A permanent loss leaves shouldPlay as it was, and resumeOrPlay then queues
        // a pause on any loss and calls startIfPending on gain.
        when (focusChange) {
            android.media.AudioManager.AUDIOFOCUS_LOSS -> focusState = AUDIO_NO_FOCUS
            android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT, android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                focusState = AUDIO_NO_FOCUS
                shouldPlay = engine?.playbackState == PLAYBACK_STATE_PLAYING
            }
            android.media.AudioManager.AUDIOFOCUS_GAIN -> focusState = AUDIO_FOCUSED
        }
        resumeOrPlay()
    }

    private val engineCallback = object : VideoEngineSimpleCallback() {

        private var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun onPlaybackStateChanged(videoEngine: TTVideoEngine?, playbackState: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(videoEngine, Integer.valueOf(playbackState)), this, changeQuickRedirect, false, 31528).isSupported) {
                return
            }
            ALog.d("AudioPlayback", "onPlaybackStateChanged: ${playbackStateName(playbackState)}")
            // A missing engine reports load state 0 (LOAD_STATE_UNKNOWN), so a change to PLAYING
            // without an engine maps to STATE_CONNECTING.
            callback?.onPlaybackStatusChanged(videoEngine, convertState(playbackState, videoEngine?.loadState ?: 0))
        }

        override fun onLoadStateChanged(videoEngine: TTVideoEngine?, loadState: Int) {
            if (PatchProxy.proxy(arrayOf<Any?>(videoEngine, Integer.valueOf(loadState)), this, changeQuickRedirect, false, 31527).isSupported) {
                return
            }
            // Load changes go through notifyLoadState, the same path the play handlers use for
            // their own stalled notice.
            notifyLoadState(videoEngine, loadState)
        }

        override fun onCompletion(videoEngine: TTVideoEngine?) {
            if (PatchProxy.proxy(arrayOf<Any?>(videoEngine), this, changeQuickRedirect, false, 31525).isSupported) {
                return
            }
            callback?.onCompletion()
        }

        override fun onError(error: Error?) {
            if (PatchProxy.proxy(arrayOf<Any?>(error), this, changeQuickRedirect, false, 31526).isSupported) {
                return
            }
            ALog.c("AudioPlayback", "onError: $error")
            EventLogger.logError(currentAction, error)
            // The listener gets only a localized message: a general string, replaced by another
            // one when the error code is -10000. The raw error goes to ALog and EventLogger alone.
            var errorMsg: String = getString(R.string.a5h)
            if (error?.code == -10000) {
                errorMsg = getString(R.string.a5v)
            }
            callback?.onError(errorMsg)
        }
    }

    fun queueAudio(item: IPlayableItem?, type: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(item, Integer.valueOf(type)), this, changeQuickRedirect,
                        false, 31533).isSupported) {
            return
        }
        // A null item is dropped before a handler thread is created; type travels in arg1 to
        // playMediaList, which hands it to requestAudioFocus.
        if (item == null) {
            return
        }
        ensureHandler()
        handler?.let {
            val message = it.obtainMessage(MSG_PLAY_AUDIO)
            message.obj = item
            message.arg1 = type
            it.sendMessage(message)
        }
    }

    fun queueLocalUrl(mediaId: String, playUrl: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(mediaId, playUrl), this, changeQuickRedirect, false, 31531).isSupported) {
            return
        }
        // Both strings travel in a Bundle, and handleMessage drops the message if either one is
        // null or empty.
        ensureHandler()
        handler?.let {
            val message = it.obtainMessage(MSG_PLAY_URL)
            val bundle = Bundle()
            bundle.putString("media_id", mediaId)
            bundle.putString("play_url", playUrl)
            message.data = bundle
            it.sendMessage(message)
        }
    }

    override fun queueLesson(item: MediaBrowserCompat.MediaItem) {
        if (PatchProxy.proxy(arrayOf<Any?>(item), this, changeQuickRedirect, false, 31551).isSupported) {
            return
        }
        // The lesson travels as obj and is handled by playLesson on the handler thread.
        ensureHandler()
        handler?.let {
            val message = it.obtainMessage(MSG_PLAY_LESSON, item)
            it.sendMessage(message)
        }
    }

    override fun pause() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31542).isSupported) {
            return
        }
        // Going through the handler orders the pause after any play message queued before it.
        handler?.let {
            it.sendMessage(it.obtainMessage(MSG_PAUSE))
        }
    }

    fun resume() {
        // Plays on only what pause left paused, so a finished or stopped item is not started again.
        handler?.post {
            // Runs on the handler thread, so it reads the engine state only after earlier queued
            // messages have been handled.
            if (engine?.playbackState == PLAYBACK_STATE_PAUSED) {
                shouldPlay = true
                resumeOrPlay()
            }
        }
    }

    override fun stop() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31552).isSupported) {
            return
        }
        // Queues MSG_STOP and then MSG_RELEASE, which the handler runs in that order. The engine
        // is stopped, focus is abandoned and the receiver is removed before the engine is released
        // and nulled, so a later queue call builds a fresh engine.
        handler?.let {
            it.sendMessage(it.obtainMessage(MSG_STOP))
            queueRelease()
        }
    }

    private fun queueRelease() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31553).isSupported) {
            return
        }
        handler?.let {
            it.sendMessage(it.obtainMessage(MSG_RELEASE))
        }
    }

    override fun getPlaybackState(): Int {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31576)
        if (result.isSupported) {
            return result.result as Int
        }
        // With no engine both states are null, and the result is STATE_NONE.
        val state: Int? = engine?.playbackState
        return convertState(state, engine?.loadState)
    }

    override fun isConnected(): Boolean = true

    override fun isPlaying(): Boolean {
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31564)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // True while a start is pending, for example between queueAudio and the load result,
            // and not only while the engine plays.
            return shouldPlay || engine?.playbackState == PLAYBACK_STATE_PLAYING
        }

    override val currentPosition: Long
        get() {
            val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31569)
            if (result.isSupported) {
                return result.result as Long
            }
            // Reports 0 when no engine exists.
            return engine?.currentPlaybackTime?.toLong() ?: 0L
        }

    override fun getCurrentMediaId(): String {
        // Returns an empty string when no item is current.
        return currentMediaId ?: ""
    }

    override fun seekTo(position: Long, listener: SeekCompletionListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(position, listener), this, changeQuickRedirect,
                        false, 31566).isSupported) {
            return
        }
        ALog.d("AudioPlayback", "seekTo: $position")
        // pausePlayback removes the noisy receiver, so it is registered again before seeking; the
        // Long position is narrowed with toInt() for the engine call.
        registerNoisyReceiver()
        engine?.seekTo(position.toInt(), listener)
    }

    override fun setCallback(listener: AudioPlayer2.PlaybackListener) {
        if (PatchProxy.proxy(arrayOf<Any?>(listener), this, changeQuickRedirect, false, 31570).isSupported) {
            return
        }
        callback = listener
    }

    override fun isAudioFocusLost(): Boolean {
        return focusState == AUDIO_NO_FOCUS
    }

    override fun getSpeed(): Float {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31557)
        if (result.isSupported) {
            return result.result as Float
        }
        return playbackParams.speed
    }

    override fun setSpeed(speed: Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(speed), this, changeQuickRedirect, false,
                        31571).isSupported) {
            return
        }
        // A positive speed is stored and applied: setSpeed(1.5f) makes getSpeed return 1.5, and
        // engines created later also start at 1.5. Zero or a negative value applies a fresh
        // PlaybackParams to the current engine but leaves the stored speed, so getSpeed and the
        // next engine keep the previous value.
        if (speed > 0) {
            playbackParams.speed = speed
            engine?.setPlaybackParams(playbackParams)
        } else {
            engine?.setPlaybackParams(PlaybackParams())
        }
    }

    override fun getDuration(): Int {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31535)
        if (result.isSupported) {
            return result.result as Int
        }
        val duration: Int?
        duration = engine?.duration
        // Duration is 0 when no engine exists, and so is watched duration below.
        return duration ?: 0
    }

    override fun getWatchedDuration(): Int {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31562)
        if (result.isSupported) {
            return result.result as Int
        }
        val watchedDuration: Int?
        watchedDuration = engine?.watchedDuration
        return watchedDuration ?: 0
    }

    /**
     * Runs on the pooled handler thread. Each play code checks the type of obj and ignores a
     * message whose payload is of the wrong type, and the method returns true so the Handler does
     * nothing more with the message.
     */
    public override fun handleMessage(msg: Message): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(msg), this, changeQuickRedirect, false, 31568)
        if (result.isSupported) {
            return result.result as Boolean
        }
        when (msg.what) {
            MSG_ERROR -> {
                // A non-String obj is reported with an empty message.
                handleError(msg.obj as? String ?: "")
            }
            MSG_PLAY_LOCAL -> {
                if (msg.obj is IStorageModule.LocalPlayItem) {
                    playLocalItem(msg.obj as IStorageModule.LocalPlayItem)
                }
            }
            MSG_PLAY_REMOTE -> {
                if (msg.obj is IPlayableItem) {
                    handleRemotePlay(msg.obj as IPlayableItem)
                }
            }
            MSG_PAUSE -> pausePlayback()
            MSG_STOP -> stopPlayback()
            MSG_RELEASE -> releaseEngine()
            MSG_PLAY_AUDIO -> {
                if (msg.obj is IPlayableItem) {
                    playMediaList(msg.obj as IPlayableItem, msg.arg1)
                }
            }
            MSG_PLAY_LESSON -> {
                if (msg.obj is MediaBrowserCompat.MediaItem) {
                    playLesson(msg.obj as MediaBrowserCompat.MediaItem)
                }
            }
            MSG_PLAY_URL -> {
                val data = msg.data
                val mediaId = data.getString("media_id")
                val sourceUrl = data.getString("play_url")
                if (!mediaId.isNullOrEmpty() && !sourceUrl.isNullOrEmpty()) {
                    playLocalUrl(mediaId, sourceUrl)
                }
            }
        }
        return true
    }

    private fun pausePlayback() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31565).isSupported) {
            return
        }
        // Stops listening for noisy audio while paused and tells the listener at once. shouldPlay
        // is left unchanged, so a start pending from a focus loss survives the pause.
        EventLogger.pauseAction(currentAction)
        engine?.pause()
        unregisterNoisyReceiver()
        callback?.onPaused()
    }

    private fun stopPlayback() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31567).isSupported) {
            return
        }
        // Clears currentMediaId and shouldPlay so that neither the old id nor a pending start
        // outlives the stop, then gives up focus and the receiver before stopping the engine.
        EventLogger.stopAction(currentAction)
        currentMediaId = null
        shouldPlay = false
        abandonFocus()
        unregisterNoisyReceiver()
        engine?.stop()
    }

    private fun releaseEngine() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31558).isSupported) {
            return
        }
        EventLogger.releaseAction(currentAction)
        // The callback is detached after release and the reference dropped, so createEngine will
        // build a new engine; an exception is handed to EnsureManager instead of propagating out
        // of the handler.
        try {
            engine?.release()
            engine?.setVideoEngineSimpleCallback(null)
            engine = null
        } catch (exception: Exception) {
            EnsureManager.ensureNotReachHere(exception)
        }
    }

    private fun handleError(errorMsg: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(errorMsg), this, changeQuickRedirect, false, 31543).isSupported) {
            return
        }
        EventLogger.info("handleMsg", "play_error")
        // Resets currentMediaId to an empty string before the listener receives the message.
        currentMediaId = ""
        callback?.onError(errorMsg)
    }

    private fun playLocalUrl(mediaId: String, sourceUrl: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(mediaId, sourceUrl), this, changeQuickRedirect,
                        false, 31573).isSupported) {
            return
        }
        EventLogger.info("handleMsg", "play_local")
        // Unlike the other play paths, this one builds the engine and sets the source directly on
        // the handler thread, with no coroutine load. The source is set only when the id differs
        // from currentMediaId; otherwise resumeOrPlay continues the existing source, or queues a
        // pause if focus was not granted.
        createEngine()
        shouldPlay = true
        requestAudioFocus()
        registerNoisyReceiver()

        val playMediaChanged = !n.a(mediaId, currentMediaId)
        if (playMediaChanged) {
            currentMediaId = mediaId
        }
        if (playMediaChanged) {
            // An http or https URL, in any letter case, goes through the data loader keyed by
            // mediaId; any other string is treated as a local path.
            if (sourceUrl.startsWith("http://", ignoreCase = true) || sourceUrl.startsWith("https://", ignoreCase = true)) {
                engine?.setDirectUrlUseDataLoader(sourceUrl, mediaId)
            } else {
                engine?.setLocalURL(sourceUrl)
            }
        }
        resumeOrPlay()
    }

    private fun notifyLoadState(videoEngine: TTVideoEngine?, loadState: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(videoEngine, Integer.valueOf(loadState)), this, changeQuickRedirect, false, 31541).isSupported) {
            return
        }
        ALog.d("AudioPlayback", "onLoadStateChanged: ${loadStateName(loadState)}")
        // A missing engine is passed as playback state -1, so only the load state decides the
        // result.
        val playbackState = convertState(videoEngine?.playbackState ?: -1, loadState)
        callback?.onPlaybackStatusChanged(videoEngine, playbackState)
    }

    private fun playLesson(item: MediaBrowserCompat.MediaItem) {
        if (PatchProxy.proxy(arrayOf<Any?>(item), this, changeQuickRedirect, false, 31547).isSupported) {
            return
        }
        // shouldPlay, focus and the receiver are set before the id check, so both a repeated id
        // and a new id end with a start request.
        currentAction = "playLesson"
        shouldPlay = true
        requestAudioFocus()
        registerNoisyReceiver()
        val mediaId = item.description.mediaId ?: ""
        val playMediaChanged = !n.a(mediaId, currentMediaId)
        EventLogger.info("play", "mediaId= $mediaId and mediaHasChanged = $playMediaChanged")
        if (!playMediaChanged) {
            resumeOrPlay()
            return
        }
        currentMediaId = mediaId
        // Drops every message still queued on this handler, including play or error results from
        // an earlier load, so they cannot start or fail the old item after currentMediaId has
        // moved on. The stalled notice that follows reports STATE_CONNECTING when the engine is
        // missing or playing.
        handler?.removeCallbacksAndMessages(null)
        notifyLoadState(engine, LOAD_STATE_STALLED)
        loadLesson(item, mediaId)
    }

    private fun loadLesson(item: MediaBrowserCompat.MediaItem, mediaId: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(item, mediaId), this, changeQuickRedirect, false, 31529).isSupported) {
            return
        }
        loadJob?.cancel()
        // Runs on Dispatchers.Default, off the handler thread, and hands its results back only by
        // posting messages; the play type comes from the extras and defaults to 1.
        loadJob = GlobalScope.launch(Dispatchers.Default) {
            val type = item.description.extras?.getInt("com.renrazo.dravovik.playItemTyped", 1) ?: 1
            EventLogger.info("play", "play_item_type=$type")
            // If this lookup yields null, the load ends without posting anything, so the listener
            // never hears about the item.
            val lessonDownloader = c.a(IStorageModule::class.java) ?: return@launch
            var playItem: IStorageModule.LocalPlayItem? = null
            // For type 1 the stored copy is read only when the openUrl's source is "download" or
            // storage contains the id; every other type reads the raw entry directly.
            if (type == 1) {
                val openUrl = item.description.extras?.getString("com.renrazo.dravovik.openUrl")
                if (CustomerHeaderUtils.getSourceFromUrl(openUrl ?: "") == "download"
                        || lessonDownloader.contains(mediaId)) {
                    playItem = lessonDownloader.getAsObject(mediaId) as? IStorageModule.LocalPlayItem
                }
            } else {
                playItem = lessonDownloader.getRaw(mediaId) as? IStorageModule.LocalPlayItem
            }
            // Only a stored item with status -3 plays locally. Its audioSegment is copied into the
            // item's extras and an AudioQueueEvent is posted before MSG_PLAY_LOCAL, and anything
            // else falls back to fetchPlayInfo.
            if (playItem != null && playItem.status == -3) {
                EventLogger.info("play", playItem.toString())
                item.description.extras?.putString("com.renrazo.dravovik.audioSegment", playItem.audioSegment)
                BusProvider.post(AudioQueueEvent())
                postMediaMessage(MSG_PLAY_LOCAL, mediaId, playItem)
            } else {
                fetchPlayInfo(mediaId, item, type)
            }
        }
    }

    internal suspend fun fetchPlayInfo(mediaId: String, item: MediaBrowserCompat.MediaItem, type: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(mediaId, item, Integer.valueOf(type)), this, changeQuickRedirect,
                        false, 31532).isSupported) {
            return
        }
        // With no network it posts an error right away instead of calling the API.
        if (!NetworkUtils.isNetworkAvailable(getAppContext())) {
            EventLogger.info("play", "no_network_available")
            postError(mediaId, getString(R.string.a5q))
            return
        }
        val vid = item.description.extras?.getString("com.renrazo.dravovik.vid", "") ?: ""
        val lessonId = item.description.extras?.getString("com.renrazo.dravovik.lessonId", "") ?: ""
        // Maps the item type to the request type: 1 or 2 become 1, 3 becomes 2, and anything else
        // becomes 0, so a type 3 lesson is requested with 2.
        val requestType = when (type) {
            1, 2 -> 1
            3 -> 2
            else -> 0
        }
        ALog.d("AudioPlayback", "play ===> mediaPlay ===> lessonId:$lessonId,vid:$vid,requestType:$requestType")
        try {
            val response: RespOfMediaPlay? = ApiFactory.getEzClientApi()
                    .mediaPlay(lessonId, vid, requestType, ViewModeHelper.getInstance().getCurrentLessonType())
                    .await()
            val data = response?.data
            val audioSegment = response?.audioSegment
            if (data != null && (!n.a(data.vid) || !n.a(data.audioUrl))) {
                // Converter turns the response data into the entity posted as the MSG_PLAY_REMOTE
                // payload. A returned audio segment is first stored in the extras as JSON and
                // announced with an AudioQueueEvent.
                val audioEntity = Converter.audioEntity(data)
                if (audioSegment != null) {
                    val segmentEntity = Converter.audioSegmentEntity(audioSegment)
                    item.description.extras?.putString("com.renrazo.dravovik.audioSegment",
                            GsonFactory.toJson(segmentEntity))
                    BusProvider.post(AudioQueueEvent())
                }
                EventLogger.info("play", "lessonPlay->onResponse : $audioEntity")
                postMediaMessage(MSG_PLAY_REMOTE, mediaId, audioEntity)
                return
            }
            EventLogger.info("play", "lessonPlay->onResponse : data invalidate")
            postError(mediaId, getString(R.string.a5h))
        } catch (throwable: Throwable) {
            // A CancellationException is rethrown, so a load cancelled by a newer request ends
            // quietly instead of posting MSG_ERROR against the new item.
            if (throwable is CancellationException) throw throwable
            EventLogger.info("play", "lessonPlay->onFailure$throwable")
            postError(mediaId, ErrorMessageUtil.getErrorMessage(throwable, getString(R.string.a5h)))
        }
    }

    private fun playLocalItem(localItem: IStorageModule.LocalPlayItem) {
        if (PatchProxy.proxy(arrayOf<Any?>(localItem), this, changeQuickRedirect, false, 31556).isSupported) {
            return
        }
        EventLogger.info("handleMsg", "play_local : $localItem")
        // The access token is set as the encoded key before the local file path, and playback then
        // starts through startIfPending without a focus check; focus was requested by the play
        // handler that began the load.
        EventLogger.encodedKey(localItem.accessToken)
        createEngine()
        engine?.setEncodedKey(localItem.accessToken)
        EventLogger.localUrl(localItem.saveFile)
        engine?.setLocalURL(localItem.saveFile)
        shouldPlay = true
        startIfPending()
    }

    private fun playMediaList(item: IPlayableItem, type: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(item, Integer.valueOf(type)), this, changeQuickRedirect, false, 31537).isSupported) {
            return
        }
        // Follows the same path as playLesson, except that the caller's type is passed to
        // requestAudioFocus and loading goes through loadAudio.
        currentAction = "playAudio"
        shouldPlay = true
        requestAudioFocus(type)
        registerNoisyReceiver()

        val mediaId = item.playId
        val playMediaChanged = !n.a(mediaId, currentMediaId)
        EventLogger.info("playAudio", "mediaId= $mediaId and mediaHasChanged = $playMediaChanged")
        if (!playMediaChanged) {
            resumeOrPlay()
            return
        }
        currentMediaId = mediaId
        // Clears the queue and sends the stalled notice for the same reasons as in playLesson.
        handler?.removeCallbacksAndMessages(null)
        notifyLoadState(engine, LOAD_STATE_STALLED)
        loadAudio(mediaId, item)
    }

    private fun loadAudio(mediaId: String, item: IPlayableItem) {
        if (PatchProxy.proxy(arrayOf<Any?>(mediaId, item), this, changeQuickRedirect, false, 31554).isSupported) {
            return
        }
        loadJob?.cancel()
        // A stored raw entry is used when the courses module reports its status as enabled.
        // Otherwise the network must be available, and the item itself is posted as the remote
        // source without any API call.
        loadJob = GlobalScope.launch(Dispatchers.Default) {
            val lessonDownloader = c.a(IStorageModule::class.java)
            val playItem = lessonDownloader?.getRaw(mediaId) as? IStorageModule.LocalPlayItem
            if (playItem != null && ModuleManager.getCoursesModule()?.isFeatureEnabled(playItem.status) == true) {
                EventLogger.info("playAudio", playItem.toString())
                postMediaMessage(MSG_PLAY_LOCAL, mediaId, playItem)
                return@launch
            }
            if (!NetworkUtils.isNetworkAvailable(getAppContext())) {
                EventLogger.info("playAudio", "no_network_available")
                postError(mediaId, getString(R.string.a5q))
                return@launch
            }
            EventLogger.info("playAudio", item.toString())
            postMediaMessage(MSG_PLAY_REMOTE, mediaId, item)
        }
    }

    private fun handleRemotePlay(entity: IPlayableItem) {
        if (PatchProxy.proxy(arrayOf<Any?>(entity), this, changeQuickRedirect, false, 31538).isSupported) {
            return
        }
        EventLogger.info("handleMsg", "play_remote")
        createEngine()
        // The play item is built so that its isExpired can judge playExpireTime. A nonblank,
        // unexpired playURL is played directly through the data loader, with e.a of the URL as the
        // second argument; otherwise the engine is given the video id through setVideoID.
        val playItem = TTVideoEnginePlayItem()
        playItem.vid = entity.playId
        playItem.playURL = entity.playUrl
        playItem.expire = entity.playExpireTime
        EventLogger.logPlayItem(playItem)
        if (!playItem.playURL.isNullOrBlank() && !playItem.isExpired) {
            engine?.setDirectUrlUseDataLoader(playItem.playURL, e.a(playItem.playURL))
        } else {
            engine?.setVideoID(entity.playId)
        }
        // Int option 400 is set to 1 only for ids starting with "v0c", ignoring case, and to 0 for
        // all others.
        if (entity.playId.startsWith("v0c", ignoreCase = true)) {
            engine?.setIntOption(400, 1)
        } else {
            engine?.setIntOption(400, 0)
        }
        EventLogger.encodedKey(entity.accessToken)
        engine?.setEncodedKey(entity.accessToken)
        // The access token and an AudioDataSource for the id are set before startIfPending starts
        // playback.
        engine?.setDataSource(AudioDataSource(entity.playId))
        shouldPlay = true
        startIfPending()
    }

    private fun ensureHandler() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31559).isSupported) {
            return
        }
        // A non-null handlerThread means setup has already happened; the new Handler uses this
        // object as its callback, so its messages reach handleMessage.
        if (handlerThread != null) {
            return
        }
        val thread = HandlerThreadPool.obtain()
        handlerThread = thread
        handler = Handler(thread.looper, this)
    }

    private fun createEngine() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31563).isSupported) {
            return
        }
        // Does nothing while an engine exists. A new engine gets int option 160, the stored
        // playbackParams and engineCallback before any source is set on it.
        if (engine != null) {
            return
        }
        engine = TTVideoEngine(getAppContext(), 0)
        engine?.setIntOption(160, 1)
        engine?.setPlaybackParams(playbackParams)

        engine?.setVideoEngineSimpleCallback(engineCallback)
    }

    private fun startIfPending() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31555).isSupported) {
            return
        }
        // Registers the receiver every time but starts the engine only once per request, because
        // it clears shouldPlay after calling play().
        registerNoisyReceiver()
        if (shouldPlay) {
            EventLogger.startAction(currentAction)
            engine?.play()
            shouldPlay = false
        }
    }

    private fun postMediaMessage(what: Int, mediaId: String, item: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(what), mediaId, item), this,
                        changeQuickRedirect, false, 31548).isSupported) {
            return
        }
        // Called from the load coroutines. The media id goes into the message's data and the item
        // into obj; nothing is sent if no handler exists.
        handler?.let {
            val message = it.obtainMessage(what)
            message.data?.putString("media_id", mediaId)
            message.obj = item
            it.sendMessage(message)
        }
    }

    private fun postError(mediaId: String, errorMsg: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(mediaId, errorMsg), this, changeQuickRedirect, false, 31561).isSupported) {
            return
        }
        handler?.let {
            val message = it.obtainMessage(MSG_ERROR)
            message.data?.putString("media_id", mediaId)
            message.obj = errorMsg
            it.sendMessage(message)
        }
    }

    private fun requestAudioFocus(type: Int = 1) {
        if (PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(type)), this, changeQuickRedirect, false,
                        31539).isSupported) {
            return
        }
        // focusState becomes AUDIO_FOCUSED only when AudioFocusHelper returns
        // AUDIOFOCUS_REQUEST_GRANTED; type defaults to 1.
        focusState = if (AudioFocusHelper.requestFocus(focusListener, type) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) AUDIO_FOCUSED else AUDIO_NO_FOCUS
    }

    private fun abandonFocus() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31544).isSupported) {
            return
        }
        // focusState changes only when the abandon request is granted.
        if (AudioFocusHelper.abandonFocus(focusListener) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            focusState = AUDIO_NO_FOCUS
        }
    }

    private fun registerNoisyReceiver() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31536).isSupported) {
            return
        }
        // Registers through ReceiverUtils on the application context; both this method and
        // unregisterNoisyReceiver do nothing when needAudioNoisyReceiver is false.
        if (!receiverRegistered && needAudioNoisyReceiver) {
            ReceiverUtils.registerReceiver(getAppContext(), noisyReceiver, noisyFilter)
            receiverRegistered = true
        }
    }

    private fun unregisterNoisyReceiver() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31534).isSupported) {
            return
        }
        if (receiverRegistered && needAudioNoisyReceiver) {
            // Unregisters directly on the application context, the same context the receiver was
            // registered with.
            getAppContext().unregisterReceiver(noisyReceiver)
            receiverRegistered = false
        }
    }

    private fun isFocusLost(): Boolean {
        return focusState == AUDIO_NO_FOCUS
    }

    private fun resumeOrPlay() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31574).isSupported) {
            return
        }
        // On lost focus this queues a pause instead of playing and leaves shouldPlay set, so a
        // later focus gain can still start the item through the focus listener.
        if (isFocusLost()) {
            pause()
        } else {
            startIfPending()
        }
    }

    protected fun finalize() {
        if (PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 31575).isSupported) {
            return
        }
        ALog.d("AudioPlayback", "finalize called")

        // When the object is collected, its handler thread goes back to HandlerThreadPool for
        // reuse.
        handlerThread?.let {
            HandlerThreadPool.release(it)
        }
        handlerThread = null
    }

}
