/*
 * Adapts the share-preview module interface to clock-in popup behaviour. Dismissing a preview asks
 * the shared popup handler for a popup, and closing one registers a popup handler on a websocket
 * channel. The two show methods hand off to the clock-in dialog manager or the popup dispatcher,
 * and only when the payload has the expected type.
 */
package com.renrazo.dravovik.studyplan

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import com.renrazo.frontier.WsChannelManager
import com.renrazo.dravovik.attendance.clockin.share.ClockInShareDialogManager
import com.renrazo.dravovik.entities.ClockInShareData
import com.renrazo.dravovik.model.nano.ClockInPopup
import com.renrazo.dravovik.wschannelhandler.ClockInPopupDispatcher
import com.renrazo.dravovik.wschannelhandler.ClockInPopupHandler
import com.renrazo.modulemanager.modules.ISharePreviewModule
import org.json.JSONObject

class StudyPlanModule : ISharePreviewModule {

    override fun dismissPreview(activity: Activity?) {
        // getInstance() is null-checked, so nothing happens when no shared handler exists.
        ClockInPopupHandler.getInstance()?.requestClockInPopup(activity)
    }

    override fun getShareUrl(): String {
        return "study_plan_sp"
    }

    override fun showSharePreviewDialog(
        activity: Context?,
        jsonObject: JSONObject?,
        shareData: Any?,
        listener: DialogInterface.OnCancelListener?
    ) {
        (shareData as? ClockInShareData)?.let {
            ClockInShareDialogManager.show(activity, jsonObject, it, listener)
        }
    }

    override fun closeSharePreview() {
        // 7 is the channel id of clock-in popup messages
        WsChannelManager.registerMessageHandler(7, ClockInPopupHandler())
    }

    override fun showSharePreviewWithParams(
        context: Activity,
        data: Any?,
        broadcast: Map<String, String>
    ) {
        (data as? ClockInPopup)?.let {
            ClockInPopupDispatcher.showClockInPopup(context, it, broadcast)
        }
    }
}
