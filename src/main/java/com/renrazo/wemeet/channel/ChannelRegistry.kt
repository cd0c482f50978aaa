package com.renrazo.wemeet.channel

import com.renrazo.frontier.WsMessageEntity
import com.renrazo.wemeet.channel.commands.RoomCommand
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The holders the open room registers; the channel handler hands each parsed command to them in
 * the order they registered.
 */
object ChannelRegistry {
    interface CommandHolder {
        fun dispatch(command: RoomCommand, msgEntity: WsMessageEntity): Boolean
    }

    private val holders = CopyOnWriteArrayList<CommandHolder>()

    @JvmStatic
    fun register(holder: CommandHolder) {
        if (!holders.contains(holder)) holders.add(holder)
    }

    @JvmStatic
    fun unregister(holder: CommandHolder) {
        holders.remove(holder)
    }

    /** Stops at the first holder that uses the command up. */
    @JvmStatic
    fun dispatch(command: RoomCommand, msgEntity: WsMessageEntity) {
        for (holder in holders) {
            if (holder.dispatch(command, msgEntity)) return
        }
    }
}
