/*
 * Keeps one shared stack of activities, where push puts an activity on top, currentActivity reads
 * the top and removeActivity takes one out from anywhere, and also posts fixed sets of marker
 * events through EventBus.
 */
package com.android.ttcjpaysdk.base.app

import android.app.Activity
import android.content.Context
import com.android.ttcjpaysdk.base.app.events.MarkerEventF
import com.android.ttcjpaysdk.base.app.events.MarkerEventG
import com.android.ttcjpaysdk.base.app.events.MarkerEventH
import com.android.ttcjpaysdk.base.event.EventBus
import java.util.Stack

object ActivityStack2 {
    private var activityStack: Stack<Activity>? = Stack()

    /** The stack itself, under the name the cashier's pages use. */
    @JvmStatic
    val instance: ActivityStack2
        get() = this

    fun push(activity: Activity) {
        activityStack?.add(activity)
    }

    /**
     * Returns the most recently pushed activity still in the stack, or null when it is empty.
     */
    fun currentActivity(): Activity? = activityStack?.takeIf { !it.empty() }?.peek()

    //堆栈移除Activity
    fun removeActivity(activity: Activity) {
        activityStack?.remove(activity)
    }

    fun registerSubscribers(context: Context?) {
        if (context == null) {
            return
        }
        // Posts G, H then F; each listener receives them later on the main thread in that order,
        // and the context is only checked for null.
        EventBus.post(MarkerEventG())
        EventBus.post(MarkerEventH())
        EventBus.post(MarkerEventF())
    }

    fun registerLimitedSubscribers(context: Context?) {
        if (context == null) {
            return
        }
        EventBus.post(MarkerEventH())
        EventBus.post(MarkerEventF())
    }
}
