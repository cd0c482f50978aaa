package com.renrazo.frontier

import com.google.gson.Gson
import com.ss.android.agilelogger.ALog
import java.util.concurrent.ConcurrentHashMap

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

    /** The channel's state as the red dots read it: a blocked channel shows no channel dot. */
    class State {
        @Volatile
        var isBlocked: Boolean = false
    }

    private val state = State()

    @JvmStatic
    fun getState(): State? = state

    /** Whether the channel is up (the app is in the foreground with the channel started). */
    fun isConnected(): Boolean = connected

    /** The channel's app key (the first commit carries only the placeholder, as IBaseAppImpl). */
    fun getAppKey(): String = "YOUR_APP_KEY"

    /** The heartbeat: an open channel says it is alive. */
    @JvmStatic
    fun ping() {
        if (connected) ALog.d(TAG, "ping")
    }

    /** The heartbeat's check: a channel that should be open and is not is opened again. */
    @JvmStatic
    fun check() {
        connect()
    }

    /** The message handlers by message type. */
    private val handlers = ConcurrentHashMap<Int, IWsChannelMsgHandler>()

    /** Registers the handler of one message type; a later one for the same type replaces it. */
    @JvmStatic
    fun registerMessageHandler(type: Int, handler: IWsChannelMsgHandler) {
        handlers[type] = handler
    }

    @JvmStatic
    fun getHandler(type: Int): IWsChannelMsgHandler? = handlers[type]

    @JvmStatic
    fun getMsgHandler(type: Int): IWsChannelMsgHandler? = handlers[type]

    /** A message came over the channel: the handler of its type takes it; unknown types are dropped. */
    @JvmStatic
    fun onReceiveMsg(msgEntity: WsMessageEntity) {
        val handler = handlers[msgEntity.type]
        if (handler == null) {
            ALog.i(TAG, "no handler for message type " + msgEntity.type)
            return
        }
        handler.onReceiveMsg(msgEntity)
    }

    /** Hands a received message to the handler of its type. */
    fun dispatch(msg: WsMessageEntity) {
        onReceiveMsg(msg)
    }

    /** The account changed: every handler reloads its per-user state. */
    fun notifyLoginStatusChanged() {
        handlers.values.forEach { it.onLoginStatusChanged() }
    }

    /** A message as the channel delivers it: JSON text of a WsMessageEntity. */
    @JvmStatic
    fun onReceiveMsg(json: String) {
        val entity = try {
            Gson().fromJson(json, WsMessageEntity::class.java)
        } catch (e: Exception) {
            ALog.e(TAG, "bad channel message", e)
            null
        } ?: return
        onReceiveMsg(entity)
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
        for (handler in handlers.values) {
            handler.onLoginStatusChanged()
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
