package com.renrazo.dravovik.wschannelhandler

import android.app.Activity
import com.renrazo.frontier.WsChannelManager

/**
 * The pop-up the server pushed over the long connection (message type 4) and left for a page to
 * show: PopUpTypeMsgHandler keeps pop-up type 2 stored without fetching it.
 */
class WsPopupHandler private constructor() {

    private fun typeHandler(): PopUpTypeMsgHandler? = WsChannelManager.getMsgHandler(4) as? PopUpTypeMsgHandler

    fun hasPendingPopup(): Boolean = typeHandler()?.popUpType == 2

    /** Fetches the stored pop-up and shows it (the stored type is then consumed). */
    fun showPendingPopup(activity: Activity?) {
        if (activity == null || activity.isFinishing) return
        typeHandler()?.fetchPopupInfo()
    }

    companion object {
        private val instance = WsPopupHandler()

        @JvmStatic
        fun getInstance(): WsPopupHandler? = instance
    }
}
