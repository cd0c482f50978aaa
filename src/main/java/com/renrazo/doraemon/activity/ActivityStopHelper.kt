package com.renrazo.doraemon.activity

/** The permission page's stop: the base onStop runs once, through performStop. */
object ActivityStopHelper {
    @JvmStatic
    fun onActivityStop(activity: PermissionActivity) {
        activity.performStop()
    }
}
