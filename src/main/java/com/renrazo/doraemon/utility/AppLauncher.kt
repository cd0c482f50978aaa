package com.renrazo.doraemon.utility

import android.app.Activity
import android.content.Intent
import android.net.Uri

/** Start-up state of the app and launching other apps. */
object AppLauncher {

    @Volatile
    private var launched = false

    /** Called once the application has started; isLaunched is true from then on. */
    @JvmStatic
    fun init() {
        launched = true
    }

    @JvmStatic
    fun isLaunched(): Boolean = launched

    /** Opens the installed app with that package; false when it has no launch activity. */
    @JvmStatic
    fun launchApp(activity: Activity?, packageName: String?): Boolean {
        if (activity == null || packageName.isNullOrEmpty()) return false
        val intent = activity.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            activity.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** Opens the app store page of that package. */
    @JvmStatic
    fun openAppPage(activity: Activity?, packageName: String?): Boolean {
        if (activity == null || packageName.isNullOrEmpty()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            activity.startActivity(intent)
            true
        } catch (e: Exception) {
            false
        }
    }
}
