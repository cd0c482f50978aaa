package com.renrazo.dravovik.wschannelhandler

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The realtime channel as pages reach it: enabled while frontier's channel is open; a page in
 * front subscribes (or binds) itself as the page the channel's popups show on.
 */
class WsChannelManager private constructor() {
    private var page: WeakReference<Activity>? = null

    fun isEnabled(): Boolean = com.renrazo.frontier.WsChannelManager.isConnected()

    fun subscribe(activity: Activity) {
        page = WeakReference(activity)
    }

    fun bindActivity(activity: Activity) = subscribe(activity)

    /** The page that subscribed last, while it is alive and not finishing. */
    fun getPage(): Activity? = page?.get()?.takeIf { !it.isFinishing }

    companion object {
        private val instance = WsChannelManager()

        @JvmStatic
        fun getInstance(): WsChannelManager? = instance

        fun isEnabled(): Boolean = instance.isEnabled()
    }
}
