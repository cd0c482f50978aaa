package com.renrazo.dravovik.attendance.clockin.share

import android.app.Activity
import com.renrazo.dravovik.entities.ClockInShareData
import com.renrazo.modulemanager.ModuleManager
import org.json.JSONObject

/**
 * The share picture of a clock-in and the page to share it from. share opens the share preview
 * (the share preview module) with the popup's report parameters.
 */
class ClockInShareInfo(private val activity: Activity, val shareData: ClockInShareData?) {

    fun share(extra: Map<String, String>?) {
        val data = shareData ?: return
        if (activity.isFinishing) return
        ModuleManager.getSharePreviewModule()
            ?.showSharePreviewDialog(activity, JSONObject(extra ?: emptyMap<String, String>()), data, null)
    }
}
