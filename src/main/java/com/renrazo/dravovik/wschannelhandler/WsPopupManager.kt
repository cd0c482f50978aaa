package com.renrazo.dravovik.wschannelhandler

import android.app.Activity

/**
 * Popups that came over the WS channel while no page could show them. MainActivity shows the
 * pending one when it resumes (showPopup), which clears it.
 */
class WsPopupManager private constructor() {

    private val pending = ArrayDeque<(Activity) -> Unit>()

    @Synchronized
    fun post(popup: (Activity) -> Unit) {
        pending.addLast(popup)
    }

    @Synchronized
    fun hasPendingPopup(): Boolean = pending.isNotEmpty()

    fun showPopup(activity: Activity) {
        val popup = synchronized(this) { pending.removeFirstOrNull() } ?: return
        if (!activity.isFinishing) {
            popup(activity)
        }
    }

    companion object {
        private val instance = WsPopupManager()

        @JvmStatic
        fun getInstance(): WsPopupManager? = instance
    }
}
