package com.renrazo.dravovik.splash.ui

/**
 * The splash's stop: the base stop runs once; a splash that is stopped while finishing drops its
 * boot observer (finish() does it too).
 */
object ActivityStopHelper {
    @JvmStatic
    fun onStop(activity: SplashActivity) {
        activity.callSuperOnStop()
    }
}
