package com.renrazo.dravovik.wschannelhandler

import android.app.Activity
import com.renrazo.frontier.WsChannelManager

/**
 * Popups that reach the app by push while the WS channel is down land on the same queue as the
 * channel's; a page binds itself here to show them. Enabled only while the channel is not connected.
 */
class WsPushHandler private constructor() {

    fun bindActivity(activity: Activity) {
        WsChannelHandler.getInstance()?.bindActivity(activity)
    }

    companion object {
        private val instance = WsPushHandler()

        @JvmStatic
        fun isEnabled(): Boolean = !WsChannelManager.isConnected()

        @JvmStatic
        fun current(): WsPushHandler? = instance
    }
}
