/*
 * Wraps one audio player and one speech engine behind a single object that starts, pauses, resumes
 * and stops both, and reports how playback ends to one weakly held PlayCallback. Play requests go
 * either to the player (queued entities and URLs) or to the engine (text), and unless supportPause
 * is set, each request first stops whatever is running. Player and engine events reach two
 * listeners built in init; each event is wrapped in a Runnable, passed through the companion's
 * runOnMain to MainHandler, and then dispatched as onCompleted or onPaused carrying this
 * delegate's key. Every method first offers the call to PatchProxy and returns early when a patch
 * handles it.
 */
package com.renrazo.dravovik.audio

import android.content.Context
import com.bytedance.common.utility.n
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.dravovik.entities.AudioStructEntity
import com.renrazo.modulemanager.ModuleManager
import com.renrazo.oralengine.core.OralEngine
import com.renrazo.common.toast.ToastUtils
import java.lang.ref.WeakReference

/**
 * The key is the only id that callbacks ever receive, so two delegates need different keys to be
 * told apart. supportPause does two things: when it is false, every play call stops current
 * playback first, and a player pause is reported as a completion instead of a pause.
 */
class PlaybackDelegate(@JvmField val context: Context, @JvmField val key: String = "playback_delegate", @JvmField val supportPause: Boolean = false) {
    /**
     * Receives player events; it must be built before the player is created in init, because the
     * player is given this listener right away.
     */
    private val playerListener: AudioPlayer2.PlayerListenerAdapter

    private var engine: OralEngine? = null

    private var player: AudioPlayback? = null

    /** The player that plays the entities and media (the spoken views stop, pause and query it). */
    val playback: AudioPlayback?
        get() = player

    private val engineListener: OralEngine.OralEngineListener

    /**
     * Held weakly, so a callback that nothing else references can be collected, and events then
     * reach no one.
     */
    private var callbackRef: WeakReference<PlayCallback>? = null

    init {

        this.playerListener = object : AudioPlayer2.PlayerListenerAdapter() {

            // Each anonymous listener and runnable has its own redirect field, separate from the
            // companion's shared one.
            private var patchRedirect: ChangeQuickRedirect? = null


            override fun onCompleted() {
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 31715).isSupported) {
                    return
                }
                runOnMain(this@PlaybackDelegate, object : Runnable {
                    private var patchRedirect: ChangeQuickRedirect? = null
                    override fun run() {
                        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 31709).isSupported) {
                            return
                        }
                        // The player reports success with a null error, while engine completion
                        // passes an empty string.
                        notifyCompleted(this@PlaybackDelegate, key,null)
                    }
                })
            }

            override fun onPaused() {
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 31714).isSupported) {
                    return
                }
                super.onPaused()
                // Without pause support the caller is never told of a pause; a paused clip is
                // treated as finished.
                if (supportPause) {
                    PlaybackDelegate.runOnMain(this@PlaybackDelegate, object : Runnable {
                        private var patchRedirect: ChangeQuickRedirect? = null
                        override fun run() {
                            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 31711).isSupported) {
                                return
                            }
                            PlaybackDelegate.notifyPaused(this@PlaybackDelegate, key)
                        }
                    })
                } else {
                    PlaybackDelegate.runOnMain(this@PlaybackDelegate, object : Runnable {
                        private var patchRedirect: ChangeQuickRedirect? = null
                        override fun run() {
                            if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 31712).isSupported) {
                                return
                            }
                            PlaybackDelegate.notifyCompleted(this@PlaybackDelegate, key,null)
                        }
                    })
                }
            }

            override fun onError(message: String?) {
                if (PatchProxy.proxy(arrayOf<Any?>(message), this, patchRedirect, false, 31713).isSupported) {
                    return
                }
                super.onError(message)
                PlaybackDelegate.runOnMain(this@PlaybackDelegate, object : Runnable {
                    private var patchRedirect: ChangeQuickRedirect? = null
                    override fun run() {
                        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 31710).isSupported) {
                            return
                        }
                        // The player's message is shown as a toast and then also passed as the
                        // error to onCompleted, in that order.
                        ToastUtils.showToast(this@PlaybackDelegate.context, message)
                        PlaybackDelegate.notifyCompleted(this@PlaybackDelegate, key, message)
                    }
                })
            }
        }
        this.engineListener = object : OralEngine.OralEngineListener {

            private var patchRedirect: ChangeQuickRedirect? = null

            override fun onError(result: Map<String, Any?>) {
                if (PatchProxy.proxy(arrayOf<Any>(result), this, patchRedirect, false, 31720).isSupported) {
                    return
                }
                PlaybackDelegate.runOnMain(this@PlaybackDelegate, object : Runnable {
                    private var patchRedirect: ChangeQuickRedirect? = null
                    override fun run() {
                        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 31716).isSupported) {
                            return
                        }
                        // Kotlin's toString on a null value gives the text "null", so a result map
                        // with no errInfo entry reports the error as "null".
                        PlaybackDelegate.notifyCompleted(this@PlaybackDelegate, this@PlaybackDelegate.key, result["errInfo"].toString())
                    }
                })
            }

            override fun onComplete() {
                if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 31719).isSupported) {
                    return
                }
                PlaybackDelegate.runOnMain(this@PlaybackDelegate, object : Runnable {
                    private var patchRedirect: ChangeQuickRedirect? = null
                    override fun run() {
                        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 31717).isSupported) {
                            return
                        }
                        PlaybackDelegate.notifyCompleted(this@PlaybackDelegate, key,"")
                    }
                })
            }

            // Results are ignored. Only errors and completion reach the callback.
            override fun onResult(result: Map<String, Any?>) {
                if (PatchProxy.proxy(arrayOf<Any>(result), this, patchRedirect, false, 31718).isSupported) {
                    return
                }
            }
        }
        // Created eagerly, so player is non-null after construction unless something later
        // reassigns it.
        this.player = AudioPlayback()
        this.player?.setPlayerListener(this.playerListener)
        initEngine(0)
    }

    /**
     * Each call reassigns engine to OralEngine.DEFAULT and starts it again with the given mode.
     * When there is no account module or no logged-in user, the user id falls back to an empty
     * string.
     */
    fun initEngine(mode: Int = 0) {

        if (PatchProxy.proxy(arrayOf<Any>(mode), this, patchRedirect, false, 31726).isSupported) {
            return
        }

        this.engine = OralEngine.DEFAULT
        this.engine?.start(mode = mode, userId = ModuleManager.getAccountModule()?.getLoginUserId() ?: "", appId = "YOUR_APP_ID")

    }

    fun setSpeedValue(speed: Float) {

        if (PatchProxy.proxy(arrayOf<Any>(speed), this, patchRedirect, false, 31733).isSupported) {
            return
        }
        this.player?.setSpeed(speed)
    }

    /**
     * An empty string returns before anything is stopped. A null string passes this check and is
     * handed on to the engine.
     */
    fun playText(string: String?) {

        if (PatchProxy.proxy(arrayOf<Any?>(string), this, patchRedirect, false, 31723).isSupported) {
            return
        }
        if (string != null && string.isEmpty()) {
            return
        }
        if (!this.supportPause) {
            this.stop()
        }
        this.engine?.play(string, listener = this.engineListener)

    }

    /**
     * Returns false only when there is no entity and n.a(words) is true. Every other case returns
     * true, even when the target player or engine is null. For example, with a null entity and
     * words for which n.a is false, the engine speaks the words. With an entity whose vid makes
     * n.a true, the words are spoken and the entity is ignored.
     */
    fun playAudio(audioStructEntity: AudioStructEntity?, words: String?, durationHint: Int = 1): Boolean {

        val result = PatchProxy.proxy(arrayOf<Any?>(audioStructEntity, words, durationHint), this, patchRedirect, false, 31737)
        if (result.isSupported) {
            return result.result as Boolean
        }

        if (audioStructEntity == null && n.a(words)) {
            return false
        }
        if (!this.supportPause) {
            this.stop()
        }
        // Entities with a video id go to the player; otherwise the words are synthesized by the engine
        if (audioStructEntity != null && !n.a(audioStructEntity.vid)) {
            // durationHint is passed straight to the player; the default is 1.
            this.player?.queueAudio(audioStructEntity, durationHint)
        } else {
            this.engine?.play(words, listener = this.engineListener)
        }
        return true
    }

    /**
     * Queues the URL on the player under mediaId; isCurrent can later match that id.
     */
    fun preloadMedia(mediaId: String, localUrl: String) {
        if (PatchProxy.proxy(arrayOf<Any>(mediaId, localUrl), this, patchRedirect, false, 31731).isSupported) {
            return
        }
        this.player?.queueLocalUrl(mediaId, localUrl)
    }

    /**
     * Makes the same queueLocalUrl call as preloadMedia, so the two differ only in the name and
     * argument label the caller uses.
     */
    fun playMedia(mediaId: String, playUrl: String) {
        if (PatchProxy.proxy(arrayOf<Any>(mediaId, playUrl), this, patchRedirect, false, 31724).isSupported) {
            return
        }
        this.player?.queueLocalUrl(mediaId, playUrl)
    }

    /**
     * Streams text through the engine, choosing between two voice strings by isMale. It returns
     * false without stopping anything when n.a(text) is true.
     */
    fun playStreaming(text: String?, isMale: Boolean): Boolean {

        val result = PatchProxy.proxy(arrayOf<Any?>(text, isMale), this, patchRedirect, false, 31732)
        if (result.isSupported) {
            return result.result as Boolean
        }

        if (n.a(text)) {
            return false
        }

        if (!this.supportPause) {
            this.stop()
        }

        this.engine?.play(text, if (isMale) "BV029_streaming" else "BV028_streaming", listener = this.engineListener)
        return true
    }

    /**
     * Stops both sources, because a caller cannot tell which of them is active.
     */
    fun stop() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 31742).isSupported) {
            return
        }
        this.player?.stop()
        this.engine?.stop()
    }

    /**
     * The engine is paused by setting its isPaused flag, not by calling a method; resume clears
     * the same flag.
     */
    fun pause() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 31740).isSupported) {
            return
        }
        this.player?.pause()
        this.engine?.isPaused = true
    }

    fun resume() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 31734).isSupported) {
            return
        }
        this.player?.resume()
        this.engine?.isPaused = false
    }

    /**
     * Any earlier callback's reference is cleared before the new one replaces it, so only one
     * callback receives events at a time.
     */
    fun setPlayCallback(callback: PlayCallback) {
        if (PatchProxy.proxy(arrayOf<Any>(callback), this, patchRedirect, false, 31736).isSupported) {
            return
        }
        if (this.callbackRef != null) {
            this.callbackRef?.clear()
        }
        this.callbackRef = WeakReference(callback)
    }

    /**
     * Clears the referent but keeps the reference object, so later dispatches find null and do
     * nothing until setPlayCallback is called again.
     */
    fun clearPlayCallback() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 31728).isSupported) {
            return
        }
        if (this.callbackRef != null) {
            this.callbackRef?.clear()
        }
    }

    /**
     * True if either source reports activity; a null player or engine counts as not playing.
     */
    fun isPlaying(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 31729)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return this.player?.isPlaying() == true || this.engine?.isActive() == true
    }

    /**
     * Only the player tracks a media id, so speech from the engine never makes this true.
     */
    fun isCurrent(mediaId: String): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any>(mediaId), this, patchRedirect, false, 31725)
        if (result.isSupported) {
            return result.result as Boolean
        }
        return this.player?.getCurrentMediaId() == mediaId
    }

    /**
     * Runs inside the posted runnable. If the weak reference is empty or was cleared, the event is
     * dropped silently.
     */
    private fun dispatchCompleted(id: String, error: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(id, error), this, patchRedirect, false, 31721).isSupported) {
            return
        }
        val callback = this.callbackRef?.get()
        callback?.onCompleted(id, error)
    }

    private fun dispatchPaused(id: String) {
        if (PatchProxy.proxy(arrayOf<Any>(id), this, patchRedirect, false, 31738).isSupported) {
            return
        }
        val callback = this.callbackRef?.get()
        callback?.onPaused(id)
    }

    /**
     * Every listener event passes through here, so callbacks run from whatever MainHandler.post
     * schedules rather than on the thread that raised the event.
     */
    private fun postToMain(runnable: Runnable) {
        if (PatchProxy.proxy(arrayOf<Any>(runnable), this, patchRedirect, false, 31743).isSupported) {
            return
        }
        MainHandler.getInstance().post(runnable)
    }

    interface PlayCallback {
        fun onCompleted(key: String, error: String?)
        fun onPaused(key: String)
    }

    /**
     * A no-op base class, so a subclass can override just one of the two events.
     */
    open class SimplePlayCallback : PlayCallback {
        override fun onCompleted(key: String, error: String?) {

        }

        override fun onPaused(key: String) {

        }
    }

    companion object {

        // Hot-fix redirect consulted by PatchProxy
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        /**
         * These static helpers take the delegate explicitly so the anonymous runnables can reach
         * its private methods. Each one has its own PatchProxy check, made with no instance.
         */
        @JvmStatic
        fun runOnMain(delegate: PlaybackDelegate, runnable: Runnable) {
            if (PatchProxy.proxy(arrayOf<Any>(delegate, runnable), null, patchRedirect, true, 31741).isSupported) {
                return
            }
            delegate.postToMain(runnable)
        }

        @JvmStatic
        fun notifyPaused(delegate: PlaybackDelegate, key: String) {
            if (PatchProxy.proxy(arrayOf<Any>(delegate, key), null, patchRedirect, true, 31735).isSupported) {
                return
            }
            delegate.dispatchPaused(key)
        }

        @JvmStatic
        fun notifyCompleted(delegate: PlaybackDelegate, key: String, error: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(delegate, key, error), null, patchRedirect, true, 31722).isSupported) {
                return
            }
            delegate.dispatchCompleted(key, error)
        }
    }
}
