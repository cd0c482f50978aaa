package com.renrazo.wemeet.channel.handler

import androidx.lifecycle.MutableLiveData
import com.renrazo.frontier.WsMessageEntity
import com.renrazo.wemeet.channel.ChannelRegistry
import com.renrazo.wemeet.channel.commands.RoomCommand
import com.renrazo.wemeet.channel.commands.SystemAuditFatalCommand
import com.renrazo.wemeet.channel.commands.SystemAuditWarningCommand
import com.renrazo.wemeet.channel.commands.SystemChineseNoticeCommand
import com.renrazo.wemeet.channel.handler.listener.CommandListener

/**
 * The audit commands (Chinese spoken, warning, fatal) as live data the room observes; they are
 * used up here.
 */
class AuditDataHolder : ChannelRegistry.CommandHolder {
    @Volatile
    var listener: CommandListener? = null

    @JvmField
    val noticeEvent = MutableLiveData<SystemChineseNoticeCommand.ChineseNoticeEntity?>()

    @JvmField
    val warningEvent = MutableLiveData<SystemAuditWarningCommand.WarningEntity?>()

    @JvmField
    val fatalEvent = MutableLiveData<SystemAuditFatalCommand.FatalEntity?>()

    override fun dispatch(command: RoomCommand, msgEntity: WsMessageEntity): Boolean {
        if (listener == null) return false
        when (command) {
            is SystemChineseNoticeCommand -> noticeEvent.postValue(command.data)
            is SystemAuditWarningCommand -> warningEvent.postValue(command.data)
            is SystemAuditFatalCommand -> fatalEvent.postValue(command.data)
            else -> return false
        }
        return true
    }
}
