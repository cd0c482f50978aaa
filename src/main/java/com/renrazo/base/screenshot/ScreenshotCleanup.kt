package com.renrazo.base.screenshot

/**
 * The feedback page's stop: it runs the base class's onStop (FeedbackActivity.onStop hands over
 * here instead of calling super).
 */
object ScreenshotCleanup {
    fun onActivityStop(activity: FeedbackActivity) {
        activity.stopBase()
    }
}
