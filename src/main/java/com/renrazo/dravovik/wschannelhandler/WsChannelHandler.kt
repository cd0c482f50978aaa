package com.renrazo.dravovik.wschannelhandler

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Popups that came over the WS channel for a page to show. A page binds itself (bindActivity) and
 * gets the pending popups at once; otherwise they wait until a page shows them
 * (showPendingPopup). release unbinds the page.
 */
class WsChannelHandler private constructor() {

    private val pending = ArrayDeque<(Activity) -> Unit>()
    private var boundActivity: WeakReference<Activity>? = null

    fun post(popup: (Activity) -> Unit) {
        val activity = synchronized(this) {
            pending.addLast(popup)
            boundActivity?.get()
        }
        if (activity != null) {
            showPendingPopup(activity)
        }
    }

    @Synchronized
    fun hasPendingPopup(): Boolean = pending.isNotEmpty()

    fun showPendingPopup(activity: Activity) {
        while (!activity.isFinishing) {
            val popup = synchronized(this) { pending.removeFirstOrNull() } ?: return
            popup(activity)
        }
    }

    fun bindActivity(activity: Activity) {
        synchronized(this) { boundActivity = WeakReference(activity) }
        showPendingPopup(activity)
    }

    /** Whether the WS channel that feeds this queue is up. */
    val isConnected: Boolean
        get() = com.renrazo.frontier.WsChannelManager.isConnected()

    @Synchronized
    fun release() {
        boundActivity = null
    }

    companion object {
        private val instance = WsChannelHandler()

        @JvmStatic
        fun getInstance(): WsChannelHandler? = instance

        /** The handler (the pages' other name for getInstance). */
        @JvmStatic
        fun current(): WsChannelHandler? = instance
    }
}
