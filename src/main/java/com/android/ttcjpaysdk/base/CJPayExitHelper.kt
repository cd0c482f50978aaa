package com.android.ttcjpaysdk.base

import com.android.ttcjpaysdk.base.app.ActivityStack2

/**
 * Leaves the cashier: closes every cashier page still open, top first.
 */
object CJPayExitHelper {
    @JvmStatic
    fun exit() {
        while (true) {
            val activity = ActivityStack2.currentActivity() ?: return
            ActivityStack2.removeActivity(activity)
            activity.finish()
        }
    }
}
