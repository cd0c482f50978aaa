/*
 * Turns type 8 channel messages into a VipStatusChangedEvent posted on the message bus; other
 * message types and login changes are ignored.
 */
package com.renrazo.dravovik.wschannelhandler

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.event.VipStatusChangedEvent
import com.renrazo.frontier.IWsChannelMsgHandler
import com.renrazo.frontier.WsMessageEntity
import com.ss.android.messagebus.BusProvider

class EventBusMessageHandler : IWsChannelMsgHandler {
    override fun onLoginStatusChanged() {
    }

    override fun onReceiveMsg(msgEntity: WsMessageEntity) {
        if (PatchProxy.proxy(arrayOf<Any>(msgEntity), this, quickRedirect, false, 63923).isSupported) return
        when (msgEntity.type) {
            8 -> {
                BusProvider.post(VipStatusChangedEvent())
            }
        }
    }

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
}
