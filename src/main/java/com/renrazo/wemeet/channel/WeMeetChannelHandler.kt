package com.renrazo.wemeet.channel

import com.google.gson.JsonParser
import com.renrazo.frontier.IWsChannelMsgHandler
import com.renrazo.frontier.WsMessageEntity
import com.renrazo.wemeet.channel.commands.BaseCommand
import com.renrazo.wemeet.channel.commands.DiggCommand
import com.renrazo.wemeet.channel.commands.EnterOrExitRoomCommand
import com.renrazo.wemeet.channel.commands.MemberNoEnoughCommand
import com.renrazo.wemeet.channel.commands.MicrophoneSwitchCommand
import com.renrazo.wemeet.channel.commands.NowDoingCommand
import com.renrazo.wemeet.channel.commands.SwitchRoomCommand
import com.renrazo.wemeet.channel.commands.SyncUserInfoCommand
import com.renrazo.wemeet.channel.commands.SystemAuditFatalCommand
import com.renrazo.wemeet.channel.commands.SystemAuditWarningCommand
import com.renrazo.wemeet.channel.commands.SystemChineseNoticeCommand
import com.renrazo.wemeet.channel.commands.WarmUpCommand
import com.ss.android.agilelogger.ALog

/**
 * The live rooms' messages on the app's realtime channel. msg_content is
 * {"cmd": type, "room_id": id, "data": {...}}: the command of that type is parsed and handed to the
 * rooms registered in ChannelRegistry.
 */
class WeMeetChannelHandler : IWsChannelMsgHandler {
    override fun onLoginStatusChanged() {}

    override fun onReceiveMsg(msgEntity: WsMessageEntity) {
        val command = parse(msgEntity.msgContent) ?: return
        ChannelRegistry.dispatch(command, msgEntity)
    }

    companion object {
        /** The message type of the live rooms on the realtime channel. */
        const val MSG_TYPE = 20

        @JvmStatic
        fun newCommand(type: Int): BaseCommand<*>? = when (type) {
            1 -> WarmUpCommand()
            2 -> EnterOrExitRoomCommand()
            3 -> MicrophoneSwitchCommand()
            4 -> NowDoingCommand()
            5 -> DiggCommand()
            6 -> SwitchRoomCommand()
            7 -> SyncUserInfoCommand()
            50 -> MemberNoEnoughCommand()
            51 -> SystemChineseNoticeCommand()
            52 -> SystemAuditWarningCommand()
            53 -> SystemAuditFatalCommand()
            else -> null
        }

        @JvmStatic
        fun parse(content: String?): BaseCommand<*>? {
            if (content.isNullOrEmpty()) return null
            return try {
                val json = JsonParser().parse(content).asJsonObject
                val command = newCommand(json.get("cmd")?.asInt ?: return null) ?: return null
                command.roomId = json.get("room_id")?.asLong ?: 0L
                command.parseData(json.get("data"))
                command
            } catch (e: Exception) {
                ALog.e("WeMeet", "bad room command: $content")
                null
            }
        }
    }
}
