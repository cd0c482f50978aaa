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

    private val handlers = java.util.concurrent.ConcurrentHashMap<Int, IWsChannelMsgHandler>()

    /** Registers the handler of one message type; a later registration replaces the earlier one. */
    fun registerMessageHandler(type: Int, handler: IWsChannelMsgHandler) {
        handlers[type] = handler
    }

    fun getHandler(type: Int): IWsChannelMsgHandler? = handlers[type]

    fun getMsgHandler(type: Int): IWsChannelMsgHandler? = handlers[type]

    /** Hands a received message to the handler of its type. */
    fun dispatch(msg: WsMessageEntity) {
        handlers[msg.type]?.onReceiveMsg(msg)
    }

    /** The account changed: every handler reloads its per-user state. */
    fun notifyLoginStatusChanged() {
        handlers.values.forEach { it.onLoginStatusChanged() }
    }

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
