package com.renrazo.doraemon.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/**
 * The activities alive in the process, oldest first, kept from the application's lifecycle
 * callbacks once init has run (once per application).
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {

    private val stack = LinkedList<Activity>()
    private var application: Application? = null

    @JvmStatic
    fun init(app: Application) {
        synchronized(this) {
            if (application === app) return
            application = app
        }
        app.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic
    fun getTopActivity(): Activity? = synchronized(stack) { stack.lastOrNull() }

    /** The activity just below the given one, or null when it is the oldest or not in the stack. */
    @JvmStatic
    fun getPreviousActivity(activity: Activity?): Activity? = synchronized(stack) {
        val index = stack.indexOf(activity)
        if (index > 0) stack[index - 1] else null
    }

    @JvmStatic
    fun getStackActivitySize(): Int = synchronized(stack) { stack.size }

    /** A copy, oldest first. */
    @JvmStatic
    fun getActivityStack(): List<Activity> = synchronized(stack) { ArrayList(stack) }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(stack) {
            stack.remove(activity)
            stack.add(activity)
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(stack) { stack.remove(activity) }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
