/*
 * Runs audio playback as a media browser service. onCreate connects an AudioPlayback and an
 * AudioQueue to a PlaybackManager, then exposes them through a MediaSessionCompat whose callback
 * is the manager's mediaSessionCallback. Playback events come back through the
 * PlaybackServiceCallback methods, which switch the session's active flag, the foreground state
 * and the notification, and copy state, metadata and repeat mode into the session. Queue events
 * either request playback or tell browsing clients to reload. Bus subscriptions live from onCreate
 * to onDestroy, and each non-empty method returns early when PatchProxy reports isSupported.
 */
package com.renrazo.dravovik.audio

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import androidx.media.MediaBrowserServiceCompat
import androidx.media.session.MediaButtonReceiver
import com.bytedance.services.apm.api.EnsureManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.event.AccountRefreshEvent
import com.renrazo.base.event.UserEvent
import com.renrazo.base.event.UserLoginEvent
import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.dravovik.R
import com.renrazo.dravovik.audio2.media.LessonPlaybackTracker
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

/**
 * Passed as itself to AudioQueue and PlaybackManager in onCreate, so both can call back into it.
 */
class AudioService:MediaBrowserServiceCompat(), PlaybackManager.PlaybackServiceCallback, AudioQueue.QueueListener {

    /**
     * Exposed as a plain field so other code can reach the session. It stays null until
     * setupMediaSession runs and is released in onDestroy.
     */
    @JvmField
    var mediaSession:MediaSessionCompat? = null
    private var playbackController: PlaybackManager? = null
    private var notificationManager: MediaNotificationManager? = null
    private var audioQueue: AudioQueue? = null

    override fun onCreate(){
        if(PatchProxy.proxy(emptyArray<Any>(),this,patchRedirect,false,31581).isSupported){
            return
        }
        super.onCreate()
        val playback = AudioPlayback(true)
        val queue = AudioQueue(this)
        this.audioQueue = queue
        // Built before setupMediaSession, because that method reads playbackController for the
        // session callback and repeat mode. If this order were reversed, the session would get a
        // null callback.
        this.playbackController =PlaybackManager(this,queue,this,playback)
        setupMediaSession()

        // Created after the session exists. A RemoteException is rethrown as
        // IllegalStateException, so service creation fails instead of running without a
        // notification.
        this.notificationManager = try {
            val mediaNotificationManager =
                    MediaNotificationManager(this)
            mediaNotificationManager.initialize()
            mediaNotificationManager
        } catch (e: RemoteException) {
            throw IllegalStateException("Could not create a MediaNotificationManager", e)
        }
        // Registers the @Subscriber methods below. onDestroy must undo this.
        BusProvider.register(this)
    }
    private fun setupMediaSession() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 31587).isSupported) {
            return
        }
        val mediaButtonReceiver = ComponentName(applicationContext, MediaButtonReceiver::class.java)
        mediaSession = MediaSessionCompat(applicationContext, "OL_AudioService", mediaButtonReceiver, null)
        // This is the link through which transport controls and media buttons reach
        // PlaybackManager.
        mediaSession?.setCallback(playbackController?.mediaSessionCallback as MediaSessionCompat.Callback?)
        mediaSession?.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        // Starts the session with the controller's current repeat mode. Later changes arrive
        // through onRepeatModeChanged.
        playbackController?.repeatMode?.let { mediaSession?.setRepeatMode(it) }
        val mbrIntent = Intent("android.intent.action.MEDIA_BUTTON")
        mbrIntent.setClass(this, MediaButtonReceiver::class.java)
        // FLAG_IMMUTABLE exists only from API 23 (M), so older releases pass no flags.
        val pi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(this, 0, mbrIntent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(this, 0, mbrIntent, 0)
        }
        mediaSession?.setMediaButtonReceiver(pi)
        // Publishing the token is what lets MediaBrowser clients connect to this session.
        setSessionToken(mediaSession?.sessionToken)
    }
    override fun onStartCommand(startIntent: Intent?, flags: Int, startId: Int): Int {
        val result = PatchProxy.proxy(arrayOf(startIntent, flags, startId), this, patchRedirect, false, 31584)
        if (result.isSupported) {
            return result.result as Int
        }
        // A null intent is ignored.
        if (startIntent != null) {
            val action = startIntent.action
            val command = startIntent.getStringExtra("CMD_NAME")
            // Only the custom ACTION_CMD with CMD_PAUSE does anything here; other commands under
            // that action are ignored. Any other intent is given to
            // MediaButtonReceiver.handleIntent, which forwards media key events to the session
            // callback.
            if ("com.renrazo.dravovik.ACTION_CMD" == action) {
                if ("CMD_PAUSE" == command) {
                    playbackController?.handlePauseRequest()
                }
            } else {
                MediaButtonReceiver.handleIntent(mediaSession, startIntent)
            }
        }
        // 1 is Service.START_STICKY, so the system restarts the service after killing it. A
        // restart may deliver the null intent handled above.
        return 1
    }
    override fun onTaskRemoved(rootIntent: Intent?) {
        if (PatchProxy.proxy(arrayOf(rootIntent), this, patchRedirect, false, 31591).isSupported) {
            return
        }
        super.onTaskRemoved(rootIntent)
        // Stops the service when the app's task is swiped away, which leads to onDestroy.
        stopSelf()
    }
    override fun onDestroy() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 31590).isSupported) {
            return
        }
        super.onDestroy()
        // Playback is finished before the notification is stopped and the session is released, so
        // the controller still has a live session while it shuts down.
        playbackController?.handleFinishRequest()
        notificationManager?.stopNotification()
        mediaSession?.release()
        BusProvider.unregister(this)
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): MediaBrowserServiceCompat.BrowserRoot? {
        val result = PatchProxy.proxy(arrayOf(clientPackageName, clientUid, rootHints), this@AudioService, patchRedirect, false, 31585)
        if (result.isSupported) {
            return result.result as MediaBrowserServiceCompat.BrowserRoot?
        }
        // Any package other than this app gets a null root, which refuses its browser connection.
        if (!TextUtils.equals(clientPackageName, packageName)) {
            return null
        }
        val rootString = getString(R.string.app_name)
        return MediaBrowserServiceCompat.BrowserRoot(rootString, null as Bundle?)
    }
    override fun onLoadChildren(parentId: String, result: MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>>) {
        if (PatchProxy.proxy(arrayOf(parentId, result), this, patchRedirect, false, 31579).isSupported) {
            return
        }
        // parentId is not used: every request gets the whole queue, with each item marked
        // playable. If audioQueue is null, the result sent is null.
        result.sendResult(audioQueue?.queueItems?.map {
            MediaBrowserCompat.MediaItem(it.description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
        })
    }

//    PlaybackServiceCallback
    override fun onPlaybackStart(item: MediaBrowserCompat.MediaItem) {
        if (PatchProxy.proxy(arrayOf(item), this, patchRedirect, false, 31593).isSupported) {
            return
        }
        // Any exception is reported through EnsureManager.ensureNotReachHere rather than thrown
        // back into the playback code.
        try {
            notificationManager?.startNotification()
            mediaSession?.isActive = true
            // From API 26 (O), background apps must use startForegroundService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(Intent(applicationContext, AudioService::class.java))
            } else {
                ServiceCompat.startService(this, Intent(applicationContext, AudioService::class.java))
            }
            // The lesson is tracked only when the item's extras carry a lessonId string.
            item.description.extras?.getString("com.renrazo.dravovik.lessonId")?.let {
                LessonPlaybackTracker.onLessonPlay(it)
            }
        } catch (e: Exception) {
            EnsureManager.ensureNotReachHere("onPlaybackStart.onPlaybackStart:" + e.message)
        }
    }
    override fun onPlaybackStop() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 31589).isSupported) {
            return
        }
        mediaSession?.isActive = false
        // true also removes the foreground notification.
        stopForeground(true)
    }
    override fun onPlaybackStateUpdated(newState: PlaybackStateCompat) {
        if (PatchProxy.proxy(arrayOf(newState), this, patchRedirect, false, 31580).isSupported) {
            return
        }
        // Posted to the main handler, so the session update runs on the main thread whichever
        // thread reported the state.
        MainHandler.getInstance().post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 31577).isSupported) {
                    return
                }
                mediaSession?.setPlaybackState(newState)
            }
        })
    }

    override fun onMetadataChanged(compat: MediaMetadataCompat?) {
        if (PatchProxy.proxy(arrayOf(compat), this, patchRedirect, false, 31594).isSupported) {
            return
        }
        mediaSession?.setMetadata(compat)
    }

//    AudioQueue.QueueListener
    override fun onPlayItemChanged(currentIndex: Int) {
        if (PatchProxy.proxy(arrayOf(currentIndex), this, patchRedirect, false, 31583).isSupported) {
            return
        }
        // A change of the current queue index triggers a play request on the controller.
        playbackController?.handlePlayRequest()
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        if (PatchProxy.proxy(arrayOf(repeatMode), this, patchRedirect, false, 31592).isSupported) {
            return
        }
        // Posted to the main thread, like the playback state updates.
        MainHandler.getInstance().post(object : Runnable {
            override fun run() {
                if (PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 31578).isSupported) {
                    return
                }
                mediaSession?.setRepeatMode(repeatMode)
            }
        })
    }

    override fun onQueueChanged(list: MutableList<out MediaBrowserCompat.MediaItem>?) {
        if (PatchProxy.proxy(arrayOf(list), this, patchRedirect, false, 31582).isSupported) {
            return
        }
        // Makes subscribed browsers call onLoadChildren again for this parent id.
        notifyChildrenChanged("dravovik_media")
    }


    /**
     * A UserLoginEvent ends playback and clears AudioDataManager's data.
     */
    @Subscriber
    private fun onLogoutEvent(event: UserLoginEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, patchRedirect, false, 31588).isSupported) {
            return
        }
        playbackController?.handleFinishRequest()
        AudioDataManager.clear()
    }

    @Subscriber
    private fun onAccountRefresh(event: AccountRefreshEvent) {
    }

    @Subscriber
    private fun onLoginSuccessEvent(event: UserEvent) {
    }


    /**
     * A bus event asks the queue to reload its items. Any resulting queue change comes back
     * through onQueueChanged.
     */
    @Subscriber
    private fun onAudioQueueUpdateEvent(event: AudioQueueEvent){
        if (PatchProxy.proxy(arrayOf(event), this, patchRedirect, false, 31586).isSupported) {
            return
        }
        audioQueue?.refreshQueue()
    }

    companion object{
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

    }

}
