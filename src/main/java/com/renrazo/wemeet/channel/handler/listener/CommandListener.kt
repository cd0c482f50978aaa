package com.renrazo.wemeet.channel.handler.listener

import com.renrazo.frontier.WsMessageEntity
import com.renrazo.wemeet.channel.commands.RoomCommand

/** Who takes the room's channel commands. */
interface CommandListener {
    /** Returns true when the command is used up here and goes no further. */
    fun handleCommand(command: RoomCommand, msgEntity: WsMessageEntity): Boolean

    fun onCommand(command: RoomCommand)
}
