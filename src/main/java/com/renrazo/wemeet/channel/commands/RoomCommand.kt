package com.renrazo.wemeet.channel.commands

/**
 * A command of the live room's channel: its type says what happened, roomId which room it is
 * about (0 for all rooms).
 */
interface RoomCommand {
    fun getType(): Int

    val roomId: Long
}
