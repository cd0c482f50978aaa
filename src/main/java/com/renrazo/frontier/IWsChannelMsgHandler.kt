package com.renrazo.frontier

/**
 * A handler of one message type of the realtime channel, registered with
 * WsChannelManager.registerMessageHandler(type, handler).
 */
interface IWsChannelMsgHandler {
    /** A message of the handler's type came over the channel. */
    fun onReceiveMsg(msgEntity: WsMessageEntity)

    /** The signed-in account changed (login or logout). */
    fun onLoginStatusChanged()
}
