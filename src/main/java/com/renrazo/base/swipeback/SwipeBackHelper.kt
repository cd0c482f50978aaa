package com.renrazo.base.swipeback

import android.app.Activity
import java.util.WeakHashMap

/**
 * Which pages close by a swipe from the edge, with the edge their class's SwipeBackConfig names,
 * and whether the page currently allows it.
 */
object SwipeBackHelper {

    class State(val edge: SwipeBackConfig.Edge, val layout: SwipeBackConfig.Layout) {
        var enabled = true
    }

    private val states = WeakHashMap<Activity, State>()

    @JvmStatic
    fun attach(activity: Activity?) {
        activity ?: return
        val config = findConfig(activity.javaClass)
        synchronized(states) {
            states[activity] = State(config?.edge ?: SwipeBackConfig.Edge.LEFT, config?.layout ?: SwipeBackConfig.Layout.PARALLAX)
        }
    }

    private fun findConfig(type: Class<*>?): SwipeBackConfig? {
        var c = type
        while (c != null) {
            c.getAnnotation(SwipeBackConfig::class.java)?.let { return it }
            c = c.superclass
        }
        return null
    }

    @JvmStatic
    fun getState(activity: Activity?): State? = synchronized(states) { states[activity] }

    @JvmStatic
    fun disableSwipeBack(activity: Activity?) {
        getState(activity)?.enabled = false
    }

    @JvmStatic
    fun configure(activity: Activity?) = attach(activity)

    @JvmStatic
    fun setupSwipeBack(activity: Activity?) = attach(activity)

    @JvmStatic
    fun onPageShown(activity: Activity?) {
        getState(activity)?.enabled = true
    }

    @JvmStatic
    fun onPageHidden(activity: Activity?) {
        getState(activity)?.enabled = false
    }
}
