/*
 * Runs background audio playback as a media browser service. onCreate builds the player, the event
 * handler and the PlaybackManager, then a MediaSessionCompat wired to the manager's callback, then
 * a notification manager. Intents reaching onStartCommand are either the custom pause command or
 * media button events handed to the session. PlaybackManager reports back through the
 * ServiceCallback methods, which push playback state, metadata, queue and repeat mode into the
 * session and start or stop the service. onDestroy tears down playback, the notification, the
 * session and the account listener.
 */
package com.renrazo.dravovik.base.media.audio

import android.app.PendingIntent
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.RemoteException
import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
import android.support.v4.media.MediaMetadataCompat
import androidx.media.session.MediaButtonReceiver
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import com.renrazo.base.network.ApiClient
import com.renrazo.dravovik.account.AccountManager
import com.renrazo.dravovik.base.media.MediaNotificationManager
import com.renrazo.dravovik.base.media.MediaPlayState
import com.renrazo.dravovik.entities.Episode
import com.renrazo.dravovik.model.nano.ReqOfPlayAdd
import top.zibin.luban.R

class AudioService : MediaBrowserServiceCompat(), AccountManager.AccountListener, PlaybackManager.ServiceCallback, AudioEventHandler.AudioEventListener {

    /**
     * These lateinit fields are assigned only in onCreate, so any use before onCreate throws.
     */
    private lateinit var mPlaybackManager: PlaybackManager

    private lateinit var mMediaSessionCompat: MediaSessionCompat
    private lateinit var mNotificationMgr: MediaNotificationManager


    override fun onCreate() {
        super.onCreate()

        val playerAdapter = PlayerAdapter(this)

        val audioEventHandler = AudioEventHandler(this)
        // This must run before setupMediaSession, because the session setup reads
        // mPlaybackManager.callback and currentIndex.
        mPlaybackManager = PlaybackManager(this, audioEventHandler, this, playerAdapter)


        setupMediaSession()

        // A RemoteException is rethrown as IllegalStateException, so creation fails instead of the
        // service running without a notification manager.
        try {
            mNotificationMgr = MediaNotificationManager(this)
            mNotificationMgr.register()
        } catch (e: RemoteException) {
            throw IllegalStateException("Could not create a MediaNotificationManager", e)
        }

        // This registration is paired with the removal in onDestroy.
        AccountManager.getInstance().addAccountListener(this)
    }


    /**
     * A null intent, such as the one a START_STICKY restart delivers, is ignored. Under ACTION_CMD
     * only CMD_PAUSE is acted on and other commands are dropped.
     */
    override fun onStartCommand(startIntent: Intent?, flags: Int, startId: Int): Int {
        if (startIntent != null) {
            val action = startIntent.action
            val command = startIntent.getStringExtra(CMD_NAME)
            //自定义指令的action，其余交给媒体按键处理
            if (ACTION_CMD == action) {
                if (CMD_PAUSE == command) {
                    mPlaybackManager.handlePauseRequest()
                }
            } else {
                // 处理媒体按键事件
                MediaButtonReceiver.handleIntent(mMediaSessionCompat, startIntent)
            }
        }
        // START_STICKY asks the system to recreate the service if it is killed.
        return Service.START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        // The service stops itself when the user removes the app's task, which leads on to
        // onDestroy.
        stopSelf()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is finished first, before the notification and session it reports into are
        // released.
        mPlaybackManager.handleFinishRequest()

        mNotificationMgr.unregister()

        mMediaSessionCompat.release()

        AccountManager.getInstance().removeAccountListener(this)
    }

    override fun onLoadChildren(parentId: String, result: MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>) {
        result.b(null)
    }

    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): MediaBrowserServiceCompat.BrowserRoot? {
        // Only this app's own package receives a root, with the app name as its id. Any other
        // package gets null, and a null root refuses the connection.
        return if (TextUtils.equals(clientPackageName, packageName)) {
            MediaBrowserServiceCompat.BrowserRoot(getString(R.string.app_name), null)
        } else null
    }


    /**
     * Runs when playback moves to a new queue item. The service starts itself so it outlives its
     * bound clients, using startForegroundService on Android O and later, and then reports the
     * lesson to the server.
     */
    override fun onCurrentItemChanged(current: MediaSessionCompat.QueueItem) {
        mMediaSessionCompat.a(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(Intent(applicationContext, AudioService::class.java))
        } else {
            startService(Intent(applicationContext, AudioService::class.java))
        }

        val reqOfPlayAdd = ReqOfPlayAdd()
        val extras = current.description.extras
        // The lesson id comes from the item's description extras under this key. When there are no
        // extras, the request carries a null lesson id.
        reqOfPlayAdd.setLessonId(extras?.getString("com.renrazo.dravovik.lessonId"))
        // The request is sent asynchronously, and PlayAddCallback leaves both outcomes unhandled.
        ApiClient.getApi().playAdd(reqOfPlayAdd).enqueue(PlayAddCallback())
    }

    override fun onServiceStop() {
        mMediaSessionCompat.a(false)
        // Passing true also removes the foreground notification.
        stopForeground(true)
    }

    override fun onPlaybackStateChanged(newState: PlaybackStateCompat) {
        mMediaSessionCompat.setPlaybackState(newState)
    }

    override fun onEpisodeChanged(episode: Episode?) {

    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        mMediaSessionCompat.b(repeatMode)
    }

    override fun updateMetadata(metadata: MediaMetadataCompat?) {
        mMediaSessionCompat.setMetadata(metadata)
    }

    override fun onPlaybackCommand(command: Int) {
        // Every command value leads to a play request, since the command itself is never
        // inspected.
        mPlaybackManager.handlePlayRequest()
    }


    override fun updateQueueTitle(title: String, queue: List<MediaSessionCompat.QueueItem>?) {
        // The queue may be null. It is set before its title.
        mMediaSessionCompat.setQueue(queue)
        mMediaSessionCompat.setQueueTitle(title)
    }

    override fun onEpisodeUpdated(window: Episode?) {

    }

    override fun onPlaybackEnded(window: Episode?) {
        // PlaybackManager is finished before the shared MediaPlayState is reset.
        mPlaybackManager.handleFinishRequest()
        MediaPlayState.reset()
    }

    /**
     * 设置媒体会话
     */
    private fun setupMediaSession() {
        val mediaButtonReceiver = ComponentName(applicationContext, MediaButtonReceiver::class.java)
        // The media button receiver component is passed in so the session can be reached by
        // hardware media keys.
        mMediaSessionCompat = MediaSessionCompat(applicationContext, "OL_AudioService", mediaButtonReceiver, null)
        mMediaSessionCompat.a(mPlaybackManager.callback)

        // These flags let the session receive both media button events and transport control
        // commands.
        mMediaSessionCompat.a(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        mMediaSessionCompat.b(mPlaybackManager.currentIndex)

        val intent = Intent(Intent.ACTION_MEDIA_BUTTON)
        intent.setClass(this, MediaButtonReceiver::class.java)
        // The broadcast PendingIntent uses request code 0 and no flags. It targets
        // MediaButtonReceiver with ACTION_MEDIA_BUTTON.
        val mediaButtonReceiverPendingIntent = PendingIntent.getBroadcast(this, 0,
                intent, 0)

        mMediaSessionCompat.a(mediaButtonReceiverPendingIntent)
        a(mMediaSessionCompat.b())
    }

    companion object {

        /**
         * CMD_NAME is the extra key and CMD_PAUSE its value. Sent together with the ACTION_CMD
         * action, they make onStartCommand pause playback.
         */
        const val CMD_NAME = "CMD_NAME"
        const val CMD_PAUSE = "CMD_PAUSE"
        const val ACTION_CMD = "com.renrazo.dravovik.ACTION_CMD"
    }


}
