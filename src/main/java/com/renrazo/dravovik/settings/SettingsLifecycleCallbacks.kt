/*
 * Counts started activities to tell when the app returns to the foreground. At that point it has
 * AppSettingsManager push its settings to the listeners again.
 */
package com.renrazo.dravovik.settings

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * When the app comes back to the foreground (its first page starts again), the settings are
 * handed to their listeners again.
 */
class SettingsLifecycleCallbacks private constructor() : Application.ActivityLifecycleCallbacks {
    private var startedCount = 0

    override fun onActivityStarted(activity: Activity) {
        // The first start after launch does not re-send, since wasInBackground is only set once
        // the count has dropped to zero.
        startedCount++
        if (startedCount == 1 && wasInBackground) {
            AppSettingsManager.getInstance().init()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (startedCount == 0) {
            wasInBackground = true
        }
    }

    private var wasInBackground = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val INSTANCE = SettingsLifecycleCallbacks()

        @JvmStatic
        fun getInstance(): SettingsLifecycleCallbacks = INSTANCE
    }
}
