package com.renrazo.frontier

import com.ss.android.agilelogger.ALog

/**
 * The app's realtime channel to the server: open while the app is in the foreground (from the
 * privacy agreement on), closed in the background, opened afresh when the account changes.
 */
object WsChannelManager {
    private const val TAG = "WsChannelManager"

    @Volatile
    private var initialized = false

    @Volatile
    private var connected = false

    @Volatile
    private var inForeground = true

    /** Starts the channel; called once privacy is agreed. */
    fun init() {
        initialized = true
        connect()
    }

    fun reconnect() {
        disconnect()
        connect()
    }

    /** The account changed: an open channel is opened again under the new account. */
    fun refreshConnection() {
        if (connected) {
            reconnect()
        }
    }

    fun onAppForeground() {
        inForeground = true
        connect()
    }

    fun onAppBackground() {
        inForeground = false
        disconnect()
    }

    private fun connect() {
        if (!initialized || !inForeground || connected) return
        connected = true
        ALog.i(TAG, "channel open")
    }

    private fun disconnect() {
        if (!connected) return
        connected = false
        ALog.i(TAG, "channel closed")
    }
}
