package com.renrazo.frontier

/**
 * A handler of one kind of realtime-channel message, registered with WsChannelManager under the
 * message type it handles.
 */
interface IWsChannelMsgHandler {
    /** The signed-in account changed: per-user state is reloaded. */
    fun onLoginStatusChanged()

    /** A message arrived on the channel; each handler acts only on its own type. */
    fun onReceiveMsg(msgEntity: WsMessageEntity)
}
