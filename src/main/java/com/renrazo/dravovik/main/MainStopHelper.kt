package com.renrazo.dravovik.main

/**
 * The main page's stop: the base stop runs once, then a page that is finishing leaves no floating
 * windows behind.
 */
object MainStopHelper {
    @JvmStatic
    fun onStop(activity: MainActivity) {
        activity.callSuperOnStop()
        if (activity.isFinishing) {
            FloatingWindowManager.dismissBottomTips()
        }
    }
}
