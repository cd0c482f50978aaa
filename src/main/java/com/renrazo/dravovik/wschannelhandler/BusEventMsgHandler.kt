/*
 * Relays channel messages of type 18 onto the message bus as a FinishLessonExceptPlanedEvent;
 * every other type is ignored, and login status changes trigger nothing.
 */
package com.renrazo.dravovik.wschannelhandler

import com.renrazo.base.event.FinishLessonExceptPlanedEvent
import com.renrazo.frontier.IWsChannelMsgHandler
import com.renrazo.frontier.WsMessageEntity
import com.ss.android.messagebus.BusProvider

class BusEventMsgHandler : IWsChannelMsgHandler {
    override fun onLoginStatusChanged() {

    }

    override fun onReceiveMsg(msgEntity: WsMessageEntity) {
        when (msgEntity.type) {
            18 //finish lesson except planned

            -> BusProvider.post(FinishLessonExceptPlanedEvent())
        }
    }
}
