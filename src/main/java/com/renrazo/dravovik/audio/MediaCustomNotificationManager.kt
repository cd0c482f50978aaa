/*
 * Keeps one process-wide media-style notification with previous, play-or-pause and next buttons,
 * and turns taps on those buttons into ControlListener calls. showNotification builds and posts
 * the notification under id 1000, which cancelNotification removes. Each button sends a broadcast
 * limited to this package, and EventReceiver, once register has run, maps it to the matching
 * callback on every added listener. The registered flag keeps the receiver attached at most once.
 * Access goes through the singleton instance or getInstance.
 */
package com.renrazo.dravovik.audio

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.R
import java.util.ArrayList

/**
 * The constructor is private, so SingletonHolder creates the only instance.
 */
class MediaCustomNotificationManager private constructor() {

    private val eventReceiver = EventReceiver()
    /**
     * Set by register and cleared by unregister, so a repeated call does nothing.
     */
    private var registered = false
    /**
     * Public and mutable. addListener and removeListener are the calls that keep it free of
     * duplicates.
     */
    @JvmField
    val listeners = ArrayList<ControlListener>()

    fun showNotification(context: Context, vocabularyStr: String, paraphrase: String, playing: Boolean, pendingIntent : PendingIntent?){
        if (PatchProxy.proxy(arrayOf(context, vocabularyStr, paraphrase, playing, pendingIntent), this, patchRedirect, false, 31615).isSupported) {
            return
        }
        // The fixed id 1000 makes each call replace the previous notification instead of stacking
        // a new one.
        NotificationManagerCompat.from(context).notify(1000, buildNotification(context, vocabularyStr, paraphrase, playing, pendingIntent).build())
    }

    private inner class EventReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            if (PatchProxy.proxy(arrayOf(context, intent), this, patchRedirect, false, 31611).isSupported) {
                return
            }
            if (intent == null) return
            // Each known action calls one method on every listener, in the order they were added.
            // Unknown actions are ignored.
            when (intent.action) {
                "com.renrazo.dravovik.customPlay" -> {
                    listeners.forEach { it.onPlay() }
                }
                "com.renrazo.dravovik.customPause" -> {
                    listeners.forEach { it.onPause() }
                }
                "com.renrazo.dravovik.customNext" -> {
                    listeners.forEach { it.onNext() }
                }
                "com.renrazo.dravovik.customPrev" -> {
                    listeners.forEach{ it.onPrevious() }
                }
            }
        }
    }

    private fun buildNotification(context: Context, vocabularyStr: String, paraphrase: String, playing: Boolean, pendingIntent: PendingIntent?): NotificationCompat.Builder {
        val result = PatchProxy.proxy(arrayOf(context, vocabularyStr, paraphrase, playing, pendingIntent), this@MediaCustomNotificationManager, patchRedirect, false, 31619)
        if (result.isSupported) {
            return result.result as NotificationCompat.Builder
        }
        // Channels only exist from API 26 (O). The channel must exist before a notification is
        // posted on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) createChannel(context)
        val packageName = context.packageName
        // FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for the same action.
        // FLAG_IMMUTABLE is added only where API 23 (M) supports it.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_CANCEL_CURRENT
        // All four intents share request code 500 but have different actions, so they remain four
        // separate PendingIntents.
        val pauseIntent = PendingIntent.getBroadcast(context,500, Intent("com.renrazo.dravovik.customPause").setPackage(packageName) ,flag)
        val playIntent = PendingIntent.getBroadcast(context,500, Intent("com.renrazo.dravovik.customPlay").setPackage(packageName),flag)
        val prevIntent = PendingIntent.getBroadcast(context,500, Intent("com.renrazo.dravovik.customPrev").setPackage(packageName),flag)
        val nextIntent = PendingIntent.getBroadcast(context,500, Intent("com.renrazo.dravovik.customNext").setPackage(packageName),flag)
        val notificationBuilder = NotificationCompat.Builder(
            context,
            "com.renrazo.dravovik.MUSIC_CHANNEL_ID"
        )
        // Compact view index 1 is the play-or-pause action, because actions are added in the order
        // previous (0), play/pause (1), next (2).
        notificationBuilder.setSmallIcon(R.drawable.status_icon_l)
            .setStyle(androidx.media.app.NotificationCompat.MediaStyle().setShowActionsInCompactView(1))
            .setContentTitle(vocabularyStr).setContentText(paraphrase)
            .setPriority(NotificationCompat.PRIORITY_HIGH).setVisibility(NotificationCompat.VISIBILITY_PRIVATE).setOnlyAlertOnce(true)
        notificationBuilder.addAction(R.drawable.a57, "", prevIntent)
        // While playing, the middle button sends pause; otherwise it sends play. Callers must
        // rebuild the notification when the state changes.
        if (playing) {
            notificationBuilder.addAction(R.drawable.a55, "", pauseIntent)
        } else {
            notificationBuilder.addAction(R.drawable.a56, "", playIntent)
        }
        notificationBuilder.addAction(R.drawable.a54, "", nextIntent)

        // Without a content intent, tapping the body of the notification does nothing.
        pendingIntent?.apply { notificationBuilder.setContentIntent(this) }

        return notificationBuilder
    }

    private fun createChannel(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, patchRedirect, false, 31617).isSupported) {
            return
        }
        val mNotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager
        // The channel is created only once. Later calls find it and skip creation, so the name and
        // description set here stay unchanged.
        if (mNotificationManager != null && mNotificationManager.getNotificationChannel("com.renrazo.dravovik.MUSIC_CHANNEL_ID") == null) {
            val notificationChannel = NotificationChannel("com.renrazo.dravovik.MUSIC_CHANNEL_ID",context.getString(R.string.a28),NotificationManager.IMPORTANCE_LOW)
            notificationChannel.description =context.getString(R.string.a29)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }
    }

    fun addListener(listener: ControlListener){
        if (PatchProxy.proxy(arrayOf(listener), this, patchRedirect, false, 31613).isSupported) {
            return
        }
        // Adding the same listener twice has no effect, so it is never called twice per tap.
        if (!listeners.contains(listener)){
            listeners.add(listener)
        }
    }

    fun removeListener(listener: ControlListener){
        if (PatchProxy.proxy(arrayOf(listener), this@MediaCustomNotificationManager, patchRedirect, false, 31620).isSupported) {
            return
        }
        listeners.remove(listener)
    }

    fun cancelNotification(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, patchRedirect, false, 31614).isSupported) {
            return
        }
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancel(1000)
    }

    fun register(context: Context) {
        // Returns early if already registered. The receiver is attached to the application
        // context, so it does not depend on the caller's lifetime.
        if (PatchProxy.proxy(arrayOf(context), this, patchRedirect, false, 31616).isSupported || registered) {
            return
        }
        registered = true
        IntentFilter().apply {
            addAction("com.renrazo.dravovik.customNext")
            addAction("com.renrazo.dravovik.customPause")
            addAction("com.renrazo.dravovik.customPlay")
            addAction("com.renrazo.dravovik.customPrev")
        }.also { ReceiverUtils.registerReceiver(context.applicationContext, eventReceiver, it) }
    }

    fun unregister(context: Context) {
        if (PatchProxy.proxy(arrayOf(context), this, patchRedirect, false, 31612).isSupported) {
            return
        }
        // Only a registered receiver is detached.
        if (registered) {
            registered = false
            context.applicationContext.unregisterReceiver(eventReceiver)
        }
    }

    interface ControlListener {
        fun onPrevious()

        fun onNext()

        fun onPlay()

        fun onPause()
    }

    /**
     * The holder object is initialised on first access, which creates the instance lazily, and
     * only once.
     */
    private object SingletonHolder {
        val holder = MediaCustomNotificationManager()
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
        @JvmField
        val instance = SingletonHolder.holder

        fun getInstance(): MediaCustomNotificationManager {
            val result = PatchProxy.proxy(emptyArray<Any>(), this, patchRedirect, false, 31610)
            if (result.isSupported) {
                return result.result as MediaCustomNotificationManager
            }
            return instance
        }
    }
}
