/*
 * Builds the launch Intent for the splash screen by class name, and reports whether the main
 * activity is in the tracked activity stack.
 */
package com.renrazo.xspace.utils

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.renrazo.doraemon.common.ActivityStack

/**
 * 应用启动导航工具
 */
object SplashNavigator {
    
    /**
     * 创建启动页Intent
     */
    fun createSplashIntent(context: Context): Intent {
        val statusMsg = Intent()
        statusMsg.component = ComponentName(
            context,
            "com.renrazo.dravovik.splash.ui.SplashActivity"
        )
        // Starting an activity from a non-Activity context needs a new task, so the flag is added
        // only in that case.
        if (context !is Activity) {
            statusMsg.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return statusMsg
    }
    
    /**
     * 检查主Activity是否正在运行
     */
    fun isMainActivityRunning(): Boolean {
        return ActivityStack.getActivityStack().any { activity ->
            activity.componentName.className == "com.renrazo.dravovik.main.MainActivity"
        }
    }
}
