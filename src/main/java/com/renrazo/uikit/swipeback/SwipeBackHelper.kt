package com.renrazo.uikit.swipeback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.renrazo.uikit.swipeback.widget.SwipeBackLayout
import java.util.WeakHashMap

/**
 * Swipe-back for activities: setup wraps an activity's content in a SwipeBackLayout (once; off for
 * a task's root activity), and the other calls act on that layout. Registered as lifecycle callbacks, it forgets an activity
 * when it is destroyed.
 */
object SwipeBackHelper : Application.ActivityLifecycleCallbacks {

    private val layouts = WeakHashMap<Activity, SwipeBackLayout>()

    @JvmStatic
    fun getInstance(): SwipeBackHelper = this

    @JvmStatic
    fun setup(activity: Activity?): SwipeBackLayout? {
        if (activity == null) return null
        return layouts.getOrPut(activity) {
            // A task's root activity has nothing beneath it to go back to, so its swipe starts off.
            SwipeBackLayout(activity).also {
                it.attachToActivity(activity)
                it.isEnabled = !activity.isTaskRoot
            }
        }
    }

    @JvmStatic fun setupActivity(activity: Activity?) = setup(activity)

    @JvmStatic
    fun addSwipeListener(activity: Activity?, listener: SwipeBackLayout.SwipeBackListener) {
        setup(activity)?.addSwipeListener(listener)
    }

    @JvmStatic
    fun addSwipeBackListener(activity: Activity?, listener: SwipeBackLayout.SwipeBackListener) =
        addSwipeListener(activity, listener)

    @JvmStatic
    fun enableSwipeBack(activity: Activity?) {
        setup(activity)?.isEnabled = true
    }

    @JvmStatic
    fun disableSwipeBack(activity: Activity?) {
        setup(activity)?.isEnabled = false
    }

    @JvmStatic fun unlock(activity: Activity?) = enableSwipeBack(activity)
    @JvmStatic fun lock(activity: Activity?) = disableSwipeBack(activity)

    override fun onActivityDestroyed(activity: Activity) {
        layouts.remove(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
