package com.renrazo.xspace.utils

import android.app.Activity
import com.ss.android.common.lib.AppLogNewUtils
import org.json.JSONObject

/** Logs a user's action on a page (the page's class name) to the app log. */
object ActivityTrackUtils {
    @JvmStatic
    fun track(activity: Activity) {
        val params = JSONObject()
        params.put("page", activity.javaClass.simpleName)
        AppLogNewUtils.onEventV3("page_pull", params)
    }
}
