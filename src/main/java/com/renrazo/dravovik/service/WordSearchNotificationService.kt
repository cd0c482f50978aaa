/*
 * Runs a started service that keeps an ongoing foreground notification built from a custom layout
 * with two tap targets, one opening the search link and one the study reminder link. Callers
 * create the channel with createChannel and start the service with startService. onStartCommand
 * then builds the notification and moves the service to the foreground. Each tap target stores its
 * tab name under "extra_word_notification", which SearchTabPresenter reads to log opens from the
 * search link.
 */
package com.renrazo.dravovik.service

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.renrazo.base.utility.IntentRouter
import com.renrazo.doraemon.utility.getAppContext
import com.renrazo.dravovik.R
import com.renrazo.dravovik.util.NoticeDialog
import com.ss.android.agilelogger.ALog

class WordSearchNotificationService : Service() {

    companion object SearchNotificationCompanion {

        /**
         * Shared by createChannel and the notification builder; from Android O the notification is
         * posted to this channel.
         */
        private val CHANNEL_ID = "com.renrazo.dravovik.WORD_SEARCH"

        fun createChannel(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mNotificationManager =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The channel is created only once, and later calls find it and do nothing.
                if (mNotificationManager.getNotificationChannel(CHANNEL_ID) == null) {
                    val importance = NotificationManager.IMPORTANCE_DEFAULT
                    val channel = NotificationChannel(
                        CHANNEL_ID,
                        "示例词典查词",
                        importance
                    )
                    channel.enableVibration(false)
                    mNotificationManager.createNotificationChannel(channel)
                }
            }
        }

        fun startService(activity: Activity) {
            // From Android O the service is started through startForegroundService, and it must
            // then call startForeground soon after, which onStartCommand does.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                activity.startForegroundService(Intent(activity, WordSearchNotificationService::class.java))
            } else {
                NoticeDialog.startService(activity, Intent(activity, WordSearchNotificationService::class.java))
            }

        }

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Errors while building or posting the notification are logged and swallowed, so the start
        // command still returns normally.
        try {
            showForegroundNotification(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            ALog.d("WordSearchNotificationService", "查词通知栏开启失败： ${e.message}")
        }

        return super.onStartCommand(intent, flags, startId)
    }

    private fun showForegroundNotification(intent: Intent?) {
        if (intent == null) {
            return
        }

        val context = getAppContext()
        val contentView = RemoteViews(
            context.getPackageName(),
            R.layout.xm
        )
        contentView.setOnClickPendingIntent(
            R.id.bxz,
            createPendingIntent("olschema1335://search", "word_search_tab")
        )
        contentView.setOnClickPendingIntent(
            R.id.by0,
            createPendingIntent("olschema1335://study/remind", "study_remind_tab")
        )

        // Default sound, vibration and lights are off and alerting happens only once; ongoing with
        // no auto-cancel keeps the notification in place after taps and cannot be swiped away.
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.status_icon_l)
            .setContent(contentView)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(0)
            .setAutoCancel(false)
            .setOngoing(true)
            .setShowWhen(false)
            .setOnlyAlertOnce(true)

        // Posting under the same id on every start replaces the earlier notification instead of
        // adding a second one.
        startForeground(500, builder.build())
    }

    private fun createPendingIntent(uri: String, reportTabName: String): PendingIntent {
        val scheme = uri
        val bundle = Bundle()
        bundle.putString("extra_word_notification", reportTabName)
        // The router turns the link and the bundle holding the tab name into the activity intent
        // that this PendingIntent launches.
        val intent = IntentRouter.buildIntent(this, scheme, bundle)
        // FLAG_IMMUTABLE exists only from API 23. FLAG_UPDATE_CURRENT replaces the extras of a
        // matching existing PendingIntent, so each link gets its own request code.
        val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        return PendingIntent.getActivity(this, uri.hashCode(), intent, flag)
    }

    /**
     * Returning null means clients cannot bind, so the service runs only when started.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
