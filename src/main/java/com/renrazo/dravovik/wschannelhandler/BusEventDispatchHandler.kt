/*
 * Reads a decimal bitmask from each type-21 message and turns bits 0 to 6 into actions. Bit 0 logs
 * the account module out. Bits 1 to 3 are merged into one EventFlags post, and bits 4, 5 and 6
 * each post their own bus event. The helpers run in a fixed order, so for one message the logout
 * comes before any event is posted.
 */
package com.renrazo.dravovik.wschannelhandler

import com.renrazo.base.event.EventFlags
import com.renrazo.base.event.LoadingEvent
import com.renrazo.base.event.MarkerEvent05
import com.renrazo.base.event.MarkerEvent06
import com.renrazo.frontier.IWsChannelMsgHandler
import com.renrazo.frontier.WsMessageEntity
import com.renrazo.modulemanager.ModuleManager
import com.ss.android.messagebus.BusProvider

class BusEventDispatchHandler : IWsChannelMsgHandler {



    override fun onLoginStatusChanged() {
    }

    // msgContent 是一个位掩码，每一位对应一个需要更新的模块
    override fun onReceiveMsg(msgEntity: WsMessageEntity) {
        if (msgEntity.type != 21) return
        // Content that does not parse as an Int becomes 0, so no bit is set and nothing happens;
        // e.g. "19" (0b10011) sets bits 0, 1 and 4, which means logout, EventFlags with
        // setFlagTwo, then LoadingEvent(false).
        val bitmask = try {
            Integer.parseInt(msgEntity.msgContent)
        } catch (e: Exception) {
            0
        }
        refreshAccountIfNeeded(bitmask)
        postFlagEvents(bitmask)
        postSettingEvent(bitmask)
        postRefreshEvent(bitmask)
        postUpdateEvent(bitmask)
    }


    private fun refreshAccountIfNeeded(bitmask: Int) {
        if (isFlagSet(bitmask, 0)) {
            ModuleManager.getAccountModule()?.logout()
        }
    }


    private fun postFlagEvents(bitmask: Int) {

        // Stays false unless one of bits 1 to 3 is set, so an empty EventFlags is never posted;
        // mask 6 posts one EventFlags carrying both setFlagTwo and setFlagFour.
        var flag = false
        val eventFlags = EventFlags()

        if (isFlagSet(bitmask, 1)) {
            flag = true;
            eventFlags.setFlagTwo()
        }

        if (isFlagSet(bitmask, 2)) {
            flag = true;
            eventFlags.setFlagFour()
        }

        if (isFlagSet(bitmask, 3)) {
            flag = true;
            eventFlags.setFlagEight()
        }

        if (flag) {
            BusProvider.post(eventFlags)
        }
    }

    private fun postSettingEvent(bitmask: Int) {
        if (isFlagSet(bitmask, 4)) {
            BusProvider.post(LoadingEvent(false))
        }
    }


    private fun postRefreshEvent(bitmask: Int) {
        if (isFlagSet(bitmask, 5)) {
            BusProvider.post(MarkerEvent05())
        }
    }

    private fun postUpdateEvent(bitmask: Int) {
        if (isFlagSet(bitmask, 6)) {
            BusProvider.post(MarkerEvent06())
        }
    }

    private fun isFlagSet(bitmask: Int, index: Int): Boolean {
        // Infix `and` binds tighter than `!=`, so this tests (bitmask and mask) != 0; index 4
        // checks the value 16.
        return bitmask and (1 shl index) != 0
    }

}
