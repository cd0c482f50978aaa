/*
 * Tracks whether the app is in the foreground by counting started activities, and tells
 * java.util.Observable observers of each switch with a Boolean that is true when the app is
 * backgrounded. It gets callbacks only once it is registered as the Application's activity
 * lifecycle callbacks, and started and stopped calls must pair up for the count to stay right. One
 * shared instance comes from getInstance.
 */
package com.renrazo.doraemon

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.Observable

class AppForegroundObserver private constructor() : Observable(), Application.ActivityLifecycleCallbacks {
    /**
     * Counts activities between onStart and onStop; moving between 0 and 1 triggers the
     * notifications.
     */
    private var startedActivityCount = 0
    var inBackground = false

    override fun onActivityStarted(activity: Activity?) {
        // First started activity: the app came to the foreground
        if (startedActivityCount == 0) {
            inBackground = false
            // Without setChanged, notifyObservers sends nothing.
            setChanged()
            notifyObservers(inBackground)
        }
        startedActivityCount++
    }

    override fun onActivityStopped(activity: Activity?) {
        startedActivityCount--
        // Last started activity stopped: the app went to the background
        if (startedActivityCount == 0) {
            inBackground = true
            setChanged()
            notifyObservers(inBackground)
        }
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {

    }

    override fun onActivityResumed(activity: Activity?) {

    }

    override fun onActivityPaused(activity: Activity?) {

    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {

    }

    override fun onActivityDestroyed(activity: Activity?) {

    }

    companion object {
        @JvmField
        var instance: AppForegroundObserver? = null

        /**
         * Synchronized so that concurrent first calls share one lazily created instance.
         */
        @Synchronized
        fun getInstance(): AppForegroundObserver {
            val observer = getOrCreateInstance()
            return observer!!
        }

        private fun getOrCreateInstance(): AppForegroundObserver? {
            if (instance == null) {
                instance = AppForegroundObserver()
            }
            return instance
        }
    }
}
