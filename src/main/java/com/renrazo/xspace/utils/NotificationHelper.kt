/*
 * Decides whether the word-search notification may be shown. It checks a stored user-operation
 * flag in the app_setting preferences, then the system's app-level notification switch and, on
 * Android O and later, a fixed channel's importance. Each step runs only if the previous one
 * passed, and lookup errors count as disabled.
 */
package com.renrazo.xspace.utils

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.renrazo.base.SchemaHandler
import com.renrazo.doraemon.utility.SPUtils
import com.renrazo.doraemon.utility.getAppContext

object NotificationHelper {
    
    /**
     * Created on first access of the object, so getAppContext must already work by then.
     */
    private val appSettings = SPUtils.getInstance(getAppContext(), "app_setting")
    
    /**
     * 检查查词通知是否用户有操作记录并且可以发送
     */
    fun isSearchNotificationEnabled(): Boolean {
        // 1. 检查用户是否有操作记录
        val userOperation = appSettings.getBoolean("search_notification_user_operation", false)
        // A missing flag reads as false, so with no recorded user action this returns false
        // whatever the system settings are.
        if (!userOperation) {
            return false
        }
        
        // 2. 检查通知是否可以发送
        return areNotificationsAllowed()
    }
    
    /**
     * 检查应用通知是否启用
     */
    private fun areAppNotificationsEnabled(): Boolean {
        return try {
            val context = getAppContext()
            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.areNotificationsEnabled()
        } catch (e: Exception) {
            false
        }
    }
    
    /**
     * 检查特定通知渠道是否启用
     */
    fun isChannelEnabled(channleId: String): Boolean {
        return try {
            val context = getAppContext()
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = notificationManager.getNotificationChannel(channleId)
            // A channel not created yet counts as enabled; only one set to IMPORTANCE_NONE is
            // treated as blocked.
            channel == null || channel.importance != NotificationManager.IMPORTANCE_NONE
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
    
    /**
     * 检查通知是否允许发送
     */
    fun areNotificationsAllowed(): Boolean {
        val hasSystemPermission = areAppNotificationsEnabled()
        if (!hasSystemPermission) {
            return false
        }
        // Notification channels exist only from API 26, so older devices rely on the app-level
        // switch alone.
        val channelEnabled = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isChannelEnabled("com.renrazo.dravovik.WORD_SEARCH")
        } else {
            true
        }
        return hasSystemPermission && channelEnabled
    }
    
    /**
     * 打开推送设置
     */
    fun openPushSettings(context: Context?) {
        if (context == null) return
        SchemaHandler.openPushSetting(context)
    }
}
