/*
 * Watches the session through a MediaControllerCompat and turns its callbacks into start, update
 * and stop of one notification. initialize must run once the service has a session token; until
 * then there is no controller, and every build gives nothing. The started flag is the shared
 * state: only startNotification sets it, and updates and stops do nothing while it is false. So a
 * metadata or state change alone never puts a notification up. Only a PLAYING state seen while not
 * started, or an explicit start, does that.
 */
package com.renrazo.dravovik.audio

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.session.MediaButtonReceiver
import com.bytedance.news.common.settings.SettingsManager
import com.renrazo.dravovik.R
import com.renrazo.modulemanager.ModuleManager

/**
 * The audio service's foreground notification: the current item's title with previous,
 * play/pause and next buttons (media button intents back to the service), kept in step with the
 * session's state and metadata. Tapping it opens the lesson through the courses module. The app
 * setting "ol_app_media_notification_enable" turns it off.
 */
class MediaNotificationManager(private val service: AudioService) {

    /**
     * Null until initialize finds a session token; buildNotification returns null while it is
     * null.
     */
    private var controller: MediaControllerCompat? = null
    /**
     * True only after startForeground succeeded with a built notification.
     */
    private var started = false
    private val notificationManager =
            service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    private val controllerCallback = object : MediaControllerCompat.Callback() {
        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            // A null state is neither of these nor PLAYING, so it falls through to
            // updateNotification.
            if (state?.state == PlaybackStateCompat.STATE_STOPPED || state?.state == PlaybackStateCompat.STATE_NONE) {
                stopNotification()
            } else if (!started && state?.state == PlaybackStateCompat.STATE_PLAYING) {
                // The next item starts, with its notification, before the finished item's STOPPED
                // arrives and takes the notification down: the item that plays shows it again.
                startNotification()
            } else {
                updateNotification()
            }
        }

        // Re-renders the title and text only while started.
        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            updateNotification()
        }
    }

    fun initialize() {
        // Without a token the controller stays null and nothing is registered.
        val token = service.sessionToken ?: return
        controller = MediaControllerCompat(service, token).also { it.registerCallback(controllerCallback) }
    }

    fun startNotification() {
        // With the setting off, started stays false, so later updates and stops are no-ops too.
        if (!SettingsManager.obtain(IAppSettings::class.java).mediaNotificationEnable) {
            return
        }
        // No controller or metadata yet means no foreground start, and started stays false.
        val notification = buildNotification() ?: return
        started = true
        service.startForeground(NOTIFICATION_ID, notification)
    }

    fun stopNotification() {
        if (!started) {
            return
        }
        started = false
        // Leaves the foreground and removes its notification; cancel also clears any copy posted
        // by notify under the same id.
        service.stopForeground(true)
        notificationManager.cancel(NOTIFICATION_ID)
    }

    private fun updateNotification() {
        if (!started) {
            return
        }
        // notify under the foreground id replaces the shown notification in place.
        buildNotification()?.let { notificationManager.notify(NOTIFICATION_ID, it) }
    }

    private fun buildNotification(): Notification? {
        val controller = controller ?: return null
        val metadata = controller.metadata ?: return null
        // The channel is created only on Android O and later, the first time a notification is
        // built without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && notificationManager.getNotificationChannel(CHANNEL_ID) == null) {
            val channel = NotificationChannel(CHANNEL_ID, service.getString(R.string.a28), NotificationManager.IMPORTANCE_LOW)
            channel.description = service.getString(R.string.a29)
            notificationManager.createNotificationChannel(channel)
        }
        // Decides whether the middle button shows pause or play.
        val playing = controller.playbackState?.state == PlaybackStateCompat.STATE_PLAYING
        // Compact view index 1 is the play/pause action, because the actions are added in the
        // order previous, play/pause, next. Swiping the notification away sends ACTION_STOP.
        val builder = NotificationCompat.Builder(service, CHANNEL_ID)
                .setSmallIcon(R.drawable.status_icon_l)
                .setContentTitle(metadata.description.title)
                .setContentText(metadata.description.subtitle)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOnlyAlertOnce(true)
                .setStyle(androidx.media.app.NotificationCompat.MediaStyle()
                        .setMediaSession(controller.sessionToken)
                        .setShowActionsInCompactView(1))
                .setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_STOP))
        builder.addAction(R.drawable.a57, service.getString(R.string.audio_action_previous),
                MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS))
        if (playing) {
            builder.addAction(R.drawable.a55, service.getString(R.string.audio_action_pause),
                    MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_PAUSE))
        } else {
            builder.addAction(R.drawable.a56, service.getString(R.string.audio_action_play),
                    MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_PLAY))
        }
        builder.addAction(R.drawable.a54, service.getString(R.string.audio_action_next),
                MediaButtonReceiver.buildMediaButtonPendingIntent(service, PlaybackStateCompat.ACTION_SKIP_TO_NEXT))
        // Without a courses module no content intent is set.
        ModuleManager.getCoursesModule()?.let { builder.setContentIntent(it.buildMediaIntent(service, metadata)) }
        return builder.build()
    }

    companion object {
        /**
         * One id shared by startForeground, notify and cancel, so all of them act on the same
         * notification.
         */
        private const val NOTIFICATION_ID = 412
        private const val CHANNEL_ID = "com.renrazo.dravovik.MUSIC_CHANNEL_ID"
    }
}
