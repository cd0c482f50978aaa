package com.renrazo.base.utility

import android.app.Activity

/**
 * The page transitions: 0 keeps the system's, 1 fades, any other type slides the page in from the
 * side and out again.
 */
object ActivityTransUtils {

    @JvmStatic
    fun overrideOpenTransition(activity: Activity?, type: Int) {
        activity ?: return
        when (type) {
            0 -> return
            1 -> activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            else -> activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out)
        }
    }

    @JvmStatic
    fun overrideCloseTransition(activity: Activity?, type: Int) {
        activity ?: return
        when (type) {
            0 -> return
            1 -> activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
            else -> activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right)
        }
    }
}
