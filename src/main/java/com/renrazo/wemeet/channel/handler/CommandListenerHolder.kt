package com.renrazo.wemeet.channel.handler

import com.renrazo.doraemon.utility.MainHandler
import com.renrazo.frontier.WsMessageEntity
import com.renrazo.wemeet.channel.ChannelRegistry
import com.renrazo.wemeet.channel.commands.RoomCommand
import com.renrazo.wemeet.channel.handler.listener.CommandListener

/** Passes the room commands on to the room's listener; onCommand runs on the main thread. */
class CommandListenerHolder : ChannelRegistry.CommandHolder {
    @Volatile
    var listener: CommandListener? = null

    override fun dispatch(command: RoomCommand, msgEntity: WsMessageEntity): Boolean {
        val l = listener ?: return false
        if (l.handleCommand(command, msgEntity)) return true
        MainHandler.getInstance().post { listener?.onCommand(command) }
        return false
    }
}
